package com.galvitor.talent.application.dashboard.view;

/**
 * Forwards menu-closed events to the fragment that switchContent made current.
 */
class PostClosedListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnClosedListener {
    final PostRunnable runnable;

    PostClosedListener(PostRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClosed() {
        runnable.switchRunnable.fragment.onMenuClosed();
    }
}
