/*
 * Exercises the add-calculator page reached from the dashboard menu. Each row shows a calculator
 * name, how many people added it, and an add or an added button. Adding or removing a row changes
 * the menu held by DashBoardManager, and that change survives a restart. The search box filters
 * the rows as text is typed.
 */
package com.galvitor.talent.application.equation.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galvitor.talent.AppTest;
import com.galvitor.talent.application.dashboard.DashBoardManager;
import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.galvitor.talent.common.view.menu.DashBoardItem;
import com.galvitor.talent.symbols.model.CalcInfo;
import com.calculator.talent.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EquationAddCalcFragmentTest extends AppTest {

	/**
	 * Opens the menu, taps the add-calculator entry and lets queued work run, so the page is in
	 * place when the activity is returned.
	 */
	private static DashBoardActivity openAddPage() {
		DashBoardActivity activity = startDashBoard();
		activity.getSlidingMenu().showMenu();
		activity.findViewById(R.id.dashbard_menu_add_calc_item).performClick();
		idle();
		return activity;
	}

	private static ListView list(DashBoardActivity activity) {
		return (ListView) activity.findViewById(R.id.equation_add_calc_list_view);
	}

	private static List<String> shown(DashBoardActivity activity) {
		ListAdapter adapter = list(activity).getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh from the adapter, so its text can be read without the list
			// being laid out.
			View row = adapter.getView(i, null, list(activity));
			// The last part is "添加" when a view with that text is found in the row, and "已添加"
			// otherwise.
			names.add(text(row, R.id.equation_add_calc_item_name) + " " + text(row, R.id.equation_add_calc_item_added_num)
					+ " " + (find(row, "添加") != null ? "添加" : "已添加"));
		}
		return names;
	}

	private static List<String> menu() {
		List<String> names = new ArrayList<String>();
		// Reads the menu straight from the DashBoardManager singleton, not from any view.
		for (DashBoardItem item : DashBoardManager.getInstance().getItems()) {
			names.add(item.getName());
		}
		return names;
	}

	private static void clickRow(DashBoardActivity activity, int position, String button) {
		click(list(activity).getAdapter().getView(position, null, list(activity)), button);
	}

	@Test
	public void addingPutsACalculatorInTheMenuAndRemovingTakesItOut() throws Exception {
		DashBoardActivity activity = openAddPage();
		assertEquals("添加计算器", title(activity));
		assertEquals("[房贷计算器 1260人添加 已添加, BMI计算器 860人添加 添加, 油耗计算器 540人添加 添加, 地板计算器 320人添加 添加]",
				shown(activity).toString());

		clickRow(activity, 1, "添加");
		assertEquals("BMI计算器 860人添加 已添加", shown(activity).get(1));
		// A newly added calculator goes into the menu just before the feedback entry.
		assertEquals("[基础计算器, 科学计算器, 房贷计算器, BMI计算器, 意见反馈]", menu().toString());

		clickRow(activity, 0, "已添加");
		// The remove confirmation is tagged with the adapter's remove tag plus the row position,
		// here 0.
		answer(dialog(activity, "com.galvitor.talent.application.equation.view.adapter.EquationSearchAdapter.TAG_REMOVE_CALC0"),
				null, "确定");
		assertEquals("[基础计算器, 科学计算器, BMI计算器, 意见反馈]", menu().toString());

		// Reading the menu again after restart() and a new dashboard shows that the removal was
		// stored.
		restart();
		startDashBoard();
		assertEquals("[基础计算器, 科学计算器, BMI计算器, 意见反馈]", menu().toString());
	}

	@Test
	public void searchFiltersTheListAsTyped() {
		DashBoardActivity activity = openAddPage();
		EditText search = (EditText) activity.findViewById(R.id.equation_add_calc_search_edit_text);
		// Each case pairs typed text with the expected labels. Matching ignores letter case and
		// full-width letters, text with no match empties the list, and empty text brings back all
		// four.
		String[][] cases = { { "bmi", "[BMI计算器]" }, { "房贷", "[房贷计算器]" }, { "ＢＭＩ", "[BMI计算器]" }, { "xyz", "[]" },
				{ "", "[房贷计算器, BMI计算器, 油耗计算器, 地板计算器]" } };
		for (String[] c : cases) {
			search.setText(c[0]);
			idle();
			List<String> names = new ArrayList<String>();
			for (int i = 0; i < list(activity).getAdapter().getCount(); i++) {
				names.add(((CalcInfo) list(activity).getAdapter().getItem(i)).getLabel());
			}
			// The typed text is the assert message, so a failure names its case.
			assertEquals(c[0], c[1], names.toString());
		}
		search.getText().clear();
		// With the box cleared, the search button also shows all four rows.
		activity.findViewById(R.id.equation_add_calc_search_button).performClick();
		assertEquals(4, list(activity).getAdapter().getCount());
	}
}
