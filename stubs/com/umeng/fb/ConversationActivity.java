// Stand-in for the feedback service's screen: it shows the feedback title and sends nothing.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.calculator.talent.R;

public class ConversationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.umeng_fb_title);
		setContentView(text);
	}
}
