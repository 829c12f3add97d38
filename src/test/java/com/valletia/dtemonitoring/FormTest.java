package com.valletia.dtemonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.AppSession;

import com.google.gson.JsonObject;
import com.orm.SugarRecord;
import com.valletia.dtemonitoring.models.ClassUnsent;
import com.valletia.dtemonitoring.models.syncResponse.AEOObject;
import com.valletia.dtemonitoring.models.syncResponse.AssignedSchool;
import com.valletia.dtemonitoring.models.syncResponse.Teacher;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FormTest extends AppTestCase {
    private MainActivity main;

    private View root() {
        return main.getWindow().getDecorView();
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Clicks Next (or Submit) and returns the toast it gave, or null. */
    private String next(int button) {
        ShadowToast.reset();
        click(root(), button);
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** Opens the n-th picker row of a dropdown layout and taps an item of its list. */
    private void pick(int layout, int row, int position) {
        ViewGroup rows = main.findViewById(layout);
        ((ViewGroup) rows.getChildAt(row)).getChildAt(1).performClick();
        ListView list = (ListView) first(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View first(View view) {
        if (view instanceof ListView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void select(int spinner, int position) {
        ((Spinner) main.findViewById(spinner)).setSelection(position);
    }

    private void rate(int bar, float stars) {
        ((RatingBar) main.findViewById(bar)).setRating(stars);
    }

    private void generalInformation(int school, int teacher) {
        pick(R.id.layout_dropdowns, 0, school);
        pick(R.id.layout_dropdowns, 1, teacher);
        pick(R.id.layout_dropdown_grade, 0, 1);
        select(R.id.sp_observer_designation, 1);
        type(main, R.id.et_observer_name, "Ali Raza");
        assertNull(next(R.id.btn_general_info_next));
    }

    private void subject(int position) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.layout_dropdowns)).getChildAt(0)).getChildAt(1).performClick();
        ListView list = (ListView) first(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        assertNull(next(R.id.btn_lesson_to_observe_next));
    }

    /** Rates bar N with (N % 5) + 1 stars, for the bars the subject shows. */
    private void ratings(int bars) {
        for (int n = 1; n <= bars; n++) {
            rate(main.getResources().getIdentifier("rating_q" + n, "id", main.getPackageName()), n % 5 + 1);
        }
        assertNull(next(R.id.btn_teach_practice_next));
    }

    private void timeOnLearning() {
        click(root(), R.id.ll_ss1_low);
        click(root(), R.id.ll_ss2_medium);
        click(root(), R.id.ll_ss3_high);
        assertNull(next(R.id.btn_teach_practice_next));
    }

    private void additionalObservations() {
        for (int id : new int[]{R.id.rb_yes_1, R.id.rb_no_2, R.id.rb_yes_3, R.id.rb_no_4, R.id.rb_yes_5}) {
            click(root(), id);
        }
        assertNull(next(R.id.btn_new_frag_next));
    }

    private void durations() {
        select(R.id.sp_duration, 3);
        assertNull(next(R.id.btn_practice_develop_next));
        select(R.id.sp_duration, 2);
        assertNull(next(R.id.btn_practice_develop_next));
    }

    /** Takes evidence one with the camera and picks evidence two from the gallery. */
    private void evidence() throws Exception {
        takePhoto();
        pickPhoto();
    }

    private void takePhoto() throws Exception {
        click(root(), R.id.ll_evidence_one);
        chooseSource(0);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(new File(main.getFilesDir(), "evidence"), output.getLastPathSegment());
        Files.write(photo.toPath(), "camera photo".getBytes(StandardCharsets.UTF_8));
        deliver(1, null);
    }

    private void pickPhoto() throws Exception {
        click(root(), R.id.ll_evidence_two);
        chooseSource(1);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        File picked = new File(app.getFilesDir(), "gallery.jpg");
        Files.write(picked.toPath(), "gallery photo".getBytes(StandardCharsets.UTF_8));
        deliver(2, new Intent().setData(Uri.fromFile(picked)));
    }

    private void chooseSource(int which) {
        ListView items = latestAlert().getListView();
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void deliver(int requestCode, Intent data) {
        main.getSupportFragmentManager().findFragmentByTag("Hand written evidence")
                .onActivityResult(requestCode, Activity.RESULT_OK, data);
    }

    @Test
    public void subjectOneObservationWithTheFlagOnReachesTheServerWithItsValues() throws Exception {
        main = signedIn();
        generalInformation(0, 0);
        subject(0);
        assertEquals("10. " + main.getString(R.string.q_5), ((TextView) main.findViewById(R.id.tv_q10)).getText());
        ratings(16);
        timeOnLearning();
        assertEquals("Additional observations", title());
        additionalObservations();
        select(R.id.sp_practice_one, 6);
        select(R.id.sp_practice_two, 12);
        assertNull(next(R.id.btn_practice_develop_next));
        durations();
        evidence();
        assertNull(next(R.id.btn_submit));

        assertEquals("Response: Observation saved", alertText(awaitAlert()));
        JsonObject kept = server.observations.get(0).data;
        JsonObject general = kept.getAsJsonObject("general_information");
        assertEquals("35210101", general.get("school_emis_code").getAsString());
        assertEquals(1001, general.get("teacher_id").getAsInt());
        assertEquals("35201-1111111-2", general.get("teacher_cnic").getAsString());
        assertEquals("AEO", general.get("observer_designation").getAsString());
        assertEquals("Ali Raza", general.get("observer_name").getAsString());
        assertEquals(11, general.get("aeo_id").getAsInt());
        assertEquals("{\"grade_id\":2,\"grade_name\":\"Grade 2\",\"subject_id\":1,\"subject_name\":\"English\"}",
                kept.get("lesson_observe").toString());
        JsonObject practice = kept.getAsJsonObject("teaching_practice");
        assertEquals("{\"rating_q1\":\"2.0\",\"rating_q2\":\"3.0\",\"rating_q3\":\"4.0\",\"rating_q4\":\"5.0\","
                        + "\"rating_q12\":\"3.0\",\"rating_q13\":\"4.0\",\"rating_q14\":\"5.0\",\"rating_q15\":\"1.0\",\"rating_q16\":\"2.0\"}",
                practice.get("lesson_facilities").toString());
        assertEquals("4.0", practice.getAsJsonObject("feedback").get("rating_q8").getAsString());
        assertEquals("2.0", practice.getAsJsonObject("classroo_culture").get("rating_q11").getAsString());
        assertEquals("{\"snapshot_one\":\"low\",\"snapshot_two\":\"medium\",\"snapshot_three\":\"high\"}",
                kept.get("time_on_learning").toString());
        assertEquals("{\"scale_practice_1\":\"13\",\"scale_practice_2\":\"7\"}", kept.get("practice_to_develop").toString());
        assertEquals("{\"general_appearance\":\"yes\",\"board_available\":\"no\",\"markers_available\":\"yes\","
                + "\"displays_available\":\"no\",\"content_visible\":\"yes\"}", kept.get("general_student_class_info").toString());
        assertEquals("20 minutes", kept.get("duration_lesson_observed").getAsString());
        assertEquals("15 minutes", kept.get("duration_discussion").getAsString());
        assertEquals("camera photo", new String(server.observations.get(0).evidenceOne, StandardCharsets.UTF_8));
        assertEquals("gallery photo", new String(server.observations.get(0).evidenceTwo, StandardCharsets.UTF_8));
        assertEquals(main.classMainModel.getImagePathEvidenceOne(), kept.getAsJsonObject("evidence").get("evidence_1").getAsString());
        assertEquals(main.classMainModel.getImagePathEvidenceTwo(), kept.getAsJsonObject("evidence").get("evidence_2").getAsString());

        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, (int) SugarRecord.find(AssignedSchool.class, "school_emis_code = ?", "35210101").get(0).getSchoolVisitedCount());
        assertEquals(1, (int) SugarRecord.find(Teacher.class, "teacher_id = ?", "1001").get(0).getIsVisited());
        MainActivity fresh = next(main, MainActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(0, fresh.classMainModel.getTeacherId());
    }

    @Test
    public void otherSubjectWithTheFlagOffSkipsAdditionalObservations() throws Exception {
        main = next(signIn("3410198765431", "password88"), MainActivity.class);
        generalInformation(0, 1);
        subject(1);
        assertEquals(View.GONE, main.findViewById(R.id.ll_new_questions).getVisibility());
        assertEquals("5. " + main.getString(R.string.q_5), ((TextView) main.findViewById(R.id.tv_q10)).getText());
        ratings(11);
        timeOnLearning();
        assertEquals("Post Observation Discussion", title());
        assertEquals(12, ((Spinner) main.findViewById(R.id.sp_practice_one)).getCount());
        select(R.id.sp_practice_one, 6);
        select(R.id.sp_practice_two, 11);
        assertNull(next(R.id.btn_practice_develop_next));
        durations();
        evidence();
        next(R.id.btn_submit);

        awaitAlert();
        JsonObject kept = server.observations.get(0).data;
        assertEquals(2002, kept.getAsJsonObject("general_information").get("teacher_id").getAsInt());
        assertEquals(2, kept.getAsJsonObject("lesson_observe").get("subject_id").getAsInt());
        assertFalse(kept.getAsJsonObject("teaching_practice").getAsJsonObject("lesson_facilities").has("rating_q12"));
        assertEquals("{\"scale_practice_1\":\"6\",\"scale_practice_2\":\"11\"}", kept.get("practice_to_develop").toString());
        assertEquals("{\"general_appearance\":null,\"board_available\":null,\"markers_available\":null,"
                + "\"displays_available\":null,\"content_visible\":null}", kept.get("general_student_class_info").toString());
    }

    @Test
    public void withNoStoredAeoTheFormSkipsAdditionalObservations() {
        MainActivity first = signedIn();
        SugarRecord.deleteAll(AEOObject.class);
        first.restartActivity();
        main = next(first, MainActivity.class);
        generalInformation(0, 0);
        subject(1);
        ratings(11);
        timeOnLearning();
        assertEquals("Post Observation Discussion", title());
    }

    @Test
    public void offlineSubmitIsStoredWithItsPhotosAndSentLaterFromUnsent() throws Exception {
        main = signedIn();
        setOnline(false);
        generalInformation(0, 0);
        subject(2);
        ratings(11);
        timeOnLearning();
        additionalObservations();
        select(R.id.sp_practice_one, 1);
        select(R.id.sp_practice_two, 2);
        next(R.id.btn_practice_develop_next);
        durations();
        evidence();
        next(R.id.btn_submit);

        assertEquals("No internet available: Data saved in phone", alertText(awaitAlert()));
        ClassUnsent unsent = SugarRecord.first(ClassUnsent.class);
        assertTrue(unsent.getData().contains("\"teacher_id\":1001"));
        assertTrue(new File(SugarRecord.findById(com.valletia.dtemonitoring.models.ClassMainModel.class,
                unsent.getClassMainModelId()).getImagePathEvidenceTwo()).exists());
        assertEquals(1, (int) SugarRecord.find(Teacher.class, "teacher_id = ?", "1001").get(0).getIsVisited());
        assertTrue(server.observations.isEmpty());

        press(latestAlert(), DialogInterface.BUTTON_POSITIVE);
        MainActivity fresh = next(main, MainActivity.class);
        setOnline(true);
        fresh.onOptionsItemSelected(new RoboMenuItem(R.id.nav_unsent));
        next(next(fresh, SplashScreen.class), MainActivity.class);
        assertEquals("gallery photo", new String(server.observations.get(0).evidenceTwo, StandardCharsets.UTF_8));
        assertEquals(0, SugarRecord.count(ClassUnsent.class));
    }

    @Test
    public void backGoesOneStepBackAndAsksExitOnTheFirstStep() {
        main = signedIn();
        generalInformation(0, 0);
        assertEquals("Lesson To Observe", title());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("General Information", title());
        main.onBackPressed();
        assertEquals("Exit?: Are you sure you want to exit?", alertText(awaitAlert()));
        press(latestAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        press(awaitAlert(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    private int listSize() {
        return ((ListView) first(ShadowDialog.getLatestDialog().getWindow().getDecorView())).getAdapter().getCount();
    }

    @Test
    public void generalInformationPickersAndChecks() {
        main = signedIn();
        assertEquals("Please select school", next(R.id.btn_general_info_next));
        ShadowToast.reset();
        pick(R.id.layout_dropdowns, 0, 1);
        assertEquals("School is already visited four times.", ShadowToast.getTextOfLatestToast());
        Dialog schools = ShadowDialog.getLatestDialog();
        TextView search = (TextView) ((ViewGroup) first(schools.getWindow().getDecorView()).getParent()).getChildAt(0);
        search.setText("model town");
        assertEquals(1, listSize());
        search.setText("35210102");
        assertEquals(1, listSize());
        search.setText("no such school");
        assertEquals(0, listSize());
        schools.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        pick(R.id.layout_dropdowns, 0, 0);
        assertEquals("Please select grade", next(R.id.btn_general_info_next));
        ShadowToast.reset();
        pick(R.id.layout_dropdowns, 1, 1);
        assertEquals("Teacher already visited", ShadowToast.getTextOfLatestToast());
        assertEquals(2, listSize());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        pick(R.id.layout_dropdowns, 1, 0);
        assertEquals("35201-1111111-2", ((TextView) main.findViewById(R.id.et_teacher_cnic)).getText().toString());
        assertEquals("Please select grade", next(R.id.btn_general_info_next));
        pick(R.id.layout_dropdown_grade, 0, 0);
        assertEquals("Please select observer designation", next(R.id.btn_general_info_next));
        select(R.id.sp_observer_designation, 2);
        assertEquals("Please enter observer name", next(R.id.btn_general_info_next));
        type(main, R.id.et_observer_name, "Al");
        assertEquals("Please enter correct name", next(R.id.btn_general_info_next));
        type(main, R.id.et_observer_name, "Ali");
        assertNull(next(R.id.btn_general_info_next));
        assertEquals("Lesson To Observe", title());
    }

    @Test
    public void eachLaterStepChecksItsInputAndStays() throws Exception {
        main = signedIn();
        generalInformation(0, 0);
        assertEquals("Please select subject", next(R.id.btn_lesson_to_observe_next));
        subject(0);

        for (int n = 1; n <= 4; n++) {
            rate(main.getResources().getIdentifier("rating_q" + n, "id", main.getPackageName()), 3);
        }
        assertEquals("Please set rating for Question 10", next(R.id.btn_teach_practice_next));
        for (int n = 5; n <= 11; n++) {
            rate(main.getResources().getIdentifier("rating_q" + n, "id", main.getPackageName()), 3);
        }
        assertEquals("Please set rating for Question 5", next(R.id.btn_teach_practice_next));
        assertEquals("3.0", ((TextView) main.findViewById(R.id.tv_rating_q11)).getText().toString());
        ratings(16);

        assertEquals("Please select snapshot 1 rating", next(R.id.btn_teach_practice_next));
        click(root(), R.id.ll_ss1_low);
        click(root(), R.id.ll_ss1_high);
        assertEquals(R.drawable.circle_green, shadowOf(main.findViewById(R.id.ll_ss1_high).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_grey, shadowOf(main.findViewById(R.id.ll_ss1_low).getBackground()).getCreatedFromResId());
        click(root(), R.id.ll_ss2_low);
        assertEquals(R.drawable.circle_red, shadowOf(main.findViewById(R.id.ll_ss2_low).getBackground()).getCreatedFromResId());
        assertEquals("Please select snapshot 3 rating", next(R.id.btn_teach_practice_next));
        click(root(), R.id.ll_ss3_medium);
        assertEquals(R.drawable.circle_yellow, shadowOf(main.findViewById(R.id.ll_ss3_medium).getBackground()).getCreatedFromResId());
        assertNull(next(R.id.btn_teach_practice_next));

        click(root(), R.id.rb_yes_1);
        assertEquals("Please answer question 2", next(R.id.btn_new_frag_next));
        additionalObservations();

        assertEquals("Please select scale for practice one to improve", next(R.id.btn_practice_develop_next));
        select(R.id.sp_practice_one, 9);
        select(R.id.sp_practice_two, 9);
        assertEquals("Please select Different scale for practice two to improve", next(R.id.btn_practice_develop_next));
        select(R.id.sp_practice_two, 3);
        assertNull(next(R.id.btn_practice_develop_next));
        assertEquals("16", main.classMainModel.getScalePracticeOne());
        assertEquals("3", main.classMainModel.getScalePracticeTwo());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        select(R.id.sp_practice_one, 10);
        select(R.id.sp_practice_two, 16);
        assertNull(next(R.id.btn_practice_develop_next));
        assertEquals("5", main.classMainModel.getScalePracticeOne());
        assertEquals("11", main.classMainModel.getScalePracticeTwo());

        assertEquals("Please select duration", next(R.id.btn_practice_develop_next));
        durations();
        assertEquals("Please take picture of Evidence one", next(R.id.btn_submit));
        takePhoto();
        assertEquals("Please take picture of Evidence two", next(R.id.btn_submit));
        click(root(), R.id.ll_evidence_one);
        assertEquals("Evidence One", shadowOf(ShadowDialog.getLatestDialog()).getTitle().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
