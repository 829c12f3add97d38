/*
 * Applies fixed view styling scaled from the screen width stored in AppSession. Each method builds
 * LinearLayout params and sizes margins, padding or height as a fraction of that width, so
 * AppSession.init must have run before the class is first used.
 */
package app.core;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valletia.dtemonitoring.R;

public class LayoutStyles {

    static {
        // Reads the singleton when the class loads, so loading this class before AppSession.init
        // fails on a null instance.
        int sw = AppSession.getInstance().screenWidth;
    }

    // ScrollView margins
    public static void applyScrollMargins(ScrollView view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Three percent of width above and below, e.g. 1080 px gives (int)32.4 = 32 px.
        int margin = (int)(AppSession.getInstance().screenWidth * .03);
        params.setMargins(0, margin, 0, margin);
        view.setLayoutParams(params);
    }

    // TextView default style
    public static void applyTextStyle(TextView view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Side padding is 2% and top padding 3% of width, e.g. 21 px and 32 px at 1080 px, with no
        // bottom padding.
        int pad = (int) (AppSession.getInstance().screenWidth * 0.02);
        int pad2 = (int) (AppSession.getInstance().screenWidth * 0.03);
        view.setPadding(pad, pad2, pad, 0);
        view.setTextColor(Color.GRAY);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    // Divider style
    public static void applyDivider(View view) {
        view.setBackgroundColor(AppSession.getInstance().context.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (AppSession.getInstance().screenWidth * 0.003));
        view.setLayoutParams(params);
    }
}
