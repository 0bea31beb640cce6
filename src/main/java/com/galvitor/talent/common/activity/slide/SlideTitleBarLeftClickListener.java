/*
 * Forwards a left title-bar click to onLeftClick, which toggles the sliding menu. Sharing this
 * package gives it access to that protected method.
 */
package com.galvitor.talent.common.activity.slide;

import android.view.View;

class SlideTitleBarLeftClickListener implements View.OnClickListener {
	final SlideTitleBarActivity activity;

	SlideTitleBarLeftClickListener(SlideTitleBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onLeftClick(view);
	}
}
