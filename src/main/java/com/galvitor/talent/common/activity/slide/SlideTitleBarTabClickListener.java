/*
 * setupTabs uses this when tabs are given; it passes right title-bar clicks to the activity's tab
 * bar field.
 */
package com.galvitor.talent.common.activity.slide;

import android.view.View;

class SlideTitleBarTabClickListener implements View.OnClickListener {
	final SlideTitleBarActivity activity;

	SlideTitleBarTabClickListener(SlideTitleBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.tabBar.onItemClick(view);
	}
}
