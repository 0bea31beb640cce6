/*
 * Base class for Robolectric tests that drive the app through its screens. restart wipes the app's
 * singletons so state does not carry over between tests. The helpers start the dashboard, pick
 * menu rows, click buttons found by their text and answer dialogs. Each helper that triggers UI
 * work then calls idle, so posted work runs before the test checks anything.
 */
package com.galvitor.talent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.galvitor.talent.application.dashboard.DashBoardManager;
import com.galvitor.talent.application.dashboard.view.DashBoardActivity;
import com.galvitor.talent.common.dialog.CommonDialogFragment;
import com.galvitor.talent.common.store.CalcInfoStore;
import com.galvitor.talent.common.store.VariableStore;
import com.galvitor.talent.symbols.model.CalcRepository;
import com.galvitor.talent.symbols.model.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Runs the app under Robolectric. The app's singletons live as long as the process, so each test
 * starts with none, as a new process would; restart() does the same within a test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * Runs both before and after every test.
	 */
	@Before
	@After
	public void restart() throws Exception {
		// The store is closed while it can still be reached, because the loop below drops its only
		// static reference.
		Field store = CalcInfoStore.class.getDeclaredField("instance");
		store.setAccessible(true);
		if (store.get(null) != null) {
			((CalcInfoStore) store.get(null)).close();
		}
		// Reflection sets each class's private static field named instance to null, so the next
		// getInstance builds a fresh object. A class lacking that field makes getDeclaredField
		// throw.
		for (Class<?> singleton : new Class<?>[] { DashBoardManager.class, DataManager.class, CalcInfoStore.class,
				VariableStore.class, CalcRepository.class }) {
			Field field = singleton.getDeclaredField("instance");
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	protected static DashBoardActivity startDashBoard() {
		// setup takes the activity through create, start and resume, and idle then runs the work
		// that posted.
		DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
		idle();
		return activity;
	}

	protected static void idle() {
		// Robolectric's main looper stays paused until told otherwise, so this runs the tasks that
		// are due now but none still delayed.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Picks the menu row showing the text, as a user does with the menu open.
	 */
	protected static void pickMenuItem(DashBoardActivity activity, String title) {
		// The menu is opened first, as a user would, before its list is searched.
		activity.getSlidingMenu().showMenu();
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		for (int i = 0; i < list.getCount(); i++) {
			// Passing a null convertView builds a fresh row for each position, only to read its
			// title. The click uses that same row with position and id i.
			View row = list.getAdapter().getView(i, null, list);
			if (title.equals(text(row, com.calculator.talent.R.id.common_image_text_list_item_title))) {
				list.performItemClick(row, i, i);
				idle();
				return;
			}
		}
		throw new AssertionError("no menu row " + title);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String title(Activity activity) {
		return text(activity.getWindow().getDecorView(), com.calculator.talent.R.id.common_title_bar_title_text);
	}

	/**
	 * Clicks the first button showing the text under root.
	 */
	protected static void click(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("nothing shows " + text);
		}
		view.performClick();
		idle();
	}

	protected static View find(View root, String text) {
		// Only a Button with exactly this text matches. Visibility is checked on each node alone,
		// so the search still descends into hidden groups.
		if (root.getVisibility() == View.VISIBLE && root instanceof Button
				&& text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		// Depth-first in child order, so the first match in that order wins.
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	protected static CommonDialogFragment dialog(FragmentActivity activity, String tag) {
		// Idling first lets pending fragment transactions commit. A tag with no fragment gives
		// null.
		idle();
		return (CommonDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/**
	 * The dialog shown last, which the user answers by the button showing the text.
	 */
	protected static void answer(CommonDialogFragment dialog, String input, String button) {
		// A null input leaves the edit field untouched, for dialogs that are answered by a button
		// alone.
		if (input != null) {
			((TextView) dialog.getView().findViewById(com.calculator.talent.R.id.common_dialog_input_edit_text)).setText(input);
		}
		click(dialog.getView(), button);
	}
}
