/*
 * Sends key labels to a stack of Calculator objects, one per open bracket, where the last in the
 * list gets the digits and operators. A close bracket removes the innermost, works it out and sets
 * the result as the shown value of the one below. Equals does that until one calculator is left,
 * then passes = on. The constants and the one-value functions replace the shown value directly. A
 * RuntimeException from any key cuts the stack back to one calculator before it is rethrown.
 */
package com.galvitor.talent.symbols;

import java.util.ArrayList;
import java.util.List;

/**
 * The scientific calculator: a Calculator per open bracket, the innermost last. The one-value
 * functions work on the shown value, in degrees for the trigonometric ones; = closes the brackets
 * still open. C clears the brackets too. A key with no answer throws, and the holder then starts
 * afresh.
 */
public class CalculatorHolder {

	/**
	 * Never empty. The constructor adds one, the closing loops stop at one, and closeParen runs
	 * only above one, so getCalculator can always take the last element.
	 */
	private final List<Calculator> calculators = new ArrayList<Calculator>();

	public CalculatorHolder() {
		calculators.add(new Calculator());
	}

	public Calculator getCalculator() {
		return calculators.get(calculators.size() - 1);
	}

	public void input(String label) {
		try {
			inputKey(label);
		} catch (RuntimeException e) {
			// Cut back before rethrowing, so the next key does not land in a half-built bracket.
			clear();
			throw e;
		}
	}

	/**
	 * Closes the brackets without working them out and clears all but memory.
	 */
	private void clear() {
		while (calculators.size() > 1) {
			calculators.remove(calculators.size() - 1);
		}
		getCalculator().reset();
	}

	private void inputKey(String label) {
		Calculator calculator = getCalculator();
		if (SymbolConstants.openParenLabel.equals(label)) {
			// The new calculator is built from the current one and receives the keys that follow,
			// until its bracket closes.
			calculators.add(new Calculator(calculator));
		} else if (SymbolConstants.closeParenLabel.equals(label)) {
			// A close bracket with no open one is ignored rather than thrown.
			if (calculators.size() > 1) {
				closeParen();
			}
		} else if (SymbolConstants.cancelLabel.equals(label)) {
			clear();
		} else if (SymbolConstants.equalLabel.equals(label)) {
			// For example, with two brackets open, the inner result becomes the middle one's
			// value, and the middle result becomes the outer one's value, before = reaches the
			// outermost.
			while (calculators.size() > 1) {
				closeParen();
			}
			// Fetched again because the local still refers to the innermost calculator, which has
			// now been removed.
			calculator = getCalculator();
			calculator.input(label);
		} else if (SymbolConstants.piLabel.equals(label)) {
			calculator.setValue(Math.PI);
		} else if (SymbolConstants.eLabel.equals(label)) {
			calculator.setValue(Math.E);
		} else if (isFunction(label)) {
			// Working on getValue() means the function takes whatever is shown, which may be a
			// finished bracket's result.
			calculator.setValue(function(label, calculator.getValue()));
		} else {
			calculator.input(label);
		}
	}

	private void closeParen() {
		// The removal comes first, so getCalculator then returns the enclosing calculator that
		// receives the result.
		double result = calculators.remove(calculators.size() - 1).calculate();
		getCalculator().setValue(result);
	}

	private static boolean isFunction(String label) {
		return SymbolConstants.squareLabel.equals(label) || SymbolConstants.cubeLabel.equals(label)
				|| SymbolConstants.sqrtLabel.equals(label) || SymbolConstants.factorialLabel.equals(label)
				|| SymbolConstants.reciprocalLabel.equals(label) || SymbolConstants.lnLabel.equals(label)
				|| SymbolConstants.logLabel.equals(label) || SymbolConstants.sinLabel.equals(label)
				|| SymbolConstants.cosLabel.equals(label) || SymbolConstants.tanLabel.equals(label)
				|| SymbolConstants.arcsinLabel.equals(label) || SymbolConstants.arccosLabel.equals(label)
				|| SymbolConstants.arctanLabel.equals(label);
	}

	private static double function(String label, double x) {
		if (SymbolConstants.squareLabel.equals(label)) {
			return x * x;
		} else if (SymbolConstants.cubeLabel.equals(label)) {
			return x * x * x;
		} else if (SymbolConstants.sqrtLabel.equals(label)) {
			return Math.sqrt(x);
		} else if (SymbolConstants.factorialLabel.equals(label)) {
			return factorial(x);
		} else if (SymbolConstants.reciprocalLabel.equals(label)) {
			// 1 / 0 on doubles gives Infinity without throwing, so zero is caught here and the
			// holder gets reset.
			if (x == 0) {
				throw new ArithmeticException("division by zero");
			}
			return 1 / x;
		} else if (SymbolConstants.lnLabel.equals(label)) {
			// positive throws for zero and negatives, where Math.log would give -Infinity or NaN.
			return Math.log(positive(x));
		} else if (SymbolConstants.logLabel.equals(label)) {
			return Math.log10(positive(x));
		} else if (SymbolConstants.sinLabel.equals(label)) {
			return roundTrig(Math.sin(Math.toRadians(x)));
		} else if (SymbolConstants.cosLabel.equals(label)) {
			return roundTrig(Math.cos(Math.toRadians(x)));
		} else if (SymbolConstants.tanLabel.equals(label)) {
			// Java's % keeps the sign, so 270 % 180 = 90 and -90 % 180 = -90, and both are caught
			// through abs. Only exact odd multiples of 90 match.
			if (Math.abs(x % 180) == 90) {
				throw new ArithmeticException("tan of 90 degrees");
			}
			return roundTrig(Math.tan(Math.toRadians(x)));
		} else if (SymbolConstants.arcsinLabel.equals(label)) {
			return roundTrig(Math.toDegrees(Math.asin(x)));
		} else if (SymbolConstants.arccosLabel.equals(label)) {
			return roundTrig(Math.toDegrees(Math.acos(x)));
		}
		// arctan is reached by falling through, and inputKey calls this only after isFunction has
		// matched.
		return roundTrig(Math.toDegrees(Math.atan(x)));
	}

	private static double positive(double x) {
		if (x <= 0) {
			throw new ArithmeticException("logarithm of " + x);
		}
		return x;
	}

	private static double factorial(double x) {
		// Rejects negatives and fractions such as 3.5. Both 0 and 1 skip the loop and give 1.
		if (x < 0 || x != Math.floor(x)) {
			throw new ArithmeticException("factorial of " + x);
		}
		double result = 1;
		// 170! is the largest factorial a double holds. At 171 the result becomes Infinity and the
		// loop stops, so a huge x does not loop on.
		for (int i = 2; i <= x && !Double.isInfinite(result); i++) {
			result *= i;
		}
		return result;
	}

	/**
	 * Degrees give exact values such as sin 180 = 0 where the radians carry rounding noise.
	 */
	private static double roundTrig(double result) {
		// For example, sin 180° gives Math.sin(π), about 1.2e-16, which becomes 0, while real
		// values down to 1e-12 are kept.
		return Math.abs(result) < 1e-12 ? 0 : result;
	}
}
