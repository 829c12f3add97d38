/*
 * Provides a button that shows the chosen assigned school and, when tapped, opens a searchable
 * dialog of schools. setup must run before the first tap, because onClick reads allItems. Typing
 * in the search field rebuilds filteredItems in place from allItems, matching on name or code, and
 * the adapter redraws from that list. A row can only be picked while the school's visited count is
 * set and below four; picking it stores selectedSchool, shows name and code on the button and
 * calls onSelectionMade. filteredItems is reset to the full list whenever the dialog closes.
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
import com.valletia.dtemonitoring.models.syncResponse.AssignedSchool;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Subclasses supply onSelectionMade, which runs after each accepted pick.
 */
public abstract class SchoolDropdownButton extends AppCompatButton implements View.OnClickListener {

    private LinearLayout dialogLayout = null;
    private EditText searchBox = null;
    private ListView optionsList = null;
    private TextView emptyText = null;

    private SchoolAdapter adapter = null;
    /**
     * Full list of schools; searching never removes entries from it.
     */
    private ArrayList<AssignedSchool> allItems = null;
    /**
     * Rows shown in the dialog; the adapter is built over this list, and the search watcher
     * refills it in place.
     */
    private ArrayList<AssignedSchool> filteredItems = null;
    /**
     * Stays null until a school is picked or setSelectedValue is given a real index.
     */
    AssignedSchool selectedSchool = null;

    private Dialog dialog = null;
    /**
     * Used as the button text while nothing is chosen, the search hint and the dialog title.
     */
    private String hintText = "";

    public SchoolDropdownButton(Context context) {
        super(context);
    }

    public Button getButton(){
        return this;
    }

    public AssignedSchool getSelectedValue(){
        return selectedSchool;
    }

    /**
     * A null list becomes empty, so later taps show only the toast. The caller's list is kept as
     * allItems, not copied.
     */
    public void setup(ArrayList<AssignedSchool> list, String hint, int imageresource){
        if(list == null){
            list = new ArrayList<AssignedSchool>();
        }
        hintText = hint;
        allItems = list;
        filteredItems = new ArrayList<AssignedSchool>(list);
        //select default text
        setText(hint);
        setOnClickListener(this);
        //decorate view
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Both the pressed state and the default state use the same drawable.
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, AppSession.getInstance().context.getResources().getDrawable(imageresource));
        stateListDrawable.addState(new int[] {}, AppSession.getInstance().context.getResources().getDrawable(imageresource));

        // Height is 12% of screen width and the top margin is 2%, e.g. 129 px and 21 px for a
        // width of 1080.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.12 * AppSession.getInstance().screenWidth));
        params.setMargins(0, (int)(0.02 * AppSession.getInstance().screenWidth), 0,0);
        this.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        this.setBackgroundDrawable(stateListDrawable);
        this.setLayoutParams(params);
        // Right padding is 20% of screen width (216 px at 1080), which keeps long button text away
        // from the right edge.
        this.setPadding(0,0, (int)(0.2 * AppSession.getInstance().screenWidth),0);

        this.setOnClickListener(this);
    }

    public abstract void onSelectionMade();

    /** here we setup the field and show the dialog that allows selection between items **/
    @Override
    public void onClick(View v) {

        // No dialog is built when there is nothing to choose from.
        if(allItems.size() == 0){
            Toast.makeText(AppSession.getInstance().context, "List is empty!", Toast.LENGTH_SHORT).show();
        } else {
            //setup the field
            dialogLayout = new LinearLayout(AppSession.getInstance().context);
            searchBox = new EditText(AppSession.getInstance().context);
            optionsList = new ListView(AppSession.getInstance().context);
            emptyText = new TextView(AppSession.getInstance().context);
            dialogLayout.setOrientation(LinearLayout.VERTICAL);
            dialogLayout.setBackgroundColor(Color.WHITE);
            dialogLayout.addView(searchBox);
            dialogLayout.addView(optionsList);
            dialogLayout.addView(emptyText);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.12 * AppSession.getInstance().screenWidth));
            searchBox.setLayoutParams(params);
            searchBox.setHint("" + hintText);
            searchBox.addTextChangedListener(searchWatcher);
            optionsList.setCacheColorHint(0);
            // Built over filteredItems, so the watcher's clear-and-refill of that list is what the
            // rows display.
            adapter = new SchoolAdapter(filteredItems);
            optionsList.setAdapter(adapter);
            optionsList.setOnItemClickListener(new ListView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                    // A null count blocks selection, as does a count of 4 or more. A count of 3 is
                    // accepted, while 4 shows the toast and leaves the dialog open.
                    if(filteredItems.get(position).getSchoolVisitedCount() != null && filteredItems.get(position).getSchoolVisitedCount() < 4){
                        selectedSchool = filteredItems.get(position);
                        // The button shows "name - code", while setSelectedValue shows only the
                        // name.
                        setText(selectedSchool.getSchoolName() + " - " + selectedSchool.getSchoolEmisCode());

                        onSelectionMade();

                        //reset filters
                        filteredItems = new ArrayList<AssignedSchool>(allItems);

                        dialog.dismiss();
                    } else {
                        Toast.makeText(AppSession.getInstance().context, "School is already visited four times.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            emptyText.setText("No Results Found");
            emptyText.setPadding(10, 10, 10, 10);
            emptyText.setGravity(Gravity.CENTER);
            emptyText.setTextSize(22f);
            // Inside this branch allItems is non-empty, so the label starts hidden until a search
            // matches nothing.
            if(allItems.size() > 0){
                emptyText.setVisibility(View.GONE);
            }

            //set the layout
            dialog = new Dialog(AppSession.getInstance().context, android.R.style.Theme_Dialog);
            dialog.setTitle(hintText);
            dialog.setContentView(dialogLayout);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Runs however the dialog closes, so the next opening starts without the
                    // previous search.
                    filteredItems = new ArrayList<AssignedSchool>(allItems);
                }
            });

            //show the layout
            dialog.show();
            // The search field stays visible, so users can filter the schools.
            searchBox.setVisibility(View.VISIBLE);
        }
    }

    /** here we setup the search functionality **/
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {}
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field itself and trims it; the raw s is not used.
            String search = searchBox.getText().toString().trim();
            // The list is refilled in place because the adapter holds this same list object.
            filteredItems.clear();
            for (AssignedSchool item : allItems) {
                // Empty text keeps every school. Otherwise the name match is a case-insensitive
                // English-lowercased substring test, and the code match is a case-sensitive
                // substring test, so "12" matches a code containing "12" whatever the name.
                if (search.length() == 0 || item.getSchoolName().toLowerCase(Locale.ENGLISH).contains(search.toLowerCase(Locale.ENGLISH)) || item.getSchoolEmisCode().contains(search) ) {
                    filteredItems.add(item);
                }
            }
            // The adapter is created in onClick before the watcher is attached, so this check only
            // matters if the watcher runs some other way.
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
            //show no results found
            if(filteredItems.size() > 0){
                emptyText.setVisibility(View.GONE);
            } else {
                emptyText.setText("No Results Found");
                emptyText.setEnabled(false);
                emptyText.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Renders each school as a checkable row of name and code, greying rows whose visited count is
     * two or more.
     */
    private class SchoolAdapter extends ArrayAdapter<AssignedSchool> {
        public SchoolAdapter(ArrayList<AssignedSchool> items) {
            super(AppSession.getInstance().context, 0, items);
        }

        @Override
        @SuppressLint("ViewHolder")
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each call inflates a fresh row and convertView is not reused.
            convertView = inflater.inflate (android.R.layout.simple_spinner_dropdown_item, parent, false);
            if (convertView != null) {
                // Rows are read from filteredItems, the list the adapter was built over.
                AssignedSchool assignedSchool = filteredItems.get(position);

                CheckedTextView textView = (CheckedTextView) convertView;
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundColor(Color.WHITE);
                textView.setText(assignedSchool.getSchoolName() + " - " + assignedSchool.getSchoolEmisCode());
                // WRAP_CONTENT height together with multi-line text lets long names grow the row
                // instead of being cut off.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setSingleLine(false);
                textView.setLayoutParams(params);
                // Padding is 1% of screen width on the sides and 3% on the top and bottom, e.g. 10
                // px and 32 px for a width of 1080.
                textView.setPadding((int)(0.01 * AppSession.getInstance().screenWidth), (int)(0.03 * AppSession.getInstance().screenWidth), (int)(0.01 * AppSession.getInstance().screenWidth), (int)(0.03 * AppSession.getInstance().screenWidth));
                // The selected school is matched by equals, not by reference.
                if(assignedSchool.equals(selectedSchool)){
                    textView.setChecked(true);
                } else {
                    textView.setChecked(false);
                }
                // Rows with two or three visits are greyed but can still be picked; only counts of
                // four or more are refused on click.
                if(assignedSchool.getSchoolVisitedCount() != null && assignedSchool.getSchoolVisitedCount() >= 2){
                    textView.setBackgroundResource(R.color.light_grey);
                }
            }
            return convertView;
        }
    }

    /**
     * rIndex indexes allItems. -1 only restores the hint text and keeps the previous
     * selectedSchool, and any other out-of-range index throws IndexOutOfBoundsException.
     */
    public void setSelectedValue(int rIndex){
        if (rIndex != -1){
            selectedSchool = allItems.get(rIndex);
            this.setText(selectedSchool.getSchoolName());
        }
        else{
            this.setText(hintText);
        }

    }
}
