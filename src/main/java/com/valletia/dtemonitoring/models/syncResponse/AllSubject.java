package com.valletia.dtemonitoring.models.syncResponse;

import a1.c_2;

import com.orm.d_2;

/**
 * A flat subject row that holds only a grade id. Grade instead nests its own Subject list.
 */
public class AllSubject extends d_2 {

    @a1.a_2
    @c_2("subject_id")
    private Integer subjectId;
    /**
     * Matches gradeId in AllGrade and Grade by name only. Nothing here enforces that a grade with
     * this id exists.
     */
    @a1.a_2
    @c_2("grade_id_Fk")
    private Integer gradeIdFk;
    @a1.a_2
    @c_2("subject_name")
    private String subjectName;
    /**
     * Boxed like every number here, so it can be null, and unboxing null throws
     * NullPointerException.
     */
    @a1.a_2
    @c_2("status")
    private Integer status;
    @a1.a_2
    @c_2("created_at")
    private String createdAt;
    @a1.a_2
    @c_2("updated_at")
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
