/*
 * Lets a touch place the cursor in the add-equation activity's equation field without opening the
 * soft keyboard. The field handles the touch while its input type is briefly set to none. Then the
 * new selection start is passed to the activity's own keyboard so that its cursor matches.
 */
package com.galvitor.talent.application.equation.view;

import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class InputTouchListener implements View.OnTouchListener {

	final EquationAddEquationActivity activity;

	InputTouchListener(EquationAddEquationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int inType = activity.equationEdit.getInputType(); // backup the input type
		activity.equationEdit.setInputType(InputType.TYPE_NULL); // disable soft input
		activity.equationEdit.onTouchEvent(event); // call native handler
		activity.equationEdit.setInputType(inType); // restore input type

		Log.v(EquationAddEquationActivity.TAG, "SelectionStart: " + activity.equationEdit.getSelectionStart());
		Log.v(EquationAddEquationActivity.TAG, "SelectionEnd: " + activity.equationEdit.getSelectionEnd());

		// Read after the native handler has run, so it is the position the touch just chose.
		activity.keyboard.moveCursor(activity.equationEdit.getSelectionStart());

		return true; // consume touch even

	}
}
