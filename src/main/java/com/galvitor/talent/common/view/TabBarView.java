/*
 * Popup list of tab names. setTabs fills the list, onItemClick(View) drops the popup below the
 * anchor, and tapping a row dismisses it and reports that row's position to the listener. reset
 * dismisses and empties the list.
 */
package com.galvitor.talent.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calculator.talent.R;

/**
 * The page's tabs, popped up under the title bar's right button. A pick closes the popup and
 * reports the tab's index.
 */
public class TabBarView extends PopupWindow implements AdapterView.OnItemClickListener {

	public interface TabBarListener {
		void onTabChanged(int tabIndex);
	}

	private final Context context;
	private final ListView listView;
	private TabBarListener listener;

	public TabBarView(Context context) {
		// focusable is true, so the popup takes touch and key events while shown; outside touches
		// are allowed as well.
		super(LayoutInflater.from(context).inflate(R.layout.common_popmenu, null),
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.context = context;
		listView = (ListView) getContentView().findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		setOutsideTouchable(true);
	}

	public void setListener(TabBarListener listener) {
		this.listener = listener;
	}

	public void reset() {
		dismiss();
		listView.setAdapter(null);
	}

	public void setTabs(String[] tabs) {
		// A row's position equals its index in tabs, which is what onTabChanged receives.
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.common_pomenu_item, R.id.textView, tabs));
	}

	public void onItemClick(View anchor) {
		showAsDropDown(anchor);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dismiss();
		// With no listener, a pick still dismisses the popup.
		if (listener != null) {
			listener.onTabChanged(position);
		}
	}
}
