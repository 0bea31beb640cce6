package com.galvitor.talent.symbols;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One level of a calculation: the entry being typed, the shown value, and the operands and
 * operators still waiting. Keys arrive as their SymbolConstants labels. × ÷ bind tighter than + −,
 * and xʸ ʸ√x tighter still. A key with no answer throws ArithmeticException.
 */
public class Calculator {

	private static final int MAX_DIGITS = 12;
	private static final double MAX_PLAIN = 1e12;
	private static final double MIN_PLAIN = 1e-9;

	/** The entry being typed, or null when the shown value is a result. */
	private String entry;
	private double value;
	/** True right after an operator key, so that another operator replaces it. */
	private boolean operatorPending = false;
	private boolean eng = false;
	private final List<Double> operands = new ArrayList<Double>();
	private final List<String> operators = new ArrayList<String>();
	/** One cell, shared with the calculators opened for brackets; null when memory is empty. */
	private final Double[] memory;
	private final String prefix;

	public Calculator() {
		this("0");
	}

	public Calculator(String initial) {
		value = Double.parseDouble(initial);
		memory = new Double[1];
		prefix = "";
	}

	/**
	 * A calculator for a bracket opened in the parent: it shares the parent's memory, and its
	 * equation follows the parent's.
	 */
	Calculator(Calculator parent) {
		memory = parent.memory;
		prefix = parent.getEquation() + " " + SymbolConstants.openParen;
	}

	public void input(String label) {
		if (isDigit(label)) {
			if (entry == null || SymbolConstants.zeroDigit.equals(entry)) {
				entry = label;
			} else if (digitCount(entry) < MAX_DIGITS) {
				entry += label;
			}
			operatorPending = false;
		} else if (SymbolConstants.dotLabel.equals(label)) {
			if (entry == null) {
				entry = SymbolConstants.zeroDigit;
			}
			if (!entry.contains(SymbolConstants.decimalPoint)) {
				entry += SymbolConstants.decimalPoint;
			}
			operatorPending = false;
		} else if (SymbolConstants.negativePositiveLabel.equals(label)) {
			if (entry != null) {
				entry = entry.startsWith(SymbolConstants.minusSign) ? entry.substring(1) : SymbolConstants.minusSign + entry;
			} else {
				value = -value;
			}
		} else if (SymbolConstants.deleteLabel.equals(label)) {
			if (entry != null) {
				entry = entry.substring(0, entry.length() - 1);
				if (entry.length() == 0 || SymbolConstants.minusSign.equals(entry)) {
					entry = SymbolConstants.zeroDigit;
				}
			}
		} else if (SymbolConstants.ceLabel.equals(label)) {
			entry = null;
			value = 0;
		} else if (SymbolConstants.cancelLabel.equals(label)) {
			reset();
		} else if (precedence(label) > 0) {
			inputOperator(label);
		} else if (SymbolConstants.equalLabel.equals(label)) {
			value = calculate();
		} else if (SymbolConstants.memoryPlusLabel.equals(label)) {
			memory[0] = (memory[0] == null ? 0 : memory[0]) + getValue();
			commitEntry();
		} else if (SymbolConstants.memoryMinusLabel.equals(label)) {
			memory[0] = (memory[0] == null ? 0 : memory[0]) - getValue();
			commitEntry();
		} else if (SymbolConstants.memoryResultLabel.equals(label)) {
			setValue(memory[0] == null ? 0 : memory[0]);
		} else if (SymbolConstants.memoryCancelLabel.equals(label)) {
			memory[0] = null;
		} else if (SymbolConstants.engLabel.equals(label)) {
			commitEntry();
			eng = !eng;
		} else {
			throw new IllegalArgumentException(label);
		}
	}

	/**
	 * Clears all but memory.
	 */
	public void reset() {
		entry = null;
		value = 0;
		operatorPending = false;
		operands.clear();
		operators.clear();
	}

	/**
	 * The shown value: the entry being typed, or the last result.
	 */
	public double getValue() {
		return entry != null ? Double.parseDouble(entry) : value;
	}

	/**
	 * Makes the value the shown one, as if it had been typed.
	 */
	public void setValue(double newValue) {
		check(newValue);
		entry = null;
		value = newValue;
		operatorPending = false;
	}

	/**
	 * Finishes the calculation: what waits is worked out, and the result is returned.
	 */
	double calculate() {
		commitEntry();
		operands.add(value);
		operators.add(null);
		reduce(0);
		double result = operands.remove(0);
		operators.clear();
		operatorPending = false;
		return result;
	}

	public String getResult() {
		if (entry != null) {
			return groupDigits(entry.startsWith(SymbolConstants.minusSign) ? entry.substring(1) : entry);
		}
		return format(Math.abs(value));
	}

	public String getEquation() {
		StringBuilder sb = new StringBuilder(prefix);
		for (int i = 0; i < operands.size(); i++) {
			if (sb.length() > 0) {
				sb.append(' ');
			}
			double operand = operands.get(i);
			sb.append(operand < 0 ? SymbolConstants.minusSign : "").append(format(Math.abs(operand)))
					.append(' ').append(operators.get(i));
		}
		return sb.toString().trim();
	}

	public String getSign() {
		return getValue() < 0 ? SymbolConstants.minusSign : "";
	}

	public boolean hasMemory() {
		return memory[0] != null;
	}

	public boolean isClearEntry() {
		return entry != null;
	}

	private void inputOperator(String label) {
		if (operatorPending) {
			// The operator is replaced: what waits is worked out again for the new one.
			operands.remove(operands.size() - 1);
			operators.remove(operators.size() - 1);
		}
		commitEntry();
		operands.add(value);
		operators.add(label);
		reduce(precedence(label));
		value = operands.get(operands.size() - 1);
		operatorPending = true;
	}

	/**
	 * Works out, from the right, each waiting operation that binds at least as tight as the
	 * operator just added. The last operator in the list is the one just added.
	 */
	private void reduce(int minPrecedence) {
		String last = operators.get(operators.size() - 1);
		while (operands.size() > 1 && precedence(operators.get(operators.size() - 2)) >= minPrecedence) {
			double right = operands.remove(operands.size() - 1);
			operators.remove(operators.size() - 1);
			double left = operands.remove(operands.size() - 1);
			String operator = operators.remove(operators.size() - 1);
			operands.add(apply(left, operator, right));
			operators.add(last);
		}
	}

	private static double apply(double left, String operator, double right) {
		double result;
		if (SymbolConstants.plusLabel.equals(operator)) {
			result = left + right;
		} else if (SymbolConstants.minusLabel.equals(operator)) {
			result = left - right;
		} else if (SymbolConstants.productLabel.equals(operator)) {
			result = left * right;
		} else if (SymbolConstants.divideLabel.equals(operator)) {
			if (right == 0) {
				throw new ArithmeticException("division by zero");
			}
			result = left / right;
		} else if (SymbolConstants.powerLabel.equals(operator)) {
			result = Math.pow(left, right);
		} else {
			// ʸ√x: the left operand's root of degree right
			if (right == 0) {
				throw new ArithmeticException("root of degree zero");
			}
			result = left < 0 && Math.abs(right % 2) == 1 ? -Math.pow(-left, 1 / right) : Math.pow(left, 1 / right);
		}
		return check(result);
	}

	static double check(double result) {
		if (Double.isNaN(result) || Double.isInfinite(result)) {
			throw new ArithmeticException("no result");
		}
		return result;
	}

	/**
	 * How tight the binary operator binds; 0 for any other key.
	 */
	public static int precedence(String operator) {
		if (SymbolConstants.plusLabel.equals(operator) || SymbolConstants.minusLabel.equals(operator)) {
			return 1;
		} else if (SymbolConstants.productLabel.equals(operator) || SymbolConstants.divideLabel.equals(operator)) {
			return 2;
		} else if (SymbolConstants.powerLabel.equals(operator) || SymbolConstants.evolutionLabel.equals(operator)) {
			return 3;
		}
		return 0;
	}

	private void commitEntry() {
		if (entry != null) {
			value = Double.parseDouble(entry);
			entry = null;
		}
	}

	/**
	 * Whether the key is one of the digits 0 to 9.
	 */
	public static boolean isDigit(String label) {
		return label.length() == 1 && Character.isDigit(label.charAt(0));
	}

	private static int digitCount(String text) {
		return text.replace(SymbolConstants.decimalPoint, "").replace(SymbolConstants.minusSign, "").length();
	}

	/**
	 * Grouped digits, or exponent form where they don't fit or Eng asks for it.
	 */
	private String format(double magnitude) {
		BigDecimal rounded = new BigDecimal(magnitude).round(new MathContext(MAX_DIGITS));
		if (magnitude != 0 && (eng || rounded.doubleValue() >= MAX_PLAIN || rounded.doubleValue() < MIN_PLAIN)) {
			String[] parts = String.format(Locale.US, "%." + (MAX_DIGITS - 1) + "e", magnitude).split(SymbolConstants.expMarker);
			String mantissa = new BigDecimal(parts[0]).stripTrailingZeros().toPlainString();
			int exponent = Integer.parseInt(parts[1]);
			return mantissa + (exponent < 0 ? SymbolConstants.expMinusMarker : SymbolConstants.expPlusMarker) + Math.abs(exponent);
		}
		return groupDigits(rounded.stripTrailingZeros().toPlainString());
	}

	/**
	 * Groups the integer digits per decimalPattern, whose separator is always shown; it stays only
	 * where the digits have one.
	 */
	private static String groupDigits(String digits) {
		int dot = digits.indexOf(SymbolConstants.decimalPoint);
		DecimalFormat format = new DecimalFormat(SymbolConstants.decimalPattern);
		format.setMinimumIntegerDigits(1);
		String grouped = format.format(new BigDecimal(dot < 0 ? digits : digits.substring(0, dot)));
		return dot < 0 ? grouped.substring(0, grouped.length() - 1) : grouped + digits.substring(dot + 1);
	}
}
