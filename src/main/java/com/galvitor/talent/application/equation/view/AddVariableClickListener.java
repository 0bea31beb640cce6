package com.galvitor.talent.application.equation.view;

import android.view.View;

import com.calculator.talent.R;

/**
 * The footer row asks for a new variable's name; the dialog's right button opens the variable
 * library instead.
 */
class AddVariableClickListener implements View.OnClickListener {

	final EquationVariableListActivity activity;

	AddVariableClickListener(EquationVariableListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showFragment(EquationVariableListActivity.TAG_ADD_VARIABLE,
				R.string.equation_variable_dialog_add_title, null, R.string.equation_variable_input_hint,
				new int[] { R.string.common_btn_confirm, R.string.equation_variable_lib_btn }, activity.deleteListener);
	}
}
