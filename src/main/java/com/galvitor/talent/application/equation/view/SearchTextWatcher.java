package com.galvitor.talent.application.equation.view;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

	final EquationAddCalcFragment fragment;

	SearchTextWatcher(EquationAddCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// No message is sent until equations has been loaded, so typing before that filters
		// nothing.
		if (fragment.equations.size() > 0) {
			Message msg = Message.obtain();
			msg.what = 1;
			Bundle data = new Bundle();
			// The whole field text is sent, not the changed span. The key must match the one
			// SearchHandler reads.
			data.putString("com.galvitor.talent.application.equation.view.EquationAddCalcFragment.KEY_WORD", fragment.searchEdit.getText().toString());
			msg.setData(data);
			fragment.handler.sendMessage(msg);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
