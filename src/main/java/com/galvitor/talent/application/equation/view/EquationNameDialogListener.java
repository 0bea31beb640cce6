/*
 * Applies the answer from the equation-name dialog to the add-equation activity's name field. The
 * dialog is always dismissed first. A blank answer changes nothing whichever button was pressed,
 * and only the name tag is accepted.
 */
package com.galvitor.talent.application.equation.view;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.common.dialog.CommonDialogFragment;

class EquationNameDialogListener implements CommonDialogFragment.OnResultListener {

	final EquationAddEquationActivity activity;

	EquationNameDialogListener(EquationAddEquationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(android.support.v4.app.DialogFragment dialog, String result, int buttonIndex) {
		dialog.dismiss();
		if (!StringUtils.isEmpty(result)) {
			switch (buttonIndex) {
			// Only the left button updates the name; any other button leaves it unchanged.
			case CommonDialogFragment.BUTTON_LEFT:
				if ("com.galvitor.talent.application.equation.view.EquationAddEquationActivity.TAG_EDIT_EQUATION_NAME".equals(dialog.getTag())) {
					activity.nameEdit.setText(result);
				}
				break;
			default:
				break;
			}
		}
	}
}
