/*
 * Picks the splash drawable for the build's distribution channel. The single instance reads the
 * channel from manifest meta-data once, when it is first created. getSplashResId then returns that
 * choice for the rest of the process.
 */
package com.galvitor.talent.common.analytics;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.base.util.ManifestUtils;
import com.galvitor.talent.base.util.StringUtils;
import com.calculator.talent.R;

import java.util.HashMap;
import java.util.Map;

public class ChannelSplashResolver {
	private static ChannelSplashResolver instance;
	private int splashResId = R.drawable.splash;
	private Map<String, Integer> channelDrawables;
	private static final String CHANNEL_KEY = "UMENG_CHANNEL";
	
	private ChannelSplashResolver()
	{
		loadChannelDrawables();
	}
	
	public final static ChannelSplashResolver getInstance()
	{
		if (instance == null)
		{
			instance = new ChannelSplashResolver();
		}
		return instance;
	}
	
	private void loadChannelDrawables()
	{
		// Only one channel has its own drawable. An empty or unlisted channel keeps
		// R.drawable.splash.
		channelDrawables = new HashMap<String, Integer>();
		channelDrawables.put("开发者360平台", R.drawable.splash_360);
		String channel = ManifestUtils.getMetaData(CalcTalentApp.getContext(), CHANNEL_KEY);
		if (!StringUtils.isEmpty(channel)
				&& channelDrawables.containsKey(channel))
		{
			splashResId = channelDrawables.get(channel);
		}
	}
	
	public int getSplashResId()
	{
		return splashResId;
	}
}
