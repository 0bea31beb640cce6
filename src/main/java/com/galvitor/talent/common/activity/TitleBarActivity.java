/*
 * Activity base that pairs a TitleBar with a TabBarView. onCreate builds both and sends left and
 * right title-bar clicks to the onLeftClick and onRightClick hooks, which do nothing here and can
 * be overridden. setupTabs can later send right clicks to the tab bar instead.
 */
package com.galvitor.talent.common.activity;

import android.os.Bundle;
import android.view.View;

import com.galvitor.talent.common.view.TabBarView;

public class TitleBarActivity extends BaseActivity implements TabBarView.TabBarListener{
	private TitleBar titleBar;
	TabBarView tabBar;
	private int titleRes;
	private int layoutRes;
	
	public TitleBarActivity(int titleRes, int layoutRes)
	{
		this.titleRes = titleRes;
		this.layoutRes =layoutRes;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first so the portrait lock applies. titleBar.init must run before
        // any listener is set, because the buttons are looked up there.
        super.onCreate(savedInstanceState);
        tabBar = new TabBarView(this);
        tabBar.setListener(this);
        titleBar = new TitleBar(this, getString(titleRes), layoutRes);
        titleBar.init(savedInstanceState);
        titleBar.setLeftClickListener(new TitleBarLeftClickListener(this));
        titleBar.setRightClickListener(new TitleBarRightClickListener(this));
        titleBar.setRightTextClickListener(new TitleBarRightTextClickListener(this));        
    }
	
	/**
	 * Stores the new title resource and passes its resolved string. NO_ID or a real icon id then
	 * decides each side, as in TitleBar.updateButtons.
	 */
	public void updateTitleBar(int left, int title, int right)
	{
		titleRes = title;
		titleBar.updateButtons(left, getString(titleRes), right);
	}
	
	public void updateTitleBar(int left, String titleText, int right)
	{
		titleBar.updateButtons(left, titleText, right);
	}
	
	public void updateTitleBar(int left, int title, String right)
	{
		titleRes = title;
		titleBar.updateButtons(left, getString(titleRes), right);
	}

	@Override
	public void setTitle(CharSequence title)
	{
		// Routes Activity.setTitle to the custom title text. title must not be null, because
		// toString is called on it.
		titleBar.setTitle(title.toString());
	}
	
	public void setupTabs(boolean showRight,String[] tabs)
	{
		titleBar.setRightVisible(showRight);
		// The tab bar is reset on every call, before any new tabs are set.
		tabBar.reset();
		if (tabs != null && tabs.length > 0)
		{
			tabBar.setTabs(tabs);
			titleBar.setRightClickListener(new TitleBarTabClickListener(this));
		} else
		{
			titleBar.setRightClickListener(new TitleBarSecondaryClickListener(this));
		}
	}
	
	@Override
	public void onTabChanged(int tabIndex) {
		
	}
	
	protected void onLeftClick(View v)
	{
		
	}
	
	protected void onRightClick(View v)
	{
		
	}
	
	protected void onSecondaryClick(View v)
	{
	}
	
	protected void setRightText(String text)
	{
		titleBar.setRightText(text);
	}
}
