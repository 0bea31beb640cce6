/*
 * One-shot callback that selectContent installs before showing the content, so the fragment swap
 * happens only when the sliding menu fires its all-opened event.
 */
package com.galvitor.talent.application.dashboard.view;

import com.calculator.talent.R;
import com.galvitor.talent.common.activity.slide.SlideFragment;

class ContentSwitchListener implements com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.OnAllOpenedListener {
    final DashBoardActivity activity;
    final String tag;
    final SlideFragment fragment;

    ContentSwitchListener(DashBoardActivity activity, String tag, SlideFragment
                          fragment) {
        this.activity = activity;
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public void onAllOpened() {
        activity.currentTag = tag;

        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();

        // The boolean tells setupTabs whether tab titles exist; both branches pass the same
        // titles.
        if (fragment.getTabTitles() != null) {
            activity.setupTabs(true, fragment.getTabTitles());
        } else {
            activity.setupTabs(false, fragment.getTabTitles());
        }

        activity.contentFragment = fragment;
        // From here on, menu open and close events go to the newly shown fragment.
        activity.getSlidingMenu().setOnClosedListener(new MenuClosedListener(this));
        activity.getSlidingMenu().setOnOpenedListener(new MenuOpenedListener(this));
        // Clearing itself stops later menu events from swapping the content again.
        activity.getSlidingMenu().setOnAllOpenedListener(null);
    }
}
