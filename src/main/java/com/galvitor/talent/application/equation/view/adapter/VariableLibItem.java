package com.galvitor.talent.application.equation.view.adapter;

/**
 * A row of the variable library: a variable's name and value.
 */
public class VariableLibItem {
	private String name;
	private String value;
	private boolean checked;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
