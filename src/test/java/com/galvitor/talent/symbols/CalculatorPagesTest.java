/*
 * Clicks labelled keys on the basic and scientific pages inside the dashboard's content frame. It
 * then reads back the result, the sign, the equation line, the cancel key's label and the memory
 * mark.
 */
package com.galvitor.talent.symbols;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galvitor.talent.AppTest;
import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.calculator.talent.R;

import org.junit.Test;

/**
 * Keys pressed on the basic and the scientific calculator pages.
 */
public class CalculatorPagesTest extends AppTest {

	private View page;

	private void press(String... keys) {
		for (String key : keys) {
			click(page, key);
		}
	}

	private String shown() {
		// The sign view comes first, so a negative number reads with its minus.
		return text(page, R.id.calc_result_sign) + text(page, R.id.calc_result_view);
	}

	@Test
	public void basicPageWorksOutWithPrecedenceAndShowsWhatWaits() {
		page = startDashBoard().findViewById(R.id.content_frame);
		press("1", "2", "+", "3", "×");
		assertEquals("12 + 3 ×", text(page, R.id.calc_equation));
		// Multiplication binds first, so 12 + 3 × 4 = 24, and the equation line is cleared after
		// equals.
		press("4", "=");
		assertEquals("24", shown());
		assertEquals("", text(page, R.id.calc_equation));
		press("1", "2", "3", "4", "5", "6", "7");
		assertEquals("1,234,567", shown());
		assertEquals("CE", text(page, R.id.button_cancel));
		// Back removes the 7, ± negates 123456, and ". 5" appends to it, giving -123456.5.
		press("←", "±", ".", "5");
		assertEquals("-123,456.5", shown());
		// CE clears the entry, and the key turns back into C.
		press("CE");
		assertEquals("C", text(page, R.id.button_cancel));
		assertEquals("0", shown());
	}

	@Test
	public void basicPageWorksOutAgainForAReplacedOperatorAndRoundsBeforeTheForm() {
		page = startDashBoard().findViewById(R.id.content_frame);
		press("1", "0", "−", "3", "×", "−");
		// Replacing × with − works out the waiting 10 − 3, so the line reads "7 −"; then 7 − 2 =
		// 5.
		assertEquals("7 −", text(page, R.id.calc_equation));
		press("2", "=");
		assertEquals("5", shown());
		// In the same way, 24 ÷ 2 becomes 12 when + is replaced by ÷, and 12 ÷ 3 = 4.
		press("2", "4", "÷", "2", "+", "÷", "3", "=");
		assertEquals("4", shown());
		press("9", "9", "9", "9", "9", "9", "9", "9", "9", "9", "9", "9", "+", ".", "9", "=");
		// 999999999999.9 rounds to 1000000000000 before the display form is picked, so it shows as
		// 1e+12.
		assertEquals("1e+12", shown());
	}

	@Test
	public void basicPageShowsTheErrorThenStartsAfresh() {
		page = startDashBoard().findViewById(R.id.content_frame);
		press("7", "÷", "0", "=");
		assertEquals("错误", shown());
		// After the error, the next digit starts a new entry with an empty equation line.
		press("8");
		assertEquals("8", shown());
		assertEquals("", text(page, R.id.calc_equation));
	}

	@Test
	public void memoryKeysKeepAValueUntilCleared() {
		page = startDashBoard().findViewById(R.id.content_frame);
		View mark = page.findViewById(R.id.calc_memory);
		assertEquals(View.GONE, mark.getVisibility());
		// Memory holds 5 and then 5 − 2 = 3; C leaves both the value and its mark in place.
		press("5", "M+", "2", "M−");
		assertEquals(View.VISIBLE, mark.getVisibility());
		press("C");
		assertEquals(View.VISIBLE, mark.getVisibility());
		press("MR");
		assertEquals("3", shown());
		press("MC");
		assertEquals(View.GONE, mark.getVisibility());
	}

	@Test
	public void scientificPageHasBracketsFunctionsAndErrors() {
		DashBoardActivity activity = startDashBoard();
		pickMenuItem(activity, "科学计算器");
		page = activity.findViewById(R.id.content_frame);
		press("(", "2", "+", "3", ")", "×", "4", "=");
		assertEquals("20", shown());
		press("3", "0", "sin");
		// Trig keys take degrees, so sin 30 = 0.5.
		assertEquals("0.5", shown());
		press("2", "xʸ", "1", "0", "=");
		assertEquals("1,024", shown());
		// C drops the pending expression along with its open bracket.
		press("5", "×", "(", "2", "+", "C");
		assertEquals("", text(page, R.id.calc_equation));
		press("3", "=");
		assertEquals("3", shown());
		// The root of −9 is an error, and it clears the equation line too.
		press("(", "9", "±", "√");
		assertEquals("错误", shown());
		assertEquals("", text(page, R.id.calc_equation));
		press("4", "+");
		assertEquals("4 +", text(page, R.id.calc_equation));
		// The factorial of 3.5 is also an error.
		press("3", ".", "5", "x!");
		assertEquals("错误", shown());
	}
}
