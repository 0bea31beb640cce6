/*
 * Starts the add-equation activity's save when the save view is clicked.
 */
package com.galvitor.talent.application.equation.view;

import android.view.View;

class SaveClickListener implements View.OnClickListener {

	final EquationAddEquationActivity activity;

	SaveClickListener(EquationAddEquationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.save();
	}
}
