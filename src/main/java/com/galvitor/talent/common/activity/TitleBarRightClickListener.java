/*
 * Forwards a right title-bar click to the activity's protected onRightClick. It can reach that
 * method because both classes share this package.
 */
package com.galvitor.talent.common.activity;

import android.view.View;

class TitleBarRightClickListener implements View.OnClickListener
{
	final TitleBarActivity activity;

	TitleBarRightClickListener(TitleBarActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onRightClick(view);
	}
}
