/*
 * Flat grade record from a sync response: Gson maps each JSON key in @SerializedName to a field,
 * and as a SugarRecord it can be saved as its own local table. It has the same grade fields as
 * Grade but no nested subject list, so each object stays one grade.
 */
package com.valletia.dtemonitoring.models.syncResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

public class AllGrade extends SugarRecord {

    @Expose
    @SerializedName("grade_id")
    private Integer gradeId;
    @Expose
    @SerializedName("grade_name")
    private String gradeName;
    /**
     * Dates stay raw strings; no parsing happens here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Integer, so a missing or null key gives null; 1 and "1" parse, 1.5 fails the parse.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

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

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
