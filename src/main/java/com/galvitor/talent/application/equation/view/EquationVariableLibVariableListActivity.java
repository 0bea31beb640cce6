/*
 * Lists the variables of one library category and copies the one the user taps into the current
 * calc. The category's name, label and update time arrive as intent extras, as
 * EquationVariableListActivity.openVariableLib sends them. The activity closes at once when there
 * is no current calc. A tap saves the new variable through VariableStore, adds it to the calc, and
 * returns RESULT_OK so the caller reloads its list.
 */
package com.galvitor.talent.application.equation.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvitor.talent.application.equation.view.adapter.VariableLibAdapter;
import com.galvitor.talent.application.equation.view.adapter.VariableLibItem;
import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.base.util.time.TimeFormatter;
import com.galvitor.talent.common.activity.TitleBar;
import com.galvitor.talent.common.activity.TitleBarActivity;
import com.galvitor.talent.common.store.VariableStore;
import com.galvitor.talent.symbols.model.CalcInfo;
import com.galvitor.talent.symbols.model.CalcRepository;
import com.galvitor.talent.symbols.model.DataManager;
import com.galvitor.talent.symbols.model.Item;
import com.galvitor.talent.symbols.model.Variable;
import com.calculator.talent.R;

import java.util.ArrayList;
import java.util.List;

public class EquationVariableLibVariableListActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

	public static final String EXTRA_CATEGORY_NAME = "com.galvitor.talent.application.equation.view.EquationVariableLibVariableListActivity.INTENT_EXTRA_VARIABLE_LIB_CATEGORY_NAME";
	public static final String EXTRA_CATEGORY_LABEL = "com.galvitor.talent.application.equation.view.EquationVariableLibVariableListActivity.INTENT_EXTRA_VARIABLE_LIB_CATEGORY_LABEL";
	/**
	 * Holds milliseconds; when the extra is absent, the current time is shown instead.
	 */
	public static final String EXTRA_UPDATE_TIME = "com.galvitor.talent.application.equation.view.EquationVariableLibVariableListActivity.INTENT_EXTRA_VARIABLE_LIB_UPDATE_TIME";

	private ListView listView;
	private View headerView;
	private TextView headerTextView;

	private String categoryName;
	private String categoryLabel;
	private TimeFormatter updateTime;

	private VariableLibAdapter adapter;
	/**
	 * Display rows built from variables, one per variable in the same order, so a row position
	 * maps straight back to its variable.
	 */
	private List<VariableLibItem> libItems;

	private List<Variable> variables;
	private CalcInfo calc;

	public EquationVariableLibVariableListActivity() {
		super(R.string.equation_variable_lib_category_title, R.layout.equation_common_list_activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		calc = DataManager.getInstance().getCurrentCalc();
		if (calc == null) {
			finish();
			return;
		}

		categoryName = getIntent().getStringExtra(EXTRA_CATEGORY_NAME);
		categoryLabel = getIntent().getStringExtra(EXTRA_CATEGORY_LABEL);
		updateTime = new TimeFormatter(getIntent().getLongExtra(EXTRA_UPDATE_TIME, TimeFormatter.now().toMillis()));

		updateTitleBar(R.drawable.common_navigation_back, categoryLabel, TitleBar.NO_ID);

		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Header rows take the first positions, so they are ignored and later positions are
		// shifted down; with one header, position 1 is index 0 of variables.
		if (position >= listView.getHeaderViewsCount()) {
			Variable variable = variables.get(position - listView.getHeaderViewsCount());
			// Of the two ids set here, the one kept is from newVariableId, which is built from the
			// calc name and a new repository id.
			variable.setId(StringUtils.generateId());
			variable.setCalcName(calc.getName());
			variable.setId(VariableStore.getInstance().newVariableId(calc.getName(), CalcRepository.newId()));
			variable.setType(1);
			variable.setSequence(Item.nextSequence(calc.getVariables()));

			// Saved to the store before it is added to the calc; RESULT_OK then tells the variable
			// list to reload.
			VariableStore.getInstance().saveVariable(variable);
			calc.addVariable(variable);

			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onLeftClick(View view) {
		super.onLeftClick(view);

		finish();
	}

	private void initViews() {

		listView = (ListView) findViewById(R.id.equation_common_list_view);

		// The header goes in before the adapter is set, and loadVariables must run before the
		// adapter is built because it creates libItems.
		headerView = LayoutInflater.from(this).inflate(R.layout.equation_variable_lib_variable_list_header,null);

		headerTextView = (TextView) headerView.findViewById(R.id.equation_variable_lib_variable_list_header_textview);

		listView.addHeaderView(headerView);
		loadVariables();
		adapter = new VariableLibAdapter(this, listView, libItems);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);
		listView.setFooterDividersEnabled(false);

		CalcRepository.layoutHeader(headerView, libItems.size() + 1, 0);
		// Shows the update time formatted as year/month/day.
		headerTextView.setText(getString(R.string.equation_variable_lib_variable_update_time, updateTime.format("yyyy/MM/dd")));
	}

	/**
	 * Always starts with a new libItems list, which stays empty when the store returns null or
	 * nothing, so the adapter and the header layout never get null. Each row starts unchecked.
	 */
	private void loadVariables() {
		libItems = new ArrayList<VariableLibItem>();

		variables = VariableStore.getInstance().getVariables(categoryName, new int[] { 0 });
		if (variables == null || variables.isEmpty()) {
			return;
		}

		for (Variable variable : variables) {
			VariableLibItem libItem = new VariableLibItem();
			libItem.setName(variable.getName());
			libItem.setValue(variable.getValue());
			libItem.setChecked(false);

			libItems.add(libItem);
		}
	}
}
