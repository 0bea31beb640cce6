/*
 * On a click, opens the name dialog for the add-equation activity and picks its title by whether
 * the name field is empty. Both branches use the same tag and the same confirm and cancel buttons,
 * so EquationNameDialogListener handles the answer either way.
 */
package com.galvitor.talent.application.equation.view;

import android.view.View;

import com.galvitor.talent.base.util.StringUtils;
import com.calculator.talent.R;

class EditNameClickListener implements View.OnClickListener {

	final EquationAddEquationActivity activity;

	EditNameClickListener(EquationAddEquationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String name = activity.nameEdit.getText().toString();
		if (StringUtils.isEmpty(name)) {
			// Empty field: the dialog gets the "add" title and no prefilled text.
			activity.showFragment("com.galvitor.talent.application.equation.view.EquationAddEquationActivity.TAG_EDIT_EQUATION_NAME",
					R.string.equation_add_add_equation_name_title, null,
					R.string.equation_add_input_hint, new int[] {
							R.string.common_btn_confirm, R.string.common_btn_cancel }, activity.resultListener);
		} else {
			// Non-empty field: the dialog gets the "edit" title and is prefilled with the current
			// name.
			activity.showFragment("com.galvitor.talent.application.equation.view.EquationAddEquationActivity.TAG_EDIT_EQUATION_NAME",
					R.string.equation_add_edit_equation_name_title, name, R.string.equation_add_input_hint,
					new int[] { R.string.common_btn_confirm,
							R.string.common_btn_cancel }, activity.resultListener);
		}
	}
}
