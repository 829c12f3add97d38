/*
 * Turns a button into a searchable single-choice list of subjects. initialize stores the list and
 * styles the button. A click opens a dialog holding a search field, a list and a "No Results
 * Found" label. Typing rebuilds filteredSubjects from subjects, and the adapter draws rows from
 * filteredSubjects by position. Tapping a row records it as selected, puts its name on the button,
 * calls the subclass's onSelected and closes the dialog. Closing the dialog replaces
 * filteredSubjects with a full copy of subjects, so the next opening starts unfiltered.
 */
package ui.dropdown;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.core.AppSession;

import com.valletia.dtemonitoring.models.syncResponse.AllSubject;

import java.util.ArrayList;
import java.util.Locale;

public abstract class SubjectPicker extends AppCompatButton implements View.OnClickListener{

	private LinearLayout layout = null;
	private EditText searchField = null;
	private ListView listView = null;
	private TextView emptyView  = null;
	private SubjectAdapter adapter = null;
	/**
	 * Full list handed to initialize; positions given to setSelectedValue index into this list,
	 * not the filtered one.
	 */
	private ArrayList<AllSubject> subjects = null;
	/**
	 * Rows currently on screen; the adapter and the item-click listener both look up subjects here
	 * by position, so the two must see the same list.
	 */
	private ArrayList<AllSubject> filteredSubjects = null;
	/**
	 * Compared with equals in getView to tick the matching row; it stays null until a row is
	 * tapped or setSelectedValue picks one.
	 */
	AllSubject selected = null;
	private Dialog dialog = null;
	private String hint = "";

	/**
	 * Runs after a row tap has set selected and the button text, but before the dialog is
	 * dismissed.
	 */
	public abstract void onSelected();
	public SubjectPicker(Context context) {
		super(context);
	}

	public AllSubject getSelectedValue() {
		return selected;
	}

	public Button getButton () {
		return this;
	}

	/**
	 * initialize must run before the first click, because onClick reads subjects. A null list is
	 * treated as empty, so a click then shows the "List is empty!" toast instead of a dialog.
	 */
	public void initialize (ArrayList<AllSubject> items, String hint, int drawableId) {
		if (items == null)
			items = new ArrayList<AllSubject>();

		this.hint = hint;
		subjects = items;
		// Filtering clears and refills this copy, so a search never empties the caller's list kept
		// in subjects.
		filteredSubjects = new ArrayList<AllSubject>(items);
		setText(hint);
		setOnClickListener(this);
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[]{android.R.attr.state_pressed}, AppSession.getInstance().context.getResources().getDrawable(drawableId));
		drawable.addState(new int[]{}, AppSession.getInstance().context.getResources().getDrawable(drawableId));
		// Button height is 12% of screen width and the top margin is 2%; a width of 1080 gives 129
		// and 21 pixels after int truncation.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(AppSession.getInstance().screenWidth*.12));
		params.setMargins(0, (int)(AppSession.getInstance().screenWidth*.02), 0, 0);
		setGravity(Gravity.LEFT|Gravity.CENTER);
		setBackgroundDrawable(drawable);
		setLayoutParams(params);
		setOnClickListener(this);
	}

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The match is a case-insensitive substring test under the English locale, and a query
			// that is empty after trimming keeps every subject; " math " matches "Applied
			// Mathematics".
			String query = searchField.getText().toString().trim();
			filteredSubjects.clear();
			for (AllSubject d: subjects) {
				if (query.length() == 0 || d.getSubjectName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH)))
					filteredSubjects.add(d);
			}
			if (adapter != null)
				adapter.notifyDataSetChanged();
			if (filteredSubjects.size() > 0) {
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setText("No Results Found");
				emptyView.setEnabled(false);
				emptyView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public void onClick(View view) {
		// With nothing to pick, no dialog or views are built.
		if (subjects.size() == 0) {
			Toast.makeText(AppSession.getInstance().context, "List is empty!", Toast.LENGTH_SHORT).show();
			return;
		}

		layout = new LinearLayout(AppSession.getInstance().context);
		searchField = new EditText(AppSession.getInstance().context);
		listView = new ListView(AppSession.getInstance().context);
		emptyView= new TextView(AppSession.getInstance().context);

		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);

		layout.addView(searchField);
		layout.addView(listView);
		layout.addView(emptyView);

		// search field height scaled to the device size
		double width = AppSession.getInstance().screenWidth;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (width*.12));
		searchField.setLayoutParams(params);
		searchField.setHint(hint+"");
		searchField.addTextChangedListener(textWatcher);
		listView.setCacheColorHint(0);
		// Every opening builds new views and a new adapter over the current filteredSubjects,
		// which the dismiss listener has reset to a full copy.
		adapter = new SubjectAdapter(filteredSubjects);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
				// index is a position in the filtered rows, so the subject is read from
				// filteredSubjects rather than subjects.
				selected = filteredSubjects.get(index);
				setText(selected.getSubjectName());
				onSelected();
				filteredSubjects = new ArrayList<AllSubject>(subjects);
				dialog.dismiss();
			}
		});
		emptyView.setText("No Results Found");
		emptyView.setPadding(10, 10, 10, 10);
		emptyView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		emptyView.setTextSize(22);
		// The early return above ensures subjects is not empty here, so the label is always hidden
		// when the dialog opens.
		if(subjects.size()>0){
			emptyView.setVisibility(View.GONE);
		}

		dialog = new Dialog(AppSession.getInstance().context, android.R.style.Theme_Dialog);
		dialog.setTitle(hint);
		dialog.setContentView(layout);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				filteredSubjects = new ArrayList<AllSubject>(subjects);
			}
		});
		dialog.show();
		searchField.setVisibility(VISIBLE);
	}

	public void setSelectedValue(int selectedPosition) {
		// -1 only restores the hint text and leaves selected as it was; any other value must be a
		// valid position in subjects, or get throws IndexOutOfBoundsException.
		if (selectedPosition == -1) {
			setText(hint);
		} else {
			selected = subjects.get(selectedPosition);
			setText(selected.getSubjectName());
		}
	}

	private class SubjectAdapter extends ArrayAdapter<AllSubject> {

		public SubjectAdapter(ArrayList<AllSubject> subjects) {
			super(AppSession.getInstance().context, 0, subjects);

		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call and convertView is never reused, which is why
			// the ViewHolder lint warning is suppressed.
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

			View row = convertView;
			if (row != null) {
				AllSubject subject = filteredSubjects.get(position);
				CheckedTextView textView = (CheckedTextView) row;
				textView.setTextColor(Color.BLACK);
				textView.setBackgroundColor(Color.WHITE);
				textView.setText(subject.getSubjectName());
				// Each row is 11% of screen width tall; 1080 gives 118 pixels.
				AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,  (int) (AppSession.getInstance().screenWidth * 0.11));
				textView.setSingleLine(false);
				textView.setLayoutParams(param);
				// Ticks the row whose subject equals the current selection and clears the tick on
				// every other row.
				if (subject.equals(selected)) {
					textView.setChecked(true);
				} else {
					textView.setChecked(false);
				}
			}
			return convertView;
		}

	}
}
