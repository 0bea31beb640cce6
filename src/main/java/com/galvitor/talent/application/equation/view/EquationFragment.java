/*
 * Builds one input row per variable of a named calc and, on calculate, stores the typed values and
 * opens the results page. setCalcName must be called before reloadData, which asks DataManager to
 * create the calc and then reads it back as the current calc. The tab menu opens either the
 * variable list or the formula list for a result, and every return reloads the rows so edits made
 * there show up. Row fields are kept in valueEdits in the same order as calc.getVariables(), and
 * calculate relies on that order.
 */
package com.galvitor.talent.application.equation.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.common.activity.ActivityHelper;
import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.symbols.model.CalcInfo;
import com.galvitor.talent.symbols.model.DataManager;
import com.galvitor.talent.symbols.model.Variable;
import com.calculator.talent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The input page of a formula calculator: a row per variable. Calculating stores the values and
 * shows the results page.
 */
public class EquationFragment extends SlideFragment {

	private static final int REQUEST_EDIT = 1;

	private String calcName;
	private String[] menuItems;
	private LinearLayout inputLayout;
	private CalcInfo calc;
	private List<EditText> valueEdits = new ArrayList<EditText>();

	public EquationFragment() {
		// Tab titles are read from the application's resources in the constructor, so
		// CalcTalentApp must already have been created.
		menuItems = CalcTalentApp.getInstance().getResources().getStringArray(R.array.equation_menu_input);
	}

	public void setCalcName(String calcName) {
		this.calcName = calcName;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.equation_variable_input_fragment, null);
		inputLayout = (LinearLayout) view.findViewById(R.id.equation_input_list_layout);
		view.findViewById(R.id.equation_input_item_calc_button).setOnClickListener(new CalcClickListener(this));
		return view;
	}

	@Override
	public void reloadData() {
		super.reloadData();
		// Makes sure the calc exists before it is read back as the current one.
		DataManager.getInstance().createCalc(calcName);
		calc = DataManager.getInstance().getCurrentCalc();
		// Old rows and their fields are dropped together, so valueEdits stays index-aligned with
		// the variables.
		inputLayout.removeAllViews();
		valueEdits.clear();
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		for (Variable variable : calc.getVariables()) {
			View row = inflater.inflate(R.layout.equation_variable_input_layout, null);
			TextView nameView = (TextView) row.findViewById(R.id.equation_variable_input_name);
			// A unit is shown in brackets after the label: label Speed with unit km/h reads
			// Speed(km/h). An empty unit shows the label alone.
			nameView.setText(StringUtils.isEmpty(variable.getUnit()) ? variable.getLabel()
					: variable.getLabel() + "(" + variable.getUnit() + ")");
			EditText valueEdit = (EditText) row.findViewById(R.id.equation_variable_input_value);
			valueEdit.setText(variable.getValue());
			valueEdits.add(valueEdit);
			inputLayout.addView(row);
		}
	}

	@Override
	public String[] getTabTitles() {
		return menuItems;
	}

	@Override
	public void setTabIndex(int index) {
		// Tabs are told apart by title text. The edit-variable title opens the variable list, and
		// any other title opens the formula list.
		if (getString(R.string.equation_menu_edit_variable).equals(menuItems[index])) {
			startActivityForResult(new Intent(getActivity(), EquationVariableListActivity.class), REQUEST_EDIT);
		} else {
			startActivityForResult(new Intent(getActivity(), EquationEditEquationListActivity.class), REQUEST_EDIT);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads on every return, whatever the result code.
		reloadData();
	}

	/**
	 * An empty field is named and nothing is computed.
	 */
	void calculate() {
		List<Variable> variables = calc.getVariables();
		// This first pass only checks the fields, so no value is stored unless every field is
		// filled.
		for (int i = 0; i < variables.size(); i++) {
			if (StringUtils.isEmpty(valueEdits.get(i).getText().toString())) {
				ActivityHelper.showToast(getActivity(), getString(R.string.equation_input_variable, variables.get(i).getLabel()));
				return;
			}
		}
		for (int i = 0; i < variables.size(); i++) {
			// Field i belongs to variable i because reloadData built both in one loop.
			variables.get(i).setValue(valueEdits.get(i).getText().toString());
		}
		DataManager.getInstance().updateCalc(calc);
		EquationGroupCalcFragment fragment = new EquationGroupCalcFragment();
		// The results page receives this calc's name as its group name.
		fragment.setGroupName(calcName);
		showPage(fragment, calc.getName(), calc.getLabel());
	}
}
