package com.galvitor.talent;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * The application. Set in onCreate, before any activity, so SymbolConstants can read its labels
 * through getAppString.
 */
public class CalcTalentApp extends Application {

	private static final String CLICK_EVENT = "click";

	private static CalcTalentApp instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static CalcTalentApp getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	public static String getAppString(int resId) {
		return instance.getString(resId);
	}

	/**
	 * Reports the click as an analytics event named after the view's id.
	 */
	public static void trackClick(View view) {
		com.umeng.analytics.MobclickAgent.onEvent(instance, CLICK_EVENT,
				instance.getResources().getResourceEntryName(view.getId()));
	}

	/**
	 * The soft keyboard would cover the menu, so it is hidden as the menu opens.
	 */
	public static void onMenuOpen(SlidingMenu menu) {
		InputMethodManager imm = (InputMethodManager) instance.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(menu.getWindowToken(), 0);
	}
}
