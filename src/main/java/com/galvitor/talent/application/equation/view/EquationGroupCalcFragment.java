/*
 * Shows the items of the current calc for a named group and offers menu actions: edit variables,
 * edit the equation list, reset values and reset the equation. reloadList rebuilds the list from
 * DataManager's current calc and also sets currentCalc, which the other actions use. When an edit
 * or reset request returns RESULT_OK, the title and the list are refreshed. The equation reset
 * first asks for confirmation through a dialog that GroupResetDialogListener handles.
 */
package com.galvitor.talent.application.equation.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.application.equation.view.adapter.EquationGroupAdapter;
import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.dialog.CommonDialogFragment;
import com.galvitor.talent.symbols.model.CalcInfo;
import com.galvitor.talent.symbols.model.CalcItem;
import com.galvitor.talent.symbols.model.DataManager;
import com.calculator.talent.R;

import java.util.ArrayList;
import java.util.List;

public class EquationGroupCalcFragment extends SlideFragment {

	private static final int REQUEST_EDIT_EQUATION = 1;
	public static final int REQUEST_RESET_CALC = 2;

	private ListView listView;

	private Button resetButton;

	private EquationGroupAdapter adapter;
	private EquationGroupAdapter.GroupItemClickListener itemListener = new GroupItemListener(this);

	private CalcInfo currentCalc;
	/**
	 * Set to true again in onCreateView, so each new view gets one list load from loadCurrentCalc.
	 */
	private boolean firstLoad = true;

	private String[] menuItems;
	private String groupName;
	/**
	 * The tag of the reset confirmation dialog; GroupResetDialogListener acts only on this tag.
	 */
	static final String TAG_RESET_CALC = "com.galvitor.talent.application.equation.view.EquationGroupCalcFragment.TAG_RESET_CALC";
	private CommonDialogFragment.OnResultListener dialogListener = new GroupResetDialogListener(this);
	private List<CalcItem> calcs = new ArrayList<CalcItem>();

	/**
	 * Reads the menu from the application's resources rather than the fragment's, so this works
	 * before the fragment is attached to an activity.
	 */
	public EquationGroupCalcFragment() {
		menuItems = CalcTalentApp.getInstance().getResources()
				.getStringArray(R.array.equation_menu_group);
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.equation_group_calc_fragment,
				null);
		listView = (ListView) view.findViewById(R.id.equation_group_list_view);

		adapter = new EquationGroupAdapter(getActivity(), calcs);
		adapter.setItemClickListener(itemListener);

		listView.setAdapter(adapter);

		resetButton = (Button) view
				.findViewById(R.id.equation_group_item_calc_button);

		resetButton.setOnClickListener(new ResetClickListener(this));

		firstLoad = true;
		return view;
	}

	@Override
	public void reloadData() {
		super.reloadData();

		loadCurrentCalc();
	}

	@Override
	public String[] getTabTitles() {

		return menuItems;
	}

	@Override
	public void setTabIndex(int index) {
		// Matches on the menu text, not the index, so the array order may change, but each entry
		// must equal one of these strings. Text that matches none of them does nothing.
		String item = menuItems[index];
		if (getString(R.string.equation_menu_edit_variable).equals(item)) {
			openVariableList();
		} else if (getString(R.string.equation_menu_edit_equation).equals(item)) {
			openEditEquationList();
		} else if (getString(R.string.equation_menu_reset_value).equals(item)) {
			resetValues();
		} else if (getString(R.string.equation_menu_reset_equation)
				.equals(item)) {
			showFragment(TAG_RESET_CALC,
					R.string.equation_menu_reset_equation_confirm_title,
					getString(R.string.equation_menu_reset_equation_confirm_content),
					new int[] { R.string.common_btn_confirm,
							R.string.common_btn_cancel }, dialogListener);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case REQUEST_EDIT_EQUATION:
		case REQUEST_RESET_CALC:

			switch (resultCode) {
			case Activity.RESULT_OK:
				// The title is taken from currentCalc before reloadList fetches the current calc
				// again.
				setActivityTitle(currentCalc.getLabel());
				reloadList();
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Does nothing without a group name. A missing calc is created under a name taken from
	 * resources, not under groupName.
	 */
	private void loadCurrentCalc() {
		if (!StringUtils.isEmpty(this.groupName)) {
			String calcName = this.groupName;
			if (!DataManager.getInstance().hasCalc(calcName)) {
				calcName = getString(R.string.dashboard_back_item_house_loan_calc);
				DataManager.getInstance().createCalc(calcName);
			}

			// The list loads once per view; later reloadData calls only make sure the calc exists.
			if (firstLoad) {
				reloadList();
				firstLoad = false;
			}
		}
	}

	/**
	 * Refreshes currentCalc and the list together. With no current calc the list is empty and
	 * currentCalc is null. showInputPage, resetValues and resetEquation all need a non-null
	 * currentCalc.
	 */
	private void reloadList() {
		calcs.clear();
		currentCalc = DataManager.getInstance().getCurrentCalc();
		if (currentCalc != null) {
			calcs.addAll(currentCalc.getItems());
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Opens the input page for groupName, titled with the current calc's name and label.
	 */
	final void showInputPage() {
		EquationFragment fragment = new EquationFragment();
		fragment.setCalcName(groupName);
		showPage(fragment, currentCalc.getName(), currentCalc.getLabel());
	}

	private void openVariableList() {
		Intent intent = new Intent(getActivity(),
				EquationVariableListActivity.class);
		startActivity(intent);
	}

	/**
	 * Started for a result, so a changed list comes back through onActivityResult with
	 * REQUEST_EDIT_EQUATION.
	 */
	private void openEditEquationList() {
		Intent intent = new Intent(getActivity(),
				EquationEditEquationListActivity.class);
		startActivityForResult(intent, REQUEST_EDIT_EQUATION);
	}

	/**
	 * The current calc is deleted and then reloaded, so showInputPage reads the calc that
	 * reloadList made current.
	 */
	private void resetValues() {
		DataManager.getInstance().deleteCalc(currentCalc);
		reloadList();
		showInputPage();
	}

	/**
	 * Called once the reset dialog is confirmed. Deletes the calc by name, then takes the title
	 * from the calc that reloadList makes current.
	 */
	final void resetEquation() {
		DataManager.getInstance().deleteCalcByName(currentCalc.getName());

		reloadList();
		setActivityTitle(currentCalc.getLabel());
	}
}
