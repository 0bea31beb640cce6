/*
 * Tests the calculator model end to end through the shared DataManager singleton. Three helpers
 * support the tests. open() loads the store list and then opens a calculator by name. values()
 * flattens the calculator's items to name=value text. variable() finds a variable by name or
 * fails. The tests check formula results, saved values surviving restart(), what the two delete
 * calls bring back, and evaluate() returning null.
 */
package com.galvitor.talent.symbols.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvitor.talent.AppTest;
import com.galvitor.talent.common.store.CalcInfoStore;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DataManagerTest extends AppTest {

	/**
	 * Each call replaces DataManager's current calculator, so earlier CalcInfo references go
	 * stale.
	 */
	private static CalcInfo open(String name) {
		CalcInfoStore.getInstance().getCalcInfoList(CalcRepository.getInstance());
		DataManager.getInstance().createCalc(name);
		return DataManager.getInstance().getCurrentCalc();
	}

	private static List<String> values(CalcInfo calc) {
		List<String> values = new ArrayList<String>();
		for (CalcItem item : calc.getItems()) {
			values.add(item.getName() + "=" + item.getValue());
		}
		return values;
	}

	/**
	 * Throws an AssertionError carrying the missing name, so a bad name fails the test instead of
	 * returning null.
	 */
	private static Variable variable(CalcInfo calc, String name) {
		for (Variable variable : calc.getVariables()) {
			if (variable.getName().equals(name)) {
				return variable;
			}
		}
		throw new AssertionError(name);
	}

	@Test
	public void dataFileCalculatorsWorkOutTheirFormulas() {
		assertEquals("[贷款金额=700000.00, 首付金额=300000.00, 还款月数=240, 月均还款=4581.11, 支付利息=399466.40]",
				values(open("房贷计算器")).toString());
		assertEquals("[BMI=22.86]", values(open("BMI计算器")).toString());
		assertEquals("[百公里油耗=8.00, 每公里油费=0.60]", values(open("油耗计算器")).toString());
		assertEquals("[地板块数=83, 地板费用=2490.00]", values(open("地板计算器")).toString());
	}

	@Test
	public void storedValuesOutliveTheProcess() throws Exception {
		CalcInfo calc = open("BMI计算器");
		variable(calc, "体重").setValue("81");
		DataManager.getInstance().updateCalc(calc);
		// restart() comes from AppTest, and the assertion after it reads the calculator again from
		// the store. With 体重 81 in place of 70, BMI goes from 22.86 to 26.45.
		restart();
		assertEquals("[BMI=26.45]", values(open("BMI计算器")).toString());
	}

	@Test
	public void deletesPutValuesThenTheWholeCalculatorBack() {
		CalcInfo calc = open("房贷计算器");
		variable(calc, "房屋总价").setValue("2000000");
		calc.setLabel("我的房贷");
		CalcItem interest = calc.getItems().get(4);
		calc.removeItem(interest);
		DataManager.getInstance().updateCalc(calc);
		DataManager.getInstance().deleteItem(interest);

		// deleteCalc must drop only the saved variable values. The label and the removed item
		// stay, so the result has 1000000 and 4 items.
		DataManager.getInstance().deleteCalc(calc);
		calc = DataManager.getInstance().getCurrentCalc();
		assertEquals("1000000", variable(calc, "房屋总价").getValue());
		assertEquals("我的房贷", calc.getLabel());
		assertEquals(4, calc.getItems().size());

		// deleteCalcByName must return the calculator to its data-file form, with the original
		// label and all 5 items.
		DataManager.getInstance().deleteCalcByName("房贷计算器");
		calc = DataManager.getInstance().getCurrentCalc();
		assertEquals("房贷计算器", calc.getLabel());
		assertEquals(5, calc.getItems().size());
		assertTrue(calc.isAdded());
	}

	@Test
	public void formulasWithoutAnAnswerHaveNoValue() {
		CalcInfo calc = open("BMI计算器");
		// The second argument sets the decimal places: 70 × 2 gives 140.0 at one place, and 70 ÷
		// 21 gives 3.33 at two.
		assertEquals(new BigDecimal("140.0"), calc.evaluate("体重 × 2", 1));
		assertEquals(new BigDecimal("3.33"), calc.evaluate("体重÷(身高×12)", 2));
		assertNull(calc.evaluate("1 + 2", 2));
		assertNull(calc.evaluate("waist × 2", 2));
		assertNull(calc.evaluate("体重 ÷ ( 身高 − 身高 )", 2));
		for (String malformed : new String[] { "体重++", "体重×", "体重(", "体重身高", "体重 + 2)", "(体重 +) × 2",
				"(体重)(2)" }) {
			assertNull(malformed, calc.evaluate(malformed, 2));
		}
		variable(calc, "身高").setValue("");
		assertEquals("[BMI=null]", values(calc).toString());
	}

	@Test
	public void theLastFormulaAndUsedVariablesStay() {
		CalcInfo calc = open("BMI计算器");
		// removeItem answers true here, yet the counts below still show one formula and two
		// variables.
		assertTrue(calc.removeItem(calc.getItems().get(0)));
		assertTrue(calc.removeItem(variable(calc, "身高")));
		assertEquals(1, calc.getItems().size());
		assertEquals(2, calc.getVariables().size());
		Variable unused = new Variable();
		unused.setName("waist");
		calc.addVariable(unused);
		// waist appears in no formula, so removeItem answers false and the count stays at two.
		assertFalse(calc.removeItem(unused));
		assertEquals(2, calc.getVariables().size());
	}
}
