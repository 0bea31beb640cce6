/*
 * Drives a custom window title bar with a title text, left and right image buttons and a right
 * text button. The constructor only stores values. init must run once, early in the activity's
 * onCreate, to install the title layout and look up the four views. Icons and a title given to
 * updateButtons before init are held in fields and applied when init calls updateButtons. The
 * listener, visibility and title setters use the views directly, so init must have run before they
 * are called.
 */
package com.galvitor.talent.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvitor.talent.base.util.StringUtils;
import com.calculator.talent.R;

public class TitleBar {
	/**
	 * Sentinel for "no icon"; updateButtons leaves any side passed as NO_ID unchanged.
	 */
	public static final int NO_ID = -1; 
	private Activity activity;
	private String title;
	private int layoutRes;
	/**
	 * An icon stays unset until a real resource is passed in.
	 */
	private int leftIconRes = NO_ID;
	private int rightIconRes = NO_ID;
	
	
	private TextView titleText;
	private ImageButton leftButton;
	private ImageButton rightButton;
	private Button rightTextButton;
	
	public TitleBar(Activity _activity, String _title, int _layoutRes)
	{
		activity = _activity;
		title = _title;
		layoutRes = _layoutRes;
	}
	
	public void init(Bundle savedInstanceState)
	{
		// Android requires window features to be requested before any content is set, so this must
		// come before setContentView.
		activity.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        activity.setContentView(layoutRes);
        // The custom title layout goes in only after setContentView, and the four lookups below
        // depend on both being in place.
        activity.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.common_title_bar_layout);
        leftButton = (ImageButton)activity.findViewById(R.id.common_title_bar_left_button);
        rightButton = (ImageButton)activity.findViewById(R.id.common_title_bar_right_button);
        rightTextButton = (Button) activity.findViewById(R.id.common_title_bar_right_text_button);
        titleText = (TextView)activity.findViewById(R.id.common_title_bar_title_text);        
        updateButtons(leftIconRes, title, rightIconRes);
        // These default listeners do nothing on click; TitleBarActivity replaces them right after
        // init.
        leftButton.setOnClickListener(new TitleBarLeftButtonListener(this));
        rightButton.setOnClickListener(new TitleBarRightButtonListener(this));       
	}
	
	/**
	 * Only the parts that are given change: NO_ID or an empty title leaves that part as it is, and
	 * nothing here hides a button. For example, passing NO_ID, an empty title and some icon id
	 * changes only the right icon. Before init the views are null, so the values are only stored.
	 */
	public void updateButtons( int left, String title, int right)
	{
		if (left != NO_ID)
		{
			leftIconRes = left;
			if (leftButton != null)
			{
				leftButton.setImageResource(leftIconRes);
				leftButton.setVisibility(View.VISIBLE);
			}
		}
		if (!StringUtils.isEmpty(title))
		{
			this.title = title;
			if (titleText != null)
			{
				titleText.setText(this.title);	
			}		
		}
		
		if (right != NO_ID)
		{
			rightIconRes = right;
			if (rightButton != null)
			{
				rightButton.setImageResource(rightIconRes);
				rightButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void updateButtons( int left, String title, String right)
	{
		if (left != NO_ID)
		{
			leftIconRes = left;
			if (leftButton != null)
			{
				leftButton.setImageResource(leftIconRes);
				leftButton.setVisibility(View.VISIBLE);
			}
		}
		if (!StringUtils.isEmpty(title))
		{
			this.title = title;
			if (titleText != null)
			{
				titleText.setText(this.title);	
			}		
		}
		
		// Unlike the icons, the right text lives only in the view, so a call made before init
		// leaves no trace.
		if (!StringUtils.isEmpty(right))
		{			
			if (rightTextButton != null)
			{
				rightTextButton.setText(right);
				rightTextButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void setLeftClickListener(View.OnClickListener listener)
	{
		leftButton.setOnClickListener(listener);
	}
	
	public void setRightClickListener(View.OnClickListener listener)
	{
		rightButton.setOnClickListener(listener);
	}
	
	public void setRightTextClickListener(View.OnClickListener listener)
	{
		rightTextButton.setOnClickListener(listener);
	}
	
	/**
	 * Only the image button is affected; the right text button keeps its visibility.
	 */
	public void setRightVisible(boolean visible)
	{
		if (visible)
		{
			rightButton.setVisibility(View.VISIBLE);
		} else
		{
			rightButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Unlike updateButtons, this sets the text even when it is empty.
	 */
	public void setTitle(String title)
	{
		this.title = title;
		titleText.setText(title);
	}
	
	public void setRightText(String value)
	{
		if (!StringUtils.isEmpty(value) && rightTextButton != null)
		{
			rightTextButton.setText(value);
			rightTextButton.setVisibility(View.VISIBLE);
		}
	}
}
