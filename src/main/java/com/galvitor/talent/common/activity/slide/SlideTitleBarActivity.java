/*
 * Sliding-menu version of TitleBarActivity. onCreate builds a TabBarView and a TitleBar. The left
 * title-bar button records the click and opens or closes the sliding menu. Right clicks go to
 * onRightClick, or to the tab bar once setupTabs has been given tabs.
 */
package com.galvitor.talent.common.activity.slide;

import android.os.Bundle;
import android.view.View;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.common.activity.TitleBar;
import com.galvitor.talent.common.view.TabBarView;

public class SlideTitleBarActivity extends  BaseSlideActivity implements TabBarView.TabBarListener{

	private TitleBar titleBar;
	TabBarView tabBar;
	private int titleRes;
	private int layoutRes;
	
	public SlideTitleBarActivity(int titleRes, int layoutRes)
	{
		this.titleRes = titleRes;
		this.layoutRes =layoutRes;
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate first sets up the sliding menu that onLeftClick toggles. titleBar.init
        // must come before the listener calls.
        super.onCreate(savedInstanceState);
        tabBar = new TabBarView(this);
        tabBar.setListener(this);
        titleBar = new TitleBar(this, getString(titleRes), layoutRes);
        titleBar.init(savedInstanceState);
        titleBar.setLeftClickListener(new SlideTitleBarLeftClickListener(this));
        titleBar.setRightClickListener(new SlideTitleBarRightClickListener(this));        
    }
	
	@Override
	public void setTitle(CharSequence title)
	{
		titleBar.setTitle(title.toString());
	}
	
	public void setupTabs(boolean showRight,String[] tabs)
	{
		titleBar.setRightVisible(showRight);
		tabBar.reset();
		if (tabs != null && tabs.length > 0)
		{
			tabBar.setTabs(tabs);
			titleBar.setRightClickListener(new SlideTitleBarTabClickListener(this));
		} else
		{
			// With no tabs, the secondary listener also calls onRightClick, so right clicks behave
			// as they did before.
			titleBar.setRightClickListener(new SlideTitleBarSecondaryClickListener(this));
		}
	}
	
	@Override
	public void onTabChanged(int tabIndex) {
		
	}
	
	protected void onLeftClick(View v)
	{
		CalcTalentApp.trackClick(v);
		getSlidingMenu().toggle();
	}
	
	protected void onRightClick(View v)
	{
		
	}

}
