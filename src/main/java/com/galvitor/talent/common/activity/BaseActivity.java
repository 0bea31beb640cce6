/*
 * Base FragmentActivity that locks the screen to portrait and reports each resume and pause to
 * MobclickAgent analytics. It also exposes dialog and toast helpers that pass this activity on to
 * ActivityHelper; TitleBarActivity builds on it.
 */
package com.galvitor.talent.common.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.galvitor.talent.common.dialog.CommonDialogFragment;

public class BaseActivity extends FragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setting this in onCreate means every subclass starts in portrait without declaring it.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each onResume report is matched by an onPause report below, so the analytics agent sees
		// paired events for this activity.
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}
	
	/**
	 * These overloads hand off to ActivityHelper. The longest variant configures a max length, and
	 * the shortest variant takes no hint.
	 */
	@SuppressLint("CommitTransaction")
	public void showFragment(String tag, int titleResId, String content, int hintResId, int[] buttonTextIds, CommonDialogFragment.OnResultListener listener)
	{
		ActivityHelper.addFragment(this, tag, titleResId, content, hintResId, buttonTextIds, listener);
	}
	

	/**
	 * Unlike the public six-argument overload, this one and the next are protected, so only
	 * subclasses and classes in this package can call them.
	 */
	@SuppressLint("CommitTransaction")
	protected void showFragment(String tag, int titleResId, String content, int hintResId, int[] buttonTextIds, CommonDialogFragment.OnResultListener listener, int maxLength)
	{
		ActivityHelper.addFragment(this, tag, titleResId, content, hintResId, buttonTextIds, listener, maxLength);
	}
	
	@SuppressLint("CommitTransaction")
	protected void showFragment(String tag, int titleResId, String content, int[] buttonTextIds, CommonDialogFragment.OnResultListener listener)
	{
		ActivityHelper.addFragment(this, tag, titleResId, content, buttonTextIds, listener);
	}
	
	public void showToast(String message)
	{
		ActivityHelper.showToast(this, message);
	}
	
}
