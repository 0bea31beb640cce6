/*
 * setupTabs installs this when tabs exist; it sends right title-bar clicks to the activity's tab
 * bar through its package-private field.
 */
package com.galvitor.talent.common.activity;

import android.view.View;

class TitleBarTabClickListener implements View.OnClickListener
{
	final TitleBarActivity activity;

	TitleBarTabClickListener(TitleBarActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.tabBar.onItemClick(view);
	}
}
