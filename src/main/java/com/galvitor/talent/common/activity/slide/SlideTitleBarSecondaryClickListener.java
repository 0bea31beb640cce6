/*
 * setupTabs uses this when no tabs are given; it calls onRightClick, just as the plain right-click
 * listener does.
 */
package com.galvitor.talent.common.activity.slide;

import android.view.View;

class SlideTitleBarSecondaryClickListener implements View.OnClickListener {
	final SlideTitleBarActivity activity;

	SlideTitleBarSecondaryClickListener(
			SlideTitleBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onRightClick(view);
	}
}
