/*
 * Registered in DashBoardActivity.onCreate; at the start of each menu open it hands the activity's
 * sliding menu to CalcTalentApp.onMenuOpen.
 */
package com.galvitor.talent.application.dashboard.view;

import com.galvitor.talent.CalcTalentApp;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MenuOpenListener implements SlidingMenu.OnOpenListener {
    final DashBoardActivity activity;

    MenuOpenListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        CalcTalentApp.onMenuOpen(activity.getSlidingMenu());
    }
}
