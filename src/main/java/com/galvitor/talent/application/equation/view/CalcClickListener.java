package com.galvitor.talent.application.equation.view;

import android.view.View;

/**
 * Forwards clicks on the input page's calculate button to calculate().
 */
class CalcClickListener implements View.OnClickListener {

	final EquationFragment fragment;

	CalcClickListener(EquationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.calculate();
	}
}
