/*
 * Menu adapter: each row is a common_image_text_list_item filled with its DashBoardItem's icon and
 * title, and a row's id is its position.
 */
package com.galvitor.talent.common.view.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calculator.talent.R;

import java.util.List;

/**
 * Menu rows: icon and title.
 */
public class DashBoardItemAdapter extends BaseAdapter {
	private Context context;
	private List<DashBoardItem> items;

	public DashBoardItemAdapter(Context context, List<DashBoardItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so it changes when items are inserted or removed before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate only when no recycled row is given; a reused row gets both icon and title set
		// again.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.common_image_text_list_item, null);
		}
		DashBoardItem item = items.get(position);
		((ImageView) convertView.findViewById(R.id.common_image_text_list_item_icon)).setImageResource(item.getIconRes());
		((TextView) convertView.findViewById(R.id.common_image_text_list_item_title)).setText(item.getTitle());
		return convertView;
	}
}
