/*
 * Drives the dashboard screen under Robolectric through the inherited start, click and lookup
 * helpers. The left title button toggles the sliding menu. Picking a menu entry either swaps the
 * content fragment and the title or starts the feedback screen. A page that reports tab titles
 * gets a pop-up tab list under the right title button. Each test starts its own dashboard, so no
 * state passes between them.
 */
package com.galvitor.talent.application.dashboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.ListAdapter;

import com.galvitor.talent.AppTest;
import com.galvitor.talent.application.normalcalc.NormalCalcFragment;
import com.galvitor.talent.application.techcalc.TechCalcFragment;
import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.activity.slide.SlideTitleBarActivity;
import com.galvitor.talent.common.view.TabBarView;
import com.galvitor.talent.common.view.menu.DashBoardItem;
import com.umeng.fb.ConversationActivity;
import com.calculator.talent.R;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DashBoardActivityTest extends AppTest {

	@Test
	public void titleButtonOpensAndClosesTheMenuListingThePages() {
		DashBoardActivity activity = startDashBoard();
		// The dashboard opens on the basic calculator page, and the title is that page's menu
		// label.
		assertTrue(activity.contentFragment instanceof NormalCalcFragment);
		assertEquals(activity.getString(R.string.dashboard_back_item_normal_calc), title(activity));

		View left = activity.findViewById(R.id.common_title_bar_left_button);
		left.performClick();
		assertTrue(activity.getSlidingMenu().isMenuShowing());
		ListAdapter menu = ((ListView) activity.findViewById(android.R.id.list)).getAdapter();
		List<String> titles = new ArrayList<String>();
		// Each adapter item is read as a DashBoardItem, so the order asserted below is the menu
		// order, with the feedback entry last.
		for (int i = 0; i < menu.getCount(); i++) {
			titles.add(((DashBoardItem) menu.getItem(i)).getTitle());
		}
		assertEquals("[基础计算器, 科学计算器, 房贷计算器, 意见反馈]", titles.toString());
		// The add-calculator entry is not part of the list adapter, so its label is read from its
		// own view.
		assertEquals("添加计算器", text(activity.findViewById(R.id.dashbard_menu_add_calc_item), R.id.dashbard_menu_add_calc_label));
		left.performClick();
		assertFalse(activity.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void pickingAPageSwitchesItAndTheTitle() {
		DashBoardActivity activity = startDashBoard();
		SlideFragment normal = activity.contentFragment;
		pickMenuItem(activity, "基础计算器");
		// Picking the page already shown keeps the same fragment instance instead of building a
		// new one, and it still closes the menu.
		assertSame(normal, activity.contentFragment);
		assertFalse(activity.getSlidingMenu().isMenuShowing());

		pickMenuItem(activity, "科学计算器");
		assertTrue(activity.contentFragment instanceof TechCalcFragment);
		assertTrue(activity.contentFragment.isResumed());
		assertEquals("科学计算器", title(activity));
		// The scientific page reports no tabs, so the right title button is hidden.
		assertEquals(View.GONE, activity.findViewById(R.id.common_title_bar_right_button).getVisibility());

		pickMenuItem(activity, "意见反馈");
		// The feedback entry starts an activity instead of swapping the content fragment.
		assertEquals(ConversationActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tabsPopUpUnderTheRightButtonAndReachThePage() throws Exception {
		DashBoardActivity activity = startDashBoard();
		final List<Integer> picked = new ArrayList<Integer>();
		// An anonymous page that reports two tab titles and records each index it is handed.
		SlideFragment page = new SlideFragment() {
			@Override
			public String[] getTabTitles() {
				return new String[] { "甲", "乙" };
			}

			@Override
			public void setTabIndex(int index) {
				picked.add(index);
			}
		};
		activity.getSlidingMenu().showMenu();
		activity.selectContent(page, "tabs");
		idle();
		View right = activity.findViewById(R.id.common_title_bar_right_button);
		assertEquals(View.VISIBLE, right.getVisibility());
		right.performClick();
		// The tab bar is a private field of SlideTitleBarActivity, so it is read by reflection;
		// renaming that field breaks this lookup at run time.
		Field field = SlideTitleBarActivity.class.getDeclaredField("tabBar");
		field.setAccessible(true);
		TabBarView tabBar = (TabBarView) field.get(activity);
		assertTrue(tabBar.isShowing());
		ListView tabs = (ListView) tabBar.getContentView();
		assertEquals(2, tabs.getAdapter().getCount());
		// Clicking row 1 closes the pop-up and passes index 1 to setTabIndex, which gives "[1]"
		// below.
		tabs.performItemClick(null, 1, 1);
		assertFalse(tabBar.isShowing());
		assertEquals("[1]", picked.toString());
	}
}
