package com.galvitor.talent.application.dashboard.view;

import com.calculator.talent.R;
import com.galvitor.talent.common.activity.slide.SlideFragment;

/**
 * Performs a content switch picked from the menu. It removes itself as the all-opened listener at
 * the end, so the switch runs only once.
 */
class ContentSwitchListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.b_2 {
    final DashBoardActivity activity;
    final String title;
    final SlideFragment fragment;

    ContentSwitchListener(DashBoardActivity activity1, String title1, SlideFragment
                          presentFragment) {
        activity = activity1;
        title = title1;
        fragment = presentFragment;
    }

    @Override
    public void a() {
        activity.currentTag = title;

        activity.f().a().b(R.id.content_frame, fragment).h();

        if (fragment.getTabs() != null) {
            activity.setupTabs(true, fragment.getTabs());
        } else {
            activity.setupTabs(false, fragment.getTabs());
        }

        // From here on, closed and opened events go to the newly shown fragment.
        activity.contentFragment = fragment;
        activity.a().setOnClosedListener(new MenuClosedListener(this));
        activity.a().setOnOpenedListener(new MenuOpenedListener(this));
        activity.a().setOnAllOpenedListener(null);
    }
}
