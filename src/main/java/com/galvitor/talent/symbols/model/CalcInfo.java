package com.galvitor.talent.symbols.model;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.symbols.Calculator;
import com.galvitor.talent.symbols.CalculatorHolder;
import com.galvitor.talent.symbols.SymbolConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A formula calculator: its variables and its formulas. A formula is what the add-formula keyboard
 * writes: key labels, numbers, and names of the variables and of earlier formulas. It is worked out
 * through a CalculatorHolder, each key fed as a key press and each name as its value.
 */
public class CalcInfo {

	private static final String[] KEY_LABELS = { SymbolConstants.plusLabel, SymbolConstants.minusLabel,
			SymbolConstants.productLabel, SymbolConstants.divideLabel, SymbolConstants.powerLabel,
			SymbolConstants.evolutionLabel, SymbolConstants.openParenLabel, SymbolConstants.closeParenLabel,
			SymbolConstants.squareLabel, SymbolConstants.cubeLabel, SymbolConstants.sqrtLabel,
			SymbolConstants.factorialLabel, SymbolConstants.reciprocalLabel, SymbolConstants.lnLabel,
			SymbolConstants.logLabel, SymbolConstants.sinLabel, SymbolConstants.cosLabel, SymbolConstants.tanLabel,
			SymbolConstants.arcsinLabel, SymbolConstants.arccosLabel, SymbolConstants.arctanLabel,
			SymbolConstants.piLabel, SymbolConstants.eLabel, SymbolConstants.negativePositiveLabel };

	private String name;
	private String label;
	private String description;
	private String icon;
	private int addedNum;
	private int sequence;
	private int source;
	private boolean added;
	private List<Variable> variables = new ArrayList<Variable>();
	private List<CalcItem> items = new ArrayList<CalcItem>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getIconRes() {
		CalcTalentApp app = CalcTalentApp.getInstance();
		return app.getResources().getIdentifier(icon, "drawable", app.getPackageName());
	}

	public int getAddedNum() {
		return addedNum;
	}

	public void setAddedNum(int addedNum) {
		this.addedNum = addedNum;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	/**
	 * Whether the calculator is in the menu.
	 */
	public boolean isAdded() {
		return added;
	}

	public void setAdded(boolean added) {
		this.added = added;
	}

	public List<Variable> getVariables() {
		return variables;
	}

	public void addVariable(Variable variable) {
		variables.add(variable);
	}

	public void addItem(CalcItem item) {
		items.add(item);
	}

	/**
	 * The formulas, each with its value worked out from the variables' current values.
	 */
	public List<CalcItem> getItems() {
		calculate();
		return items;
	}

	/**
	 * Removes a formula or a variable, unless it is the last formula or a variable that a formula
	 * names: then it returns true and removes nothing.
	 */
	public boolean removeItem(Item item) {
		if (item instanceof CalcItem) {
			if (items.size() <= 1) {
				return true;
			}
			items.remove(item);
			return false;
		}
		Map<String, Double> values = calculate();
		for (CalcItem calcItem : items) {
			if (tokens(calcItem.getFormula(), values.keySet()).contains(item.getName())) {
				return true;
			}
		}
		variables.remove(item);
		return false;
	}

	/**
	 * The value that the formula would have as this calculator's next formula, or null where it
	 * has none.
	 */
	public BigDecimal evaluate(String formula, int precision) {
		return evaluate(formula, precision, calculate());
	}

	/**
	 * Works out the formulas in order and returns every name's value: null for a variable that
	 * holds no number or a formula that has no value.
	 */
	private Map<String, Double> calculate() {
		Map<String, Double> values = new HashMap<String, Double>();
		for (Variable variable : variables) {
			try {
				values.put(variable.getName(), Double.valueOf(variable.getValue()));
			} catch (RuntimeException e) {
				values.put(variable.getName(), null);
			}
		}
		for (CalcItem item : items) {
			item.setValue(evaluate(item.getFormula(), item.getPrecision(), values));
			values.put(item.getName(), item.getValue() == null ? null : item.getValue().doubleValue());
		}
		return values;
	}

	/**
	 * A formula that is not well formed, names none of the values, names one that has no number,
	 * or that the calculator refuses, has no value.
	 */
	private static BigDecimal evaluate(String formula, int precision, Map<String, Double> values) {
		try {
			CalculatorHolder holder = new CalculatorHolder();
			boolean named = false;
			List<String> tokens = tokens(formula, values.keySet());
			if (!isWellFormed(tokens, values.keySet())) {
				return null;
			}
			for (String token : tokens) {
				if (values.containsKey(token)) {
					holder.getCalculator().setValue(values.get(token));
					named = true;
				} else {
					holder.input(token);
				}
			}
			if (!named) {
				return null;
			}
			holder.input(SymbolConstants.equalLabel);
			return BigDecimal.valueOf(holder.getCalculator().getValue()).setScale(precision, RoundingMode.HALF_UP);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * No two values or two binary operators side by side, no binary operator before a close
	 * bracket or at the end, and brackets that pair. A number's digits, a name, π, e and a
	 * bracketed part are each one value.
	 */
	private static boolean isWellFormed(List<String> tokens, Collection<String> names) {
		int depth = 0;
		boolean afterValue = false;
		boolean afterOperator = false;
		boolean inNumber = false;
		for (String token : tokens) {
			boolean digit = SymbolConstants.dotLabel.equals(token) || Calculator.isDigit(token);
			if (digit && inNumber) {
				continue;
			}
			inNumber = digit;
			boolean open = SymbolConstants.openParenLabel.equals(token);
			if (digit || open || names.contains(token) || SymbolConstants.piLabel.equals(token)
					|| SymbolConstants.eLabel.equals(token)) {
				if (afterValue) {
					return false;
				}
				depth += open ? 1 : 0;
				afterValue = !open;
				afterOperator = false;
			} else if (SymbolConstants.closeParenLabel.equals(token)) {
				if (afterOperator || --depth < 0) {
					return false;
				}
				afterValue = true;
			} else if (Calculator.precedence(token) > 0) {
				if (afterOperator) {
					return false;
				}
				afterOperator = true;
				afterValue = false;
			}
		}
		return !afterOperator && depth == 0;
	}

	/**
	 * Splits a formula into key labels and names, the longest that fits first; any other
	 * character, such as a digit, is a token of its own.
	 */
	private static List<String> tokens(String formula, Collection<String> names) {
		List<String> candidates = new ArrayList<String>(names);
		candidates.addAll(Arrays.asList(KEY_LABELS));
		List<String> tokens = new ArrayList<String>();
		int i = 0;
		while (i < formula.length()) {
			if (Character.isWhitespace(formula.charAt(i))) {
				i++;
				continue;
			}
			String token = formula.substring(i, i + 1);
			for (String candidate : candidates) {
				if (candidate.length() > token.length() && formula.startsWith(candidate, i)) {
					token = candidate;
				}
			}
			tokens.add(token);
			i += token.length();
		}
		return tokens;
	}
}
