/*
 * Shows the loaded calcs in a searchable list and narrows the list as the user types. Typing goes
 * from SearchTextWatcher through SearchHandler's message queue to filterEquations. That method
 * rebuilds shownEquations from equations and refreshes the adapter. Only loadEquations fills
 * equations; reloadData triggers it, and it runs once per fragment instance. Until that first load
 * the watcher sends nothing.
 */
package com.galvitor.talent.application.equation.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.galvitor.talent.application.equation.view.adapter.EquationSearchAdapter;
import com.galvitor.talent.base.util.StringUtils;
import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.store.CalcInfoStore;
import com.galvitor.talent.common.text.TextSplitter;
import com.galvitor.talent.symbols.model.CalcInfo;
import com.calculator.talent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search page for calcs. equations holds the full loaded set; shownEquations holds the filtered
 * subset the adapter shows.
 */
public class EquationAddCalcFragment extends SlideFragment {

	/**
	 * The message code that SearchTextWatcher sends and SearchHandler dispatches on.
	 */
	static final int REQUEST_SEARCH = 1;
	/**
	 * The bundle key that carries the full search text in that message.
	 */
	static final String KEY_WORD_EXTRA = "com.galvitor.talent.application.equation.view.EquationAddCalcFragment.KEY_WORD";

	private EquationSearchAdapter adapter;
	private ListView listView;
	private ImageButton searchButton;
	EditText searchEdit;
	/**
	 * Cleared after the first load, so later reloadData calls do not append the calcs to equations
	 * a second time.
	 */
	private boolean firstLoad = true;

	/**
	 * Created along with the fragment, so it is tied to the looper of the thread that constructs
	 * the fragment, and search messages run on that thread.
	 */
	Handler handler = new SearchHandler(this);
	private TextWatcher textWatcher = new SearchTextWatcher(this);

	private List<CalcInfo> shownEquations = new ArrayList<CalcInfo>();
	List<CalcInfo> equations = new ArrayList<CalcInfo>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.equation_add_calc_fragment, null);
		listView = (ListView) view.findViewById(R.id.equation_add_calc_list_view);
		searchButton = (ImageButton) view.findViewById(R.id.equation_add_calc_search_button);
		searchEdit = (EditText) view.findViewById(R.id.equation_add_calc_search_edit_text);
		// The adapter is bound to shownEquations, so filtering works by changing that list in place
		// and notifying.
		adapter = new EquationSearchAdapter(getActivity(), shownEquations);
		listView.setAdapter(adapter);
		searchButton.setOnClickListener(new SearchClickListener(this));
		searchEdit.addTextChangedListener(textWatcher);
		return view;
	}

	@Override
	public void reloadData() {
		super.reloadData();
		loadEquations();
	}

	@Override
	public void clearSelection() {
		super.clearSelection();
	}

	@Override
	public String[] getTabTitles() {
		return null;
	}

	@Override
	public void setTabIndex(int index) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void loadEquations() {
		if (firstLoad) {
			shownEquations.clear();
			equations.addAll(CalcInfoStore.getInstance().getCalcs(new int[]{0}));
			shownEquations.addAll(equations);
			adapter.notifyDataSetChanged();
			firstLoad = false;
		}

	}

	/**
	 * Rebuilds shownEquations from equations for the given text and never changes equations
	 * itself. Empty text shows every calc again.
	 */
	void filterEquations(String keywords) {
		shownEquations.clear();
		if (StringUtils.isEmpty(keywords)) {
			shownEquations.addAll(equations);
			adapter.notifyDataSetChanged();
		} else {
			// Splits the normalized keyword into single characters; any empty pieces the split
			// returns are skipped in the loop below.
			String[] kws = StringUtils.normalize(keywords).split("");
			for (CalcInfo calc : equations) {
				boolean suited = false;
				String label = StringUtils.normalize(calc.getLabel());

				// When the keyword has any non-ASCII character, the label is replaced by the
				// characters of the pieces TextSplitter returns, joined with nothing between them,
				// and the match runs over that text.
				if (!StringUtils.isAsciiOnly(keywords)) {
					StringBuffer sb = new StringBuffer();
					String[] words = TextSplitter.split(label);
					for (int i = 0; i < words.length; i++) {
						String[] chars = words[i].split("");
						for (int j = 0; j < chars.length; j++) {
							if (!StringUtils.isEmpty(chars[j])) {
								sb.append(chars[j]);
							}
						}
					}
					label = sb.toString();
				}

				// a calc matches when every keyword character occurs in its label, in order
				int pos = 0;
				int last = -1;
				// Each character is searched for from where the previous one was found, ignoring
				// case. Example, if normalize leaves the text unchanged: keyword "lc" on label
				// "Loan Calc" finds L at 0 and then C at 5, so the calc matches. Keyword "lx"
				// finds no X, gets -1, and drops the calc.
				for (int m = 0; m < kws.length; m++) {
					if (!StringUtils.isEmpty(kws[m])) {
						pos = label.toUpperCase().indexOf(kws[m].toUpperCase(), pos);
						if (pos == -1) {
							suited = false;
							break;
						} else {
							if (pos >= last) {
								suited = true;
								last = pos;
							} else {
								continue;
							}
						}
					}
				}

				// A calc is left out when any character is missing; suited also stays false when
				// every keyword piece was empty.
				if (suited)
					shownEquations.add(calc);
			}
			adapter.notifyDataSetChanged();
		}

	}
}
