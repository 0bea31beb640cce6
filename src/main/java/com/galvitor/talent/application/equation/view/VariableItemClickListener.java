package com.galvitor.talent.application.equation.view;

import android.view.View;
import android.widget.AdapterView;

import com.calculator.talent.R;

/**
 * Tapping a variable asks for its new name. The footer row has its own listener.
 */
class VariableItemClickListener implements AdapterView.OnItemClickListener {

	final EquationVariableListActivity activity;

	VariableItemClickListener(EquationVariableListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < activity.variables.size()) {
			// The position is appended to the tag, which DeleteResultListener reads back.
			activity.showFragment(DeleteResultListener.TAG_EDIT_VARIABLE + position,
					R.string.equation_variable_dialog_edit_title, activity.variables.get(position).getLabel(),
					R.string.equation_variable_input_hint, new int[] { R.string.common_btn_confirm,
							R.string.common_btn_cancel }, activity.deleteListener);
		}
	}
}
