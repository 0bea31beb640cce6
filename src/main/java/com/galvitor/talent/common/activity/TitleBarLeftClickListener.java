/*
 * Forwards a left title-bar click to the activity's protected onLeftClick. It can reach that
 * method because both classes share this package.
 */
package com.galvitor.talent.common.activity;

import android.view.View;

class TitleBarLeftClickListener implements View.OnClickListener
{
	final TitleBarActivity activity;

	TitleBarLeftClickListener(TitleBarActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onLeftClick(view);
	}
}
