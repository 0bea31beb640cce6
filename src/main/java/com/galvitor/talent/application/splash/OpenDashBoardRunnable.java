package com.galvitor.talent.application.splash;

/**
 * Posted by the splash to open the dashboard once the splash has shown.
 */
class OpenDashBoardRunnable implements Runnable {
    final SplashActivity activity;

    OpenDashBoardRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openDashBoard();
    }
}
