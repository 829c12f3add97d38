package com.valletia.dtemonitoring.models.syncResponse;

import a1.c_2;

import com.orm.d_2;

import java.util.List;

/**
 * Has the same fields as AllGrade plus a nested Subject list.
 */
public class Grade extends d_2 {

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
    @a1.a_2
    @c_2("status")
    private Integer status;
    /**
     * Null until set rather than empty, so check it before iterating.
     */
    @a1.a_2
    @c_2("subjects")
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
     * Returns the held list, so a caller that adds or removes entries changes this grade.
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

    /**
     * Keeps the passed reference, and the list is not copied.
     */
    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
