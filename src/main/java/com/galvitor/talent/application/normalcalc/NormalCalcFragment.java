/*
 * Basic calculator screen: each click becomes a text label fed to one Calculator, and the display
 * is redrawn from that calculator's state after every key. Any exception from input resets the
 * calculator and shows the error text until the next key.
 */
package com.galvitor.talent.application.normalcalc;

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
import com.calculator.talent.R;

public class NormalCalcFragment extends SlideFragment {

    private EditText resultView;
    private TextView memoryView;
    private TextView equationView;
    private TextView signView;
    private CommonCalcFontButton cancelButton;
    /**
     * Belongs to the fragment, not its view, so a rebuilt view shows the running state.
     */
    private Calculator calculator = new Calculator("0");
    private boolean hasError = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.normal_calc_fragment, null);
        resultView = (EditText) layout.findViewById(R.id.calc_result_view);
        memoryView = (TextView) layout.findViewById(R.id.calc_memory);
        equationView = (TextView) layout.findViewById(R.id.calc_equation);
        signView = (TextView) layout.findViewById(R.id.calc_result_sign);
        cancelButton = (CommonCalcFontButton) layout.findViewById(R.id.button_cancel);
        // The views must be found first, because updateDisplay writes to every one of them.
        updateDisplay();
        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        String label;
        // The delete button maps to a string resource. Every other clicked view must be a Button
        // whose text becomes the label, and this cast runs outside the try.
        switch (view.getId()) {
            case R.id.button_delete:
                label = getString(R.string.delete);
                break;
            default:
                label = ((Button) view).getText().toString();
                break;
        }

        Log.v("NormalCalcFragment", label);

        try {
            // Cleared before input, so one successful key ends an earlier error display.
            hasError = false;
            calculator.input(label);
        } catch (Exception e) {
            Log.e("NormalCalcFragment", "Error", e);
            calculator.reset();
            hasError = true;
        }
        updateDisplay();
    }

    private void updateDisplay() {
        if (hasError) {
            resultView.setText(getString(R.string.calc_error));
        } else {
            resultView.setText(calculator.getResult());
        }
        // The cancel key reads CE or cancel depending on isClearEntry, and the memory marker is
        // hidden when no memory is held.
        cancelButton.setText(calculator.isClearEntry() ? R.string.ce : R.string.cancel);
        memoryView.setVisibility(calculator.hasMemory() ? View.VISIBLE : View.GONE);
        equationView.setText(calculator.getEquation());
        signView.setText(calculator.getSign());
    }
}
