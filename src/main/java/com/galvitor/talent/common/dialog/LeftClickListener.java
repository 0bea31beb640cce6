/*
 * Handles the left button by reading the fragment's mode at click time. It reports BUTTON_LEFT
 * with the current input text in input mode or an empty string in content mode; other modes report
 * nothing.
 */
package com.galvitor.talent.common.dialog;

import android.view.View;

class LeftClickListener implements View.OnClickListener {
    final CommonDialogFragment fragment;

    LeftClickListener(CommonDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (fragment.mode) {
            case CommonDialogFragment.MODE_INPUT:
                fragment.notifyResult(fragment.inputEdit.getText().toString(), CommonDialogFragment.BUTTON_LEFT);
                break;
            case CommonDialogFragment.MODE_CONTENT:
                fragment.notifyResult("", CommonDialogFragment.BUTTON_LEFT);
                break;
        }
    }
}
