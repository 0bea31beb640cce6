/*
 * Binds calculated CalcItems for the results page. getView writes each label and either the
 * formatted value with its unit or an error string. It also tags the row with its item, so onClick
 * can pass that item to an optional GroupItemClickListener.
 */
package com.galvitor.talent.application.equation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvitor.talent.symbols.model.CalcItem;
import com.galvitor.talent.symbols.model.CalcRepository;
import com.calculator.talent.R;

import java.text.NumberFormat;
import java.util.List;

/**
 * The results: each formula's label, and its value with its unit, or the error text where it has
 * none.
 */
public class EquationGroupAdapter extends BaseAdapter implements View.OnClickListener {

	public interface GroupItemClickListener {
		void onItemClick(CalcItem item);
	}

	private Context context;
	private List<CalcItem> items;
	private GroupItemClickListener itemClickListener;

	public EquationGroupAdapter(Context context, List<CalcItem> items) {
		this.context = context;
		this.items = items;
	}

	public void setItemClickListener(GroupItemClickListener listener) {
		itemClickListener = listener;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.equation_group_list_item, null);
			// Set once per inflation. The item tag is replaced on each bind, so a click always
			// sees the row's current item.
			convertView.setOnClickListener(this);
		}
		CalcItem item = items.get(position);
		convertView.setTag(item);
		// Counts only the items, because this list has no footer row.
		CalcRepository.layoutHeader(convertView, items.size(), position);
		((TextView) convertView.findViewById(R.id.equation_group_item_label)).setText(item.getLabel());
		TextView valueView = (TextView) convertView.findViewById(R.id.equation_group_item_value);
		if (item.getValue() == null) {
			valueView.setText(R.string.calc_error);
		} else {
			// Uses the locale's number format with a fixed number of decimals: with precision 2,
			// 3.14159 shows as 3.14 and 3 as 3.00, followed by a space and the unit.
			NumberFormat format = NumberFormat.getNumberInstance();
			format.setMinimumFractionDigits(item.getPrecision());
			format.setMaximumFractionDigits(item.getPrecision());
			valueView.setText(format.format(item.getValue()) + " " + item.getUnit());
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
		// Clicks do nothing until a listener is set.
		if (itemClickListener != null) {
			itemClickListener.onItemClick((CalcItem) view.getTag());
		}
	}
}
