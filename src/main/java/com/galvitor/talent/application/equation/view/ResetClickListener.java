package com.galvitor.talent.application.equation.view;

import android.view.View;

/**
 * Forwards clicks on the button under the results to showInputPage, which goes back to the
 * input page.
 */
class ResetClickListener implements View.OnClickListener {

	final EquationGroupCalcFragment fragment;

	ResetClickListener(EquationGroupCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showInputPage();
	}
}
