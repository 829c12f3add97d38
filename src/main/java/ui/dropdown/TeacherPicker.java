/*
 * Turns a button into a single-choice list of teachers shown in a dialog. Only teachers whose
 * isVisited value is 0 can be chosen; visited teachers are drawn grey and refuse selection with a
 * toast. initialize first stores the list and styles the button; setItems can later swap the list.
 * A click builds the dialog, and the adapter and click listener both read rows from
 * filteredTeachers by position. Closing the dialog resets filteredTeachers to a full copy of
 * teachers.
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

import com.valletia.dtemonitoring.R;
import com.valletia.dtemonitoring.models.syncResponse.Teacher;

import java.util.ArrayList;
import java.util.Locale;

public abstract class TeacherPicker extends AppCompatButton implements View.OnClickListener{

	private LinearLayout layout = null;
	private EditText searchField = null;
	private ListView listView = null;
	private TextView emptyView  = null;
	private TeacherAdapter adapter = null;
	/**
	 * Full list; positions given to setSelectedValue index into this list.
	 */
	private ArrayList<Teacher> teachers = null;
	/**
	 * Rows currently shown; the search watcher refills it and the adapter reads it by position.
	 */
	private ArrayList<Teacher> filteredTeachers = null;
	Teacher selected = null;
	private Dialog dialog = null;
	private String hint = "";

	public abstract void onSelected();
	public TeacherPicker(Context context) {
		super(context);
	}

	public Teacher getSelectedValue() {
		return selected;
	}

	public Button getButton () {
		return this;
	}

	/**
	 * A null list counts as empty, so a click then shows the "List is empty!" toast instead of a
	 * dialog. Button height and top margin are 12% and 2% of screen width, e.g. 129 and 21 pixels
	 * at width 1080.
	 */
	public void initialize (ArrayList<Teacher> items, String hint, int drawableId) {
		if (items == null)
			items = new ArrayList<Teacher>();

		this.hint = hint;
		teachers = items;
		filteredTeachers = new ArrayList<Teacher>(items);
		setText(hint);
		setOnClickListener(this);
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[]{android.R.attr.state_pressed}, AppSession.getInstance().context.getResources().getDrawable(drawableId));
		drawable.addState(new int[]{}, AppSession.getInstance().context.getResources().getDrawable(drawableId));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(AppSession.getInstance().screenWidth*.12));
		params.setMargins(0, (int)(AppSession.getInstance().screenWidth*.02), 0, 0);
		setGravity(Gravity.LEFT|Gravity.CENTER);
		setBackgroundDrawable(drawable);
		setLayoutParams(params);
		setOnClickListener(this);
	}

	/**
	 * Both lists become copies of items, a new adapter is built, and it is attached only when a
	 * dialog's list view already exists. The button goes back to the hint, and an existing
	 * selection is replaced by a new Teacher object, so getSelectedValue no longer returns the
	 * earlier teacher.
	 */
	public void setItems (ArrayList<Teacher> items) {
		if (items == null)
			items = new ArrayList<Teacher>();
		teachers = new ArrayList<Teacher>(items);
		filteredTeachers = new ArrayList<Teacher>(items);
		adapter = new TeacherAdapter(filteredTeachers);
		if (listView != null)
			listView.setAdapter(adapter);
		setText(hint);
		if(selected!=null){
			selected = new Teacher();
		}

	}

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Case-insensitive substring match on the teacher name under the English locale; an
			// empty trimmed query keeps all teachers.
			String query = searchField.getText().toString().trim();
			filteredTeachers.clear();
			for (Teacher d: teachers) {
				if (query.length() == 0 || d.getTeacherName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH)))
					filteredTeachers.add(d);
			}
			if (adapter != null)
				adapter.notifyDataSetChanged();
			// The label shows only when no teacher matches the query.
			if (filteredTeachers.size() > 0) {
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
		// Nothing to choose, so only a toast is shown and no dialog is built.
		if (teachers.size() == 0) {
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
		// New views and a new adapter are built on each opening, over the filteredTeachers list
		// the dismiss listener last reset.
		adapter = new TeacherAdapter(filteredTeachers);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
				// Only teachers with isVisited equal to 0 can be selected; any other value keeps
				// the dialog open and shows a toast.
				if(filteredTeachers.get(index).getIsVisited()==0){
					selected = filteredTeachers.get(index);
					setText(selected.getTeacherName());
					onSelected();
					// Resets the filter copy before dismissing; the dismiss listener then does the
					// same again.
					filteredTeachers = new ArrayList<Teacher>(teachers);
					dialog.dismiss();
				}else{
					Toast.makeText(AppSession.getInstance().context, "Teacher already visited", Toast.LENGTH_SHORT).show();
				}

			}
		});
		emptyView.setText("No Results Found");
		emptyView.setPadding(10, 10, 10, 10);
		emptyView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		emptyView.setTextSize(22);
		// The early return guarantees at least one teacher here, so the empty label starts hidden.
		if(teachers.size()>0){
			emptyView.setVisibility(View.GONE);
		}

		dialog = new Dialog(AppSession.getInstance().context, android.R.style.Theme_Dialog);
		dialog.setTitle(hint);
		dialog.setContentView(layout);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				filteredTeachers = new ArrayList<Teacher>(teachers);
			}
		});
		dialog.show();
		// The search field is hidden once the dialog shows, so the full list stays in view unless
		// the field's text changes.
		searchField.setVisibility(GONE);
	}

	public void setSelectedValue(int selectedPosition) {
		// -1 shows the hint and keeps any earlier selection; other values index teachers and must
		// be in range.
		if (selectedPosition == -1) {
			setText(hint);
		} else {
			selected = teachers.get(selectedPosition);
			setText(selected.getTeacherName());
		}
	}

	private class TeacherAdapter extends ArrayAdapter<Teacher> {

		public TeacherAdapter(ArrayList<Teacher> teachers) {
			super(AppSession.getInstance().context, 0, teachers);

		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on each call without reusing convertView, hence the suppressed
			// ViewHolder warning.
			convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

			View row = convertView;
			if (row != null) {
				Teacher teacher = filteredTeachers.get(position);
				CheckedTextView textView = (CheckedTextView) row;
				textView.setTextColor(Color.BLACK);
				textView.setBackgroundColor(Color.WHITE);
				// Wrap-content height with multi-line text lets long names wrap over several lines
				// instead of being cut.
				AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
				// Horizontal padding is 1% and vertical padding 3% of screen width; 1080 gives 10
				// and 32 pixels.
				textView.setPadding((int)(AppSession.getInstance().screenWidth*.01),(int)(AppSession.getInstance().screenWidth*.03),
						(int)(AppSession.getInstance().screenWidth*.01),(int)(AppSession.getInstance().screenWidth*.03));
				textView.setSingleLine(false);
				textView.setLayoutParams(param);
				textView.setText(teacher.getTeacherName());
				if (teacher.equals(selected)) {
					textView.setChecked(true);
				} else {
					textView.setChecked(false);
				}
				// Any positive isVisited value replaces the white background set above with the
				// grey color resource.
				if(teacher.getIsVisited()>0){
					textView.setBackgroundResource (R.color.light_grey);
				}
			}
			return convertView;
		}

	}
}
