package com.galvitor.talent.symbols.model;

/**
 * A calculator's variable (type 1) or a library variable (type 0). Its value is the text the user
 * entered, starting from the default value.
 */
public class Variable extends Item {
	private int type;
	private String defaultValue;
	private String value;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
		if (value == null) {
			value = defaultValue;
		}
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
