/*
 * Watches the search field and, on every text change, queues a search message holding the field's
 * full text on the fragment's handler. The before and after hooks do nothing.
 */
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
		// Sends nothing until the calcs are loaded, so typing before the first load triggers no
		// filtering.
		if (fragment.equations.size() > 0) {
			Message msg = Message.obtain();
			msg.what = EquationAddCalcFragment.REQUEST_SEARCH;
			Bundle data = new Bundle();
			// The whole field text is sent, not the changed span.
			data.putString(EquationAddCalcFragment.KEY_WORD_EXTRA, fragment.searchEdit.getText().toString());
			msg.setData(data);
			// Queued rather than called directly, so filtering runs after this callback returns.
			fragment.handler.sendMessage(msg);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
