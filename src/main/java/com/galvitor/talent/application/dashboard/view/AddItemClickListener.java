package com.galvitor.talent.application.dashboard.view;

import android.view.View;

/**
 * Opens the add-calculator entry the same way as a list item: title first, then content switch.
 */
class AddItemClickListener implements View.OnClickListener {
    final DashBoardMenuFragment activity;

    AddItemClickListener(DashBoardMenuFragment activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        activity.selectItem(activity.addItemEntry);
    }
}
