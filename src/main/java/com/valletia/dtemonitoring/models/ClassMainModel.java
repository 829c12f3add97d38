/*
 * Holds one classroom observation: ids and names for the officer, teacher, school, grade and
 * subject, five q answers, sixteen rating strings, three snapshots, practice scales, evidence
 * image paths and bitmaps, durations, activities, action practices and an urgent note. Values go
 * in through setters, and toJSON reads them back through the getters to build a nested payload,
 * which getJsonElement parses back into a tree. The @SerializedName names describe a flat layout
 * for Gson reflection, while toJSON writes a nested layout with partly different keys, so the two
 * shapes are not interchangeable. As a SugarRecord the same fields are also stored as a database
 * row.
 */
package com.valletia.dtemonitoring.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.graphics.Bitmap;

import com.orm.SugarRecord;

import java.io.Serializable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Extends SugarRecord so Sugar ORM can save and load instances as rows, and implements
 * Serializable so the object can go through Java serialization as a whole.
 */
public class ClassMainModel extends SugarRecord implements Serializable {

    /**
     * AeoId and AeoName go, with the teacher, school and observer fields, into the
     * general_information object of toJSON; like the other int fields it reads 0 until set.
     */
    @Expose
    @SerializedName("aeo_id")
    private int AeoId;
    @Expose
    @SerializedName("aeo_name")
    private String AeoName;


    @Expose
    @SerializedName("teacher_id")
    private int teacherId;
    @Expose
    @SerializedName("teacher_name")
    private String teacherName;
    /**
     * Kept as a String, so toJSON writes it as a JSON string and never as a number.
     */
    @Expose
    @SerializedName("teacher_cnic")
    private String teacherCNIC;
    @Expose
    @SerializedName("observer_designation")
    private String observerDesignation;
    @Expose
    @SerializedName("observer_name")
    private String observerName;
    @Expose
    @SerializedName("school_id")
    private int schoolId;
    @Expose
    @SerializedName("school_name")
    private String schoolName;
    @Expose
    @SerializedName("school_emis_code")
    private String schoolEMISCode;
    /**
     * Grade and subject ids and names make up lesson_observe in toJSON; subjectId also decides
     * whether ratings 12 to 16 are written at all.
     */
    @Expose
    @SerializedName("grade_id")
    private int gradeId;
    @Expose
    @SerializedName("grade_name")
    private String gradeName;
    @Expose
    @SerializedName("subject_id")
    private int subjectId;
    @Expose
    @SerializedName("subject_name")
    private String subjectName;
    /**
     * topicId and sloId are stored and mapped by Gson, but toJSON writes neither of them.
     */
    @Expose
    @SerializedName("topic_id")
    private int topicId;
    @Expose
    @SerializedName("slo_id")
    private int sloId;

    /**
     * toJSON renames qOne to qFive to general_appearance, board_available, markers_available,
     * displays_available and content_visible, in that order, inside general_student_class_info.
     */
    @Expose
    @SerializedName("q_one")
    private String qOne;
    @Expose
    @SerializedName("q_two")
    private String qTwo;
    @Expose
    @SerializedName("q_three")
    private String qThree;
    @Expose
    @SerializedName("q_four")
    private String qFour;
    @Expose
    @SerializedName("q_five")
    private String qFive;

    /**
     * toJSON splits the ratings over five groups: 1 to 4 (plus 12 to 16 for subject 1) under
     * lesson_facilities, 5 to 7 under check_understanding, 8 under feedback, 9 and 10 under
     * critical_thinking, and 11 under classroo_culture.
     */
    @Expose
    @SerializedName("rating_q1")
    private String ratingQ1;
    @Expose
    @SerializedName("rating_q2")
    private String ratingQ2;
    @Expose
    @SerializedName("rating_q3")
    private String ratingQ3;
    @Expose
    @SerializedName("rating_q4")
    private String ratingQ4;
    @Expose
    @SerializedName("rating_q5")
    private String ratingQ5;
    @Expose
    @SerializedName("rating_q6")
    private String ratingQ6;
    @Expose
    @SerializedName("rating_q7")
    private String ratingQ7;
    @Expose
    @SerializedName("rating_q8")
    private String ratingQ8;
    @Expose
    @SerializedName("rating_q9")
    private String ratingQ9;
    @Expose
    @SerializedName("rating_q10")
    private String ratingQ10;
    @Expose
    @SerializedName("rating_q11")
    private String ratingQ11;
    @Expose
    @SerializedName("rating_q12")
    private String ratingQ12;
    @Expose
    @SerializedName("rating_q13")
    private String ratingQ13;
    @Expose
    @SerializedName("rating_q14")
    private String ratingQ14;
    @Expose
    @SerializedName("rating_q15")
    private String ratingQ15;
    @Expose
    @SerializedName("rating_q16")
    private String ratingQ16;

    @Expose
    @SerializedName("snapshot_one")
    private String snapshotOne;
    @Expose
    @SerializedName("snapshot_two")
    private String snapshotTwo;
    @Expose
    @SerializedName("snapshot_three")
    private String snapshotThree;

    /**
     * toJSON writes these as scale_practice_1 and scale_practice_2 in practice_to_develop, not
     * under the names given here.
     */
    @Expose
    @SerializedName("scale_practice_one")
    private String scalePracticeOne;
    @Expose
    @SerializedName("scale_practice_two")
    private String scalePracticeTwo;


    /**
     * Only these path strings reach the toJSON payload, as evidence_1 and evidence_2; the image
     * data itself is never serialized there.
     */
    @Expose
    @SerializedName("image_evidence_one")
    private String imagePathEvidenceOne;
    @Expose
    @SerializedName("image_evidence_two")
    private String imagePathEvidenceTwo;
    @Expose(serialize = false)
    @SerializedName("bitmap_evidence_one")
    private Bitmap bitmapEvidenceOne;
    @Expose(serialize = false)
    @SerializedName("bitmap_evidence_two")
    private Bitmap bitmapEvidenceTwo;
    /**
     * Both durations are written by toJSON as plain top-level strings, next to the nested objects
     * rather than inside one.
     */
    @Expose
    @SerializedName("duration_lesson_observed")
    private String durationLessonObserved;
    @Expose
    @SerializedName("duration_discussion")
    private String durationDiscussion;
    /**
     * The five activity strings, the two action practices and urgentObservation are mapped by Gson
     * and stored, but toJSON writes none of them.
     */
    @Expose
    @SerializedName("activity_1")
    private String stringActivity1;
    @Expose
    @SerializedName("activity_2")
    private String stringActivity2;
    @Expose
    @SerializedName("activity_3")
    private String stringActivity3;
    @Expose
    @SerializedName("activity_4")
    private String stringActivity4;
    @Expose
    @SerializedName("activity_5")
    private String stringActivity5;
    @Expose
    @SerializedName("action_practice_one")
    private String actionPracticeOne;
    @Expose
    @SerializedName("action_practice_two")
    private String actionPracticeTwo;
    @Expose
    @SerializedName("urgent_observation")
    private String urgentObservation;

    public String getActionPracticeOne() {
        return actionPracticeOne;
    }

    public String getActionPracticeTwo() {
        return actionPracticeTwo;
    }

    public int getAeoId() {
        return AeoId;
    }

    public String getAeoName() {
        return AeoName;
    }

    /**
     * Returns the in-memory bitmap as set; it is independent of imagePathEvidenceOne, and nothing
     * here keeps the two in step.
     */
    public Bitmap getBitmapEvidenceOne() {
        return bitmapEvidenceOne;
    }

    public Bitmap getBitmapEvidenceTwo() {
        return bitmapEvidenceTwo;
    }

    public String getDurationDiscussion() {
        return durationDiscussion;
    }

    public String getDurationLessonObserved() {
        return durationLessonObserved;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    /**
     * This path, not the bitmap, is what toJSON sends as evidence_1.
     */
    public String getImagePathEvidenceOne() {
        return imagePathEvidenceOne;
    }

    public String getImagePathEvidenceTwo() {
        return imagePathEvidenceTwo;
    }

    /**
     * Builds the full string through toJSON and then parses it, so the tree has the same nesting
     * and key order; each call starts again from the current field values.
     */
    public JsonElement getJsonElement() {
        return new JsonParser().parse(toJSON());
    }

    public String getObserverDesignation() {
        return observerDesignation;
    }

    public String getObserverName() {
        return observerName;
    }

    public String getRatingQ1() {
        return ratingQ1;
    }

    public String getRatingQ10() {
        return ratingQ10;
    }

    public String getRatingQ11() {
        return ratingQ11;
    }

    public String getRatingQ12() {
        return ratingQ12;
    }

    public String getRatingQ13() {
        return ratingQ13;
    }

    public String getRatingQ14() {
        return ratingQ14;
    }

    public String getRatingQ15() {
        return ratingQ15;
    }

    public String getRatingQ16() {
        return ratingQ16;
    }

    public String getRatingQ2() {
        return ratingQ2;
    }

    public String getRatingQ3() {
        return ratingQ3;
    }

    public String getRatingQ4() {
        return ratingQ4;
    }

    public String getRatingQ5() {
        return ratingQ5;
    }

    public String getRatingQ6() {
        return ratingQ6;
    }

    public String getRatingQ7() {
        return ratingQ7;
    }

    public String getRatingQ8() {
        return ratingQ8;
    }

    public String getRatingQ9() {
        return ratingQ9;
    }

    public String getScalePracticeOne() {
        return scalePracticeOne;
    }

    public String getScalePracticeTwo() {
        return scalePracticeTwo;
    }

    public String getSchoolEMISCode() {
        return schoolEMISCode;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getSloId() {
        return sloId;
    }

    public String getSnapshotOne() {
        return snapshotOne;
    }

    public String getSnapshotThree() {
        return snapshotThree;
    }

    public String getSnapshotTwo() {
        return snapshotTwo;
    }

    public String getStringActivity1() {
        return stringActivity1;
    }

    public String getStringActivity2() {
        return stringActivity2;
    }

    public String getStringActivity3() {
        return stringActivity3;
    }

    public String getStringActivity4() {
        return stringActivity4;
    }

    public String getStringActivity5() {
        return stringActivity5;
    }

    /**
     * Compared with 1 in toJSON, so any other value, including the default 0, drops ratings 12 to
     * 16 from the payload.
     */
    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherCNIC() {
        return teacherCNIC;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getUrgentObservation() {
        return urgentObservation;
    }

    public String getqFive() {
        return qFive;
    }

    public String getqFour() {
        return qFour;
    }

    /**
     * Read by toJSON under the key general_appearance rather than q_one.
     */
    public String getqOne() {
        return qOne;
    }

    public String getqThree() {
        return qThree;
    }

    public String getqTwo() {
        return qTwo;
    }

    public void setActionPracticeOne(String actionPracticeOne) {
        this.actionPracticeOne = actionPracticeOne;
    }

    public void setActionPracticeTwo(String actionPracticeTwo) {
        this.actionPracticeTwo = actionPracticeTwo;
    }

    public void setAeoId(int aeoId) {
        AeoId = aeoId;
    }

    public void setAeoName(String aeoName) {
        AeoName = aeoName;
    }

    public void setBitmapEvidenceOne(Bitmap bitmapEvidenceOne) {
        this.bitmapEvidenceOne = bitmapEvidenceOne;
    }

    public void setBitmapEvidenceTwo(Bitmap bitmapEvidenceTwo) {
        this.bitmapEvidenceTwo = bitmapEvidenceTwo;
    }

    public void setDurationDiscussion(String durationDiscussion) {
        this.durationDiscussion = durationDiscussion;
    }

    public void setDurationLessonObserved(String durationLessonObserved) {
        this.durationLessonObserved = durationLessonObserved;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setImagePathEvidenceOne(String imagePathEvidenceOne) {
        this.imagePathEvidenceOne = imagePathEvidenceOne;
    }

    public void setImagePathEvidenceTwo(String imagePathEvidenceTwo) {
        this.imagePathEvidenceTwo = imagePathEvidenceTwo;
    }

    public void setObserverDesignation(String observerDesignation) {
        this.observerDesignation = observerDesignation;
    }

    public void setObserverName(String observerName) {
        this.observerName = observerName;
    }

    public void setRatingQ1(String ratingQ1) {
        this.ratingQ1 = ratingQ1;
    }

    public void setRatingQ10(String ratingQ10) {
        this.ratingQ10 = ratingQ10;
    }

    public void setRatingQ11(String ratingQ11) {
        this.ratingQ11 = ratingQ11;
    }

    public void setRatingQ12(String ratingQ12) {
        this.ratingQ12 = ratingQ12;
    }

    public void setRatingQ13(String ratingQ13) {
        this.ratingQ13 = ratingQ13;
    }

    public void setRatingQ14(String ratingQ14) {
        this.ratingQ14 = ratingQ14;
    }

    public void setRatingQ15(String ratingQ15) {
        this.ratingQ15 = ratingQ15;
    }

    public void setRatingQ16(String ratingQ16) {
        this.ratingQ16 = ratingQ16;
    }

    public void setRatingQ2(String ratingQ2) {
        this.ratingQ2 = ratingQ2;
    }

    public void setRatingQ3(String ratingQ3) {
        this.ratingQ3 = ratingQ3;
    }

    public void setRatingQ4(String ratingQ4) {
        this.ratingQ4 = ratingQ4;
    }

    public void setRatingQ5(String ratingQ5) {
        this.ratingQ5 = ratingQ5;
    }

    public void setRatingQ6(String ratingQ6) {
        this.ratingQ6 = ratingQ6;
    }

    public void setRatingQ7(String ratingQ7) {
        this.ratingQ7 = ratingQ7;
    }

    public void setRatingQ8(String ratingQ8) {
        this.ratingQ8 = ratingQ8;
    }

    public void setRatingQ9(String ratingQ9) {
        this.ratingQ9 = ratingQ9;
    }

    public void setScalePracticeOne(String scalePracticeOne) {
        this.scalePracticeOne = scalePracticeOne;
    }

    public void setScalePracticeTwo(String scalePracticeTwo) {
        this.scalePracticeTwo = scalePracticeTwo;
    }

    public void setSchoolEMISCode(String schoolEMISCode) {
        this.schoolEMISCode = schoolEMISCode;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSloId(int sloId) {
        this.sloId = sloId;
    }

    public void setSnapshotOne(String snapshotOne) {
        this.snapshotOne = snapshotOne;
    }

    public void setSnapshotThree(String snapshotThree) {
        this.snapshotThree = snapshotThree;
    }

    public void setSnapshotTwo(String snapshotTwo) {
        this.snapshotTwo = snapshotTwo;
    }

    public void setStringActivity1(String stringActivity1) {
        this.stringActivity1 = stringActivity1;
    }

    public void setStringActivity2(String stringActivity2) {
        this.stringActivity2 = stringActivity2;
    }

    public void setStringActivity3(String stringActivity3) {
        this.stringActivity3 = stringActivity3;
    }

    public void setStringActivity4(String stringActivity4) {
        this.stringActivity4 = stringActivity4;
    }

    public void setStringActivity5(String stringActivity5) {
        this.stringActivity5 = stringActivity5;
    }

    /**
     * Setting 1 here makes toJSON add rating_q12 to rating_q16; any other value leaves them out
     * even when they hold values.
     */
    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherCNIC(String teacherCNIC) {
        this.teacherCNIC = teacherCNIC;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setUrgentObservation(String urgentObservation) {
        this.urgentObservation = urgentObservation;
    }

    public void setqFive(String qFive) {
        this.qFive = qFive;
    }

    public void setqFour(String qFour) {
        this.qFour = qFour;
    }

    public void setqOne(String qOne) {
        this.qOne = qOne;
    }

    public void setqThree(String qThree) {
        this.qThree = qThree;
    }

    public void setqTwo(String qTwo) {
        this.qTwo = qTwo;
    }

    /**
     * Builds a separate JsonObject per section, fills each one from the getters, then nests them
     * into mainJson; a null String getter becomes a JSON null entry and an unset int becomes 0.
     */
    public String toJSON() {
        JsonObject generalInformation = new JsonObject();
        // Numbers stay JSON numbers here, since addProperty takes the int getters as Numbers; the
        // names and codes are strings.
        generalInformation.addProperty("aeo_id", getAeoId());
        generalInformation.addProperty("aeo_name", getAeoName());
        generalInformation.addProperty("school_id", getSchoolId());
        generalInformation.addProperty("school_name", getSchoolName());
        generalInformation.addProperty("school_emis_code", getSchoolEMISCode());
        generalInformation.addProperty("teacher_id", getTeacherId());
        generalInformation.addProperty("teacher_name", getTeacherName());
        generalInformation.addProperty("teacher_cnic", getTeacherCNIC());
        generalInformation.addProperty("observer_designation", getObserverDesignation());
        generalInformation.addProperty("observer_name", getObserverName());


        // Only grade and subject reach this section; topic and slo ids are left out.
        JsonObject lessonObservationTopic = new JsonObject();
        lessonObservationTopic.addProperty("grade_id", getGradeId());
        lessonObservationTopic.addProperty("grade_name", getGradeName());
        lessonObservationTopic.addProperty("subject_id", getSubjectId());
        lessonObservationTopic.addProperty("subject_name", getSubjectName());

        JsonObject timeOnLearning = new JsonObject();
        timeOnLearning.addProperty("snapshot_one", getSnapshotOne());
        timeOnLearning.addProperty("snapshot_two", getSnapshotTwo());
        timeOnLearning.addProperty("snapshot_three", getSnapshotThree());

        JsonObject practiceToDevelop = new JsonObject();
        practiceToDevelop.addProperty("scale_practice_1", getScalePracticeOne());
        practiceToDevelop.addProperty("scale_practice_2", getScalePracticeTwo());

        // This is the only place that gives the q answers their descriptive keys; Gson reflection
        // would still use q_one to q_five.
        JsonObject generalStudentClassroom = new JsonObject();
        generalStudentClassroom.addProperty("general_appearance", getqOne());
        generalStudentClassroom.addProperty("board_available", getqTwo());
        generalStudentClassroom.addProperty("markers_available", getqThree());
        generalStudentClassroom.addProperty("displays_available", getqFour());
        generalStudentClassroom.addProperty("content_visible", getqFive());

        // teachingPractice is only a container: the five child objects below are filled first and
        // then attached under fixed keys.
        JsonObject teachingPractice = new JsonObject();
        JsonObject lessonFacilitiesAndObservation = new JsonObject();

        JsonObject checkUnderstandingObservation = new JsonObject();

        JsonObject feedbackObservation = new JsonObject();

        JsonObject criticalThinkingObservation = new JsonObject();

        JsonObject classroomCulture = new JsonObject();


        lessonFacilitiesAndObservation.addProperty("rating_q1", getRatingQ1());
        lessonFacilitiesAndObservation.addProperty("rating_q2", getRatingQ2());
        lessonFacilitiesAndObservation.addProperty("rating_q3", getRatingQ3());
        lessonFacilitiesAndObservation.addProperty("rating_q4", getRatingQ4());

        // Ratings 12 to 16 only apply to subject 1
        if(getSubjectId()==1){
            // For example, with subjectId 2 lesson_facilities holds only rating_q1 to rating_q4,
            // while with subjectId 1 it holds nine keys, rating_q1 to rating_q4 followed by
            // rating_q12 to rating_q16.
            lessonFacilitiesAndObservation.addProperty("rating_q12", getRatingQ12());
            lessonFacilitiesAndObservation.addProperty("rating_q13", getRatingQ13());
            lessonFacilitiesAndObservation.addProperty("rating_q14", getRatingQ14());
            lessonFacilitiesAndObservation.addProperty("rating_q15", getRatingQ15());
            lessonFacilitiesAndObservation.addProperty("rating_q16", getRatingQ16());
        }
        // Ratings 5 to 7 always go here whatever the subject, as do 8 to 11 in the groups below.
        checkUnderstandingObservation.addProperty("rating_q5", getRatingQ5());
        checkUnderstandingObservation.addProperty("rating_q6", getRatingQ6());
        checkUnderstandingObservation.addProperty("rating_q7", getRatingQ7());

        feedbackObservation.addProperty("rating_q8", getRatingQ8());

        criticalThinkingObservation.addProperty("rating_q9", getRatingQ9());
        criticalThinkingObservation.addProperty("rating_q10", getRatingQ10());

        classroomCulture.addProperty("rating_q11", getRatingQ11());

        // Keys are written exactly as they appear here, including classroo_culture, so any change
        // alters the JSON that consumers receive.
        teachingPractice.add("lesson_facilities", lessonFacilitiesAndObservation);
        teachingPractice.add("check_understanding", checkUnderstandingObservation);
        teachingPractice.add("feedback", feedbackObservation);
        teachingPractice.add("critical_thinking", criticalThinkingObservation);
        teachingPractice.add("classroo_culture", classroomCulture);


        // Holds the stored paths as given; a path never set comes out as null.
        JsonObject evidence = new JsonObject();
        evidence.addProperty("evidence_1", getImagePathEvidenceOne());
        evidence.addProperty("evidence_2", getImagePathEvidenceTwo());


        JsonObject mainJson = new JsonObject();
        // Top-level order is general_information, lesson_observe, teaching_practice,
        // time_on_learning, practice_to_develop, general_student_class_info, evidence, then the two
        // durations.
        mainJson.add("general_information", generalInformation);
        mainJson.add("lesson_observe", lessonObservationTopic);
        mainJson.add("teaching_practice", teachingPractice);
        mainJson.add("time_on_learning", timeOnLearning);
        mainJson.add("practice_to_develop", practiceToDevelop);
        mainJson.add("general_student_class_info", generalStudentClassroom);
        mainJson.add("evidence", evidence);


        // Added after the nested sections, so they come last in the output.
        mainJson.addProperty("duration_lesson_observed", getDurationLessonObserved());
        mainJson.addProperty("duration_discussion", getDurationDiscussion());



        // Returns compact JSON with no whitespace, which getJsonElement then parses again.
        return mainJson.toString();
    }
}
