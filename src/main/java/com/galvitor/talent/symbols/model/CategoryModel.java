/*
 * Holds a data-file category as plain fields set one by one: name, label, sequence, source, type,
 * and creation and update times as TimeFormatter values. Only the name, the label and the update
 * time can be read back.
 */
package com.galvitor.talent.symbols.model;

import com.galvitor.talent.base.util.time.TimeFormatter;

/**
 * A category of the data file, such as the variable library.
 */
public class CategoryModel {
	private String name;
	private String label;
	private int sequence;
	private int source;
	private int type;
	private TimeFormatter createTime;
	private TimeFormatter updateTime;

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

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setCreateTime(TimeFormatter createTime) {
		this.createTime = createTime;
	}

	public TimeFormatter getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(TimeFormatter updateTime) {
		this.updateTime = updateTime;
	}
}
