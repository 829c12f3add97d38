/*
 * Tests of MainActivity's options menu and location handling, run after signing in against the
 * stub API server. The logout helper opens the logout confirmation and confirms it. The tests then
 * check what reached the server, what stayed in AppSession's store and which Sugar tables were
 * emptied. The location tests feed fixes through the shadow LocationManager and check that the
 * latest fix is the one sent with the next sync. They also check that turning off every provider
 * sends the user to the location settings screen.
 */
package com.valletia.dtemonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import apistub.ApiServer;
import app.core.AppSession;

import com.orm.SugarRecord;
import com.valletia.dtemonitoring.models.syncResponse.AEOObject;
import com.valletia.dtemonitoring.models.syncResponse.AllGrade;

import java.io.File;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class MenuAndLocationTest extends AppTestCase {

    /**
     * The helper also asserts the confirmation text, so a changed dialog fails here before any
     * later step.
     */
    private void logout(MainActivity main) {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_logout));
        assertEquals("Logout: Are you sure you want to logout?", alertText(awaitAlert()));
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void logoutEndsTheSessionClearsTablesAndOpensSignIn() {
        MainActivity main = signedIn();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_logout));
        // Cancelling must keep the activity open and send nothing, so only the single request made
        // while signing in is recorded.
        press(awaitAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        assertEquals(1, server.received.size());

        // The token is read before logout because logout empties the stored token, and the logout
        // request must carry the old one.
        String token = AppSession.getInstance().store.getApiToken();
        logout(main);
        next(main, ActivityLogin.class);
        assertEquals("logout", server.received.get(1).call);
        assertEquals(token, server.received.get(1).appData.get("api_token").getAsString());
        assertFalse(AppSession.getInstance().store.isLoggedIn());
        assertEquals("", AppSession.getInstance().store.getApiToken());
        // Summing the two counts checks that both tables are empty in one assertion.
        assertEquals(0, SugarRecord.count(AEOObject.class) + SugarRecord.count(AllGrade.class));
    }

    @Test
    public void logoutWithAnEndedSessionClearsItAfterItsDialog() throws Exception {
        MainActivity main = signedIn();
        // The restarted stub listens on the same port, so the app still reaches it, but it does
        // not know the token issued by the old instance and answers logout with an expired
        // session.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        server.stop();
        server = new ApiServer(new File("stubs/server/data.json"), SITE_KEY).start(port);
        logout(main);
        assertEquals(app.getString(R.string.auth_error) + ": Session expired, please login again", alertText(awaitAlert()));
        // The session survives while the alert is open; pressing OK is what clears it and opens
        // sign-in.
        assertTrue(AppSession.getInstance().store.isLoggedIn());
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        next(main, ActivityLogin.class);
        assertFalse(AppSession.getInstance().store.isLoggedIn());
        assertEquals(0, SugarRecord.count(AEOObject.class));
    }

    @Test
    public void logoutWithTheServerDownShowsTheNetworkError() {
        MainActivity main = signedIn();
        server.stop();
        logout(main);
        // A failed logout reuses the "Unable to login" title, and the session stays signed in.
        assertEquals("Unable to login: " + app.getString(R.string.network_error), alertText(awaitAlert()));
        assertTrue(AppSession.getInstance().store.isLoggedIn());
    }

    @Test
    public void eachLocationFixGoesOutInTheNextRequest() {
        MainActivity main = signedIn();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Two fixes are sent, and the sync must carry the second one, so each fix replaces the one
        // before.
        for (double[] fix : new double[][]{{31.5204, 74.3587}, {31.5497, 74.3436}}) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(fix[0]);
            location.setLongitude(fix[1]);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10)); // the fixes' interval
            // The time stamps are taken after the clock advances, so each fix carries the current
            // wall time and elapsed realtime.
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(location);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // AppSession keeps the latitude as the text of a float, so 31.5204 is stored as
            // "31.5204".
            assertEquals((float) fix[0] + "", AppSession.getInstance().latitude);
        }
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_sync));
        // A sync from the menu goes through SplashScreen, which runs the sync and then returns to
        // MainActivity.
        next(next(main, SplashScreen.class), MainActivity.class);
        ApiServer.Received sync = server.received.get(server.received.size() - 1);
        assertEquals("31.5497", sync.appData.get("latitude").getAsString());
        assertEquals("74.3436", sync.appData.get("longitude").getAsString());
    }

    @Test
    public void locationOffAsksToTurnItOnAndOpensItsSettings() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both the GPS and network providers are off before the activity starts.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = signedIn();
        assertEquals("Please Turn on your location", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void menuSyncAndUnsentNeedTheNetworkAndUnsentNeedsStoredData() {
        MainActivity main = signedIn();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_unsent));
        assertEquals("No Unsent Available", ShadowToast.getTextOfLatestToast());
        setOnline(false);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_sync));
        assertEquals("No internet Available", ShadowToast.getTextOfLatestToast());
        // The toast is reset so the next assertion cannot pass on the identical text left from the
        // sync attempt.
        ShadowToast.reset();
        // Offline, unsent reports the missing network even though nothing is stored, so the
        // network check comes before the stored-data check.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_unsent));
        assertEquals("No internet Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The synced AEO row is untouched by the refused actions.
        assertEquals(1, SugarRecord.count(AEOObject.class));
    }
}
