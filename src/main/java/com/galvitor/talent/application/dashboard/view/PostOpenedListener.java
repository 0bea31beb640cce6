package com.galvitor.talent.application.dashboard.view;

/**
 * Forwards menu-opened events to the fragment that switchContent made current.
 */
class PostOpenedListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnOpenedListener {
    final PostRunnable runnable;

    PostOpenedListener(PostRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onOpened() {
        runnable.switchRunnable.fragment.onMenuOpened();
    }
}
