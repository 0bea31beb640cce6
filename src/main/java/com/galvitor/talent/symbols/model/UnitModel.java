/*
 * Holds a data-file unit's name, label and formula text, set one field at a time.
 */
package com.galvitor.talent.symbols.model;

/**
 * A unit of the data file.
 */
public class UnitModel {
	private String name;
	private String label;
	private String formula;

	public void setName(String name) {
		this.name = name;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}
}
