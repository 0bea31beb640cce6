/*
 * Scientific calculator screen that feeds key labels to a CalculatorHolder instead of a single
 * Calculator. After each key it re-reads the holder's current calculator and redraws from it. On
 * an exception it resets that calculator and shows the error text until the next key.
 */
package com.galvitor.talent.application.techcalc;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.view.CommonCalcFontButton;
import com.galvitor.talent.symbols.Calculator;
import com.galvitor.talent.symbols.CalculatorHolder;
import com.calculator.talent.R;

public class TechCalcFragment extends SlideFragment {

    private EditText resultView;
    private TextView memoryView;
    private TextView equationView;
    private TextView signView;
    private CommonCalcFontButton cancelButton;
    private CalculatorHolder calcHolder = new CalculatorHolder();
    /**
     * Taken from the holder once at construction. onClick re-reads it after every key,
     * whether or not it throws.
     */
    private Calculator calculator = calcHolder.getCalculator();
    private boolean hasError = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the views are found before updateDisplay writes to them.
        View layout = inflater.inflate(R.layout.tec_calc_fragment, null);
        resultView = (EditText) layout.findViewById(R.id.calc_result_view);
        memoryView = (TextView) layout.findViewById(R.id.calc_memory);
        equationView = (TextView) layout.findViewById(R.id.calc_equation);
        signView = (TextView) layout.findViewById(R.id.calc_result_sign);
        cancelButton = (CommonCalcFontButton) layout.findViewById(R.id.button_cancel);
        updateDisplay();
        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unlike NormalCalcFragment, this does not call super.onClick first.
     */
    @Override
    public void onClick(View view) {
        String label;
        switch (view.getId()) {
            case R.id.button_delete:
                label = getString(R.string.delete);
                break;
            // The square and square-root buttons, like delete, map to string resources; any other
            // view must be a Button and supplies its text.
            case R.id.button_square:
                label = getString(R.string.square);
                break;
            case R.id.button_sqrt:
                label = getString(R.string.sqrt);
                break;
            default:
                label = ((Button) view).getText().toString();
                break;
        }
        Log.v("NormalCalcFragment", label);
        try {
            // Cleared before each key, so one successful input ends an earlier error display.
            hasError = false;
            calcHolder.input(label);
            // Reached only when input did not throw. On failure, the holder starts afresh, and the
            // calculator it then holds is the one read and reset.
            calculator = calcHolder.getCalculator();
        } catch (Exception e) {
            Log.e("NormalCalcFragment", "Error", e);
            // Reads the holder again before resetting, so the reset acts on whatever calculator
            // the holder holds after the failure.
            calculator = calcHolder.getCalculator();
            calculator.reset();
            hasError = true;
        }
        updateDisplay();
    }

    /**
     * Uses the field set in onClick, never the holder directly, so it shows the calculator read
     * after the last key.
     */
    private void updateDisplay() {
        if (hasError) {
            resultView.setText(getString(R.string.calc_error));
        } else {
            resultView.setText(calculator.getResult());
        }
        cancelButton.setText(calculator.isClearEntry() ? R.string.ce : R.string.cancel);
        memoryView.setVisibility(calculator.hasMemory() ? View.VISIBLE : View.GONE);
        equationView.setText(calculator.getEquation());
        signView.setText(calculator.getSign());
    }
}
