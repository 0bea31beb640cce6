/*
 * Base page for the sliding activity. Opening the menu calls clearSelection and closing it calls
 * reloadData; both are empty here for subclasses to fill. showPage sets the host's title and swaps
 * in another page, but the swap happens only when the host is DashBoardActivity.
 */
package com.galvitor.talent.common.activity.slide;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.galvitor.talent.common.activity.ActivityHelper;
import com.galvitor.talent.common.dialog.CommonDialogFragment;

public class SlideFragment extends Fragment {
	
	public void reloadData()
	{
		
	}
	
	public void clearSelection()
	{
		
	}
	
	public String[] getTabTitles()
	{
		// Null matches the case that setupTabs treats as having no tabs.
		return null;
	}
	
	public void setTabIndex(int index)
	{
		
	}
	
	
	public void onClick(View view) 
	{
		
	}
	
	/**
	 * The menu closed over this page: its data may have changed meanwhile, so it is reloaded.
	 */
	public void onMenuClosed()
	{
		reloadData();
	}
	
	public void onMenuOpened()
	{
		clearSelection();
	}
	
	protected void showPage(SlideFragment fragment, String tag, String title)
	{		
		// A detached fragment has no activity, so nothing happens. The title still changes when
		// the host is not DashBoardActivity.
		if (getActivity() != null)
		{				
			setActivityTitle(title);
			if (getActivity() instanceof DashBoardActivity)
			{
				((DashBoardActivity)getActivity()).switchContent(fragment, tag);
			}			
		}
	}
	
	protected void setActivityTitle(String title)
	{
		// The title-bar activities override setTitle to update their custom title text. The
		// fragment must be attached when this is called.
		getActivity().setTitle(title);		
	}
	
	@SuppressLint("CommitTransaction")
	protected void showFragment(String tag, int titleResId, String content, int[] buttonTextIds, CommonDialogFragment.OnResultListener listener)
	{
		ActivityHelper.addFragment(getActivity(), tag, titleResId, content, buttonTextIds, listener);
	} 
}
