/*
 * Exercises the variable list of one calculator. Variables are added, renamed and deleted through
 * dialogs whose tags are the activity's class name plus a suffix, and an edit mode shows the
 * delete buttons. A variable can also be picked from a shared library screen. The calculator is
 * loaded through CalcInfoStore and DataManager before the activity is built, and changes must
 * still be there after restart().
 */
package com.galvitor.talent.application.equation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galvitor.talent.AppTest;
import com.galvitor.talent.common.store.CalcInfoStore;
import com.galvitor.talent.common.store.VariableStore;
import com.galvitor.talent.symbols.model.CalcRepository;
import com.galvitor.talent.symbols.model.DataManager;
import com.calculator.talent.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class EquationVariableListActivityTest extends AppTest {

	private static final String PREFIX = "com.galvitor.talent.application.equation.view.EquationVariableListActivity.";

	/**
	 * Kept so a test can recreate the activity; after recreate(), controller.get() returns the new
	 * instance, while the activity field still holds the old one.
	 */
	private ActivityController<EquationVariableListActivity> controller;

	private EquationVariableListActivity activity;

	private void open(String calc) {
		CalcInfoStore.getInstance().getCalcInfoList(CalcRepository.getInstance());
		DataManager.getInstance().createCalc(calc);
		controller = Robolectric.buildActivity(EquationVariableListActivity.class).setup();
		activity = controller.get();
	}

	private ListView list() {
		return (ListView) activity.findViewById(R.id.equation_variable_list_view);
	}

	private List<String> rows() {
		List<String> rows = new ArrayList<String>();
		// The last adapter row is the add row, so it is left out here, and add() clicks it.
		for (int i = 0; i < list().getAdapter().getCount() - 1; i++) {
			View row = list().getAdapter().getView(i, null, list());
			rows.add(text(row, R.id.equation_variable_list_item_label) + "=" + text(row, R.id.equation_variable_list_item_value));
		}
		return rows;
	}

	private View row(int position) {
		return list().getAdapter().getView(position, null, list());
	}

	private void add(String name) {
		row(list().getAdapter().getCount() - 1).performClick();
		answer(dialog(activity, PREFIX + "TAG_ADD_VARIABLE"), name, "确定");
	}

	private void delete(int position) {
		row(position).findViewById(R.id.equation_variable_list_item_delete).performClick();
		// The delete dialog's tag ends in the row position, so positions shift after each delete.
		answer(dialog(activity, PREFIX + "TAG_DELETE_VARIABLE" + position), null, "确定");
	}

	@Test
	public void listsAddsRenamesAndDeletesVariables() {
		open("BMI计算器");
		assertEquals("[身高=1.75, 体重=70]", rows().toString());
		// The first row uses the top-rounded background.
		assertEquals(R.drawable.common_list_item_up_bg, shadowOf(row(0).getBackground()).getCreatedFromResId());

		// An empty name adds nothing: after these two adds the list holds three variables, not
		// four.
		add("");
		add("腰围");
		// A row click opens a rename dialog tagged with that row's position.
		list().performItemClick(row(0), 0, 0);
		answer(dialog(activity, PREFIX + "TAG_EDIT_VARIABLE0"), "身高米", "确定");
		assertEquals("[身高米=1.75, 体重=70, 腰围=0]", rows().toString());

		View edit = activity.findViewById(R.id.common_title_bar_right_text_button);
		assertEquals("编辑", ((android.widget.Button) edit).getText().toString());
		// The right title button toggles edit mode, which switches its label and the visibility of
		// the delete buttons.
		edit.performClick();
		assertEquals("完成", ((android.widget.Button) edit).getText().toString());
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.equation_variable_list_item_delete).getVisibility());
		delete(0);
		// A variable used by a formula cannot be deleted, so only the toast changes.
		assertEquals("有公式用到该变量，不能删除", ShadowToast.getTextOfLatestToast());
		delete(2);
		assertEquals("[身高米=1.75, 体重=70]", rows().toString());
		// The store also holds two variables for the calculator after the delete.
		assertEquals(2, VariableStore.getInstance().getVariables("BMI计算器", new int[] { 1 }).size());
		edit.performClick();
		assertEquals(View.GONE, row(0).findViewById(R.id.equation_variable_list_item_delete).getVisibility());

		activity.findViewById(R.id.common_title_bar_left_button).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theAddDialogKeepsItsTextsWhenThePageIsRecreated() {
		open("BMI计算器");
		// With two variables, position 2 is the add row.
		row(2).performClick();
		controller.recreate();
		// The dialog is looked up on the recreated activity, and its title, hint and library
		// button must come back with it.
		View view = dialog(controller.get(), PREFIX + "TAG_ADD_VARIABLE").getView();
		assertEquals("添加变量", text(view, R.id.common_dialog_title));
		assertEquals("请输入名称", ((android.widget.TextView) view.findViewById(R.id.common_dialog_input_edit_text)).getHint().toString());
		assertEquals("变量库", text(view, R.id.common_dialog_right_button));
	}

	@Test
	public void newAndLibraryVariablesComeLastAndStayThereAfterARestart() throws Exception {
		open("房贷计算器");
		add("甲");
		add("乙");
		add("丙");
		// Positions 0 to 3 hold the calculator's own variables, so the first add lands at 4, and
		// deleting position 4 twice removes the first two added.
		delete(4);
		delete(4);
		add("丁");
		// After one more add, the six variables fill positions 0 to 5, so position 6 is the add
		// row.
		row(6).performClick();
		answer(dialog(activity, PREFIX + "TAG_ADD_VARIABLE"), null, "变量库");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		EquationVariableLibVariableListActivity library = Robolectric.buildActivity(
				EquationVariableLibVariableListActivity.class, intent).setup().get();
		assertEquals("常用变量", title(library));
		ListView libraryList = (ListView) library.findViewById(R.id.equation_common_list_view);
		// The header may not be laid out yet; in that case getChildAt(0) is null and the adapter
		// builds the row instead.
		assertEquals("更新于 2026/06/18", text(libraryList.getChildAt(0) != null ? libraryList.getChildAt(0)
				: libraryList.getAdapter().getView(0, null, libraryList), R.id.equation_variable_lib_variable_list_header_textview));
		View second = libraryList.getAdapter().getView(2, null, libraryList);
		assertEquals("契税税率=1.5", text(second, R.id.equation_common_list_item_label) + "="
				+ text(second, R.id.equation_common_list_item_value));
		// Picking library row 2 finishes the library with RESULT_OK, and that result is then
		// passed back to the list by hand.
		libraryList.performItemClick(second, 2, 2);
		assertTrue(library.isFinishing());
		shadowOf(activity).receiveResult(intent, shadowOf(library).getResultCode(), null);
		assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());
		// New and library variables follow the calculator's own, in the order they were added, and
		// they stay there after restart().
		String rows = "[房屋总价=1000000, 首付比例=30, 贷款年限=20, 年利率=4.9, 丙=0, 丁=0, 契税税率=1.5]";
		assertEquals(rows, rows().toString());
		restart();
		open("房贷计算器");
		assertEquals(rows, rows().toString());
	}
}
