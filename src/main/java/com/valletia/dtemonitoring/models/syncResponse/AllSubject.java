/*
 * Flat subject record from a sync response: Gson maps each JSON key in @SerializedName to a field,
 * and as a SugarRecord it can be saved as its own local table. It holds no nested objects;
 * gradeIdFk is a plain Integer, so any pairing with grade rows means the caller compares numbers.
 */
package com.valletia.dtemonitoring.models.syncResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

public class AllSubject extends SugarRecord {

    @Expose
    @SerializedName("subject_id")
    private Integer subjectId;
    /**
     * Integer, so a whole number or numeric string parses (3, 3.0 and "3" give 3), 3.5 fails the
     * parse, and a missing key gives null.
     */
    @Expose
    @SerializedName("grade_id_Fk")
    private Integer gradeIdFk;
    @Expose
    @SerializedName("subject_name")
    private String subjectName;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Kept as the raw strings sent by the server; nothing here parses or orders them.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * May return null when the response had no grade_id_Fk, so unboxing it needs a check first.
     */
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

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
