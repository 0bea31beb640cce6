/*
 * Forwards each click on the view it is set on to the activity's onRightClick hook, passing that
 * view along.
 */
package com.galvitor.talent.common.activity;

import android.view.View;

class TitleBarSecondaryClickListener implements View.OnClickListener
{
	final TitleBarActivity activity;

	TitleBarSecondaryClickListener(TitleBarActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onRightClick(view);
	}
}
