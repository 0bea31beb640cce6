/*
 * Holds the fixed strings a calculator uses to build, read and show numbers and expressions. It
 * keeps two separate groups. One group is plain ASCII tokens for exponents, signs, infinity,
 * function names and parentheses, written in the code and the same in every locale. The other
 * group is button labels, each read through CalcTalentApp.getAppString from an R.string resource
 * when the class is first initialized. Code that parses or builds expression text should compare
 * against the tokens, not the labels, because a label can differ from its matching token.
 */
package com.galvitor.talent.symbols;

import com.galvitor.talent.CalcTalentApp;
import com.calculator.talent.R;

public class SymbolConstants {

    /**
     * These are the exponent markers of scientific notation. For example, 1.5e+10 holds
     * expPlusMarker and 2e-3 holds expMinusMarker, while expMarker alone is their shared prefix.
     */
    public static final String expMarker = "e";
    public static final String expPlusMarker = "e+";
    public static final String expMinusMarker = "e-";

    /**
     * This is always a period, whatever the locale, unlike dotLabel, which comes from resources.
     */
    public static final String decimalPoint = ".";

    /**
     * In DecimalFormat syntax this reads as optional digits with a grouping separator every three
     * digits, ending at the decimal point, with no fraction digits in the pattern itself.
     */
    public static final String decimalPattern = "#,###.";

    public static final String minusSign = "-";
    public static final String plusSign = "+";

    public static final String zeroDigit = "0";

    public static final String negInfinity = "-\u221e";
    public static final String posInfinity = "+\u221e";

    /**
     * These are token names for the trigonometric functions and their inverses. They are kept
     * apart from sinLabel and the other trigonometric labels that appear on buttons.
     */
    public static final String sinDegrees = "sind";
    public static final String cosDegrees = "cosd";
    public static final String tanDegrees = "tand";
    public static final String asinDegrees = "asind";
    public static final String acosDegrees = "acosd";
    public static final String atanDegrees = "atand";

    /**
     * Only these three hyperbolic tokens exist here, and none of them has a degree form.
     */
    public static final String hypSinh = "sinh";
    public static final String hypCosh = "cosh";
    public static final String hypTanh = "tanh";

    /**
     * These are function names as they are written into expression text. For example, sqrtFunc is
     * "sqrt", while sqrtLabel is whatever the resource holds.
     */
    public static final String naturalLogFunc = "ln";
    public static final String logFunc = "log";
    public static final String squareFunc = "sqr";
    public static final String sqrtFunc = "sqrt";
    public static final String factFunc = "fact";
    public static final String reciprocalFunc = "reciprocal";
    public static final String cubeFunc = "cube";

    /**
     * The power operator is a single symbol placed between two operands, while yRootFunc is a
     * named function.
     */
    public static final String powerOp = "^";
    public static final String yRootFunc = "yroot";

    /**
     * These are the literal parentheses used in expression text. openParenLabel and
     * closeParenLabel are the resource-based versions shown on buttons.
     */
    public static final String openParen = "(";
    public static final String closeParen = ")";

    /**
     * Each label is resolved once, when the class is initialized, and then stays fixed in a static
     * final field. A later change to the app's resources or locale is not reflected here until the
     * class is loaded again.
     */
    public static final String zeroLabel = CalcTalentApp.getAppString(R.string.zero);
    public static final String oneLabel = CalcTalentApp.getAppString(R.string.one);
    public static final String twoLabel = CalcTalentApp.getAppString(R.string.two);
    public static final String threeLabel = CalcTalentApp.getAppString(R.string.three);
    public static final String fourLabel = CalcTalentApp.getAppString(R.string.four);
    public static final String fiveLabel = CalcTalentApp.getAppString(R.string.five);
    public static final String sixLabel = CalcTalentApp.getAppString(R.string.six);
    public static final String sevenLabel = CalcTalentApp.getAppString(R.string.seven);
    public static final String eightLabel = CalcTalentApp.getAppString(R.string.eight);
    public static final String nineLabel = CalcTalentApp.getAppString(R.string.nine);
    public static final String plusLabel = CalcTalentApp.getAppString(R.string.plus);
    public static final String minusLabel = CalcTalentApp.getAppString(R.string.minus);
    public static final String productLabel = CalcTalentApp.getAppString(R.string.product);
    public static final String divideLabel = CalcTalentApp.getAppString(R.string.divide);
    public static final String negativePositiveLabel = CalcTalentApp.getAppString(R.string.negative_positive);
    public static final String dotLabel = CalcTalentApp.getAppString(R.string.dot);
    public static final String cancelLabel = CalcTalentApp.getAppString(R.string.cancel);
    public static final String ceLabel = CalcTalentApp.getAppString(R.string.ce);
    public static final String deleteLabel = CalcTalentApp.getAppString(R.string.delete);
    public static final String sqrtLabel = CalcTalentApp.getAppString(R.string.sqrt);
    public static final String squareLabel = CalcTalentApp.getAppString(R.string.square);
    public static final String equalLabel = CalcTalentApp.getAppString(R.string.equal);
    public static final String memoryCancelLabel = CalcTalentApp.getAppString(R.string.memory_cancel);
    public static final String memoryPlusLabel = CalcTalentApp.getAppString(R.string.memory_plus);
    public static final String memoryMinusLabel = CalcTalentApp.getAppString(R.string.memory_minus);
    public static final String memoryResultLabel = CalcTalentApp.getAppString(R.string.memory_result);
    public static final String sinLabel = CalcTalentApp.getAppString(R.string.sin);
    public static final String cosLabel = CalcTalentApp.getAppString(R.string.cos);
    public static final String tanLabel = CalcTalentApp.getAppString(R.string.tan);
    public static final String arcsinLabel = CalcTalentApp.getAppString(R.string.arcsin);
    public static final String arccosLabel = CalcTalentApp.getAppString(R.string.arccos);
    public static final String arctanLabel = CalcTalentApp.getAppString(R.string.arctan);
    public static final String sinhLabel = CalcTalentApp.getAppString(R.string.sinh);
    public static final String coshLabel = CalcTalentApp.getAppString(R.string.cosh);
    public static final String tanhLabel = CalcTalentApp.getAppString(R.string.tanh);
    public static final String reciprocalLabel = CalcTalentApp.getAppString(R.string.reciprocal);
    public static final String cubeLabel = CalcTalentApp.getAppString(R.string.cube);
    public static final String piLabel = CalcTalentApp.getAppString(R.string.pi);
    public static final String openParenLabel = CalcTalentApp.getAppString(R.string.open_paren);
    public static final String closeParenLabel = CalcTalentApp.getAppString(R.string.close_paren);
    public static final String eLabel = CalcTalentApp.getAppString(R.string.e);
    public static final String lnLabel = CalcTalentApp.getAppString(R.string.ln);
    public static final String logLabel = CalcTalentApp.getAppString(R.string.log);
    public static final String factorialLabel = CalcTalentApp.getAppString(R.string.factorial);
    public static final String powerLabel = CalcTalentApp.getAppString(R.string.power);
    public static final String engLabel = CalcTalentApp.getAppString(R.string.eng);
    public static final String evolutionLabel = CalcTalentApp.getAppString(R.string.evolution);
    public static final String hypLabel = CalcTalentApp.getAppString(R.string.hyp);
    public static final String fnLabel = CalcTalentApp.getAppString(R.string.fn);

    /**
     * The private constructor stops the class from being instantiated, so it only ever serves as a
     * holder for static constants.
     */
    private SymbolConstants() {
    }
}
