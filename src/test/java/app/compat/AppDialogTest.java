package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valletia.dtemonitoring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDialogTest {

    @Test
    public void themeZeroTakesTheDialogThemeAndContentTitleAndDismissWork() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        AppDialog dialog = new AppDialog(activity, 0);
        TypedValue dialogTheme = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.dialogTheme, dialogTheme, true);
        assertTrue(dialogTheme.resourceId != 0);
        assertEquals(dialogTheme.resourceId, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());

        TextView content = new TextView(activity);
        content.setId(R.id.tv_title);
        content.setText("Observation saved");
        dialog.setContentView(content);
        dialog.setTitle("Response");
        dialog.show();
        assertSame(content, dialog.findViewById(R.id.tv_title));
        assertEquals("Response", findText(dialog.getWindow().getDecorView(), "Response").getText().toString());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
