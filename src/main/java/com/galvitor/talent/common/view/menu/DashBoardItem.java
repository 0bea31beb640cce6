package com.galvitor.talent.common.view.menu;

import com.galvitor.talent.common.activity.slide.SlideFragment;

/**
 * One menu entry: its name (what the menu matches on), the title it shows, its icon, and the page
 * it opens, or null for an entry handled by name.
 */
public class DashBoardItem {
	private String name;
	private String title;
	private int iconRes;
	private SlideFragment fragment;

	public DashBoardItem(String name, String title, int iconRes, SlideFragment fragment) {
		this.name = name;
		this.title = title;
		this.iconRes = iconRes;
		this.fragment = fragment;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public int getIconRes() {
		return iconRes;
	}

	public SlideFragment getFragment() {
		return fragment;
	}
}
