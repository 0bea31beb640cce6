/*
 * Forwards the sliding menu's closed event to the fragment that the owning ContentSwitchListener
 * put on screen.
 */
package com.galvitor.talent.application.dashboard.view;

class MenuClosedListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnClosedListener {
    final ContentSwitchListener switcher;

    MenuClosedListener(ContentSwitchListener switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onClosed() {
        switcher.fragment.onMenuClosed();
    }
}
