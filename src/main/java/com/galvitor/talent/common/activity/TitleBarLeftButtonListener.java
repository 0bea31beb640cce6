/*
 * Default left-button handler installed by TitleBar.init; clicking it does nothing.
 */
package com.galvitor.talent.common.activity;

import android.view.View;

class TitleBarLeftButtonListener implements View.OnClickListener
{
	final TitleBar titleBar;

	TitleBarLeftButtonListener(TitleBar titleBar)
	{
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View view)
	{
	}
}
