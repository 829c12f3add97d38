package com.valletia.dtemonitoring.models.syncResponse;

import a1.Exposed;
import a1.JsonKey;

import java.util.List;

/**
 * Unlike the item classes, this one does not extend d_2. Every list starts null and stays null
 * until its setter runs, so check each one before iterating.
 */
public class SyncResponse {

    @Exposed
    @JsonKey("all_grades")
    private List<AllGrade> allGrades = null;

    @Exposed
    @JsonKey("all_subjects")
    private List<AllSubject> allSubjects = null;

    @Exposed
    @JsonKey("code")
    private Integer code;

    @Exposed
    @JsonKey("data")
    private List<AEOObject> data = null;

    @Exposed
    @JsonKey("grades")
    private List<Grade> grades = null;

    @Exposed
    @JsonKey("message")
    private String message;

    /**
     * status is a Boolean and code an Integer, and nothing here ties one to the other. getStatus()
     * can return null, and using it directly in an if throws NullPointerException.
     */
    @Exposed
    @JsonKey("status")
    private Boolean status;

    @Exposed
    @JsonKey("student_class_info_district")
    private Boolean studentClassInfoDistrict;

    /**
     * The field names differ from their key strings: token sits under "api_token" and userId under
     * "aeo_id". Renaming a field leaves its key as it stands, and only a change to the key string
     * changes what it is tied to.
     */
    @Exposed
    @JsonKey("api_token")
    private String token;

    @Exposed
    @JsonKey("aeo_id")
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
