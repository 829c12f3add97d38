package com.valletia.dtemonitoring.models.syncResponse;

import a1.c_2;

import com.orm.d_2;

/**
 * Has the same five fields as Grade but no subject list. Copying a Grade into this class loses its
 * subjects.
 */
public class AllGrade extends d_2 {

    @a1.a_2
    @c_2("grade_id")
    private Integer gradeId;
    @a1.a_2
    @c_2("grade_name")
    private String gradeName;
    @a1.a_2
    @c_2("created_at")
    private String createdAt;
    @a1.a_2
    @c_2("updated_at")
    private String updatedAt;
    /**
     * Boxed Integer, so it can be null. Check before unboxing.
     */
    @a1.a_2
    @c_2("status")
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
