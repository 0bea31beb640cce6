/*
 * Reads the fragment's search field at click time and passes the text to filterEquations, which
 * does the filtering.
 */
package com.galvitor.talent.application.equation.view;

import android.view.View;

/**
 * Filters the list with the search field's text.
 */
class SearchClickListener implements View.OnClickListener {

	final EquationAddCalcFragment fragment;

	SearchClickListener(EquationAddCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.filterEquations(fragment.searchEdit.getText().toString());
	}
}
