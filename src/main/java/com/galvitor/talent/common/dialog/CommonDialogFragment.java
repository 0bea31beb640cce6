/*
 * Shows a reusable dialog with a title, a close button and two labelled buttons, in either an
 * editable input mode or a read-only content mode. A caller first calls one of the configure
 * methods; onCreateView then reads those fields to inflate the layout, show one of the two
 * sections and wire the three click listeners. The listeners read mode and inputEdit directly and
 * pass each result through notifyResult to the OnResultListener. Every configured value except the
 * listener is written to the saved state and read back in onCreate.
 */
package com.galvitor.talent.common.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calculator.talent.R;

/**
 * @ClassName CommonDialogFragment
 * @description： 公用的DialogFragment
 */
public class CommonDialogFragment extends DialogFragment {
    public static final int MODE_INPUT = 1;
    public static final int MODE_CONTENT = 2;

    public static final int BUTTON_CLOSE = 1;
    public static final int BUTTON_LEFT = 2;
    public static final int BUTTON_RIGHT = 3;

    private TextView titleView;
    private ImageButton closeButton;
    private Button leftButton;
    private Button rightButton;

    private OnResultListener listener;

    /**
     * Zero or a negative value means no length limit is put on the input field.
     */
    private int maxLength = 0;

    private int titleResId;
    private int hintResId;
    /**
     * String resource ids for the left and right buttons; onCreateView reads indexes 0 and 1, so
     * the array needs at least two entries.
     */
    private int[] buttonLabels;
    private String content;

    private LinearLayout confirmContentLayout;
    private LinearLayout inputLayout;

    private TextView contentView;
    /**
     * Package-private so the click listeners can read the text; it is assigned only in input mode
     * and stays null in content mode.
     */
    EditText inputEdit;
    /**
     * Input mode is the default when no mode is configured. Any value other than the two MODE
     * constants leaves both sections as the layout defines them and makes every click listener
     * report nothing.
     */
    int mode = CommonDialogFragment.MODE_INPUT;


    /**
     * Must run before the view is created, because onCreateView reads these fields; it leaves
     * maxLength and mode unchanged.
     */
    public void configure(int titleResId, String content, int hintResId, int[] buttonLabels,
                          OnResultListener listener) {
        this.titleResId = titleResId;
        this.hintResId = hintResId;
        this.buttonLabels = buttonLabels;
        this.content = content;
        this.listener = listener;
    }

    public void configureWithMaxLength(int titleResId, String content, int hintResId, int[] buttonLabels,
                                       OnResultListener listener, int maxLength) {
        configure(titleResId, content, hintResId, buttonLabels, listener);

        this.maxLength = maxLength;
    }

    /**
     * Each configure variant delegates to the shorter one and then sets its extra field, so this
     * one sets all seven values.
     */
    public void configureWithMode(int titleResId, String content, int hintResId, int[] buttonLabels,
                                  OnResultListener listener, int maxLength, int mode) {
        configureWithMaxLength(titleResId, content, hintResId, buttonLabels, listener, maxLength);

        this.mode = mode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.common_input_dialog_layout, container);
        titleView = (TextView) v.findViewById(R.id.common_dialog_title);
        closeButton = (ImageButton) v.findViewById(R.id.common_dialog_close);

        confirmContentLayout = (LinearLayout) v.findViewById(R.id.common_dialog_confirm_content_layout);
        inputLayout = (LinearLayout) v.findViewById(R.id.common_dialog_input_layout);

        switch (mode) {
            case MODE_INPUT:
                inputEdit = (EditText) v.findViewById(R.id.common_dialog_input_edit_text);
                inputEdit.setText(content);
                inputLayout.setVisibility(View.VISIBLE);
                confirmContentLayout.setVisibility(View.GONE);
                // For example, a maxLength of 20 installs a LengthFilter that stops input beyond
                // 20 characters; setFilters replaces any filters the layout gave the field.
                if (maxLength > 0) {
                    inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }

                // hintResId is used as a string resource id, so in input mode it must name a valid
                // resource.
                inputEdit.setHint(hintResId);
                break;
            case MODE_CONTENT:
                contentView = (TextView) v.findViewById(R.id.common_dialog_content_textview);
                contentView.setText(content);
                inputLayout.setVisibility(View.GONE);
                confirmContentLayout.setVisibility(View.VISIBLE);
                break;
        }

        leftButton = (Button) v.findViewById(R.id.common_dialog_left_button);
        rightButton = (Button) v.findViewById(R.id.common_dialog_right_button);

        titleView.setText(titleResId);
        closeButton.setOnClickListener(new CloseClickListener(this));

        // A null or one-element label array throws here.
        leftButton.setText(buttonLabels[0]);
        leftButton.setOnClickListener(new LeftClickListener(this));

        rightButton.setText(buttonLabels[1]);
        rightButton.setOnClickListener(new RightClickListener(this));

        return v;
    }

    /**
     * With no listener, as after recreation, button clicks are silently dropped.
     */
    void notifyResult(String input, int whichButton) {
        if (listener != null) {
            listener.onResult(this, input, whichButton);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated with its activity gets back what configure set, except the listener.
        if (savedInstanceState != null) {
            titleResId = savedInstanceState.getInt("titleResId");
            hintResId = savedInstanceState.getInt("hintResId");
            buttonLabels = savedInstanceState.getIntArray("buttonLabels");
            content = savedInstanceState.getString("content");
            maxLength = savedInstanceState.getInt("maxLength");
            mode = savedInstanceState.getInt("mode");
        }
        // setStyle only takes effect when called before the dialog is created, which is why it is
        // called here.
        setStyle(STYLE_NO_TITLE, R.style.common_dialog_style);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putInt("titleResId", titleResId);
        outState.putInt("hintResId", hintResId);
        outState.putIntArray("buttonLabels", buttonLabels);
        outState.putString("content", content);
        outState.putInt("maxLength", maxLength);
        outState.putInt("mode", mode);
    }

    public interface OnResultListener {
        /**
         * Called when a dialog's button has been clicked.
         * <p>
         * input是输入的dialog的内容。whichButton是响应的按钮ID。
         */
        void onResult(DialogFragment dialog, String input, int whichButton);
    }
}
