/*
 * Forwards a right title-bar click to the activity's protected onRightClick. It can reach that
 * method because both classes share this package.
 */
package com.galvitor.talent.common.activity.slide;

import android.view.View;

class SlideTitleBarRightClickListener implements View.OnClickListener {
	final SlideTitleBarActivity activity;

	SlideTitleBarRightClickListener(SlideTitleBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onRightClick(view);
	}
}
