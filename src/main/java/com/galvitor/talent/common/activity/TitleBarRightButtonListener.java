/*
 * Default right-button handler installed by TitleBar.init; clicking it does nothing.
 */
package com.galvitor.talent.common.activity;

import android.view.View;

class TitleBarRightButtonListener implements View.OnClickListener
{
	final TitleBar titleBar;

	TitleBarRightButtonListener(TitleBar titleBar)
	{
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View view)
	{
	}
}
