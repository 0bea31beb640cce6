package com.galvitor.talent.common.activity;

import android.view.View;

/**
 * Forwards clicks on the right text button to the protected onSecondaryClick hook.
 */
class TitleBarRightTextClickListener implements View.OnClickListener
{
	final TitleBarActivity activity;

	TitleBarRightTextClickListener(TitleBarActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onSecondaryClick(view);
	}
}
