/*
 * Tests of SplashScreen's routing: the permission request made at launch, whether a launch syncs
 * before opening MainActivity, and what happens offline. Each test takes a request count after
 * signing in, so it can tell whether a later launch contacted the stub server.
 */
package com.valletia.dtemonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import app.core.AppSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class RoutingTest extends AppTestCase {

    @Test
    public void deniedPermissionShowsPermissionDeniedAndOkClosesTheApp() {
        SplashScreen splash = startApp();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Only the first permission is denied; the others stay at 0, which is PERMISSION_GRANTED.
        int[] results = new int[request.requestedPermissions.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Only the alert title before the colon is compared.
        assertEquals("Permission Denied", alertText(awaitAlert()).split(":")[0]);
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void onlineRoutingSyncsOnAChangedVersionThenGoesStraightToTheForm() {
        signedIn();
        int requests = server.received.size();
        // The first launch after signing in syncs and records the app version as the synced
        // version.
        next(startApp(), MainActivity.class);
        assertEquals("sync", server.received.get(requests).call);
        assertEquals(AppSession.getAppVersion(), AppSession.getInstance().store.getSyncedVersion());

        // With the versions equal and no sync flagged, a second launch makes no request.
        next(startApp(), MainActivity.class);
        assertEquals(requests + 1, server.received.size());

        // Flagging a sync forces one even though the version has not changed.
        AppSession.getInstance().store.setSyncRequired(true);
        next(startApp(), MainActivity.class);
        assertEquals("sync", server.received.get(requests + 1).call);
    }

    @Test
    public void offlineOpensTheFormOnlyWithCachedDataAndNoPendingSync() {
        signedIn();
        int requests = server.received.size();
        setOnline(false);
        // Offline, with cached data and no pending sync, the form opens without any request.
        next(startApp(), MainActivity.class);

        // A pending sync cannot run offline, so the splash asks for a connection and closes
        // instead of opening the form.
        AppSession.getInstance().store.setSyncRequired(true);
        SplashScreen splash = startApp();
        assertEquals("No Internet: Please connect to internet", alertText(awaitAlert()));
        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
        assertEquals(requests, server.received.size());
    }
}
