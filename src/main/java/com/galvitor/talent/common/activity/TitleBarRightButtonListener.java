package com.galvitor.talent.common.activity;

import android.view.View;

/**
 * Default no-op. The activity replaces it through setRightClickListener after init.
 */
class TitleBarRightButtonListener implements View.OnClickListener
{
	final TitleBar titleBar;

	TitleBarRightButtonListener(TitleBar titlebar)
	{
		super();
		titleBar = titlebar;
	}

	@Override
	public void onClick(View view)
	{
	}
}
