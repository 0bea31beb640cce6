/*
 * Shows the current calc's variables with a footer row for adding more, and closes at once when
 * there is no current calc. The Edit button in the title bar toggles the adapter's edit mode. A
 * delete request opens a confirmation dialog whose tag carries the row position, which isDeleteTag
 * and parseDeletePosition read back. Adding goes through the variable library; an add that returns
 * RESULT_OK reloads the list and passes RESULT_OK on to this activity's caller.
 */
package com.galvitor.talent.application.equation.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.galvitor.talent.application.equation.view.adapter.VariableAdapter;
import com.galvitor.talent.common.activity.TitleBarActivity;
import com.galvitor.talent.common.dialog.CommonDialogFragment;
import com.galvitor.talent.symbols.model.CalcInfo;
import com.galvitor.talent.symbols.model.CalcRepository;
import com.galvitor.talent.symbols.model.CategoryModel;
import com.galvitor.talent.symbols.model.DataManager;
import com.galvitor.talent.symbols.model.Variable;
import com.calculator.talent.R;

import java.util.ArrayList;
import java.util.List;

public class EquationVariableListActivity extends TitleBarActivity implements VariableAdapter.OnDeleteListener {

	private static final int REQUEST_ADD_VARIABLE = 1;
	/**
	 * Starts as false; each secondary click in the title bar flips it and switches the button text
	 * between Edit and Finished.
	 */
	private boolean editMode = false;
	private ListView listView;
	private View footerView;

	VariableAdapter adapter;

	CalcInfo calc;

	static final String TAG_ADD_VARIABLE = "com.galvitor.talent.application.equation.view.EquationVariableListActivity.TAG_ADD_VARIABLE";
	private static final String TAG_DELETE_VARIABLE = "com.galvitor.talent.application.equation.view.EquationVariableListActivity.TAG_DELETE_VARIABLE";

	CommonDialogFragment.OnResultListener deleteListener = new DeleteResultListener(this);

	/**
	 * Filled from calc.getVariables in initViews and again after an add; row positions index into
	 * this list.
	 */
	List<Variable> variables = new ArrayList<Variable>();

	public EquationVariableListActivity() {
		super(R.string.equation_variable_list_title, R.layout.equation_variable_list_activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		updateTitleBar(R.drawable.common_navigation_back, R.string.equation_variable_list_title, getString(R.string.common_btn_edit));

		calc = DataManager.getInstance().getCurrentCalc();
		if (calc == null) {
			finish();
			return;
		}

		initViews();
	}

	@Override
	protected void onSecondaryClick(View view) {
		super.onSecondaryClick(view);

		editMode = !editMode;
		adapter.setEditMode(editMode);
		if (!editMode) {
			setRightText(getString(R.string.common_btn_edit));
		} else {
			setRightText(getString(R.string.common_btn_finished));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case REQUEST_ADD_VARIABLE:

			switch (resultCode) {
			case Activity.RESULT_OK:
				// Reloads from the calc, then setResult passes the change on to whichever activity
				// started this one for a result.
				variables = calc.getVariables();
				adapter.notifyDataSetChanged();
				setResult(Activity.RESULT_OK);
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onLeftClick(View view) {
		super.onLeftClick(view);

		finish();
	}

	private void initViews() {

		listView = (ListView) findViewById(R.id.equation_variable_list_view);

		footerView = LayoutInflater.from(this).inflate(R.layout.equation_variable_list_footer,null);

		listView.addFooterView(footerView);

		variables = calc.getVariables();

		adapter = new VariableAdapter(this, variables, this);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new VariableItemClickListener(this));

		CalcRepository.layoutFooter(footerView, variables.size() + 1, variables.size());

		footerView.setOnClickListener(new AddVariableClickListener(this));
	}

	/**
	 * Appends the position to the fixed prefix: position 3 gives TAG_DELETE_VARIABLE followed by
	 * "3", and parseDeletePosition strips the prefix and reads 3 back.
	 */
	private String deleteTag(int position) {
		return TAG_DELETE_VARIABLE + position;
	}

	final boolean isDeleteTag(String tag) {
		// The add-variable tag has a different ending, so it fails this prefix test.
		return tag.startsWith(TAG_DELETE_VARIABLE);
	}

	final int parseDeletePosition(String tag) {
		// Throws NumberFormatException when the text after the prefix is not a decimal number.
		return Integer.parseInt(tag.substring(TAG_DELETE_VARIABLE.length()));
	}

	/**
	 * Opens the data file's variable library; a variable picked there joins this calc.
	 */
	final void openVariableLib() {
		// Passes the category name, label and update time that the library screen reads; the
		// update time travels as milliseconds.
		CategoryModel category = CalcRepository.getInstance().getLibraryCategory();
		Intent intent = new Intent(this, EquationVariableLibVariableListActivity.class);
		intent.putExtra(EquationVariableLibVariableListActivity.EXTRA_CATEGORY_NAME, category.getName());
		intent.putExtra(EquationVariableLibVariableListActivity.EXTRA_CATEGORY_LABEL, category.getLabel());
		intent.putExtra(EquationVariableLibVariableListActivity.EXTRA_UPDATE_TIME, category.getUpdateTime().toMillis());
		startActivityForResult(intent, REQUEST_ADD_VARIABLE);
	}

	@Override
	public void onDeleteRequested(int position) {
		Variable variable = variables.get(position);

		// Here the buttons are cancel then confirm, the reverse of the confirm-first dialogs
		// elsewhere in this package, so the listener has to treat the second button as the confirm
		// button.
		showFragment(deleteTag(position), R.string.equation_variable_delete_title, getString(R.string.equation_variable_delete_content, variable.getName()), new int[] { R.string.common_btn_cancel, R.string.common_btn_confirm }, deleteListener);
	}
}
