/*
 * Tests of syncing against the stub API server: the menu sync path, a token the server does not
 * know, a response that cannot be saved, and a server error. Each test either edits the stub's
 * data through server.aeo or restarts the stub with other data or settings. It then launches
 * through SplashScreen and checks the request fields, the Sugar tables and AppSession's store, or
 * else the alert and whether pressing OK closes the app.
 */
package com.valletia.dtemonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;

import apistub.ApiServer;
import app.core.AppSession;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;
import com.valletia.dtemonitoring.models.syncResponse.AEOObject;
import com.valletia.dtemonitoring.models.syncResponse.AssignedSchool;
import com.valletia.dtemonitoring.models.syncResponse.Teacher;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class SyncTest extends AppTestCase {

    @Test
    public void menuSyncSendsImeiAndSessionAndStoresWhatTheServerReturned() {
        // A fixed device id lets the test check the aeo_imei field sent with the sync.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        MainActivity main = signedIn();
        // The stub's data for AEO 11 is edited after signing in, so only the sync can bring these
        // changes into the tables.
        JsonObject school = server.aeo(11).getAsJsonArray("schools").get(0).getAsJsonObject();
        school.addProperty("CurrentMonthVisitedCount", 3);
        // Removing one teacher takes the stored count from three to two, which shows the sync
        // replaces rows rather than adding to them.
        school.getAsJsonArray("teachers").remove(1);

        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_sync));
        // A menu sync sets this flag before the splash runs; a completed sync clears it.
        assertTrue(AppSession.getInstance().store.isSyncRequired());
        next(next(main, SplashScreen.class), MainActivity.class);

        ApiServer.Received sync = server.received.get(server.received.size() - 1);
        assertEquals("sync", sync.call);
        assertEquals("356938035643809", sync.data.get("aeo_imei").getAsString());
        assertEquals(AppSession.getInstance().store.getApiToken(), sync.appData.get("api_token").getAsString());
        assertEquals("11", sync.appData.get("aeo_id").getAsString());
        assertEquals(1, SugarRecord.count(AEOObject.class));
        assertEquals(2, SugarRecord.count(Teacher.class));
        AssignedSchool stored = SugarRecord.find(AssignedSchool.class, "school_emis_code = ?", "35210101").get(0);
        // The server's CurrentMonthVisitedCount of 3 is stored as the school's visited count.
        assertEquals(3, (int) stored.getSchoolVisitedCount());
        assertFalse(AppSession.getInstance().store.isSyncRequired());
    }

    @Test
    public void unknownTokenClearsSessionAndTablesAndOpensSignIn() throws Exception {
        signedIn();
        server.stop();
        // The new instance starts on any free port, with api.baseUrl pointed at it, and does not
        // know the token issued by the old one.
        server = new ApiServer(new File("stubs/server/data.json"), SITE_KEY).start(0);
        System.setProperty("api.baseUrl", server.baseUrl());

        SplashScreen splash = startApp();
        assertEquals(app.getString(R.string.auth_error) + ": Session expired, please login again", alertText(awaitAlert()));
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        next(splash, ActivityLogin.class);
        assertFalse(AppSession.getInstance().store.isLoggedIn());
        assertEquals("", AppSession.getInstance().store.getApiToken());
        assertEquals(0, SugarRecord.count(AEOObject.class) + SugarRecord.count(AssignedSchool.class)
                + SugarRecord.count(Teacher.class));
    }

    @Test
    public void syncThatCannotBeSavedShowsItsDialogAndOkClosesTheApp() throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // A null all_grades list is written to a copy of the data, and the stub serves that copy.
        data.add("all_grades", JsonNull.INSTANCE);
        File malformed = new File(app.getFilesDir(), "malformed.json");
        Files.write(malformed.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = new ApiServer(malformed, SITE_KEY).start(0);
        System.setProperty("api.baseUrl", server.baseUrl());
        ActivityLogin login = signIn("3520112345671", "secret123");
        // Sign-in runs against this data first, and the test waits for its progress dialog to
        // close before launching the splash.
        waitFor(() -> !login.progressDialog.isShowing());

        SplashScreen splash = startApp();
        assertEquals("Unable to sync: Please try again later", alertText(awaitAlert()));
        // The progress dialog must be closed by the time the error alert shows.
        assertFalse(splash.progressDialog.isShowing());
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void otherSyncFailureShowsItsDialogAndOkClosesTheApp() {
        signedIn();
        // A wrong site key makes the server refuse the sync, and unlike an expired session the
        // local session is kept.
        System.setProperty("api.siteKey", "wrong-key");
        SplashScreen splash = startApp();
        assertEquals("Server Error: Invalid site key", alertText(awaitAlert()));
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        assertTrue(AppSession.getInstance().store.isLoggedIn());
    }
}
