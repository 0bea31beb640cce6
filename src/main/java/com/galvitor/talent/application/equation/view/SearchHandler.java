/*
 * Passes search messages from the fragment's queue back to the fragment. It keeps the fragment for
 * its whole life and ignores null messages and unknown codes.
 */
package com.galvitor.talent.application.equation.view;

import android.os.Handler;
import android.os.Message;

/**
 * Runs filterEquations for REQUEST_SEARCH messages, with the keyword SearchTextWatcher puts under
 * KEY_WORD_EXTRA.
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
			case EquationAddCalcFragment.REQUEST_SEARCH:
				// The text is the whole field at the moment of the change, so each message filters
				// from scratch.
				String keyword = msg.getData().getString(EquationAddCalcFragment.KEY_WORD_EXTRA);
				fragment.filterEquations(keyword);
				break;
			default:
				break;
			}
		}
	}
}
