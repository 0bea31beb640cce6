package com.galvitor.talent.application.equation.view;

import com.galvitor.talent.common.dialog.CommonDialogFragment;

class GroupResetDialogListener implements CommonDialogFragment.OnResultListener {

	final EquationGroupCalcFragment fragment;

	GroupResetDialogListener(EquationGroupCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(android.support.v4.app.DialogFragment dialog, String result, int buttonIndex) {
		dialog.dismiss();

		switch (buttonIndex) {
		// Only the left button with the reset tag resets the calc; any other button does nothing.
		case CommonDialogFragment.BUTTON_LEFT:
			if (EquationGroupCalcFragment.TAG_RESET_CALC.equals(dialog.getTag())) {
				fragment.resetEquation();
			}
			break;

		default:
			break;
		}
	}
}
