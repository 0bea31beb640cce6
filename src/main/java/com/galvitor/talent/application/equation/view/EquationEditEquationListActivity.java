/*
 * Lists the current calc's formulas for editing. onCreate fills a local copy of the items and
 * hands it to EquationEditAdapter, with this activity as the delete listener. A delete tap opens a
 * confirm dialog tagged with the row index, which EditEquationListDialogListener handles. The
 * footer starts EquationAddEquationActivity for a result; a RESULT_OK back from it rebuilds the
 * copy from the calc and passes RESULT_OK on to the page that opened this one.
 */
package com.galvitor.talent.application.equation.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvitor.talent.application.equation.view.adapter.EquationEditAdapter;
import com.galvitor.talent.application.equation.view.adapter.VariableAdapter;
import com.galvitor.talent.common.activity.TitleBar;
import com.galvitor.talent.common.activity.TitleBarActivity;
import com.galvitor.talent.common.dialog.CommonDialogFragment;
import com.galvitor.talent.symbols.model.CalcInfo;
import com.galvitor.talent.symbols.model.CalcItem;
import com.galvitor.talent.symbols.model.DataManager;
import com.calculator.talent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The current calc's label and formulas. The label row renames the calc, a row's delete button
 * removes its formula, and the footer opens the add-formula page. Any change returns RESULT_OK.
 */
public class EquationEditEquationListActivity extends TitleBarActivity implements VariableAdapter.OnDeleteListener {

	/**
	 * Request code for the add-formula page, matched in onActivityResult.
	 */
	private static final int REQUEST_ADD_EQUATION = 1;

	CalcInfo calc;
	TextView labelView;
	/**
	 * A copy of the calc's formulas: the dialog listener removes from the calc and from this list.
	 */
	List<CalcItem> calcItems = new ArrayList<CalcItem>();
	EquationEditAdapter adapter;
	CommonDialogFragment.OnResultListener resultListener = new EditEquationListDialogListener(this);

	public EquationEditEquationListActivity() {
		super(R.string.equation_edit_equation_title, R.layout.equation_edit_equation_list_activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		updateTitleBar(R.drawable.common_navigation_back, R.string.equation_edit_equation_title, TitleBar.NO_ID);

		calc = DataManager.getInstance().getCurrentCalc();
		// Stops before touching any view when no calc is current.
		if (calc == null) {
			finish();
			return;
		}

		labelView = (TextView) findViewById(R.id.equation_edit_equation_name);
		labelView.setText(calc.getLabel());
		findViewById(R.id.equation_edit_equation_name_layout).setOnClickListener(new EditCalcNameClickListener(this));

		ListView listView = (ListView) findViewById(R.id.equation_edit_equation_list_view);
		// Reuses the variable list's footer layout with the add-formula text. As a list footer it
		// sits after the adapter rows, which the adapter's layoutHeader call counts.
		View footerView = LayoutInflater.from(this).inflate(R.layout.equation_variable_list_footer, null);
		((TextView) footerView.findViewById(R.id.equation_variable_list_footer_textview)).setText(R.string.equation_menu_add_equation);
		footerView.setOnClickListener(new EditListClickListener(this));
		listView.addFooterView(footerView);

		// The adapter works on this copy. After an add, the copy is refilled from the calc in
		// onActivityResult.
		calcItems.addAll(calc.getItems());
		adapter = new EquationEditAdapter(this, calcItems, this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onLeftClick(View view) {
		super.onLeftClick(view);

		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_ADD_EQUATION && resultCode == Activity.RESULT_OK) {
			// Clearing and refilling keeps the same list object the adapter holds, so
			// notifyDataSetChanged is enough to redraw.
			calcItems.clear();
			calcItems.addAll(calc.getItems());
			adapter.notifyDataSetChanged();
			// Marks the page as changed for whoever started it.
			setResult(Activity.RESULT_OK);
		}
	}

	final void openEditList() {
		startActivityForResult(new Intent(this, EquationAddEquationActivity.class), REQUEST_ADD_EQUATION);
	}

	/**
	 * The dialog's tag is the formula's index, which EditEquationListDialogListener reads back.
	 */
	@Override
	public void onDeleteRequested(int position) {
		// The message names the formula's label, and the buttons are confirm then cancel.
		showFragment(String.valueOf(position), R.string.equation_edit_delete_title,
				getString(R.string.equation_edit_delete_content, calcItems.get(position).getLabel()),
				new int[] { R.string.common_btn_confirm, R.string.common_btn_cancel }, resultListener);
	}
}
