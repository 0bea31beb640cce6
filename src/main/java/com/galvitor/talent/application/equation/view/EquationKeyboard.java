/*
 * Supplies a ViewPager with four key pages and types into the formula EditText. instantiateItem
 * inflates a page, adds one button per variable on the last page, and then makes this adapter the
 * click listener of every Button in the page. onClick inserts or deletes at a cursor the adapter
 * keeps itself, which is set from outside through moveCursor, and then moves the field's selection
 * to match.
 */
package com.galvitor.talent.application.equation.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.galvitor.talent.symbols.SymbolConstants;
import com.galvitor.talent.symbols.model.Variable;
import com.calculator.talent.R;

import java.util.List;

/**
 * The add-formula keyboard's pages: keys on the first three, the calc's variables on the last. A
 * key writes its label at the cursor, a variable its name; ← deletes the character before it.
 */
class EquationKeyboard extends PagerAdapter implements View.OnClickListener {

	private static final int[] PAGES = { R.layout.equation_add_page_1, R.layout.equation_add_page_2,
			R.layout.equation_add_page_3, R.layout.equation_add_page_4 };

	private final Context context;
	private final EditText equationEdit;
	private final List<Variable> variables;
	/**
	 * Character offset in equationEdit where the next key's text goes. It starts at 0.
	 */
	private int cursor = 0;

	EquationKeyboard(Context context, EditText equationEdit, List<Variable> variables) {
		this.context = context;
		this.equationEdit = equationEdit;
		this.variables = variables;
	}

	void moveCursor(int position) {
		cursor = position;
	}

	@Override
	public int getCount() {
		return PAGES.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = LayoutInflater.from(context);
		ViewGroup page = (ViewGroup) inflater.inflate(PAGES[position], container, false);
		// The variable buttons are added before bindKeys runs, so they get the click listener too.
		if (position == PAGES.length - 1) {
			for (Variable variable : variables) {
				Button button = (Button) inflater.inflate(R.layout.equation_add_variable_item, page, false);
				button.setText(variable.getLabel());
				// The tag carries the variable's name, which onClick prefers over the label shown
				// on the button.
				button.setTag(variable.getName());
				page.addView(button);
			}
		}
		bindKeys(page);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	private void bindKeys(View view) {
		// Walks the page tree recursively. Only Buttons get the listener; every other view is left
		// without one.
		if (view instanceof Button) {
			view.setOnClickListener(this);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				bindKeys(group.getChildAt(i));
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The tag is used first, else the button text: a variable key writes its name, and every
		// other key writes its label.
		String text = view.getTag() != null ? (String) view.getTag() : ((Button) view).getText().toString();
		if (SymbolConstants.deleteLabel.equals(text)) {
			// At offset 0 there is nothing before the cursor, so delete does nothing.
			if (cursor > 0) {
				equationEdit.getText().delete(cursor - 1, cursor);
				cursor--;
			}
		} else {
			equationEdit.getText().insert(cursor, text);
			// The cursor moves past the inserted text: at 3, inserting a four-character label
			// leaves it at 7.
			cursor += text.length();
		}
		equationEdit.setSelection(cursor);
	}
}
