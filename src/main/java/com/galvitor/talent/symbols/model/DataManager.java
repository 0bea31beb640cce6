package com.galvitor.talent.symbols.model;

import com.galvitor.talent.common.store.CalcInfoStore;
import com.galvitor.talent.common.store.VariableStore;

/**
 * Holds the current calculator, the one the formula pages show, and keeps the store up to date
 * with the changes made to it.
 */
public class DataManager {

	private static DataManager instance;

	private String currentName;
	private CalcInfo currentCalc;

	private DataManager() {
	}

	public static DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	public boolean hasCalc(String name) {
		return CalcInfoStore.getInstance().hasCalc(name);
	}

	/**
	 * Makes the named calculator current: from the store, else from the data file, which the
	 * store then keeps.
	 */
	public void createCalc(String name) {
		currentName = name;
		currentCalc = CalcInfoStore.getInstance().getCalc(name);
		if (currentCalc == null) {
			currentCalc = CalcRepository.getInstance().getCalc(name);
			if (currentCalc != null) {
				CalcInfoStore.getInstance().saveCalc(currentCalc);
			}
		}
	}

	/**
	 * The current calculator; after a delete it is read afresh from the store.
	 */
	public CalcInfo getCurrentCalc() {
		if (currentCalc == null && currentName != null) {
			currentCalc = CalcInfoStore.getInstance().getCalc(currentName);
		}
		return currentCalc;
	}

	public void updateCalc(CalcInfo calc) {
		CalcInfoStore.getInstance().saveCalc(calc);
	}

	/**
	 * Puts the calculator's variables back to their default values.
	 */
	public void deleteCalc(CalcInfo calc) {
		for (Variable variable : calc.getVariables()) {
			variable.setValue(variable.getDefaultValue());
			VariableStore.getInstance().saveVariable(variable);
		}
		currentName = calc.getName();
		currentCalc = null;
	}

	/**
	 * Puts the calculator back as the data file gives it: label, variables and formulas. It stays
	 * in the menu if it was there.
	 */
	public void deleteCalcByName(String name) {
		CalcInfo calc = CalcRepository.getInstance().getCalc(name);
		calc.setAdded(CalcInfoStore.getInstance().getCalc(name).isAdded());
		CalcInfoStore.getInstance().deleteCalc(name);
		CalcInfoStore.getInstance().saveCalc(calc);
		currentName = name;
		currentCalc = null;
	}

	public void deleteItem(CalcItem item) {
		CalcInfoStore.getInstance().deleteItem(item);
	}
}
