package util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a CNIC field in the form 12345-1234567-1: only the first 13 digits stay, with a dash after
 * the fifth and the twelfth.
 */
public class CnicTextWatcher implements TextWatcher {
    private final EditText editText;
    private boolean formatting;

    public CnicTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) {
            return;
        }
        String digits = editable.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 13) {
            digits = digits.substring(0, 13);
        }
        StringBuilder formatted = new StringBuilder(digits);
        if (digits.length() > 12) {
            formatted.insert(12, '-');
        }
        if (digits.length() > 5) {
            formatted.insert(5, '-');
        }
        if (!formatted.toString().equals(editable.toString())) {
            formatting = true;
            editable.replace(0, editable.length(), formatted);
            formatting = false;
            editText.setSelection(editable.length());
        }
    }
}
