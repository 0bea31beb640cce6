/*
 * Launcher activity that fills the screen with the splash image picked by ChannelSplashResolver.
 * After SPLASH_MILLIS it runs OpenDashBoardRunnable, which calls openDashBoard to start the
 * dashboard and close the splash.
 */
package com.galvitor.talent.application.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.galvitor.talent.common.analytics.ChannelSplashResolver;

/**
 * The launcher: shows the channel's splash, then opens the dashboard.
 */
public class SplashActivity extends Activity {

	private static final long SPLASH_MILLIS = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView splash = new ImageView(this);
		splash.setScaleType(ImageView.ScaleType.FIT_XY);
		splash.setImageResource(ChannelSplashResolver.getInstance().getSplashResId());
		setContentView(splash);
		// Handler() binds to this thread's looper, the main one, so openDashBoard runs on the UI
		// thread 1.5 s later.
		new Handler().postDelayed(new OpenDashBoardRunnable(this), SPLASH_MILLIS);
	}

	void openDashBoard() {
		startActivity(new Intent(this, DashBoardActivity.class));
		// Finishing takes the splash off the back stack, so Back from the dashboard does not
		// return to it.
		finish();
	}
}
