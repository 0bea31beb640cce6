/*
 * Shows the tapped result's formula in a toast, after a prefix string resource.
 * EquationGroupAdapter calls it with the tapped row's CalcItem.
 */
package com.galvitor.talent.application.equation.view;

import com.galvitor.talent.application.equation.view.adapter.EquationGroupAdapter;
import com.galvitor.talent.common.activity.ActivityHelper;
import com.galvitor.talent.symbols.model.CalcItem;
import com.calculator.talent.R;

/**
 * Shows what a tapped result is made of: its formula.
 */
class GroupItemListener implements EquationGroupAdapter.GroupItemClickListener {

	final EquationGroupCalcFragment fragment;

	GroupItemListener(EquationGroupCalcFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(CalcItem item) {
		// The prefix and the formula are joined with no separator added here.
		ActivityHelper.showToast(fragment.getActivity(),
				fragment.getString(R.string.equation_group_calc_equation_compose_label) + item.getFormula());
	}
}
