/*
 * Binds CalcItem rows for the formula edit page, showing each label and formula, and reports
 * delete-button taps as row positions to the OnDeleteListener given at construction. It reads the
 * list it was handed, so the owner changes that list and then calls notifyDataSetChanged.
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

import java.util.List;

/**
 * A calculator's formulas, label and formula, each with a delete button that asks the
 * OnDeleteListener.
 */
public class EquationEditAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private List<CalcItem> items;
	private VariableAdapter.OnDeleteListener deleteListener;

	public EquationEditAdapter(Context context, List<CalcItem> items, VariableAdapter.OnDeleteListener deleteListener) {
		this.context = context;
		this.items = items;
		this.deleteListener = deleteListener;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.equation_edit_equation_list_item, null);
			// The click listener is set once per inflated row. The position tag below is refreshed
			// on every bind, so a recycled row reports its current index.
			convertView.findViewById(R.id.equation_edit_equation_list_item_delete).setOnClickListener(this);
		}
		CalcItem item = items.get(position);
		// the footer row follows the formulas
		CalcRepository.layoutHeader(convertView, items.size() + 1, position);
		convertView.findViewById(R.id.equation_edit_equation_list_item_delete).setTag(position);
		((TextView) convertView.findViewById(R.id.equation_edit_equation_list_item_label)).setText(item.getLabel());
		((TextView) convertView.findViewById(R.id.equation_edit_equation_list_item_formula)).setText(item.getFormula());
		return convertView;
	}

	@Override
	public void onClick(View view) {
		// The tag is the row's position in items, as set in getView.
		deleteListener.onDeleteRequested((Integer) view.getTag());
	}
}
