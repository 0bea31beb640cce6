package com.galvitor.talent.symbols.model;

import java.util.List;

/**
 * What a calculator's variables and formulas share: a stored id, the calculator they belong to,
 * the name formulas refer to them by, and the label shown.
 */
public class Item {
	private String id;
	private String calcName;
	private String name;
	private String label;
	private String unit;
	private int precision;
	private int sequence;
	private int source;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCalcName() {
		return calcName;
	}

	public void setCalcName(String calcName) {
		this.calcName = calcName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	/**
	 * The sequence that puts a new variable or formula after the given ones, to stay there after a
	 * restart.
	 */
	public static int nextSequence(List<? extends Item> items) {
		int sequence = 0;
		for (Item item : items) {
			sequence = Math.max(sequence, item.getSequence());
		}
		return sequence + 1;
	}
}
