/*
 * Forwards the sliding menu's opened event to the fragment that the owning ContentSwitchListener
 * put on screen.
 */
package com.galvitor.talent.application.dashboard.view;

class MenuOpenedListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenedListener {
    final ContentSwitchListener switcher;

    MenuOpenedListener(ContentSwitchListener switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onOpened() {
        switcher.fragment.onMenuOpened();
    }
}
