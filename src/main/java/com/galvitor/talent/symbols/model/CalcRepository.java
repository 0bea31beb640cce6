/*
 * Builds a lazily created singleton from calcs.json in the app's assets, parsed once into category
 * and library beans through BeanParser. getCalcs turns each group of every category into a
 * CalcInfo, with its variables and formulas, on every call. Each variable and formula gets an id
 * from VariableStore, keyed by its calculator's name and its own name. The library variables are
 * keyed under the library's category name. layoutHeader and layoutFooter choose list-row
 * backgrounds by a row's position.
 */
package com.galvitor.talent.symbols.model;

import android.view.View;

import com.galvitor.talent.CalcTalentApp;
import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.common.config.CategoryBean;
import com.galvitor.talent.common.config.EquationBean;
import com.galvitor.talent.common.config.GroupBean;
import com.galvitor.talent.common.config.TimedCategoryBean;
import com.galvitor.talent.common.config.VariableBean;
import com.galvitor.talent.common.store.VariableStore;
import com.galvitor.talent.util.bean.BeanParser;
import com.calculator.talent.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The calculators and the variable library as the data file in assets gives them.
 */
public class CalcRepository {

	private static final String DATA_FILE = "calcs.json";

	private static CalcRepository instance;

	private List<CategoryBean> categories;
	private TimedCategoryBean library;

	private CalcRepository() {
		try {
			InputStream in = CalcTalentApp.getContext().getAssets().open(DATA_FILE);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// InputStream.read returns -1 at the end of the stream, which ends the loop.
			for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			in.close();
			// Decoding happens only after every byte has been read, so a multibyte character split
			// across two buffers still decodes whole.
			JSONObject json = new JSONObject(out.toString("UTF-8"));
			categories = BeanParser.parseList(json.getJSONArray("categories"), CategoryBean.class);
			library = BeanParser.parse(json.getJSONObject("library"), TimedCategoryBean.class);
		} catch (IOException | JSONException e) {
			// Because the constructor throws, instance stays null, and the next getInstance tries
			// reading the file again.
			throw new IllegalStateException(DATA_FILE, e);
		}
	}

	public static CalcRepository getInstance() {
		if (instance == null) {
			instance = new CalcRepository();
		}
		return instance;
	}

	public static String newId() {
		return StringUtils.generateId();
	}

	/**
	 * Every calculator of the data file, those marked needadded already in the menu.
	 */
	public List<CalcInfo> getCalcs() {
		// Only groups become calculators, in file order. Categories just gather them.
		List<CalcInfo> calcs = new ArrayList<CalcInfo>();
		for (CategoryBean category : categories) {
			for (GroupBean group : category.getGroups()) {
				calcs.add(toCalc(group));
			}
		}
		return calcs;
	}

	/**
	 * The named calculator as the data file gives it, or null.
	 */
	public CalcInfo getCalc(String name) {
		// The search runs over a list rebuilt by getCalcs on every call.
		for (CalcInfo calc : getCalcs()) {
			if (calc.getName().equals(name)) {
				return calc;
			}
		}
		return null;
	}

	public CategoryModel getLibraryCategory() {
		return library.toModel(null);
	}

	public List<Variable> getLibraryVariables() {
		List<Variable> variables = new ArrayList<Variable>();
		for (VariableBean bean : library.getVariables()) {
			// Library variables take the library's category name as their calculator name, which
			// also keys their ids.
			variables.add(toVariable(bean, library.getCatname()));
		}
		return variables;
	}

	private CalcInfo toCalc(GroupBean group) {
		CalcInfo calc = group.toModel(null);
		calc.setAdded(group.isNeedadded());
		for (VariableBean bean : group.getVariables()) {
			calc.addVariable(toVariable(bean, calc.getName()));
		}
		for (EquationBean bean : group.getEquations()) {
			CalcItem item = bean.toModel(null);
			item.setCalcName(calc.getName());
			item.setId(VariableStore.getInstance().newVariableId(calc.getName(), item.getName()));
			calc.addItem(item);
		}
		return calc;
	}

	private Variable toVariable(VariableBean bean, String calcName) {
		Variable variable = bean.toModel(null);
		variable.setCalcName(calcName);
		variable.setId(VariableStore.getInstance().newVariableId(calcName, variable.getName()));
		return variable;
	}

	/**
	 * Shades a row by its place among count rows: the first, a middle, the last or the only one.
	 */
	public static void layoutHeader(View view, int count, int index) {
		// Count 1 is checked first, because the only row is both index 0 and the last. With count
		// 3, index 0 is up, 1 is mid and 2 is down.
		if (count == 1) {
			view.setBackgroundResource(R.drawable.common_list_item_one_bg);
		} else if (index == 0) {
			view.setBackgroundResource(R.drawable.common_list_item_up_bg);
		} else if (index == count - 1) {
			view.setBackgroundResource(R.drawable.common_list_item_down_bg);
		} else {
			view.setBackgroundResource(R.drawable.common_list_item_mid_bg);
		}
	}

	/**
	 * Shades a footer row the same way as any other row.
	 */
	public static void layoutFooter(View view, int count, int index) {
		// The footer uses exactly the same position rules as layoutHeader.
		layoutHeader(view, count, index);
	}
}
