/*
 * Holds the single, process-wide list of dashboard menu entries and the edits made to it.
 * Renaming, removing by title and adding an equation each broadcast ACTION_UPDATE_LIST and set a
 * changed flag. The menu fragment refreshes when it receives the broadcast and then clears the
 * flag. If it was paused and missed the broadcast, it checks the flag on resume instead.
 */
package com.galvitor.talent.application.dashboard;

import android.content.Intent;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.application.dashboard.view.DashBoardMenuFragment;
import com.galvitor.talent.application.equation.view.EquationFragment;
import com.galvitor.talent.common.view.menu.DashBoardItem;
import com.galvitor.talent.symbols.model.CalcInfo;

import java.util.ArrayList;
import java.util.List;

public class DashBoardManager {
	
	/**
	 * This is the live list that getItems returns, so callers see, and can change, this same
	 * instance.
	 */
	private List<DashBoardItem> items;
	private boolean changed = false;

	private static DashBoardManager instance;

	private DashBoardManager() {
		items = new ArrayList<DashBoardItem>();
	}

	public static DashBoardManager getInstance() {
		if (instance == null) {
			instance = new DashBoardManager();
		}
		return instance;
	}

	/**
	 * Plain add and remove neither broadcast nor set the changed flag, unlike the methods below.
	 */
	public void addItem(DashBoardItem item) {
		items.add(item);
	}
	
	public void removeItem(DashBoardItem item) {
		items.remove(item);
	}

	public List<DashBoardItem> getItems() {
		return items;
	}

	public DashBoardItem getItem(int pos) {
		return items.get(pos);
	}

	/**
	 * Matches on getName and renames only the first match, and it notifies only when a match was
	 * found.
	 */
	public void renameItem(String title, String newTitle) {
		for (DashBoardItem item : items) {
			if (item.getName().equals(title)) {
				item.setName(newTitle);
				notifyChanged();
				break;
			}
		}
	}
	
	/**
	 * remove item listed in menu, no data is removed.
	 */
	public void removeItemByTitle(String title) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getName().equals(title)) {
				items.remove(i);
				notifyChanged();
				break;
			}
		}
	}

    public void addEquation(CalcInfo calcInfo) {
        if (calcInfo != null) {
            EquationFragment equation = new EquationFragment();
            equation.setCalcName(calcInfo.getName());
            DashBoardItem item = new DashBoardItem(calcInfo.getName(), calcInfo.getLabel(), calcInfo.getIconRes(),
                    equation);
            // insert before the last entry so it stays at the end
            if (items.size() > 0) {
            	// With the list seeded as normal, tech, equations and then feedback, a size of 4
            	// inserts at index 3 and pushes feedback to index 4.
            	items.add(items.size() - 1, item);
            } else {
				items.add(item);
			}
            notifyChanged();
        }
    }
	
	public boolean isChanged() {
		return changed;
	}

	public void clearChanged() {
		changed = false;
	}
	
	private void notifyChanged() {
		Intent intent = new Intent();
		intent.setAction(DashBoardMenuFragment.ACTION_UPDATE_LIST);
		CalcTalentApp.getContext().sendBroadcast(intent);
		changed = true;
	}
}
