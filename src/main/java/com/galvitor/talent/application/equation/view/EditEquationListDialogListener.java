/*
 * Handles the answers from the edit-list activity's dialogs. A confirmed rename updates, saves and
 * shows the calc's label. A confirmed delete removes the row whose index is the dialog's tag. Both
 * paths set RESULT_OK so that the caller refreshes, and any other button only dismisses the
 * dialog.
 */
package com.galvitor.talent.application.equation.view;

import android.app.Activity;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.common.dialog.CommonDialogFragment;
import com.galvitor.talent.symbols.model.CalcItem;
import com.galvitor.talent.symbols.model.DataManager;
import com.calculator.talent.R;

class EditEquationListDialogListener implements CommonDialogFragment.OnResultListener {

	final EquationEditEquationListActivity activity;

	EditEquationListDialogListener(EquationEditEquationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(android.support.v4.app.DialogFragment dialog, String result, int buttonIndex) {
		dialog.dismiss();

		switch (buttonIndex) {
		case CommonDialogFragment.BUTTON_LEFT:

			if ("com.galvitor.talent.application.equation.view.EquationEditEquationListActivity.TAG_EDIT_CALC_NAME".equals(dialog.getTag())) {
				// A blank answer or an unchanged label does nothing, so the result code stays as
				// it was.
				if (!StringUtils.isEmpty(result) && !activity.calc.getLabel().equals(result)) {
					activity.calc.setLabel(result);
					DataManager.getInstance().updateCalc(activity.calc);
					activity.labelView.setText(activity.calc.getLabel());
					activity.setResult(Activity.RESULT_OK);
				}
			} else {
				// Any tag other than the rename tag must be a row position in decimal, for example
				// "2" for the third row; other text throws NumberFormatException.
				int index = Integer.parseInt(dialog.getTag());
				CalcItem item = activity.calcItems.get(index);
				// The item is looked up before the list shrinks. When removeItem returns true, the
				// toast shows and neither the DataManager delete nor the list removal happens.
				boolean isCategoryEmpty = activity.calc.removeItem(item);
				if (isCategoryEmpty) {
					activity.showToast(activity.getString(R.string.equation_edit_delete_failed));
					return;
				}

				DataManager.getInstance().deleteItem(item);

				// Removes by position, which is the same row as the item fetched above, and then
				// refreshes the adapter.
				activity.calcItems.remove(index);
				activity.adapter.notifyDataSetChanged();

				activity.setResult(Activity.RESULT_OK);
			}
			break;

		default:
			break;
		}
	}
}
