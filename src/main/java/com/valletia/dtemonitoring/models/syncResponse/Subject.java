/*
 * Holds one Subject from sync JSON, with its Topic objects nested in topics and each Topic nesting
 * its own Slo list, so one parse yields the whole subject tree. Extending SugarRecord lets the
 * record be saved through Sugar ORM.
 */
package com.valletia.dtemonitoring.models.syncResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import java.util.List;

public class Subject  extends SugarRecord {

    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("grade_id_Fk")
    private Integer gradeIdFk;
    /**
     * status is a boxed Integer that is null when the key is absent, so comparing it with an int
     * unboxes it and throws NullPointerException.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("subject_id")
    private Integer subjectId;
    @Expose
    @SerializedName("subject_name")
    private String subjectName;
    /**
     * topics stays null, not empty, when the JSON omits the key. getTopics returns this same list
     * object, so changes made through it alter this Subject.
     */
    @Expose
    @SerializedName("topics")
    private List<Topic> topics = null;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getGradeIdFk() {
        return gradeIdFk;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGradeIdFk(Integer gradeIdFk) {
        this.gradeIdFk = gradeIdFk;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
