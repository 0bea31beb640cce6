package com.galvitor.talent.application.equation.view;

import android.os.Handler;
import android.os.Message;

/**
 * Runs filterEquations for messages with what == 1. The bundle key must match the one
 * SearchTextWatcher writes.
 */
class SearchHandler extends Handler {

	final EquationAddCalcFragment fragment;

	SearchHandler(EquationAddCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg != null) {
			switch (msg.what) {
			case 1:
				String keyword = msg.getData().getString("com.galvitor.talent.application.equation.view.EquationAddCalcFragment.KEY_WORD");
				fragment.filterEquations(keyword);
				break;
			default:
				break;
			}
		}
	}
}
