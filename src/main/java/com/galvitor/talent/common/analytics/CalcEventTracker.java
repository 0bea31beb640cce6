/*
 * A lazily created single instance that sends one analytics event, add_calc, through
 * MobclickAgent.
 */
package com.galvitor.talent.common.analytics;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.base.util.StringUtils;

import java.util.HashMap;

public class CalcEventTracker {
	private static CalcEventTracker instance;
	
	public final static String addCalcEvent = "add_calc";
	
	private CalcEventTracker()
	{}
	
	public static CalcEventTracker getInstance()
	{
		if (instance == null)
		{
			instance = new CalcEventTracker();
		}
		return instance;
	}
	
	public void trackAddCalc(String key)
	{
		// An empty key sends nothing. Otherwise the event carries a one-entry map in which a fixed
		// label maps to key.
		if (!StringUtils.isEmpty(key))
		{
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("添加计算器", key);
			com.umeng.analytics.MobclickAgent.onEvent(CalcTalentApp.getContext(), addCalcEvent, map);
		}
	}
}
