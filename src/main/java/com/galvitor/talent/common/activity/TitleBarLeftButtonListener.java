package com.galvitor.talent.common.activity;

import android.view.View;

/**
 * Default no-op. The activity replaces it through setLeftClickListener after init.
 */
class TitleBarLeftButtonListener implements View.OnClickListener
{
	final TitleBar titleBar;

	TitleBarLeftButtonListener(TitleBar titlebar)
	{
		super();
		titleBar = titlebar;
	}

	@Override
	public void onClick(View view)
	{
	}
}
