/*
 * Checks CommonDialogFragment in its two forms, each shown on a dashboard through
 * ActivityHelper.addFragment: an input form with an edit field and a message form with text. A
 * shared listener records each answer as input:button code and dismisses the dialog, so results
 * holds the answers in the order they were given.
 */
package com.galvitor.talent.common.dialog;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.galvitor.talent.AppTest;
import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.galvitor.talent.common.activity.ActivityHelper;
import com.calculator.talent.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CommonDialogFragmentTest extends AppTest {

	private final List<String> results = new ArrayList<String>();

	private final CommonDialogFragment.OnResultListener listener = new CommonDialogFragment.OnResultListener() {
		@Override
		public void onResult(DialogFragment dialog, String input, int whichButton) {
			results.add(input + ":" + whichButton);
			dialog.dismiss();
		}
	};

	@Test
	public void inputModeReportsTheTypedTextWithTheButton() {
		DashBoardActivity activity = startDashBoard();
		ActivityHelper.addFragment(activity, "input", R.string.equation_variable_dialog_add_title, "体重",
				R.string.equation_variable_input_hint, new int[] { R.string.common_btn_confirm, R.string.common_btn_cancel },
				listener);
		idle();
		View view = dialog(activity, "input").getView();
		assertEquals("添加变量", text(view, R.id.common_dialog_title));
		assertEquals("体重", text(view, R.id.common_dialog_input_edit_text));
		// In the input form the message area is hidden.
		assertEquals(View.GONE, view.findViewById(R.id.common_dialog_confirm_content_layout).getVisibility());
		answer(dialog(activity, "input"), "身高", "取消");
		answer(showAgain(activity), "身高", "确定");
		// With the buttons passed as confirm then cancel, cancel reports 3 and confirm reports 2,
		// each with the typed text.
		assertEquals("[身高:3, 身高:2]", results.toString());
	}

	private CommonDialogFragment showAgain(DashBoardActivity activity) {
		// Passes null as the initial text and uses its own tag, so the lookup below finds this
		// dialog and not the first one.
		ActivityHelper.addFragment(activity, "again", R.string.equation_variable_dialog_add_title, null,
				R.string.equation_variable_input_hint, new int[] { R.string.common_btn_confirm, R.string.common_btn_cancel },
				listener);
		idle();
		return dialog(activity, "again");
	}

	@Test
	public void messageModeShowsTheTextAndReportsNoInput() {
		DashBoardActivity activity = startDashBoard();
		ActivityHelper.addFragment(activity, "message", R.string.equation_edit_delete_title, "确定删除？",
				new int[] { R.string.common_btn_confirm, R.string.common_btn_cancel }, listener);
		idle();
		View view = dialog(activity, "message").getView();
		assertEquals("删除公式", text(view, R.id.common_dialog_title));
		assertEquals("确定删除？", text(view, R.id.common_dialog_content_textview));
		// In the message form the input area is hidden.
		assertEquals(View.GONE, view.findViewById(R.id.common_dialog_input_layout).getVisibility());
		view.findViewById(R.id.common_dialog_close).performClick();
		// The close button reports code 1 with empty input, which prints as nothing before the
		// colon.
		assertEquals("[:1]", results.toString());
	}
}
