/*
 * Reads and writes the variable table over CalcInfoStore's connection, whose onCreate makes the
 * table. Rows are fetched by calcname in sequence order and filtered by type in memory. Writes go
 * by id: replace overwrites a row with the same id, and delete removes one.
 */
package com.galvitor.talent.common.store;

import android.content.ContentValues;
import android.database.Cursor;

import com.galvitor.talent.symbols.model.Variable;

import java.util.ArrayList;
import java.util.List;

/**
 * The variables kept on the device: a calculator's (type 1) and the library's (type 0), each
 * under the name of its calculator or library category.
 */
public class VariableStore {

	private static final String COLUMNS = "id, calcname, name, label, type, unit, precision, sequence, source, defaultvalue, value";

	/**
	 * Lazy singleton with no state of its own.
	 */
	private static VariableStore instance;

	private VariableStore() {
	}

	public static VariableStore getInstance() {
		if (instance == null) {
			instance = new VariableStore();
		}
		return instance;
	}

	/**
	 * Ids are unique per calculator, so the stored id is made from the calculator's name.
	 */
	public String newVariableId(String calcName, String id) {
		// Example: calculator "bmi" and id "weight" give "bmi.weight".
		return calcName + "." + id;
	}

	/**
	 * types must not be null, since the filter iterates it; an empty array returns an empty list.
	 */
	public List<Variable> getVariables(String calcName, int[] types) {
		List<Variable> variables = new ArrayList<Variable>();
		Cursor cursor = CalcInfoStore.getInstance().getReadableDatabase().rawQuery(
				"SELECT " + COLUMNS + " FROM variable WHERE calcname = ? ORDER BY sequence", new String[] { calcName });
		while (cursor.moveToNext()) {
			Variable variable = new Variable();
			variable.setId(cursor.getString(0));
			variable.setCalcName(cursor.getString(1));
			variable.setName(cursor.getString(2));
			variable.setLabel(cursor.getString(3));
			variable.setType(cursor.getInt(4));
			variable.setUnit(cursor.getString(5));
			variable.setPrecision(cursor.getInt(6));
			variable.setSequence(cursor.getInt(7));
			variable.setSource(cursor.getInt(8));
			variable.setDefaultValue(cursor.getString(9));
			variable.setValue(cursor.getString(10));
			// Every row under calcName is read; rows of other types are dropped here.
			if (CalcInfoStore.contains(types, variable.getType())) {
				variables.add(variable);
			}
		}
		cursor.close();
		return variables;
	}

	public void saveVariable(Variable variable) {
		ContentValues values = new ContentValues();
		values.put("id", variable.getId());
		values.put("calcname", variable.getCalcName());
		values.put("name", variable.getName());
		values.put("label", variable.getLabel());
		values.put("type", variable.getType());
		values.put("unit", variable.getUnit());
		values.put("precision", variable.getPrecision());
		values.put("sequence", variable.getSequence());
		values.put("source", variable.getSource());
		values.put("defaultvalue", variable.getDefaultValue());
		values.put("value", variable.getValue());
		// Keyed by id: an existing row with that id is overwritten.
		CalcInfoStore.getInstance().getWritableDatabase().replace("variable", null, values);
	}

	public void deleteVariable(Variable variable) {
		CalcInfoStore.getInstance().getWritableDatabase().delete("variable", "id = ?", new String[] { variable.getId() });
	}
}
