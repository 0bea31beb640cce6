/*
 * SQLite helper for one database file with three tables: calc, item (formulas filed under
 * calcname) and variable, which VariableStore reads and writes through this helper's connection.
 * getCalcInfoList seeds calc and variable from a CalcRepository while calc is empty, then returns
 * the added calculators. getCalc builds a calculator from its row plus its type-1 variables and
 * its items, and saveCalc writes all three with replace. deleteCalc removes a calculator's rows
 * from all three tables, matching on its name.
 */
package com.galvitor.talent.common.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.symbols.model.CalcInfo;
import com.galvitor.talent.symbols.model.CalcItem;
import com.galvitor.talent.symbols.model.CalcRepository;
import com.galvitor.talent.symbols.model.Variable;

import java.util.ArrayList;
import java.util.List;

/**
 * The calculators kept on the device, with their formulas; VariableStore keeps their variables in
 * the same database. The first start fills it from the data file.
 */
public class CalcInfoStore extends SQLiteOpenHelper {

	/**
	 * These column orders fix the cursor indexes read in readCalc and getCalc; keep them in step.
	 */
	private static final String DATABASE = "calc_talent.db";
	private static final String CALC_COLUMNS = "name, label, description, icon, addednum, sequence, source, added";
	private static final String ITEM_COLUMNS = "id, calcname, name, label, unit, tip, precision, sequence, source, formula";

	/**
	 * Created lazily by getInstance with the application context; VariableStore also reaches the
	 * database through it.
	 */
	private static CalcInfoStore instance;

	private CalcInfoStore() {
		super(CalcTalentApp.getContext(), DATABASE, null, 1);
	}

	public static CalcInfoStore getInstance() {
		if (instance == null) {
			instance = new CalcInfoStore();
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not yet exist, so the variable table is created
		// here too.
		db.execSQL("CREATE TABLE calc (name TEXT PRIMARY KEY, label TEXT, description TEXT, icon TEXT, "
				+ "addednum INTEGER, sequence INTEGER, source INTEGER, added INTEGER)");
		db.execSQL("CREATE TABLE item (id TEXT PRIMARY KEY, calcname TEXT, name TEXT, label TEXT, unit TEXT, "
				+ "tip TEXT, precision INTEGER, sequence INTEGER, source INTEGER, formula TEXT)");
		db.execSQL("CREATE TABLE variable (id TEXT PRIMARY KEY, calcname TEXT, name TEXT, label TEXT, "
				+ "type INTEGER, unit TEXT, precision INTEGER, sequence INTEGER, source INTEGER, "
				+ "defaultvalue TEXT, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The calculators in the menu. On the first start the store is filled from the repository.
	 */
	public List<CalcInfo> getCalcInfoList(CalcRepository repository) {
		// Seeding depends only on calc being empty, so after every calculator is deleted the next
		// call seeds again.
		if (DatabaseUtils.queryNumEntries(getReadableDatabase(), "calc") == 0) {
			for (CalcInfo calc : repository.getCalcs()) {
				saveCalc(calc);
			}
			// Library variables come after the calculators, whose own variables saveCalc already
			// wrote.
			for (Variable variable : repository.getLibraryVariables()) {
				VariableStore.getInstance().saveVariable(variable);
			}
		}
		List<CalcInfo> added = new ArrayList<CalcInfo>();
		// All calculators are read and then filtered on added in memory.
		for (CalcInfo calc : getCalcs(null)) {
			if (calc.isAdded()) {
				added.add(calc);
			}
		}
		return added;
	}

	/**
	 * The calculators from the given sources, or all of them for null, without their variables
	 * and formulas.
	 */
	public List<CalcInfo> getCalcs(int[] sources) {
		List<CalcInfo> calcs = new ArrayList<CalcInfo>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT " + CALC_COLUMNS + " FROM calc ORDER BY sequence", null);
		while (cursor.moveToNext()) {
			CalcInfo calc = readCalc(cursor);
			// A null sources means all; an empty array matches none.
			if (sources == null || contains(sources, calc.getSource())) {
				calcs.add(calc);
			}
		}
		cursor.close();
		return calcs;
	}

	public boolean hasCalc(String name) {
		return DatabaseUtils.queryNumEntries(getReadableDatabase(), "calc", "name = ?", new String[] { name }) > 0;
	}

	/**
	 * The named calculator with its variables and formulas, or null.
	 */
	public CalcInfo getCalc(String name) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT " + CALC_COLUMNS + " FROM calc WHERE name = ?",
				new String[] { name });
		// name is the primary key, so at most one row comes back.
		CalcInfo calc = cursor.moveToNext() ? readCalc(cursor) : null;
		cursor.close();
		if (calc == null) {
			return null;
		}
		// Only type 1 variables, the calculator's own, are attached.
		for (Variable variable : VariableStore.getInstance().getVariables(name, new int[] { 1 })) {
			calc.addVariable(variable);
		}
		cursor = getReadableDatabase().rawQuery("SELECT " + ITEM_COLUMNS + " FROM item WHERE calcname = ? ORDER BY sequence",
				new String[] { name });
		while (cursor.moveToNext()) {
			// Indexes follow ITEM_COLUMNS.
			CalcItem item = new CalcItem();
			item.setId(cursor.getString(0));
			item.setCalcName(cursor.getString(1));
			item.setName(cursor.getString(2));
			item.setLabel(cursor.getString(3));
			item.setUnit(cursor.getString(4));
			item.setTip(cursor.getString(5));
			item.setPrecision(cursor.getInt(6));
			item.setSequence(cursor.getInt(7));
			item.setSource(cursor.getInt(8));
			item.setFormula(cursor.getString(9));
			calc.addItem(item);
		}
		cursor.close();
		return calc;
	}

	/**
	 * Writes the calculator, its variables and its formulas over what the store holds of them.
	 */
	public void saveCalc(CalcInfo calc) {
		ContentValues values = new ContentValues();
		values.put("name", calc.getName());
		values.put("label", calc.getLabel());
		values.put("description", calc.getDescription());
		values.put("icon", calc.getIcon());
		values.put("addednum", calc.getAddedNum());
		values.put("sequence", calc.getSequence());
		values.put("source", calc.getSource());
		values.put("added", calc.isAdded() ? 1 : 0);
		// replace overwrites any row with the same name, or inserts one.
		getWritableDatabase().replace("calc", null, values);
		for (Variable variable : calc.getVariables()) {
			VariableStore.getInstance().saveVariable(variable);
		}
		// Stored formulas of this calculator that are absent from getItems are left in place;
		// deleteItem removes them one at a time.
		for (CalcItem item : calc.getItems()) {
			values = new ContentValues();
			values.put("id", item.getId());
			values.put("calcname", item.getCalcName());
			values.put("name", item.getName());
			values.put("label", item.getLabel());
			values.put("unit", item.getUnit());
			values.put("tip", item.getTip());
			values.put("precision", item.getPrecision());
			values.put("sequence", item.getSequence());
			values.put("source", item.getSource());
			values.put("formula", item.getFormula());
			getWritableDatabase().replace("item", null, values);
		}
	}

	public void setAdded(String name, boolean added) {
		ContentValues values = new ContentValues();
		values.put("added", added ? 1 : 0);
		// Touches only the added column; an unknown name changes nothing.
		getWritableDatabase().update("calc", values, "name = ?", new String[] { name });
	}

	/**
	 * Removes the calculator's variables and formulas, and the calculator itself.
	 */
	public void deleteCalc(String name) {
		String[] args = new String[] { name };
		// Removes every variable under this name, whatever its type.
		getWritableDatabase().delete("variable", "calcname = ?", args);
		getWritableDatabase().delete("item", "calcname = ?", args);
		getWritableDatabase().delete("calc", "name = ?", args);
	}

	public void deleteItem(CalcItem item) {
		getWritableDatabase().delete("item", "id = ?", new String[] { item.getId() });
	}

	private static CalcInfo readCalc(Cursor cursor) {
		CalcInfo calc = new CalcInfo();
		calc.setName(cursor.getString(0));
		calc.setLabel(cursor.getString(1));
		calc.setDescription(cursor.getString(2));
		calc.setIcon(cursor.getString(3));
		calc.setAddedNum(cursor.getInt(4));
		calc.setSequence(cursor.getInt(5));
		calc.setSource(cursor.getInt(6));
		// added is kept as 1 or 0.
		calc.setAdded(cursor.getInt(7) == 1);
		return calc;
	}

	/**
	 * Linear scan; package-private so VariableStore can reuse it.
	 */
	static boolean contains(int[] values, int value) {
		for (int v : values) {
			if (v == value) {
				return true;
			}
		}
		return false;
	}
}
