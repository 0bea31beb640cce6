/*
 * Forwards a click to the edit-list activity's openEditList, which does the actual work.
 */
package com.galvitor.talent.application.equation.view;

import android.annotation.SuppressLint;
import android.view.View;

class EditListClickListener implements View.OnClickListener {

	final EquationEditEquationListActivity activity;

	EditListClickListener(EquationEditEquationListActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("CommitTransaction")
	public void onClick(View view) {

		activity.openEditList();
	}
}
