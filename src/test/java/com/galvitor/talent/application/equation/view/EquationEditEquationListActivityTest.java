package com.galvitor.talent.application.equation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.galvitor.talent.AppTest;
import com.galvitor.talent.common.store.CalcInfoStore;
import com.galvitor.talent.symbols.model.CalcItem;
import com.galvitor.talent.symbols.model.CalcRepository;
import com.galvitor.talent.symbols.model.DataManager;
import com.calculator.talent.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class EquationEditEquationListActivityTest extends AppTest {

	private static final String TAG_NAME = "com.galvitor.talent.application.equation.view.EquationEditEquationListActivity.TAG_EDIT_CALC_NAME";

	private EquationEditEquationListActivity activity;

	private void open(String calc) {
		CalcInfoStore.getInstance().getCalcInfoList(CalcRepository.getInstance());
		DataManager.getInstance().createCalc(calc);
		activity = Robolectric.buildActivity(EquationEditEquationListActivity.class).setup().get();
	}

	private List<String> rows() {
		ListView list = (ListView) activity.findViewById(R.id.equation_edit_equation_list_view);
		List<String> rows = new ArrayList<String>();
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
		answer(dialog(activity, String.valueOf(position)), null, "确定");
	}

	@Test
	public void renamesTheCalculatorAndDeletesFormulas() {
		open("BMI计算器");
		assertEquals("BMI计算器", text(activity.getWindow().getDecorView(), R.id.equation_edit_equation_name));
		assertEquals("[BMI: weight ÷ height x²]", rows().toString());
		delete(0);
		assertEquals("计算器至少要保留一个公式", ShadowToast.getTextOfLatestToast());
		assertEquals(1, rows().size());

		View nameRow = activity.findViewById(R.id.equation_edit_equation_name_layout);
		nameRow.performClick();
		answer(dialog(activity, TAG_NAME), "BMI计算器", "确定");
		nameRow.performClick();
		answer(dialog(activity, TAG_NAME), "", "确定");
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		nameRow.performClick();
		answer(dialog(activity, TAG_NAME), "体质指数", "确定");
		assertEquals("体质指数", text(activity.getWindow().getDecorView(), R.id.equation_edit_equation_name));
		assertEquals("体质指数", CalcInfoStore.getInstance().getCalc("BMI计算器").getLabel());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

		open("房贷计算器");
		delete(4);
		assertEquals(4, rows().size());
		assertEquals(4, CalcInfoStore.getInstance().getCalc("房贷计算器").getItems().size());
		activity.findViewById(R.id.common_title_bar_left_button).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theKeyboardWritesAFormulaThatSaveChecks() {
		open("BMI计算器");
		ListView list = (ListView) activity.findViewById(R.id.equation_edit_equation_list_view);
		list.getAdapter().getView(1, null, list).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		EquationAddEquationActivity add = Robolectric.buildActivity(EquationAddEquationActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) add.findViewById(R.id.add_equation_view_page);

		click(pager, "7");
		pager.setCurrentItem(3);
		idle();
		click(pager, "体重");
		pager.setCurrentItem(0);
		idle();
		click(pager, "÷");
		click(pager, "←");
		click(pager, "×");
		assertEquals("7weight×", add.equationEdit.getText().toString());
		long now = SystemClock.uptimeMillis();
		add.equationEdit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		add.equationEdit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		click(pager, "(");
		assertEquals("(7weight×", add.equationEdit.getText().toString());

		add.equationEdit.setText("waist × 2");
		click(add.getWindow().getDecorView(), "保存");
		assertEquals("公式格式错误", ShadowToast.getTextOfLatestToast());
		add.equationEdit.setText("weight × 2");
		add.findViewById(R.id.add_equation_equation_name_layout).performClick();
		answer(dialog(add, "com.galvitor.talent.application.equation.view.EquationAddEquationActivity.TAG_EDIT_EQUATION_NAME"),
				"双倍体重", "确定");
		click(add.getWindow().getDecorView(), "保存");
		assertTrue(add.isFinishing());

		shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
		assertEquals("[BMI: weight ÷ height x², 双倍体重: weight × 2]", rows().toString());
		CalcItem saved = CalcInfoStore.getInstance().getCalc("BMI计算器").getItems().get(1);
		assertEquals("140.00", saved.getValue().toString());
	}
}
