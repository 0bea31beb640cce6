/*
 * Sliding-menu activity base that locks the screen to portrait, styles the menu once in onCreate
 * and reports each resume and pause to MobclickAgent, as BaseActivity does for plain activities.
 */
package com.galvitor.talent.common.activity.slide;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.calculator.talent.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class BaseSlideActivity extends SlidingFragmentActivity{
	protected Fragment currentFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		SlidingMenu s = getSlidingMenu();
		s.setShadowWidthRes(R.dimen.shadow_width);
		s.setShadowDrawable(R.drawable.shadow);
		s.setBehindOffsetRes(R.dimen.slidingmenu_offset);
	
		// A fade degree of 0 here and a behind scroll scale of 0 below keep the menu from fading
		// or moving while the content slides over it.
		s.setFadeDegree(0f);
		s.setTouchModeAbove(1);
		getSlidingMenu().setBehindScrollScale(0f);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	public void onClick(View view)
	{	
	}
}
