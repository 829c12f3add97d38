/*
 * Holds one Teacher record from sync JSON, persisted through Sugar ORM because it extends
 * SugarRecord. Each field takes the value of the key in its @SerializedName with no conversion.
 * Dates and years stay as the server's strings, ids and counts are boxed Integers, and several
 * keys are typed Object. Nothing is computed or validated here: every getter returns its field and
 * every setter overwrites it, so callers must handle null values and type checks themselves.
 */
package com.valletia.dtemonitoring.models.syncResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

public class Teacher  extends SugarRecord {

    /**
     * createdAt and updatedAt are kept as raw strings, so ordering or comparing them needs parsing
     * first. Plain string comparison is only correct if the server uses a fixed-width format.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("created_by_Fk")
    private Integer createdByFk;
    /**
     * The JSON key CurrentMonthTeacherVisitedCount fills isVisited, which is an Integer rather
     * than a boolean. For example, a key holding 2 gives isVisited 2. Treat zero and null
     * separately, since null means the key was missing.
     */
    @Expose
    @SerializedName("CurrentMonthTeacherVisitedCount")
    private Integer isVisited;
    /**
     * Fields typed Object, such as meaIdFk, receive whatever Gson builds from the JSON value. That
     * can be null, a String, a Boolean, a Double for any number (so 5 arrives as 5.0), or a
     * LinkedTreeMap or ArrayList for nested objects and arrays.
     */
    @Expose
    @SerializedName("mea_id_Fk")
    private Object meaIdFk;
    /**
     * schoolEmisCodeFk is a String, and Gson's string adapter also accepts a JSON number here.
     * Matching it against Integer ids elsewhere still needs an explicit conversion.
     */
    @Expose
    @SerializedName("school_emis_code_Fk")
    private String schoolEmisCodeFk;

    /**
     * sisCreated and sisUpdated are Object too, so reading them as dates means checking instanceof
     * String first. A blind cast throws ClassCastException on any other runtime type.
     */
    @Expose
    @SerializedName("sis_created")
    private Object sisCreated;

    @Expose
    @SerializedName("sis_updated")
    private Object sisUpdated;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("sv_id_Fk")
    private Object svIdFk;

    @Expose
    @SerializedName("teacher_acd_qualification")
    private Object teacherAcdQualification;

    @Expose
    @SerializedName("teacher_appointment_date")
    private Object teacherAppointmentDate;

    @Expose
    @SerializedName("teacher_appointment_letter_no")
    private Object teacherAppointmentLetterNo;

    /**
     * teacherBirthYear is a String, so arithmetic such as computing an age needs Integer.parseInt.
     * That call throws NumberFormatException on an empty or non-numeric value.
     */
    @Expose
    @SerializedName("teacher_birth_year")
    private String teacherBirthYear;

    @Expose
    @SerializedName("teacher_category")
    private String teacherCategory;

    /**
     * teacherCnic and teacherContactNumber are kept as strings, which preserves leading zeros and
     * separators that a numeric type would drop.
     */
    @Expose
    @SerializedName("teacher_cnic")
    private String teacherCnic;

    @Expose
    @SerializedName("teacher_contact_number")
    private String teacherContactNumber;

    /**
     * teacherCurrentStatus and status come from different keys, and neither is derived from the
     * other.
     */
    @Expose
    @SerializedName("teacher_current_status")
    private Integer teacherCurrentStatus;

    @Expose
    @SerializedName("teacher_designation")
    private String teacherDesignation;

    @Expose
    @SerializedName("teacher_email_address")
    private Object teacherEmailAddress;

    /**
     * teacherGender and teacherMaritalStatus are free strings with no enum check, so comparisons
     * must match the server's exact spelling and case.
     */
    @Expose
    @SerializedName("teacher_gender")
    private String teacherGender;

    /**
     * teacherGrade is an Integer while most other teacher descriptors are strings. A non-numeric
     * JSON value here makes Gson throw JsonSyntaxException, which aborts the whole parse.
     */
    @Expose
    @SerializedName("teacher_grade")
    private Integer teacherGrade;

    @Expose
    @SerializedName("teacher_head_charge")
    private String teacherHeadCharge;

    /**
     * teacherId is the server id from teacher_id, distinct from the Long id that SugarRecord
     * assigns when the record is saved.
     */
    @Expose
    @SerializedName("teacher_id")
    private Integer teacherId;

    /**
     * teacherIsHead and teacherHeadCharge are strings, not booleans. Checks must compare their
     * text with equals and must also handle null when the key is missing.
     */
    @Expose
    @SerializedName("teacher_is_head")
    private String teacherIsHead;


    @Expose
    @SerializedName("teacher_marital_status")
    private String teacherMaritalStatus;

    @Expose
    @SerializedName("teacher_name")
    private String teacherName;

    @Expose
    @SerializedName("teacher_name_urdu")
    private String teacherNameUrdu;

    @Expose
    @SerializedName("teacher_personal_number")
    private String teacherPersonalNumber;

    /**
     * The two posting dates are strings like createdAt and need parsing before any date
     * arithmetic.
     */
    @Expose
    @SerializedName("teacher_posting_date_edu")
    private String teacherPostingDateEdu;

    @Expose
    @SerializedName("teacher_posting_date_school")
    private String teacherPostingDateSchool;


    @Expose
    @SerializedName("teacher_prof_qualification")
    private String teacherProfQualification;

    @Expose
    @SerializedName("teacher_residential_address")
    private String teacherResidentialAddress;

    /**
     * teacherSisCreated, teacherSisStatus and teacherSisVerified are also Object, so a status that
     * looks boolean may arrive as a Boolean, Double or String depending on the JSON. Compare it
     * after a type check, not after a cast.
     */
    @Expose
    @SerializedName("teacher_sis_created")
    private Object teacherSisCreated;

    @Expose
    @SerializedName("teacher_sis_status")
    private Object teacherSisStatus;

    @Expose
    @SerializedName("teacher_sis_verified")
    private Object teacherSisVerified;

    @Expose
    @SerializedName("teacher_subject")
    private String teacherSubject;

    @Expose
    @SerializedName("teacher_transfer_status")
    private String teacherTransferStatus;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * createdByFk and updatedByFk are boxed Integers, so unboxing either one when its key is
     * absent throws NullPointerException.
     */
    @Expose
    @SerializedName("updated_by_Fk")
    private Integer updatedByFk;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getCreatedByFk() {
        return createdByFk;
    }

    /**
     * Returns the Integer read from CurrentMonthTeacherVisitedCount, not a flag, even though the
     * name reads like a boolean getter. It returns null when the key was missing.
     */
    public Integer getIsVisited() {
        return isVisited;
    }

    /**
     * Object getters like this one return the parsed value as is, so callers must check its
     * runtime type before casting.
     */
    public Object getMeaIdFk() {
        return meaIdFk;
    }

    public String getSchoolEmisCodeFk() {
        return schoolEmisCodeFk;
    }

    public Object getSisCreated() {
        return sisCreated;
    }

    public Object getSisUpdated() {
        return sisUpdated;
    }

    public Integer getStatus() {
        return status;
    }

    public Object getSvIdFk() {
        return svIdFk;
    }

    public Object getTeacherAcdQualification() {
        return teacherAcdQualification;
    }

    public Object getTeacherAppointmentDate() {
        return teacherAppointmentDate;
    }

    public Object getTeacherAppointmentLetterNo() {
        return teacherAppointmentLetterNo;
    }

    public String getTeacherBirthYear() {
        return teacherBirthYear;
    }

    public String getTeacherCategory() {
        return teacherCategory;
    }

    public String getTeacherCnic() {
        return teacherCnic;
    }

    public String getTeacherContactNumber() {
        return teacherContactNumber;
    }

    public Integer getTeacherCurrentStatus() {
        return teacherCurrentStatus;
    }

    public String getTeacherDesignation() {
        return teacherDesignation;
    }

    public Object getTeacherEmailAddress() {
        return teacherEmailAddress;
    }

    public String getTeacherGender() {
        return teacherGender;
    }

    public Integer getTeacherGrade() {
        return teacherGrade;
    }

    public String getTeacherHeadCharge() {
        return teacherHeadCharge;
    }

    public Integer getTeacherId() {
        return teacherId;
    }

    public String getTeacherIsHead() {
        return teacherIsHead;
    }

    public String getTeacherMaritalStatus() {
        return teacherMaritalStatus;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherNameUrdu() {
        return teacherNameUrdu;
    }

    public String getTeacherPersonalNumber() {
        return teacherPersonalNumber;
    }

    public String getTeacherPostingDateEdu() {
        return teacherPostingDateEdu;
    }

    public String getTeacherPostingDateSchool() {
        return teacherPostingDateSchool;
    }

    public String getTeacherProfQualification() {
        return teacherProfQualification;
    }

    public String getTeacherResidentialAddress() {
        return teacherResidentialAddress;
    }

    public Object getTeacherSisCreated() {
        return teacherSisCreated;
    }

    public Object getTeacherSisStatus() {
        return teacherSisStatus;
    }

    public Object getTeacherSisVerified() {
        return teacherSisVerified;
    }

    public String getTeacherSubject() {
        return teacherSubject;
    }

    public String getTeacherTransferStatus() {
        return teacherTransferStatus;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUpdatedByFk() {
        return updatedByFk;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedByFk(Integer createdByFk) {
        this.createdByFk = createdByFk;
    }

    /**
     * Setters store the reference given, including null, with no checks. A change reaches the
     * database only after save() is called on the record.
     */
    public void setIsVisited(Integer isVisited) {
        this.isVisited = isVisited;
    }

    public void setMeaIdFk(Object meaIdFk) {
        this.meaIdFk = meaIdFk;
    }

    public void setSchoolEmisCodeFk(String schoolEmisCodeFk) {
        this.schoolEmisCodeFk = schoolEmisCodeFk;
    }

    public void setSisCreated(Object sisCreated) {
        this.sisCreated = sisCreated;
    }

    public void setSisUpdated(Object sisUpdated) {
        this.sisUpdated = sisUpdated;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSvIdFk(Object svIdFk) {
        this.svIdFk = svIdFk;
    }

    public void setTeacherAcdQualification(Object teacherAcdQualification) {
        this.teacherAcdQualification = teacherAcdQualification;
    }

    public void setTeacherAppointmentDate(Object teacherAppointmentDate) {
        this.teacherAppointmentDate = teacherAppointmentDate;
    }

    public void setTeacherAppointmentLetterNo(Object teacherAppointmentLetterNo) {
        this.teacherAppointmentLetterNo = teacherAppointmentLetterNo;
    }

    public void setTeacherBirthYear(String teacherBirthYear) {
        this.teacherBirthYear = teacherBirthYear;
    }

    public void setTeacherCategory(String teacherCategory) {
        this.teacherCategory = teacherCategory;
    }

    public void setTeacherCnic(String teacherCnic) {
        this.teacherCnic = teacherCnic;
    }

    public void setTeacherContactNumber(String teacherContactNumber) {
        this.teacherContactNumber = teacherContactNumber;
    }

    public void setTeacherCurrentStatus(Integer teacherCurrentStatus) {
        this.teacherCurrentStatus = teacherCurrentStatus;
    }

    public void setTeacherDesignation(String teacherDesignation) {
        this.teacherDesignation = teacherDesignation;
    }

    public void setTeacherEmailAddress(Object teacherEmailAddress) {
        this.teacherEmailAddress = teacherEmailAddress;
    }

    public void setTeacherGender(String teacherGender) {
        this.teacherGender = teacherGender;
    }

    public void setTeacherGrade(Integer teacherGrade) {
        this.teacherGrade = teacherGrade;
    }

    public void setTeacherHeadCharge(String teacherHeadCharge) {
        this.teacherHeadCharge = teacherHeadCharge;
    }

    public void setTeacherId(Integer teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherIsHead(String teacherIsHead) {
        this.teacherIsHead = teacherIsHead;
    }

    public void setTeacherMaritalStatus(String teacherMaritalStatus) {
        this.teacherMaritalStatus = teacherMaritalStatus;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherNameUrdu(String teacherNameUrdu) {
        this.teacherNameUrdu = teacherNameUrdu;
    }

    public void setTeacherPersonalNumber(String teacherPersonalNumber) {
        this.teacherPersonalNumber = teacherPersonalNumber;
    }

    public void setTeacherPostingDateEdu(String teacherPostingDateEdu) {
        this.teacherPostingDateEdu = teacherPostingDateEdu;
    }

    public void setTeacherPostingDateSchool(String teacherPostingDateSchool) {
        this.teacherPostingDateSchool = teacherPostingDateSchool;
    }

    public void setTeacherProfQualification(String teacherProfQualification) {
        this.teacherProfQualification = teacherProfQualification;
    }

    public void setTeacherResidentialAddress(String teacherResidentialAddress) {
        this.teacherResidentialAddress = teacherResidentialAddress;
    }

    public void setTeacherSisCreated(Object teacherSisCreated) {
        this.teacherSisCreated = teacherSisCreated;
    }

    public void setTeacherSisStatus(Object teacherSisStatus) {
        this.teacherSisStatus = teacherSisStatus;
    }

    public void setTeacherSisVerified(Object teacherSisVerified) {
        this.teacherSisVerified = teacherSisVerified;
    }

    public void setTeacherSubject(String teacherSubject) {
        this.teacherSubject = teacherSubject;
    }

    public void setTeacherTransferStatus(String teacherTransferStatus) {
        this.teacherTransferStatus = teacherTransferStatus;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedByFk(Integer updatedByFk) {
        this.updatedByFk = updatedByFk;
    }
}
