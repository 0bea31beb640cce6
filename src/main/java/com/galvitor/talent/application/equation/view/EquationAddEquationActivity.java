/*
 * Lets the user compose a formula for the current calc on an on-screen keyboard and save it as a
 * new item. onCreate loads the calc from DataManager and wires the title bar's save button, the
 * name row and the formula field, and EquationKeyboard types into that field. save() first tests
 * the formula with the calc's own evaluate at two decimals, then builds the item, persists the
 * calc and returns RESULT_OK.
 */
package com.galvitor.talent.application.equation.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.common.activity.TitleBarActivity;
import com.galvitor.talent.common.dialog.CommonDialogFragment;
import com.galvitor.talent.common.store.VariableStore;
import com.galvitor.talent.symbols.model.CalcInfo;
import com.galvitor.talent.symbols.model.CalcItem;
import com.galvitor.talent.symbols.model.CalcRepository;
import com.galvitor.talent.symbols.model.DataManager;
import com.galvitor.talent.symbols.model.Item;
import com.calculator.talent.R;

/**
 * Writes a new formula for the current calc with the keyboard below the field. Save checks it
 * and adds it to the calc and the store.
 */
public class EquationAddEquationActivity extends TitleBarActivity {

	static final String TAG = "EquationAddEquationActivity";
	/**
	 * Decimals used twice: for the test evaluation in save and as the saved item's display
	 * precision.
	 */
	private static final int PRECISION = 2;

	EditText equationEdit;
	EditText nameEdit;
	EquationKeyboard keyboard;
	CommonDialogFragment.OnResultListener resultListener = new EquationNameDialogListener(this);
	private CalcInfo calc;

	public EquationAddEquationActivity() {
		super(R.string.equation_add_title, R.layout.equation_calc_add_equation_activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		updateTitleBar(R.drawable.common_navigation_back, R.string.equation_add_title, getString(R.string.common_btn_save));

		calc = DataManager.getInstance().getCurrentCalc();
		// Without a current calc there is nothing to add to. Returning here skips all the view
		// wiring that would use it.
		if (calc == null) {
			finish();
			return;
		}

		findViewById(R.id.common_title_bar_right_text_button).setOnClickListener(new SaveClickListener(this));
		nameEdit = (EditText) findViewById(R.id.add_equation_name);
		findViewById(R.id.add_equation_equation_name_layout).setOnClickListener(new EditNameClickListener(this));
		equationEdit = (EditText) findViewById(R.id.add_equation_result_edit_view);
		equationEdit.setOnTouchListener(new InputTouchListener(this));
		// The keyboard's last page lists these variables, so the keyboard can only be built once
		// calc is known.
		keyboard = new EquationKeyboard(this, equationEdit, calc.getVariables());
		((ViewPager) findViewById(R.id.add_equation_view_page)).setAdapter(keyboard);
	}

	@Override
	protected void onLeftClick(View view) {
		super.onLeftClick(view);

		finish();
	}

	/**
	 * A formula the calc can't work out is refused; a good one joins the calc and the store.
	 */
	void save() {
		String formula = equationEdit.getText().toString();
		// A null result means the calc could not work the formula out, so nothing is built or
		// saved.
		if (calc.evaluate(formula, PRECISION) == null) {
			showToast(getString(R.string.equation_add_equation_format_error));
			return;
		}
		String name = nameEdit.getText().toString();
		if (StringUtils.isEmpty(name)) {
			// An empty name falls back to a default string resource.
			name = getString(R.string.equation_add_equation_defualt_name);
		}
		CalcItem item = new CalcItem();
		// The id comes from VariableStore, keyed by the calc's name and a fresh id from
		// CalcRepository.
		item.setId(VariableStore.getInstance().newVariableId(calc.getName(), CalcRepository.newId()));
		item.setCalcName(calc.getName());
		item.setName(name);
		item.setLabel(name);
		item.setUnit("");
		item.setPrecision(PRECISION);
		// The sequence follows on from the calc's existing items.
		item.setSequence(Item.nextSequence(calc.getItems()));
		item.setSource(1);
		item.setFormula(formula);
		calc.addItem(item);
		// Persists the whole calc with the new item. RESULT_OK then lets
		// EquationEditEquationListActivity refresh its copy of the list.
		DataManager.getInstance().updateCalc(calc);
		setResult(Activity.RESULT_OK);
		finish();
	}
}
