/*
 * Maps the top-level body of a sync call: the outcome fields status, code and message, the
 * api_token and aeo_id values, and several lists of grade, subject and data records, all filled by
 * Gson in one pass. Nothing is computed here; each getter returns its field as parsed.
 */
package com.valletia.dtemonitoring.models.syncResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the item classes, this one does not extend SugarRecord. Every list starts null and stays null
 * until its setter runs, so check each one before iterating.
 */
public class SyncResponse {

    @Expose
    @SerializedName("all_grades")
    private List<AllGrade> allGrades = null;

    @Expose
    @SerializedName("all_subjects")
    private List<AllSubject> allSubjects = null;

    /**
     * code and status are independent nullable fields, so read each with its own null check rather
     * than inferring one from the other.
     */
    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("data")
    private List<AEOObject> data = null;

    @Expose
    @SerializedName("grades")
    private List<Grade> grades = null;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * status is a boxed Boolean, so if (getStatus()) throws NullPointerException when the key was
     * absent, whereas Boolean.TRUE.equals(getStatus()) treats that case as false.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;

    /**
     * studentClassInfoDistrict is also a nullable Boolean read straight from its key, with no
     * default value.
     */
    @Expose
    @SerializedName("student_class_info_district")
    private Boolean studentClassInfoDistrict;

    /**
     * The JSON key api_token lands in token and aeo_id lands in userId, so searching the code for
     * those wire names finds only these annotations.
     */
    @Expose
    @SerializedName("api_token")
    private String token;

    @Expose
    @SerializedName("aeo_id")
    private Integer userId;

    public List<AllGrade> getAllGrades() {
        return allGrades;
    }

    public List<AllSubject> getAllSubjects() {
        return allSubjects;
    }

    public Integer getCode() {
        return code;
    }

    public List<AEOObject> getData() {
        return data;
    }

    public List<Grade> getGrades() {
        return grades;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public Boolean getStudentClassInfoDistrict() {
        return studentClassInfoDistrict;
    }

    public String getToken() {
        return token;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAllGrades(List<AllGrade> allGrades) {
        this.allGrades = allGrades;
    }

    public void setAllSubjects(List<AllSubject> allSubjects) {
        this.allSubjects = allSubjects;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<AEOObject> data) {
        this.data = data;
    }

    public void setGrades(List<Grade> grades) {
        this.grades = grades;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setStudentClassInfoDistrict(Boolean studentClassInfoDistrict) {
        this.studentClassInfoDistrict = studentClassInfoDistrict;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
