/*
 * Routes a tap on the menu's fixed add-calc row to selectItem with the fragment's addItemEntry,
 * the same path a list item tap takes.
 */
package com.galvitor.talent.application.dashboard.view;

import android.view.View;

class AddItemClickListener implements View.OnClickListener {
    final DashBoardMenuFragment fragment;

    AddItemClickListener(DashBoardMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectItem(fragment.addItemEntry);
    }
}
