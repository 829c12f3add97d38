/*
 * Holds one Topic from sync JSON, the middle level between a Subject's topics list and the Slo
 * objects nested in slos. It extends SugarRecord so it can be saved through Sugar ORM. subjectIdFk
 * and gradeIdFk keep the parent ids, so a Topic saved on its own can still be matched to its
 * Subject.
 */
package com.valletia.dtemonitoring.models.syncResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import java.util.List;

public class Topic  extends SugarRecord {

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("grade_id_Fk")
    private Integer gradeIdFk;

    /**
     * slos is null, not an empty list, when the key is absent. getSlos hands out this same list,
     * so callers that add or remove elements change this Topic's list.
     */
    @Expose
    @SerializedName("slos")
    private List<Slo> slos = null;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("subject_id_Fk")
    private Integer subjectIdFk;

    /**
     * topicId is the server id from topic_id, separate from the Long id that SugarRecord assigns
     * on save.
     */
    @Expose
    @SerializedName("topic_id")
    private Integer topicId;

    @Expose
    @SerializedName("topic_name")
    private String topicName;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getGradeIdFk() {
        return gradeIdFk;
    }

    public List<Slo> getSlos() {
        return slos;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSubjectIdFk() {
        return subjectIdFk;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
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

    public void setSlos(List<Slo> slos) {
        this.slos = slos;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubjectIdFk(Integer subjectIdFk) {
        this.subjectIdFk = subjectIdFk;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
