/*
 * Shows the dashboard entries in a list and opens the chosen one in the host activity. The adapter
 * works on a local copy of DashBoardManager's list. That copy is refilled when an
 * ACTION_UPDATE_LIST broadcast arrives while the fragment is resumed, or on resume when the
 * manager's changed flag is set. A fixed add-calc row below the list is built separately and goes
 * through the same selectItem path.
 */
package com.galvitor.talent.application.dashboard.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvitor.talent.application.dashboard.DashBoardManager;
import com.galvitor.talent.application.equation.view.EquationAddCalcFragment;
import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.view.menu.DashBoardItem;
import com.galvitor.talent.common.view.menu.DashBoardItemAdapter;
import com.calculator.talent.R;

import java.util.ArrayList;
import java.util.List;

public class DashBoardMenuFragment extends SlideFragment implements
		AdapterView.OnItemClickListener {

	public static final String ACTION_UPDATE_LIST = "com.galvitor.talent.application.dashboard.view.DashBoardMenuFragment.SEND_BROADCAST_ACTION_UPDATE_LIST";

	private ListView listView;
	private LinearLayout addItemLayout;
	private ImageView addItemIcon;
	private TextView addItemLabel;
	/**
	 * Copy that the adapter reads; it changes only through refreshItems.
	 */
	private List<DashBoardItem> items;
	private DashBoardItemAdapter adapter;
	private BroadcastReceiver updateReceiver;
	/**
	 * Package-private so AddItemClickListener can pass it to selectItem.
	 */
	DashBoardItem addItemEntry;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.dashboard_menu_fragment, null);

		return layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		items = new ArrayList<DashBoardItem>();
		items.addAll(DashBoardManager.getInstance().getItems());
		adapter = new DashBoardItemAdapter(getActivity(), items);
		listView = (ListView) getView().findViewById(android.R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		addItemLayout = (LinearLayout) getView().findViewById(
				R.id.dashbard_menu_add_calc_item);
		addItemIcon = (ImageView) getView().findViewById(
				R.id.dashbard_menu_add_calc_icon);
		addItemLabel = (TextView) getView().findViewById(
				R.id.dashbard_menu_add_calc_label);
		// Rebuilt with a fresh EquationAddCalcFragment each time the activity is created.
		addItemEntry = new DashBoardItem(getString(R.string.dashboard_back_item_add_calc),
				getString(R.string.dashboard_back_item_add_calc), R.drawable.img_icn_add_cal,
				new EquationAddCalcFragment());
		addItemIcon.setImageResource(addItemEntry.getIconRes());
		addItemLabel.setText(addItemEntry.getTitle());
		addItemLayout.setOnClickListener(new AddItemClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The receiver is registered only between onResume and onPause, so broadcasts sent while
		// paused are missed; the changed-flag check below covers them.
		registerUpdateReceiver();

		// Only UpdateReceiver clears the flag, so every resume refreshes until a broadcast is
		// received.
		if (DashBoardManager.getInstance().isChanged()) {
			refreshItems();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterUpdateReceiver();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is looked up in the manager's list, not in the local copy.
		selectItem(DashBoardManager.getInstance().getItem(position));
	}

	private void refreshItems() {
		// Refills the same list instance the adapter holds, so notifyDataSetChanged sees the new
		// contents.
		items.clear();
		items.addAll(DashBoardManager.getInstance().getItems());
		adapter.notifyDataSetChanged();
	}

	private void registerUpdateReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_UPDATE_LIST);

		updateReceiver = new UpdateReceiver();
		getActivity().registerReceiver(updateReceiver, intentFilter);
	}

	private void unregisterUpdateReceiver() {
		// Guarded and nulled so that a second unregister call does nothing.
		if (updateReceiver != null) {
			getActivity().unregisterReceiver(updateReceiver);
			updateReceiver = null;
		}
	}

	/**
	 * Hands the fragment and the item name to DashBoardActivity.selectContent, which swaps the
	 * content once the menu reports it is fully shown; with any other host nothing happens.
	 */
	private void openContent(SlideFragment content, String title) {
        // Does nothing unless getActivity() is a DashBoardActivity, in which case the selection only sets
        // the title.
        if (getActivity() != null && getActivity() instanceof DashBoardActivity) {
            ((DashBoardActivity) getActivity()).selectContent(content, title);
        }
	}

	void selectItem(DashBoardItem item) {
		String title = item.getTitle();
		// The title is set for every item, including items that open nothing.
		getActivity().setTitle(title);
		SlideFragment content = item.getFragment();
		if (content != null) {
			openContent(content, item.getName());
		} else if (getString(R.string.dashboard_back_item_feed_back).equals(item.getName())) {
            // Reached only for an item with no fragment whose name equals the feedback string;
            // other fragment-less items do nothing beyond setting the title.
            com.umeng.fb.FeedbackAgent agent = new com.umeng.fb.FeedbackAgent(getActivity());
            agent.startFeedbackActivity();
		}
	}

	private class UpdateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Refreshes, then clears the manager's changed flag so the next resume skips a second
			// refresh.
			if (ACTION_UPDATE_LIST.equals(intent.getAction())) {
				refreshItems();
				DashBoardManager.getInstance().clearChanged();
			}
		}
	}
}
