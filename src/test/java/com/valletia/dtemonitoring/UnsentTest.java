/*
 * Checks that observations submitted while offline are kept as unsent records and sent by
 * SplashScreen at the next start. storeOffline fills the current MainActivity's model with a
 * school code, a teacher id and two evidence paths, submits it, confirms the alert and returns the
 * fresh MainActivity that follows, so calls can be chained. The first test sends two records in
 * order. The second deletes the model behind the last record, so it fails after the first is sent.
 * The third removes a teacher from the server's data so the save is refused.
 */
package com.valletia.dtemonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.orm.SugarRecord;
import com.valletia.dtemonitoring.models.ClassMainModel;
import com.valletia.dtemonitoring.models.ClassUnsent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class UnsentTest extends AppTestCase {

    /** Submits an observation offline, as the form's last step does; OK opens a fresh form. */
    private MainActivity storeOffline(MainActivity main, String emis, int teacherId) throws Exception {
        // The file name and content carry the teacher id, so each stored observation has its own
        // evidence; the first test expects "photo of 1001" as evidence one.
        File photo = new File(app.getFilesDir(), "photo" + teacherId + ".jpg");
        Files.write(photo.toPath(), ("photo of " + teacherId).getBytes(StandardCharsets.UTF_8));
        ClassMainModel model = main.classMainModel;
        model.setSchoolEMISCode(emis);
        model.setTeacherId(teacherId);
        model.setImagePathEvidenceOne(photo.getPath());
        model.setImagePathEvidenceTwo(photo.getPath());
        main.submitClassData();
        // Confirms the alert that submission raises; next then returns the MainActivity it leads
        // to.
        press(awaitAlert(), DialogInterface.BUTTON_POSITIVE);
        return next(main, MainActivity.class);
    }

    @Test
    public void eachUnsentObservationIsSentInTurnAndDeletedWhenAccepted() throws Exception {
        MainActivity main = signedIn();
        setOnline(false);
        // The MainActivity returned by the first call submits the second, leaving two unsent
        // records: 1001 first, then 1003.
        storeOffline(storeOffline(main, "35210101", 1001), "35210102", 1003);
        assertEquals(2, SugarRecord.count(ClassUnsent.class));
        setOnline(true);

        SplashScreen splash;
        // Holding the server's monitor catches the dialog while the first record is still in
        // flight, so its title reads "1 of 2".
        synchronized (server) { // the stub answers nothing until this block ends
            splash = startApp();
            assertEquals("Sending unsent Data 1 of 2", shadowOf(splash.progressDialog).getTitle().toString());
        }
        ProgressDialog sending = splash.progressDialog;
        // Polls until both observations have arrived and the progress dialog is hidden; the dialog
        // is kept in a local so the lambda reads that instance.
        waitFor(() -> server.observations.size() == 2 && !sending.isShowing());
        // The title keeps its last value after the dialog closes, which shows that the second
        // record was announced.
        assertEquals("Sending unsent Data 2 of 2", shadowOf(sending).getTitle().toString());
        // Index 0 is teacher 1001's observation and index 1 is 1003's, so records go out in the
        // order they were stored.
        assertEquals("photo of 1001", new String(server.observations.get(0).evidenceOne, StandardCharsets.UTF_8));
        assertEquals(1003, server.observations.get(1).data.getAsJsonObject("general_information").get("teacher_id").getAsInt());
        // Once accepted, both the unsent entries and their models are removed.
        assertEquals(0, SugarRecord.count(ClassUnsent.class));
        assertEquals(0, SugarRecord.count(ClassMainModel.class));
        next(splash, MainActivity.class);
    }

    @Test
    public void aRecordThatCannotBeSentAfterTheOneBeforeItStopsWithADialog() throws Exception {
        MainActivity main = signedIn();
        setOnline(false);
        storeOffline(storeOffline(main, "35210101", 1001), "35210102", 1003);
        // Deletes the ClassMainModel that the last unsent record points at, so only the first
        // record has anything to send.
        SugarRecord.findById(ClassMainModel.class, SugarRecord.last(ClassUnsent.class).getClassMainModelId()).delete();
        setOnline(true);

        SplashScreen splash = startApp();
        assertEquals("Unable to send: Please try again later", alertText(awaitAlert()));
        assertFalse(splash.progressDialog.isShowing());
        // The first record reached the server and is gone; the broken one stays stored.
        assertEquals(1, server.observations.size());
        assertEquals(1, SugarRecord.count(ClassUnsent.class));
    }

    @Test
    public void aRefusedObservationStaysStored() throws Exception {
        MainActivity main = signedIn();
        setOnline(false);
        storeOffline(main, "35210101", 1001);
        // Drops the first teacher under AEO 11's first school from the server's data, so the
        // stored observation names a teacher the server no longer knows, as the expected refusal
        // shows.
        server.aeo(11).getAsJsonArray("schools").get(0).getAsJsonObject().getAsJsonArray("teachers").remove(0);
        setOnline(true);

        startApp();
        assertEquals("Server Error: Unknown school or teacher", alertText(awaitAlert()));
        // A refused record keeps both its unsent entry and its model for a later try.
        assertTrue(server.observations.isEmpty());
        assertEquals(1, SugarRecord.count(ClassUnsent.class));
        assertEquals(1, SugarRecord.count(ClassMainModel.class));
    }
}
