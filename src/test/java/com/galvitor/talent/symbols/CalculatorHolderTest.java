/*
 * Feeds key labels to CalculatorHolder one at a time and reads back the current Calculator's sign
 * and result text. The cases cover one-value functions, inputs with no answer, operator precedence
 * and the equation line.
 */
package com.galvitor.talent.symbols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galvitor.talent.AppTest;

import org.junit.Test;

public class CalculatorHolderTest extends AppTest {

	/**
	 * Keys are split on spaces, so each label must be one token; the sign comes before the digits,
	 * which gives "-1" for a negative result.
	 */
	private static String result(String keys) {
		CalculatorHolder holder = new CalculatorHolder();
		for (String key : keys.split(" ")) {
			holder.input(key);
		}
		Calculator calculator = holder.getCalculator();
		return calculator.getSign() + calculator.getResult();
	}

	@Test
	public void oneValueFunctionsWorkOnTheShownValue() {
		assertEquals("144", result("1 2 x²"));
		assertEquals("4", result("1 6 √"));
		assertEquals("120", result("5 x!"));
		assertEquals("0.25", result("4 1/x"));
		assertEquals("1", result("e ln"));
		assertEquals("3", result("1 0 0 0 log"));
		assertEquals("90", result("1 sin⁻¹"));
		assertEquals("60", result(". 5 cos⁻¹"));
		assertEquals("45", result("1 tan⁻¹"));
		assertEquals("0", result("1 8 0 sin"));
		// The root key takes the next entry as its degree, so the cube root of 27 gives 3.
		assertEquals("3", result("2 7 ʸ√x 3 ="));
		assertEquals("3.14159265359", result("π"));
		// Eng writes 1234.5 with one digit before the point, as 1.2345e+3.
		assertEquals("1.2345e+3", result("1 2 3 4 . 5 Eng"));
	}

	@Test
	public void whatHasNoAnswerThrowsAndStartsAfresh() {
		// None of these sequences has a real answer. The throw must come during input, and the
		// result is left at "0".
		for (String keys : new String[] { "0 1/x", "0 ln", "1 ± log", "2 sin⁻¹", "9 0 tan", "1 ± x!", "( 1 ÷ 0 )" }) {
			CalculatorHolder holder = new CalculatorHolder();
			try {
				for (String key : keys.split(" ")) {
					holder.input(key);
				}
				fail(keys);
			} catch (ArithmeticException e) {
				assertEquals("0", holder.getCalculator().getResult());
			}
		}
	}

	@Test
	public void operatorsBindByPrecedenceAndReplaceEachOther() {
		assertEquals("14", result("2 + 3 × 4 ="));
		// Power binds before multiplication: 2 × (5²) = 50.
		assertEquals("50", result("2 × 5 xʸ 2 ="));
		// A second operator replaces the first one, so 2 + × 3 works out as 2 × 3.
		assertEquals("6", result("2 + × 3 ="));
		assertEquals("-1", result("2 − 3 ="));
		// Equals closes the open bracket: 2 × (3 + 4) = 14.
		assertEquals("14", result("2 × ( 3 + 4 ="));
		assertEquals("1.5e+13", result("3 0 0 0 0 0 0 × 5 0 0 0 0 0 0 ="));
		assertEquals("1e-10", result(". 0 0 0 0 1 × . 0 0 0 0 1 ="));
	}

	@Test
	public void equationShowsOpenBracketsAndEntryEditing() {
		CalculatorHolder holder = new CalculatorHolder();
		for (String key : "1 + ( 2 ×".split(" ")) {
			holder.input(key);
		}
		assertEquals("1 + ( 2 ×", holder.getCalculator().getEquation());
		Calculator calculator = new Calculator("0");
		// Backspace removes the 2, then the point, then the 1, which leaves "0".
		for (String key : "1 . 2 ← ← ←".split(" ")) {
			calculator.input(key);
		}
		assertEquals("0", calculator.getResult());
	}
}
