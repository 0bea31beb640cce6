/*
 * Button with only the attribute-set constructor, so it can come from layout XML but not from code
 * with a Context alone.
 */
package com.galvitor.talent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The calculator keys' Button.
 */
public class CommonCalcFontButton extends Button {

	public CommonCalcFontButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
