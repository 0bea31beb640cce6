/*
 * Opens the rename dialog for the activity's calc when clicked. The dialog is filled in with the
 * calc's current label, has confirm and cancel buttons, and sends its answer to the activity's
 * resultListener.
 */
package com.galvitor.talent.application.equation.view;

import android.view.View;

import com.calculator.talent.R;

class EditCalcNameClickListener implements View.OnClickListener {

	final EquationEditEquationListActivity activity;

	EditCalcNameClickListener(EquationEditEquationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// EditEquationListDialogListener compares against this tag to tell a rename from a row
		// delete, and it reads any other tag as a row index.
		activity.showFragment("com.galvitor.talent.application.equation.view.EquationEditEquationListActivity.TAG_EDIT_CALC_NAME", R.string.equation_edit_dialog_edit_equation_name_title, activity.calc
				.getLabel(), R.string.equation_variable_input_hint, new int[] { R.string.common_btn_confirm,
				R.string.common_btn_cancel }, activity.resultListener);
	}
}
