/*
 * Posted by switchContent after its transaction, it makes the new fragment the activity's content
 * and calls onMenuClosed and then onMenuOpened on it. It then posts PostRunnable, so the listener
 * setup happens on a later pass.
 */
package com.galvitor.talent.application.dashboard.view;

import com.galvitor.talent.common.activity.slide.SlideFragment;

class SwitchRunnable implements Runnable {
    final DashBoardActivity activity;
    final SlideFragment fragment;

    SwitchRunnable(DashBoardActivity activity, SlideFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        activity.contentFragment = fragment;
        fragment.onMenuClosed();
        fragment.onMenuOpened();
        activity.getSlidingMenu().post(new PostRunnable(this));
    }
}
