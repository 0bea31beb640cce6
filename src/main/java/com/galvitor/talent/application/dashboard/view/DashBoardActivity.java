/*
 * Hosts the dashboard: the content frame shows the current SlideFragment and the sliding menu's
 * behind frame shows DashBoardMenuFragment. On first creation it seeds DashBoardManager with the
 * default entries and falls back to a NormalCalcFragment as the content. Content changes either
 * wait for a menu callback, through selectContent, or happen at once, through switchContent.
 * switchContent then posts SwitchRunnable and PostRunnable to update contentFragment and the menu
 * listeners. currentTag holds the name of the item on screen and is compared against menu
 * selections.
 */
package com.galvitor.talent.application.dashboard.view;

import android.os.Bundle;
import android.view.View;

import com.galvitor.talent.application.dashboard.DashBoardManager;
import com.galvitor.talent.application.equation.view.EquationFragment;
import com.galvitor.talent.application.normalcalc.NormalCalcFragment;
import com.galvitor.talent.application.techcalc.TechCalcFragment;
import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.activity.slide.SlideTitleBarActivity;
import com.galvitor.talent.common.store.CalcInfoStore;
import com.galvitor.talent.common.view.menu.DashBoardItem;
import com.galvitor.talent.symbols.model.CalcInfo;
import com.galvitor.talent.symbols.model.CalcRepository;
import com.calculator.talent.R;

import java.util.List;

public class DashBoardActivity extends SlideTitleBarActivity {

	private static final String STATE_CONTENT = "com.galvitor.talent.application.dashboard.view.DashBoardActivity.SAVE_INSTANCE_CONTENT";
	private static final String STATE_CURRENT_TAG = "com.galvitor.talent.application.dashboard.view.DashBoardActivity.SAVE_INSTANCE_CURRENT_TAG";
	/**
	 * Package-private so the switch listeners and runnables in this package can replace it; clicks
	 * and tab changes are forwarded to it.
	 */
	SlideFragment contentFragment;
	String currentTag;

	public DashBoardActivity() {
		super(R.string.dashboard_back_item_normal_calc,
				R.layout.dashboard_content_frame);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// set the Above View
		currentTag = getTitle().toString();
		// A restored state brings back the fragment and the tag. Without one, the title-based tag
		// stands until initItems replaces it along with a new NormalCalcFragment.
		if (savedInstanceState != null) {
			contentFragment = (SlideFragment) getSupportFragmentManager().getFragment(
					savedInstanceState, STATE_CONTENT);
			currentTag = savedInstanceState.getString(STATE_CURRENT_TAG);
		}

		// Must run before the transaction below, since on a fresh start contentFragment stays null
		// until initItems creates it.
		initItems();

		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, contentFragment).commit();

		// set the Behind View
		setBehindContentView(R.layout.dashboard_menu_frame);
		getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, new DashBoardMenuFragment())
				.commit();

		// customize the SlidingMenu
		getSlidingMenu().setTouchModeAbove(1);
		getSlidingMenu().setOnOpenListener(new MenuOpenListener(this));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		getSupportFragmentManager().putFragment(outState, STATE_CONTENT, contentFragment);
		outState.putString(STATE_CURRENT_TAG, currentTag);
	}

	public void selectContent(final SlideFragment fragment, final String tag) {
		// Selecting the item already shown only slides the menu away, without a new transaction.
		if (currentTag.equals(tag)) {
			getSlidingMenu().showContent();
			return;
		}

		// Installed before showContent so that the swap runs in the menu callback rather than
		// here.
		getSlidingMenu().setOnAllOpenedListener(new ContentSwitchListener(this, tag, fragment));
		getSlidingMenu().showContent();
	}

	public void switchContent(SlideFragment fragment, String tag) {
		// contentFragment is not updated here; the posted SwitchRunnable sets it on a later pass
		// of the message loop.
		currentTag = tag;
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();

		if (fragment.getTabTitles() != null) {
			setupTabs(true, fragment.getTabTitles());
		} else {
			setupTabs(false, fragment.getTabTitles());
		}

		getSlidingMenu().post(new SwitchRunnable(this, fragment));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only a fragment that is attached receives the click.
		if (contentFragment.isAdded()) {
			contentFragment.onClick(v);
		}
	}

	@Override
	public void onTabChanged(int tabIndex) {
		contentFragment.setTabIndex(tabIndex);
	}

	private void initItems() {
		if (contentFragment == null) {
			contentFragment = new NormalCalcFragment();
			currentTag = getString(R.string.dashboard_back_item_normal_calc);
		}
		// The manager is a process-wide singleton, so seeding happens once per process and a
		// recreated activity reuses the existing list.
		if (DashBoardManager.getInstance().getItems().isEmpty()) {
			DashBoardItem item = new DashBoardItem(currentTag, currentTag,
					R.drawable.img_icn_calculator, contentFragment);
			DashBoardManager.getInstance().addItem(item);

			item = new DashBoardItem(getString(R.string.dashboard_back_item_tech_calc),
					getString(R.string.dashboard_back_item_tech_calc),
					R.drawable.img_icn_science, new TechCalcFragment());
			DashBoardManager.getInstance().addItem(item);

			List<CalcInfo> calcInfoList = CalcInfoStore.getInstance()
					.getCalcInfoList(CalcRepository.getInstance());
			if (calcInfoList != null && !calcInfoList.isEmpty()) {
				for (CalcInfo calcInfo : calcInfoList) {
					EquationFragment equation = new EquationFragment();
					equation.setCalcName(calcInfo.getName());
					item = new DashBoardItem(calcInfo.getName(),
							calcInfo.getLabel(), calcInfo.getIconRes(), equation);
					DashBoardManager.getInstance().addItem(item);
				}
			}

			// Feedback stays last and has no fragment. addEquation inserts before the last entry,
			// and selectItem recognises this entry by its name.
			item = new DashBoardItem(
					getString(R.string.dashboard_back_item_feed_back),
					getString(R.string.dashboard_back_item_feed_back),
					R.drawable.img_icn_feedback, null);
			DashBoardManager.getInstance().addItem(item);
		}
	}
}
