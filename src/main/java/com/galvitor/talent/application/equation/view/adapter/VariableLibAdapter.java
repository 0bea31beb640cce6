/*
 * Feeds a ListView with variable rows, each showing a name and a value. Each row's position is
 * shifted by the list's header count before CalcRepository.layoutHeader gets it, so that call sees
 * the row's place among all rows, headers included.
 */
package com.galvitor.talent.application.equation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvitor.talent.symbols.model.CalcRepository;
import com.calculator.talent.R;

import java.util.List;

/**
 * The variables of a library category, under the list's header rows.
 */
public class VariableLibAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept only to read the header count when laying out rows.
	 */
	private ListView listView;
	private List<VariableLibItem> items;

	public VariableLibAdapter(Context context, ListView listView, List<VariableLibItem> items) {
		this.context = context;
		this.listView = listView;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, so inflation happens only when the list has none to give.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.equation_common_list_item, null);
		}
		VariableLibItem item = items.get(position);
		// Example: with 2 headers and 5 items, position 0 is passed as row 2 of 7.
		int headers = listView.getHeaderViewsCount();
		CalcRepository.layoutHeader(convertView, items.size() + headers, position + headers);
		((TextView) convertView.findViewById(R.id.equation_common_list_item_label)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.equation_common_list_item_value)).setText(item.getValue());
		return convertView;
	}
}
