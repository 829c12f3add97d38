/*
 * Provides a button that shows the chosen grade and, when tapped, opens a dialog listing grades to
 * pick from. setup or setItems must run before the first tap, because onClick reads allItems.
 * allItems holds every grade, and filteredItems is the list the dialog's adapter shows. Picking a
 * row stores selectedGrade, puts its name on the button and calls the subclass's onSelectionMade.
 * The dialog's views are rebuilt on every tap, and filteredItems is reset to the full list each
 * time the dialog closes.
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

import com.valletia.dtemonitoring.models.syncResponse.AllGrade;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Subclasses supply onSelectionMade, the only hook run after the user picks a row.
 */
public abstract class GradeDropdownButton extends AppCompatButton implements View.OnClickListener {

    private LinearLayout dialogLayout = null;
    private EditText searchBox = null;
    private ListView optionsList = null;
    private TextView emptyText = null;

    private GradeAdapter adapter = null;
    /**
     * Full list of choices; filtering never removes entries from it.
     */
    private ArrayList<AllGrade> allItems = null;
    /**
     * Rows currently shown in the dialog; the adapter is built over this list, and searching
     * rebuilds it in place.
     */
    private ArrayList<AllGrade> filteredItems = null;
    /**
     * Stays null until a row is picked or setSelectedValue is called with a real index.
     */
    AllGrade selectedGrade = null;

    private Dialog dialog = null;
    /**
     * Shown on the button while nothing is chosen, and reused as the search hint and the dialog
     * title.
     */
    private String hintText = "";

    public GradeDropdownButton(Context context) {
        super(context);
    }

    public Button getButton(){
        return this;
    }

    public AllGrade getSelectedValue(){
        return selectedGrade;
    }

    /**
     * A null list becomes empty, so later taps only show the "List is empty!" toast. allItems
     * keeps the caller's list itself, whereas setItems copies it.
     */
    public void setup(ArrayList<AllGrade> list, String hint, int imageresource){
        if(list == null){
            list = new ArrayList<AllGrade>();
        }
        hintText = hint;
        allItems = list;
        filteredItems = new ArrayList<AllGrade>(list);
        //select default text
        setText(hint);
        setOnClickListener(this);
        //decorate view
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The same drawable is used for the pressed state and the default state, so the button
        // looks the same while pressed.
        stateListDrawable.addState(new int[] { android.R.attr.state_pressed }, AppSession.getInstance().context.getResources().getDrawable(imageresource));
        stateListDrawable.addState(new int[] {}, AppSession.getInstance().context.getResources().getDrawable(imageresource));

        // Height is 12% of screen width and the top margin is 2%. With a width of 1080 that gives
        // 129 px (129.6 truncated) and 21 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.12 * AppSession.getInstance().screenWidth));
        params.setMargins(0, (int)(0.02 * AppSession.getInstance().screenWidth), 0,0);
        this.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        this.setBackgroundDrawable(stateListDrawable);
        this.setLayoutParams(params);

        this.setOnClickListener(this);
    }

    public abstract void onSelectionMade();

    /**
     * Replaces the choices with a copy of the list and puts the hint back on the button. If a
     * dialog was opened before, its list is rebound to the new adapter.
     */
    public void setItems(ArrayList<AllGrade> list){
        if(list == null){
            list = new ArrayList<AllGrade>();
        }

        allItems = new ArrayList<AllGrade>(list);
        filteredItems = new ArrayList<AllGrade>(list);

        adapter = new GradeAdapter(filteredItems);
        if(optionsList != null){
            optionsList.setAdapter(adapter);
        }

        setText(hintText);

        if(selectedGrade != null){
            selectedGrade = new AllGrade();
        }
    }

    /** here we setup the field and show the dialog that allows selection between items **/
    @Override
    public void onClick(View v) {

        // With nothing to choose from, no dialog is built.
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
            // Wraps filteredItems, so the watcher's in-place changes to that list show up after
            // notifyDataSetChanged.
            adapter = new GradeAdapter(filteredItems);
            optionsList.setAdapter(adapter);
            optionsList.setOnItemClickListener(new ListView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // position counts rows of filteredItems, the list the adapter is showing, so
                    // the chosen row's grade is picked even after filtering.
                    selectedGrade = filteredItems.get(position);
                    setText(selectedGrade.getGradeName());

                    onSelectionMade();

                    //reset filters
                    filteredItems = new ArrayList<AllGrade>(allItems);

                    dialog.dismiss();
                }
            });

            emptyText.setText("No Results Found");
            emptyText.setPadding(10, 10, 10, 10);
            emptyText.setGravity(Gravity.CENTER);
            emptyText.setTextSize(22f);
            // Inside this branch allItems is non-empty, so the no-results label starts hidden; the
            // search watcher shows it again when nothing matches.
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
                    // Runs on any dismissal, including back or an outside tap, so a search left
                    // unfinished does not carry over to the next opening.
                    filteredItems = new ArrayList<AllGrade>(allItems);
                }
            });

            //show the layout
            dialog.show();
            // The search field is hidden once the dialog appears, so the grade list opens without
            // a filter box.
            searchBox.setVisibility(View.GONE);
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
            // Reads the field directly rather than s and trims it, so "  ii " searches for "ii".
            String search = searchBox.getText().toString().trim();
            // Cleared and refilled in place rather than replaced, because the adapter holds this
            // same list.
            filteredItems.clear();
            for (AllGrade item : allItems) {
                // Empty text keeps every grade; otherwise the match is a case-insensitive
                // substring test using English lowercasing, so "ii" matches "Grade II".
                if (search.length() == 0 || item.getGradeName().toLowerCase(Locale.ENGLISH).contains(search.toLowerCase(Locale.ENGLISH)) ) {
                    filteredItems.add(item);
                }
            }
            // The watcher is only attached after the adapter is built in onClick, so this check
            // only matters if the watcher runs some other way.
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
     * Draws each grade as a single checkable row, with the current selection shown checked.
     */
    private class GradeAdapter extends ArrayAdapter<AllGrade> {
        public GradeAdapter(ArrayList<AllGrade> items) {
            super(AppSession.getInstance().context, 0, items);
        }

        @Override
        @SuppressLint("ViewHolder")
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call and convertView is not reused.
            convertView = inflater.inflate (android.R.layout.simple_spinner_dropdown_item, parent, false);
            if (convertView != null) {
                // Reads from filteredItems, the list the adapter was built over.
                AllGrade item = filteredItems.get(position);

                CheckedTextView textView = (CheckedTextView) convertView;
                textView.setTextColor(Color.BLACK);
                textView.setBackgroundColor(Color.WHITE);
                textView.setText(item.getGradeName());
                // Row height is 11% of screen width, e.g. 118 px (118.8 truncated) for a width of
                // 1080.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(0.11 * AppSession.getInstance().screenWidth));
                textView.setSingleLine(false);
                textView.setLayoutParams(params);
                // Marks the selected grade by equals, so a grade equal to selectedGrade shows
                // checked even if it is a different object.
                if(item.equals(selectedGrade)){
                    textView.setChecked(true);
                } else {
                    textView.setChecked(false);
                }
            }
            return convertView;
        }
    }

    /**
     * rIndex indexes allItems, not the filtered rows. -1 restores the hint but leaves
     * selectedGrade as it was, and any other out-of-range index throws IndexOutOfBoundsException.
     */
    public void setSelectedValue(int rIndex){
        if (rIndex != -1){
            selectedGrade = allItems.get(rIndex);
            this.setText(selectedGrade.getGradeName());
        }
        else{
            this.setText(hintText);
        }

    }
}
