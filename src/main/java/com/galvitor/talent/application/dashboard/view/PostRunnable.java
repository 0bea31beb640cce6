/*
 * Final step posted by SwitchRunnable: it sets the activity's content fragment again and installs
 * closed and opened listeners that keep a reference to this runnable.
 */
package com.galvitor.talent.application.dashboard.view;

class PostRunnable implements Runnable {
    final SwitchRunnable switchRunnable;

    PostRunnable(SwitchRunnable switchRunnable) {
        this.switchRunnable = switchRunnable;
    }

    @Override
    public void run() {
        switchRunnable.activity.contentFragment = switchRunnable.fragment;
        switchRunnable.activity.getSlidingMenu().setOnClosedListener(new PostClosedListener(this));
        switchRunnable.activity.getSlidingMenu().setOnOpenedListener(new PostOpenedListener(this));
    }
}
