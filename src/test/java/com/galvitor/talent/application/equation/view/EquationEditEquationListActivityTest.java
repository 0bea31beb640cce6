/*
 * Exercises the formula list editor of one calculator and the formula-entry screen it opens.
 * Calculators are loaded into CalcInfoStore, DataManager makes one of them current, and the editor
 * activity is built on top of that. Renaming, deleting and adding formulas are checked both on
 * screen and in the store, and a saved formula must keep its place after restart(). The entry
 * screen's key pager, cursor handling and format check are driven with real clicks and touches.
 */
package com.galvitor.talent.application.equation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.galvitor.talent.AppTest;
import com.galvitor.talent.common.store.CalcInfoStore;
import com.galvitor.talent.symbols.model.CalcItem;
import com.galvitor.talent.symbols.model.CalcRepository;
import com.galvitor.talent.symbols.model.DataManager;
import com.calculator.talent.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class EquationEditEquationListActivityTest extends AppTest {

	/**
	 * Tag of the rename dialog, built from the activity's class name.
	 */
	private static final String TAG_NAME = "com.galvitor.talent.application.equation.view.EquationEditEquationListActivity.TAG_EDIT_CALC_NAME";

	/**
	 * Set by open(), which each test calls before touching it.
	 */
	private EquationEditEquationListActivity activity;

	/**
	 * Loads the calculator list into the store before createCalc picks the current one, because
	 * the activity reads that current calculator when it is set up.
	 */
	private void open(String calc) {
		CalcInfoStore.getInstance().getCalcInfoList(CalcRepository.getInstance());
		DataManager.getInstance().createCalc(calc);
		activity = Robolectric.buildActivity(EquationEditEquationListActivity.class).setup().get();
	}

	private List<String> rows() {
		ListView list = (ListView) activity.findViewById(R.id.equation_edit_equation_list_view);
		List<String> rows = new ArrayList<String>();
		// The adapter's last row is the add-formula row, so it is left out; with three formulas,
		// getView(3) returns that row.
		for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.equation_edit_equation_list_item_label) + ": "
					+ text(row, R.id.equation_edit_equation_list_item_formula));
		}
		return rows;
	}

	private void delete(int position) {
		ListView list = (ListView) activity.findViewById(R.id.equation_edit_equation_list_view);
		list.getAdapter().getView(position, null, list).findViewById(R.id.equation_edit_equation_list_item_delete).performClick();
		// The delete confirmation is tagged with nothing but the row position as text.
		answer(dialog(activity, String.valueOf(position)), null, "确定");
	}

	@Test
	public void renamesTheCalculatorAndDeletesFormulas() {
		open("BMI计算器");
		assertEquals("BMI计算器", text(activity.getWindow().getDecorView(), R.id.equation_edit_equation_name));
		assertEquals("[BMI: 体重 ÷ 身高 x²]", rows().toString());
		// Deleting the only formula is refused with a toast, and the list keeps its one row.
		delete(0);
		assertEquals("计算器至少要保留一个公式", ShadowToast.getTextOfLatestToast());
		assertEquals(1, rows().size());

		View nameRow = activity.findViewById(R.id.equation_edit_equation_name_layout);
		nameRow.performClick();
		// Confirming the unchanged name and then an empty name leaves the result code at
		// RESULT_CANCELED; only the real change below sets RESULT_OK.
		answer(dialog(activity, TAG_NAME), "BMI计算器", "确定");
		nameRow.performClick();
		answer(dialog(activity, TAG_NAME), "", "确定");
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		nameRow.performClick();
		answer(dialog(activity, TAG_NAME), "体质指数", "确定");
		assertEquals("体质指数", text(activity.getWindow().getDecorView(), R.id.equation_edit_equation_name));
		// The new label is written to the store, under the calculator's unchanged key.
		assertEquals("体质指数", CalcInfoStore.getInstance().getCalc("BMI计算器").getLabel());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

		activity.findViewById(R.id.common_title_bar_left_button).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aNewFormulaComesLastAfterDeletesAndARestart() throws Exception {
		open("房贷计算器");
		// The loan calculator starts with five formulas, so deleting position 1 and then position
		// 0 leaves three.
		delete(1);
		delete(0);
		assertEquals(3, CalcInfoStore.getInstance().getCalc("房贷计算器").getItems().size());
		ListView list = (ListView) activity.findViewById(R.id.equation_edit_equation_list_view);
		// Position 3 is now the add row. Its click starts the entry screen, and that intent is
		// then used to build the entry activity by hand.
		list.getAdapter().getView(3, null, list).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		EquationAddEquationActivity add = Robolectric.buildActivity(EquationAddEquationActivity.class, intent).setup().get();
		add.equationEdit.setText("房屋总价÷(贷款年限×12)");
		click(add.getWindow().getDecorView(), "保存");
		// Calling restart() and then open() shows what was stored: the new formula gets the
		// default label and comes after the three kept ones.
		restart();
		open("房贷计算器");
		assertEquals("新公式: 房屋总价÷(贷款年限×12)", rows().get(3));
		// With the default inputs, 1000000 ÷ (20 × 12) = 1000000 ÷ 240 = 4166.666…, which is shown
		// to two places as 4166.67.
		assertEquals("4166.67", CalcInfoStore.getInstance().getCalc("房贷计算器").getItems().get(3).getValue().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theKeyboardWritesAFormulaThatSaveChecks() {
		open("BMI计算器");
		ListView list = (ListView) activity.findViewById(R.id.equation_edit_equation_list_view);
		// With one formula, position 1 is the add row.
		list.getAdapter().getView(1, null, list).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		EquationAddEquationActivity add = Robolectric.buildActivity(EquationAddEquationActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) add.findViewById(R.id.add_equation_view_page);

		click(pager, "7");
		// Page 3 of the key pager holds the variable keys and page 0 holds the operators; idle()
		// lets each page switch settle before its keys are clicked.
		pager.setCurrentItem(3);
		idle();
		click(pager, "体重");
		pager.setCurrentItem(0);
		idle();
		click(pager, "÷");
		// The back key removes the whole "÷" just typed, so "×" follows the variable name
		// directly.
		click(pager, "←");
		click(pager, "×");
		assertEquals("7体重×", add.equationEdit.getText().toString());
		idle();
		// The touch lands at the left edge of character 1, which puts the cursor between "7" and
		// the variable name, so "(" is inserted there instead of at the end.
		float x = add.equationEdit.getTotalPaddingLeft() + add.equationEdit.getLayout().getPrimaryHorizontal(1);
		float y = add.equationEdit.getTotalPaddingTop() + 1;
		long now = SystemClock.uptimeMillis();
		add.equationEdit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		add.equationEdit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		click(pager, "(");
		assertEquals("7(体重×", add.equationEdit.getText().toString());
		// Touching the field moves the cursor without raising the soft keyboard.
		assertFalse(shadowOf(add.getSystemService(InputMethodManager.class)).isSoftInputVisible());

		add.equationEdit.setText("体重++");
		click(add.getWindow().getDecorView(), "保存");
		// A formula with two operators in a row fails the format check and is not saved.
		assertEquals("公式格式错误", ShadowToast.getTextOfLatestToast());
		add.equationEdit.setText("体重 × 2");
		add.findViewById(R.id.add_equation_equation_name_layout).performClick();
		answer(dialog(add, "com.galvitor.talent.application.equation.view.EquationAddEquationActivity.TAG_EDIT_EQUATION_NAME"),
				"双倍体重", "确定");
		click(add.getWindow().getDecorView(), "保存");
		assertTrue(add.isFinishing());

		// Hands the entry screen's OK result back to the list, which then shows the new formula
		// after the first one.
		shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
		assertEquals("[BMI: 体重 ÷ 身高 x², 双倍体重: 体重 × 2]", rows().toString());
		CalcItem saved = CalcInfoStore.getInstance().getCalc("BMI计算器").getItems().get(1);
		// With the weight variable at 70, 70 × 2 = 140, which is stored with two decimals as
		// "140.00".
		assertEquals("140.00", saved.getValue().toString());
	}
}
