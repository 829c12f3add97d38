/*
 * Drives the app in-process under Robolectric as a scripted user. start boots the stub server
 * unless a base URL is given, fakes the IMEI, builds SplashScreen and grants its permissions, then
 * feeds each script line to act and calls settle after each one. act always addresses current and
 * the latest dialog. settle replaces current when the app starts one of its own activities, prints
 * new server requests using shownRequests, and then prints the screen. find, first and print look
 * up and walk the view tree, so each action depends on the screen that the previous settle left.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import apistub.ApiServer;

import com.valletia.dtemonitoring.SplashScreen;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: launches the manifest's launcher activity, SplashScreen, in Robolectric against
 * the stub API server (or the server that -Dapi.baseUrl names), answers its permission request as
 * a user tapping Allow, and prints the screen it reached. Then it reads a user's actions, one a
 * line, from the file that -Dinput names (/dev/tty: typed live) and prints the screen after each:
 *   type ID TEXT | click ID-or-TEXT | check ID | search TEXT (in the open picker) | rate ID STARS | select ID POSITION | pick POSITION
 *   button TEXT (a dialog's button or item) | menu TITLE | back | photo FILE | network on|off |
 *   location LAT LNG|off | wait | quit
 * Run: mvn -B -q test -Dtest=AppStart [-Dinput=FILE]   (README)
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * The activity that actions and printing address; settle swaps it for each activity the app
     * starts in its own package.
     */
    private Activity current;
    /**
     * Stays null when -Dapi.baseUrl names another server; settle then prints no received requests.
     */
    private ApiServer server;
    /**
     * How many entries of server.received have been printed already, so each request is printed
     * only once.
     */
    private int shownRequests;

    @Test
    public void start() throws Exception {
        // The stub is started only when no base URL is set; its URL and key are then stored under
        // the same properties, so later readers of those properties get the stub.
        if (System.getProperty("api.baseUrl", "").isEmpty()) {
            String key = System.getProperty("api.siteKey", "local-site-key");
            // Port 0 lets the system pick a free port, which baseUrl then reports.
            server = new ApiServer(new File("stubs/server/data.json"), key).start(0);
            System.setProperty("api.baseUrl", server.baseUrl());
            System.setProperty("api.siteKey", key);
            System.out.println("stub API server: " + server.baseUrl());
        }
        // The device's IMEI, which the app reads through TelephonyManager.
        shadowOf((android.telephony.TelephonyManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");
        // setup drives the activity through its lifecycle until it is visible.
        current = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // This is null when SplashScreen asked for no permissions, and then nothing is answered.
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request != null) {
            System.out.println("permission request: Allow");
            // The grant is recorded on the application first, so later permission checks pass, and
            // then the activity gets its callback with every result set to GRANTED, as a tap on
            // Allow would give.
            shadowOf(current.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        // Prints the first screen, which is all that runs when no input file is named.
        settle();
        String input = System.getProperty("input", "");
        if (input.isEmpty()) {
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(new java.io.FileInputStream(input), StandardCharsets.UTF_8));
        String line;
        // Reading stops at end of file or at a "quit" line; blank lines are skipped.
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            if (!line.trim().isEmpty()) {
                System.out.println("> " + line.trim());
                // Splitting into at most three words keeps the rest of the line whole, e.g. "type
                // name Ali Khan" gives ["type", "name", "Ali Khan"].
                act(line.trim().split(" ", 3));
                settle();
            }
        }
    }

    /**
     * Performs one scripted action. The dialog is whatever dialog was created last, so search,
     * pick and button act on it and fail with a null dialog when none exists. Unknown verbs are
     * reported and ignored.
     */
    private void act(String[] words) throws Exception {
        View root = current.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        switch (words[0]) {
            case "type":
                ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "click":
            case "check":
                // The two words are rejoined so that "click Save Data" matches a view whose text
                // is "Save Data".
                String label = words.length > 2 ? words[1] + " " + words[2] : words[1];
                // getIdentifier returns 0 for a name that is not an id, so a real id name is
                // clicked by id and anything else by the first shown TextView whose text equals
                // the label exactly; when nothing matches, clicked is null.
                View clicked = current.getResources().getIdentifier(words[1], "id", current.getPackageName()) != 0
                        ? find(words[1]) : first(root, v -> v instanceof TextView && v.isShown()
                        && ((TextView) v).getText().toString().equals(label));
                clicked.performClick();
                break;
            case "search":
                ((TextView) first(dialog.getWindow().getDecorView(), v -> v instanceof android.widget.EditText))
                        .setText(words.length > 2 ? words[1] + " " + words[2] : words[1]);
                break;
            case "rate":
                ((RatingBar) find(words[1])).setRating(Float.parseFloat(words[2]));
                break;
            case "select":
                ((Spinner) find(words[1])).setSelection(Integer.parseInt(words[2]));
                break;
            case "pick":
                // The row's view is built through the adapter and clicked, with the position
                // passed as both position and id, e.g. "pick 2" clicks the third row.
                ListView list = (ListView) first(dialog.getWindow().getDecorView(), v -> v instanceof ListView);
                int position = Integer.parseInt(words[1]);
                list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
                break;
            case "button":
                String text = words.length > 2 ? words[1] + " " + words[2] : words[1];
                // The match ignores case, so "button ok" finds "OK". A row of a list dialog needs
                // an item click on its ListView, while a plain button takes performClick.
                View item = first(dialog.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                        && ((TextView) v).getText().toString().equalsIgnoreCase(text));
                if (item.getParent() instanceof ListView) {
                    ListView items = (ListView) item.getParent();
                    items.performItemClick(item, items.getPositionForView(item), 0);
                } else {
                    item.performClick();
                }
                break;
            case "menu":
                // A fresh menu is filled by the activity itself, then every item whose title
                // matches, ignoring case, is selected; when none matches, nothing happens.
                android.view.Menu menu = new org.robolectric.fakes.RoboMenu(current);
                current.onCreateOptionsMenu(menu);
                for (int i = 0; i < menu.size(); i++) {
                    if (menu.getItem(i).getTitle().toString().equalsIgnoreCase(words[1])) {
                        current.onOptionsItemSelected(menu.getItem(i));
                    }
                }
                break;
            case "back":
                // Back goes to a showing dialog before the activity, as on a device.
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    current.onBackPressed();
                }
                break;
            case "photo":
                // The request's intent is peeked to read its extras, then taken off the queue so
                // the next photo action answers a newer request.
                Intent request = shadowOf(current).peekNextStartedActivityForResult().intent;
                shadowOf(current).getNextStartedActivityForResult();
                Uri uri = Uri.fromFile(new File(words[1]).getAbsoluteFile());
                File output = null;
                // A request with an output target is answered by copying the file to
                // files/evidence under the target's last path segment, with code 1; a request
                // without one gets code 2. Either way the picked file's URI goes as the result
                // data.
                if (request.hasExtra(android.provider.MediaStore.EXTRA_OUTPUT)) {
                    Uri target = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
                    output = new File(new File(current.getFilesDir(), "evidence"), target.getLastPathSegment());
                    java.nio.file.Files.copy(new File(words[1]).toPath(), output.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                int code = output != null ? 1 : 2;
                // The result is delivered straight to the visible fragments, not through the
                // activity.
                for (Fragment fragment : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                    if (fragment.isVisible()) {
                        fragment.onActivityResult(code, Activity.RESULT_OK, new Intent().setData(uri));
                    }
                }
                break;
            case "network":
                // "off" clears the active network and "on" sets a connected Wi-Fi network.
                shadowOf((android.net.ConnectivityManager) current.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                        .setActiveNetworkInfo(words[1].equals("off") ? null : org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                                android.net.NetworkInfo.State.CONNECTED));
                break;
            case "location":
                android.location.LocationManager locations = (android.location.LocationManager)
                        current.getSystemService(android.content.Context.LOCATION_SERVICE);
                // "location off" disables location and delivers no fix.
                if (words[1].equals("off")) {
                    shadowOf(locations).setLocationEnabled(false);
                    break;
                }
                android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(words[1]));
                fix.setLongitude(Double.parseDouble(words[2]));
                // The fix gets the current wall and elapsed times, so checks on its age see it as
                // fresh.
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                shadowOf(locations).simulateLocation(fix);
                // Advancing the main looper by ten seconds runs work posted with delays up to that
                // long after the fix.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
                break;
            case "wait":
                // A real sleep gives background threads, such as network replies, time to finish
                // before settle.
                Thread.sleep(1000);
                break;
            default:
                System.out.println("unknown action " + words[0]);
        }
    }

    /**
     * Resolves an id name in the app's package and fails with the name when this screen has no
     * such view.
     */
    private View find(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View view = current.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on this screen");
        }
        return view;
    }

    /** Lets replies and started activities land, then prints the screen. */
    private void settle() throws InterruptedException {
        // Fifteen rounds of idling plus 100 ms sleeps give replies about 1.5 seconds to land. Each
        // round launches any activity started in the app's package, which becomes current, while
        // intents for other packages are only printed by action.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(current.getPackageName())) {
                try {
                    current = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            } else if (next != null) {
                System.out.println("started: " + next.getAction());
            }
        }
        // Prints the requests that arrived since the last settle.
        while (server != null && shownRequests < server.received.size()) {
            ApiServer.Received request = server.received.get(shownRequests++);
            System.out.println("[server got] " + request.call + " data=" + request.data + " app_data=" + request.appData);
        }
        System.out.println("== " + current.getClass().getSimpleName() + (current.isFinishing() ? " (finished)" : "")
                + " | " + current.getTitle());
        print(current.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's context is unwrapped down to its Activity, so a dialog left over from an
        // earlier screen is not printed as this screen's.
        android.content.Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        if (dialog != null && dialog.isShowing() && owner == current) {
            System.out.println("  [dialog]" + (dialog instanceof AlertDialog
                    ? " " + shadowOf((AlertDialog) dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage() : ""));
            print(dialog.getWindow().getDecorView(), "    ");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
            // Reset so that the same toast is not printed again at the next settle.
            ShadowToast.reset();
        }
    }

    private void print(View view, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Only ids in the app's package, whose top byte is 0x7f, get an entry name; framework and
        // generated ids print none.
        String name = view.getId() > 0 && view.getId() >> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // An empty field shows its hint in parentheses, e.g. "(Password)".
        if (text.isEmpty() && view instanceof TextView && ((TextView) view).getHint() != null) {
            text = "(" + ((TextView) view).getHint() + ")";
        }
        // RatingBar and Spinner show their rating or selection in place of any text.
        if (view instanceof RatingBar) {
            text = ((RatingBar) view).getRating() + " stars";
        } else if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
            text = ((Spinner) view).getSelectedItem().toString();
        }
        if (view instanceof TextView && ((TextView) view).getError() != null) {
            text += " [error: " + ((TextView) view).getError() + "]";
        }
        // A view with neither a name nor text is not printed, but its children still are.
        if (!name.isEmpty() || !text.isEmpty()) {
            // Anonymous classes have an empty simple name, so their superclass's name is used.
            Class<?> type = view.getClass().isAnonymousClass() ? view.getClass().getSuperclass() : view.getClass();
            System.out.println(indent + type.getSimpleName() + (name.isEmpty() ? "" : " #" + name)
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        // Walks into every ViewGroup except AdapterViews other than ListView, such as Spinner,
        // whose selection was already printed.
        if (view instanceof ViewGroup && !(view instanceof AdapterView && !(view instanceof ListView))) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /**
     * Depth-first search in pre-order: the view itself is tested before its children, and null
     * means no match anywhere below it.
     */
    private static View first(View view, java.util.function.Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
