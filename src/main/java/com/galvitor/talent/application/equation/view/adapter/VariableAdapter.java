/*
 * Binds Variable rows showing each label and value, with a per-row delete button that reports its
 * position to the OnDeleteListener. setEditMode shows or hides every delete button at once by
 * redrawing the list. The owner keeps the list, and the adapter reads it as it stands at each
 * redraw.
 */
package com.galvitor.talent.application.equation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvitor.talent.symbols.model.CalcRepository;
import com.galvitor.talent.symbols.model.Variable;
import com.calculator.talent.R;

import java.util.List;

/**
 * A calculator's variables with their values. In edit mode each row shows a delete button, which
 * asks the OnDeleteListener.
 */
public class VariableAdapter extends BaseAdapter implements View.OnClickListener {

	public interface OnDeleteListener {
		void onDeleteRequested(int position);
	}

	private Context context;
	private List<Variable> variables;
	private OnDeleteListener deleteListener;
	/**
	 * Starts off, so the delete buttons stay hidden until setEditMode(true).
	 */
	private boolean editMode = false;

	public VariableAdapter(Context context, List<Variable> variables, OnDeleteListener deleteListener) {
		this.context = context;
		this.variables = variables;
		this.deleteListener = deleteListener;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		// A redraw is needed because the visibility is only applied in getView.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return variables.size();
	}

	@Override
	public Object getItem(int position) {
		return variables.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.equation_variable_list_item, null);
			// The listener is set once per inflated row, and the position tag is refreshed below
			// on every bind.
			convertView.findViewById(R.id.equation_variable_list_item_delete).setOnClickListener(this);
		}
		Variable variable = variables.get(position);
		// the footer row follows the variables
		CalcRepository.layoutHeader(convertView, variables.size() + 1, position);
		View deleteButton = convertView.findViewById(R.id.equation_variable_list_item_delete);
		deleteButton.setTag(position);
		// Hidden buttons use GONE, so they take up no space outside edit mode.
		deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
		((TextView) convertView.findViewById(R.id.equation_variable_list_item_label)).setText(variable.getLabel());
		((TextView) convertView.findViewById(R.id.equation_variable_list_item_value)).setText(variable.getValue());
		return convertView;
	}

	@Override
	public void onClick(View view) {
		// The tag is the row's position in variables as of its last bind.
		deleteListener.onDeleteRequested((Integer) view.getTag());
	}
}
