/*
 * Drives the loan calculator page opened from the dashboard. Values typed into the input rows are
 * worked out by the formulas into a result list, and tapping a result row shows its formula. The
 * dashboard's tab callback moves to the variable list, the formula editor or the input page, or
 * starts a reset. page() reports which fragment fills the content frame, and each switch is
 * checked through it.
 */
package com.galvitor.talent.application.equation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.galvitor.talent.AppTest;
import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.calculator.talent.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class EquationPagesTest extends AppTest {

	private DashBoardActivity activity;

	private DashBoardActivity openHouseLoan() {
		activity = startDashBoard();
		pickMenuItem(activity, "房贷计算器");
		return activity;
	}

	/**
	 * Looked up again on each call, because the fragment in the frame is replaced as pages switch.
	 */
	private Object page() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	private List<String> inputs() {
		ViewGroup rows = (ViewGroup) activity.findViewById(R.id.equation_input_list_layout);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Each row is read as name=value.
			shown.add(text(rows.getChildAt(i), R.id.equation_variable_input_name) + "="
					+ text(rows.getChildAt(i), R.id.equation_variable_input_value));
		}
		return shown;
	}

	private void type(int row, String value) {
		ViewGroup rows = (ViewGroup) activity.findViewById(R.id.equation_input_list_layout);
		((EditText) rows.getChildAt(row).findViewById(R.id.equation_variable_input_value)).setText(value);
	}

	private List<String> results() {
		ListView list = (ListView) activity.findViewById(R.id.equation_group_list_view);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			shown.add(text(row, R.id.equation_group_item_label) + " " + text(row, R.id.equation_group_item_value));
		}
		return shown;
	}

	@Test
	public void valuesInResultsOutAndBack() {
		openHouseLoan();
		assertTrue(page() instanceof EquationFragment);
		assertEquals("[房屋总价(元)=1000000, 首付比例(%)=30, 贷款年限(年)=20, 年利率(%)=4.9]", inputs().toString());
		type(2, "");
		click(activity.findViewById(R.id.content_frame), "计算");
		// An empty input blocks the calculation with a toast naming that variable, and the page
		// stays on input.
		assertEquals("请输入贷款年限", ShadowToast.getTextOfLatestToast());
		assertTrue(page() instanceof EquationFragment);

		type(2, "30");
		click(activity.findViewById(R.id.content_frame), "计算");
		assertTrue(page() instanceof EquationGroupCalcFragment);
		assertEquals("房贷计算器", title(activity));
		// Worked through: 1000000 with 30% down gives 300000 down and 700000 lent, and 30 years ×
		// 12 = 360 months. Paying 3715.09 a month for 360 months totals 1337432.40, and taking
		// away the 700000 lent leaves 637432.40 of interest.
		assertEquals("[贷款金额 700,000.00 元, 首付金额 300,000.00 元, 还款月数 360 月, 月均还款 3,715.09 元, 支付利息 637,432.40 元]",
				results().toString());

		ListView list = (ListView) activity.findViewById(R.id.equation_group_list_view);
		list.getAdapter().getView(2, null, list).performClick();
		// Tapping row 2, the month count, shows that row's formula as a toast.
		assertEquals("计算公式：贷款年限 × 12", ShadowToast.getTextOfLatestToast());

		click(activity.findViewById(R.id.content_frame), "重新输入");
		assertTrue(page() instanceof EquationFragment);
		// Going back to input keeps the value typed before the calculation.
		assertEquals("贷款年限(年)=30", inputs().get(2));
	}

	@Test
	public void resultTabsEditAndReset() {
		openHouseLoan();
		type(0, "2000000");
		click(activity.findViewById(R.id.content_frame), "计算");

		// Tab 0 opens the variable list and tab 1 opens the formula editor.
		activity.onTabChanged(0);
		assertEquals(EquationVariableListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.onTabChanged(1);
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(EquationEditEquationListActivity.class.getName(), edit.getComponent().getClassName());
		// Changing the current calculator's label and returning OK from the editor makes the
		// dashboard retitle itself.
		com.galvitor.talent.symbols.model.DataManager.getInstance().getCurrentCalc().setLabel("我的房贷");
		shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
		assertEquals("我的房贷", title(activity));

		activity.onTabChanged(3);
		// Tab 3 asks for confirmation before the reset, and the reset brings back the original
		// title.
		answer(dialog(activity, "com.galvitor.talent.application.equation.view.EquationGroupCalcFragment.TAG_RESET_CALC"),
				null, "确定");
		assertEquals("房贷计算器", title(activity));

		activity.onTabChanged(2);
		idle();
		assertTrue(page() instanceof EquationFragment);
		// After the reset the first input shows its default again, not the 2000000 typed earlier.
		assertEquals("房屋总价(元)=1000000", inputs().get(0));

		// Tab 1 opens the formula editor from the input page as well as from the results.
		activity.onTabChanged(1);
		assertEquals(EquationEditEquationListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
