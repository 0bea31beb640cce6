package com.galvitor.talent.common.activity;

import android.view.View;

/**
 * Forwards clicks on the right text button to the protected onSecondaryClick hook.
 */
class TitleBarRightTextClickListener implements View.OnClickListener
{
	final TitleBarActivity activity;

	TitleBarRightTextClickListener(TitleBarActivity titlebaractivity)
	{
		super();
		activity = titlebaractivity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onSecondaryClick(view);
	}
}
