/*
 * Binds the list of calculators the user can add and acts on each row's two buttons. getView shows
 * the label, added count and description, tags both buttons with the row's CalcInfo, and shows
 * only the button that matches isAdded. An add tap updates the object, CalcInfoStore and the
 * dashboard at once. A remove tap opens a confirm dialog whose tag carries the row index, and
 * onResult reads that index back before undoing the same three places.
 */
package com.galvitor.talent.application.equation.view.adapter;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvitor.talent.application.dashboard.DashBoardManager;
import com.galvitor.talent.common.activity.ActivityHelper;
import com.galvitor.talent.common.analytics.CalcEventTracker;
import com.galvitor.talent.common.dialog.CommonDialogFragment;
import com.galvitor.talent.common.store.CalcInfoStore;
import com.galvitor.talent.symbols.model.CalcInfo;
import com.calculator.talent.R;

import java.util.List;

/**
 * The calculators that can be added: name, description, added count, and 添加 or 已添加. 添加 puts
 * the calculator in the menu; 已添加 asks, then takes it out.
 */
public class EquationSearchAdapter extends BaseAdapter implements View.OnClickListener,
		CommonDialogFragment.OnResultListener {

	/**
	 * Prefix of the remove dialog's tag; the calc's index in calcs is appended to it.
	 */
	private static final String TAG_REMOVE_CALC = "com.galvitor.talent.application.equation.view.adapter.EquationSearchAdapter.TAG_REMOVE_CALC";

	private Context context;
	private List<CalcInfo> calcs;

	public EquationSearchAdapter(Context context, List<CalcInfo> calcs) {
		this.context = context;
		this.calcs = calcs;
	}

	@Override
	public int getCount() {
		return calcs.size();
	}

	@Override
	public Object getItem(int position) {
		return calcs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.equation_add_calc_list_item, null);
			// Both buttons share this adapter as their listener, and onClick tells them apart by
			// id.
			convertView.findViewById(R.id.equation_add_calc_add_button).setOnClickListener(this);
			convertView.findViewById(R.id.equation_add_calc_added_button).setOnClickListener(this);
		}
		CalcInfo calc = calcs.get(position);
		((TextView) convertView.findViewById(R.id.equation_add_calc_item_name)).setText(calc.getLabel());
		((TextView) convertView.findViewById(R.id.equation_add_calc_item_added_num)).setText(context.getString(
				R.string.equation_add_calc_added_num, calc.getAddedNum()));
		((TextView) convertView.findViewById(R.id.equation_add_calc_item_description)).setText(calc.getDescription());
		View addButton = convertView.findViewById(R.id.equation_add_calc_add_button);
		View addedButton = convertView.findViewById(R.id.equation_add_calc_added_button);
		addButton.setTag(calc);
		addedButton.setTag(calc);
		// Exactly one of the two buttons is visible, chosen by isAdded.
		addButton.setVisibility(calc.isAdded() ? View.GONE : View.VISIBLE);
		addedButton.setVisibility(calc.isAdded() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	@Override
	public void onClick(View view) {
		CalcInfo calc = (CalcInfo) view.getTag();
		if (view.getId() == R.id.equation_add_calc_add_button) {
			// Sets the flag on the object, saves it to CalcInfoStore and adds the calc to the
			// dashboard, then redraws so the row shows as added.
			calc.setAdded(true);
			CalcInfoStore.getInstance().setAdded(calc.getName(), true);
			DashBoardManager.getInstance().addEquation(calc);
			CalcEventTracker.getInstance().trackAddCalc(calc.getName());
			notifyDataSetChanged();
		} else {
			// The context must be a FragmentActivity to host the dialog. The buttons are confirm
			// then cancel.
			ActivityHelper.addFragment((FragmentActivity) context, TAG_REMOVE_CALC + calcs.indexOf(calc),
					R.string.equation_add_calc_remove_confirm_title,
					context.getString(R.string.equation_add_calc_remove_confirm_content, calc.getLabel()),
					new int[] { R.string.common_btn_confirm, R.string.common_btn_cancel }, this);
		}
	}

	@Override
	public void onResult(DialogFragment dialog, String input, int whichButton) {
		dialog.dismiss();
		if (whichButton == CommonDialogFragment.BUTTON_LEFT) {
			// Confirm is on the left, so a left press removes the calc. A tag ending in 5 selects
			// calcs.get(5).
			CalcInfo calc = calcs.get(Integer.parseInt(dialog.getTag().substring(TAG_REMOVE_CALC.length())));
			calc.setAdded(false);
			CalcInfoStore.getInstance().setAdded(calc.getName(), false);
			// The dashboard entry is removed by the calc's name.
			DashBoardManager.getInstance().removeItemByTitle(calc.getName());
			notifyDataSetChanged();
		}
	}
}
