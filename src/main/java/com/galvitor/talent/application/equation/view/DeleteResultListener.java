/*
 * Handles the results of the three dialogs in EquationVariableListActivity, choosing the branch
 * from the dialog's tag and acting on the activity's calc, variable list and adapter. Each branch
 * that changes something saves through VariableStore, redraws the adapter and sets RESULT_OK, so
 * the page that opened the activity knows to reload.
 */
package com.galvitor.talent.application.equation.view;

import android.app.Activity;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.common.dialog.CommonDialogFragment;
import com.galvitor.talent.common.store.VariableStore;
import com.galvitor.talent.symbols.model.CalcRepository;
import com.galvitor.talent.symbols.model.Item;
import com.galvitor.talent.symbols.model.Variable;
import com.calculator.talent.R;

/**
 * Serves the variable list's dialogs, told apart by their tags: add (left button adds the typed
 * name, right opens the library), delete (right button confirms) and rename (left confirms).
 */
class DeleteResultListener implements CommonDialogFragment.OnResultListener {

	/**
	 * Prefix of the rename dialog's tag. The row position follows it, and the rename branch below
	 * parses it back out.
	 */
	static final String TAG_EDIT_VARIABLE = "com.galvitor.talent.application.equation.view.EquationVariableListActivity.TAG_EDIT_VARIABLE";

	final EquationVariableListActivity activity;

	DeleteResultListener(EquationVariableListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(android.support.v4.app.DialogFragment dialog, String result, int buttonIndex) {
		// The dialog is dismissed before any branch runs, so every button closes it, including the
		// ones that change nothing.
		dialog.dismiss();
		String tag = dialog.getTag();

		if (EquationVariableListActivity.TAG_ADD_VARIABLE.equals(tag)) {
			if (buttonIndex == CommonDialogFragment.BUTTON_RIGHT) {
				activity.openVariableLib();
			} else if (buttonIndex == CommonDialogFragment.BUTTON_LEFT && !StringUtils.isEmpty(result)) {
				// The new variable belongs to the current calc. Name and label both start as the
				// typed text, the default value is the string "0", and the sequence comes from
				// Item.nextSequence over the activity's current list.
				Variable variable = new Variable();
				variable.setCalcName(activity.calc.getName());
				variable.setId(VariableStore.getInstance().newVariableId(activity.calc.getName(), CalcRepository.newId()));
				variable.setName(result);
				variable.setLabel(result);
				variable.setType(1);
				variable.setDefaultValue("0");
				variable.setSequence(Item.nextSequence(activity.variables));
				variable.setSource(1);
				VariableStore.getInstance().saveVariable(variable);
				// The variable is saved to the store before it joins the calc, and only then is
				// the list redrawn.
				activity.calc.addVariable(variable);
				activity.adapter.notifyDataSetChanged();
				activity.setResult(Activity.RESULT_OK);
			}
		} else if (activity.isDeleteTag(tag)) {
			if (buttonIndex == CommonDialogFragment.BUTTON_RIGHT) {
				// The row index is recovered from the tag through the activity's
				// parseDeletePosition.
				Variable variable = activity.variables.get(activity.parseDeletePosition(tag));
				// A variable that a formula names stays.
				if (activity.calc.removeItem(variable)) {
					activity.showToast(activity.getString(R.string.equation_variable_delete_failed));
					return;
				}
				VariableStore.getInstance().deleteVariable(variable);
				activity.adapter.notifyDataSetChanged();
				activity.setResult(Activity.RESULT_OK);
			}
		} else if (tag.startsWith(TAG_EDIT_VARIABLE)) {
			if (buttonIndex == CommonDialogFragment.BUTTON_LEFT && !StringUtils.isEmpty(result)) {
				// Strips the prefix and parses the rest as an index. A tag of TAG_EDIT_VARIABLE
				// followed by 3 gives activity.variables.get(3).
				Variable variable = activity.variables.get(Integer.parseInt(tag.substring(TAG_EDIT_VARIABLE.length())));
				// Only the label changes. The name, which the keyboard writes into formulas, stays
				// as it was.
				variable.setLabel(result);
				VariableStore.getInstance().saveVariable(variable);
				activity.adapter.notifyDataSetChanged();
				activity.setResult(Activity.RESULT_OK);
			}
		}
	}
}
