package com.galvitor.talent.symbols.model;

import java.math.BigDecimal;

/**
 * A formula of a calculator, with its value as last worked out: null when it has none.
 */
public class CalcItem extends Item {
	private String tip;
	private String formula;
	private BigDecimal value;

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public BigDecimal getValue() {
		return value;
	}

	void setValue(BigDecimal value) {
		this.value = value;
	}
}
