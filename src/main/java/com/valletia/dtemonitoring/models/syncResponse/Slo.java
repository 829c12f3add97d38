/*
 * Holds one Slo record as it arrives in sync JSON and, because the class extends SugarRecord, as a
 * row that Sugar ORM can store. Gson fills each field from the key in its @SerializedName.
 * topicIdFk, subjectIdFk and gradeIdFk keep the parent ids, so a stored row can still be matched
 * to its Topic and Subject.
 */
package com.valletia.dtemonitoring.models.syncResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

public class Slo  extends SugarRecord {

    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("grade_id_Fk")
    private Integer gradeIdFk;
    /**
     * sloId is the server id from slo_id and is separate from the Long id that SugarRecord assigns
     * on save, so lookups by server id must query this field.
     */
    @Expose
    @SerializedName("slo_id")
    private Integer sloId;
    @Expose
    @SerializedName("slo_name")
    private String sloName;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("subject_id_Fk")
    private Integer subjectIdFk;
    @Expose
    @SerializedName("topic_id_Fk")
    private Integer topicIdFk;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getGradeIdFk() {
        return gradeIdFk;
    }

    public Integer getSloId() {
        return sloId;
    }

    public String getSloName() {
        return sloName;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getSubjectIdFk() {
        return subjectIdFk;
    }

    public Integer getTopicIdFk() {
        return topicIdFk;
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

    public void setSloId(Integer sloId) {
        this.sloId = sloId;
    }

    public void setSloName(String sloName) {
        this.sloName = sloName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubjectIdFk(Integer subjectIdFk) {
        this.subjectIdFk = subjectIdFk;
    }

    public void setTopicIdFk(Integer topicIdFk) {
        this.topicIdFk = topicIdFk;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
