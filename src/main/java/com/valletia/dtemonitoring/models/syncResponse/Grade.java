/*
 * Holds one grade from a sync response together with its nested Subject list, which Gson builds in
 * the same parse from the JSON keys in @SerializedName. As a SugarRecord it can also be saved
 * locally through Sugar ORM. Apart from the subject list, its fields match AllGrade.
 */
package com.valletia.dtemonitoring.models.syncResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import java.util.List;

public class Grade extends SugarRecord {

    /**
     * Integer read with Gson's int rules: 5, 5.0 and "5" give 5, while 5.5 fails the parse.
     */
    @Expose
    @SerializedName("grade_id")
    private Integer gradeId;
    @Expose
    @SerializedName("grade_name")
    private String gradeName;
    /**
     * Dates stay raw strings from the server; nothing parses them here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * The explicit null means a response without subjects leaves this null rather than empty, so
     * callers must check for null before looping.
     */
    @Expose
    @SerializedName("subjects")
    private List<Subject> subjects = null;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so changes made through it change this grade.
     */
    public List<Subject> getSubjects() {
        return subjects;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
