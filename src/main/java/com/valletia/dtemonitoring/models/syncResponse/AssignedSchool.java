/*
 * Holds one school entry from a sync response, as nested under a parent record's assigned_schools
 * list. Gson fills every field from the JSON key in its @SerializedName and builds the nested
 * Teacher list in the same pass. As a SugarRecord the object can also be saved to and loaded from
 * the local SQLite database through Sugar ORM. All accessors only read or assign fields, so every
 * value, including coordinates, money figures and dates, stays in the type and form the server
 * sent and must be checked or converted by callers.
 */
package com.valletia.dtemonitoring.models.syncResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import java.util.List;

public class AssignedSchool extends SugarRecord {

    /**
     * Server-side id, separate from the row id SugarRecord assigns on save; it accepts 42, 42.0 or
     * "42", while 42.5 fails the whole parse.
     */
    @Expose
    @SerializedName("school_id")
    private Integer schoolId;
    /**
     * String, so a numeric JSON value such as 35120001 is kept as the text "35120001" and no
     * format is checked.
     */
    @Expose
    @SerializedName("school_emis_code")
    private String schoolEmisCode;
    @Expose
    @SerializedName("school_name")
    private String schoolName;
    /**
     * These three are Integers read by Gson's int rules: a whole number or numeric string parses,
     * a fraction fails, and a missing key leaves null.
     */
    @Expose
    @SerializedName("school_district")
    private Integer schoolDistrict;
    @Expose
    @SerializedName("school_tehsil")
    private Integer schoolTehsil;
    @Expose
    @SerializedName("school_markaz")
    private Integer schoolMarkaz;
    /**
     * Free text as sent; null when the key is absent.
     */
    @Expose
    @SerializedName("school_head_name")
    private String schoolHeadName;
    @Expose
    @SerializedName("school_head_designation")
    private String schoolHeadDesignation;
    /**
     * Kept as text, so a JSON number is turned into its string form rather than rejected.
     */
    @Expose
    @SerializedName("school_head_phone")
    private String schoolHeadPhone;
    /**
     * Text values; nothing here limits them to a fixed set.
     */
    @Expose
    @SerializedName("school_level")
    private String schoolLevel;
    @Expose
    @SerializedName("school_gender")
    private String schoolGender;
    /**
     * Integer, so a value above 2147483647 or with a fraction makes Gson throw and the whole
     * response fails to parse.
     */
    @Expose
    @SerializedName("school_enrollment_capacity")
    private Integer schoolEnrollmentCapacity;
    @Expose
    @SerializedName("school_total_class_rooms")
    private Integer schoolTotalClassRooms;
    @Expose
    @SerializedName("school_moza")
    private String schoolMoza;
    /**
     * Coordinates stay strings; callers that need numbers must parse them, for example
     * Double.parseDouble("31.5") gives 31.5, and must handle null or empty text, which would
     * throw.
     */
    @Expose
    @SerializedName("school_latitude")
    private String schoolLatitude;
    @Expose
    @SerializedName("school_longitude")
    private String schoolLongitude;
    /**
     * These stay strings even if they look numeric, so callers compare them as text.
     */
    @Expose
    @SerializedName("school_na_number")
    private String schoolNaNumber;
    @Expose
    @SerializedName("school_pp_number")
    private String schoolPpNumber;
    @Expose
    @SerializedName("school_uc_number")
    private String schoolUcNumber;
    @Expose
    @SerializedName("school_uc_name")
    private String schoolUcName;
    /**
     * Free text as sent; no check here.
     */
    @Expose
    @SerializedName("school_sc_bank")
    private String schoolScBank;
    @Expose
    @SerializedName("school_sc_account_number")
    private String schoolScAccountNumber;
    /**
     * The key must match the server's JSON exactly, including its spelling, or this field stays
     * null. As an Integer, a balance such as 1500 parses but 1500.75 or anything above 2147483647
     * makes the parse fail.
     */
    @Expose
    @SerializedName("school_sc_acccount_balance")
    private Integer schoolScAcccountBalance;
    @Expose
    @SerializedName("school_sc_bank_branch")
    private String schoolScBankBranch;
    /**
     * Same layout as the sc group above, read under separate keys, with the same text and Integer
     * rules.
     */
    @Expose
    @SerializedName("school_ft_bank")
    private String schoolFtBank;
    @Expose
    @SerializedName("school_ft_account_number")
    private String schoolFtAccountNumber;
    /**
     * Same Integer limits as the sc balance: 1500 parses, while 1500.75 fails the whole parse.
     */
    @Expose
    @SerializedName("school_ft_acccount_balance")
    private Integer schoolFtAcccountBalance;
    @Expose
    @SerializedName("school_ft_bank_branch")
    private String schoolFtBankBranch;
    @Expose
    @SerializedName("wing_id_Fk")
    private Integer wingIdFk;
    /**
     * Typed as Object, so a JSON number arrives as a Double (9 becomes 9.0), a string as a String
     * and null as null; callers must check the type before using it, unlike wingIdFk and meaIdFk,
     * which are Integers.
     */
    @Expose
    @SerializedName("school_na_id_Fk")
    private Object schoolNaIdFk;
    @Expose
    @SerializedName("school_pp_id_Fk")
    private Object schoolPpIdFk;
    @Expose
    @SerializedName("mea_id_Fk")
    private Integer meaIdFk;
    /**
     * Integer flags, not Boolean: 0 and 1 arrive as numbers, and a JSON true or false here fails
     * the parse. A missing key leaves null, which callers must tell apart from 0.
     */
    @Expose
    @SerializedName("is_ece_school")
    private Integer isEceSchool;
    @Expose
    @SerializedName("is_security_school")
    private Integer isSecuritySchool;
    @Expose
    @SerializedName("is_bricklin_school")
    private Integer isBricklinSchool;
    /**
     * Plain Integer; this class holds no reference to a parent object.
     */
    @Expose
    @SerializedName("aeo_id_Fk")
    private Integer aeoIdFk;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("created_by_Fk")
    private Integer createdByFk;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("updated_by_Fk")
    private Integer updatedByFk;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Text sent next to wingIdFk; nothing here keeps the two consistent.
     */
    @Expose
    @SerializedName("wing_name")
    private String wingName;
    /**
     * Integer read under the key laravel_through_key, with the usual Gson int rules.
     */
    @Expose
    @SerializedName("laravel_through_key")
    private Integer laravelThroughKey;
    /**
     * The field name differs from its JSON key, so a search for CurrentMonthVisitedCount finds
     * only this annotation. The Java name can change freely for parsing, but the key must stay as
     * the server sends it.
     */
    @Expose
    @SerializedName("CurrentMonthVisitedCount")
    private Integer schoolVisitedCount;
    /**
     * The explicit null means a response without teachers leaves this null rather than empty, so
     * callers must check for null before looping.
     */
    @Expose
    @SerializedName("teachers")
    private List<Teacher> teachers = null;

    public Integer getAeoIdFk() {
        return aeoIdFk;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getCreatedByFk() {
        return createdByFk;
    }

    public Integer getIsBricklinSchool() {
        return isBricklinSchool;
    }

    public Integer getIsEceSchool() {
        return isEceSchool;
    }

    public Integer getIsSecuritySchool() {
        return isSecuritySchool;
    }

    public Integer getLaravelThroughKey() {
        return laravelThroughKey;
    }

    public Integer getMeaIdFk() {
        return meaIdFk;
    }

    public Integer getSchoolDistrict() {
        return schoolDistrict;
    }

    public String getSchoolEmisCode() {
        return schoolEmisCode;
    }

    public Integer getSchoolEnrollmentCapacity() {
        return schoolEnrollmentCapacity;
    }

    public Integer getSchoolFtAcccountBalance() {
        return schoolFtAcccountBalance;
    }

    public String getSchoolFtAccountNumber() {
        return schoolFtAccountNumber;
    }

    public String getSchoolFtBank() {
        return schoolFtBank;
    }

    public String getSchoolFtBankBranch() {
        return schoolFtBankBranch;
    }

    public String getSchoolGender() {
        return schoolGender;
    }

    public String getSchoolHeadDesignation() {
        return schoolHeadDesignation;
    }

    public String getSchoolHeadName() {
        return schoolHeadName;
    }

    public String getSchoolHeadPhone() {
        return schoolHeadPhone;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public String getSchoolLatitude() {
        return schoolLatitude;
    }

    public String getSchoolLevel() {
        return schoolLevel;
    }

    public String getSchoolLongitude() {
        return schoolLongitude;
    }

    public Integer getSchoolMarkaz() {
        return schoolMarkaz;
    }

    public String getSchoolMoza() {
        return schoolMoza;
    }

    public Object getSchoolNaIdFk() {
        return schoolNaIdFk;
    }

    public String getSchoolNaNumber() {
        return schoolNaNumber;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public Object getSchoolPpIdFk() {
        return schoolPpIdFk;
    }

    public String getSchoolPpNumber() {
        return schoolPpNumber;
    }

    public Integer getSchoolScAcccountBalance() {
        return schoolScAcccountBalance;
    }

    public String getSchoolScAccountNumber() {
        return schoolScAccountNumber;
    }

    public String getSchoolScBank() {
        return schoolScBank;
    }

    public String getSchoolScBankBranch() {
        return schoolScBankBranch;
    }

    public Integer getSchoolTehsil() {
        return schoolTehsil;
    }

    public Integer getSchoolTotalClassRooms() {
        return schoolTotalClassRooms;
    }

    public String getSchoolUcName() {
        return schoolUcName;
    }

    public String getSchoolUcNumber() {
        return schoolUcNumber;
    }

    /**
     * May be null when the key was missing, so unboxing it to int needs a check first.
     */
    public Integer getSchoolVisitedCount() {
        return schoolVisitedCount;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this school.
     */
    public List<Teacher> getTeachers() {
        return teachers;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUpdatedByFk() {
        return updatedByFk;
    }

    public Integer getWingIdFk() {
        return wingIdFk;
    }

    public String getWingName() {
        return wingName;
    }

    public void setAeoIdFk(Integer aeoIdFk) {
        this.aeoIdFk = aeoIdFk;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedByFk(Integer createdByFk) {
        this.createdByFk = createdByFk;
    }

    public void setIsBricklinSchool(Integer isBricklinSchool) {
        this.isBricklinSchool = isBricklinSchool;
    }

    public void setIsEceSchool(Integer isEceSchool) {
        this.isEceSchool = isEceSchool;
    }

    public void setIsSecuritySchool(Integer isSecuritySchool) {
        this.isSecuritySchool = isSecuritySchool;
    }

    public void setLaravelThroughKey(Integer laravelThroughKey) {
        this.laravelThroughKey = laravelThroughKey;
    }

    public void setMeaIdFk(Integer meaIdFk) {
        this.meaIdFk = meaIdFk;
    }

    public void setSchoolDistrict(Integer schoolDistrict) {
        this.schoolDistrict = schoolDistrict;
    }

    public void setSchoolEmisCode(String schoolEmisCode) {
        this.schoolEmisCode = schoolEmisCode;
    }

    public void setSchoolEnrollmentCapacity(Integer schoolEnrollmentCapacity) {
        this.schoolEnrollmentCapacity = schoolEnrollmentCapacity;
    }

    public void setSchoolFtAcccountBalance(Integer schoolFtAcccountBalance) {
        this.schoolFtAcccountBalance = schoolFtAcccountBalance;
    }

    public void setSchoolFtAccountNumber(String schoolFtAccountNumber) {
        this.schoolFtAccountNumber = schoolFtAccountNumber;
    }

    public void setSchoolFtBank(String schoolFtBank) {
        this.schoolFtBank = schoolFtBank;
    }

    public void setSchoolFtBankBranch(String schoolFtBankBranch) {
        this.schoolFtBankBranch = schoolFtBankBranch;
    }

    public void setSchoolGender(String schoolGender) {
        this.schoolGender = schoolGender;
    }

    public void setSchoolHeadDesignation(String schoolHeadDesignation) {
        this.schoolHeadDesignation = schoolHeadDesignation;
    }

    public void setSchoolHeadName(String schoolHeadName) {
        this.schoolHeadName = schoolHeadName;
    }

    public void setSchoolHeadPhone(String schoolHeadPhone) {
        this.schoolHeadPhone = schoolHeadPhone;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolLatitude(String schoolLatitude) {
        this.schoolLatitude = schoolLatitude;
    }

    public void setSchoolLevel(String schoolLevel) {
        this.schoolLevel = schoolLevel;
    }

    public void setSchoolLongitude(String schoolLongitude) {
        this.schoolLongitude = schoolLongitude;
    }

    public void setSchoolMarkaz(Integer schoolMarkaz) {
        this.schoolMarkaz = schoolMarkaz;
    }

    public void setSchoolMoza(String schoolMoza) {
        this.schoolMoza = schoolMoza;
    }

    public void setSchoolNaIdFk(Object schoolNaIdFk) {
        this.schoolNaIdFk = schoolNaIdFk;
    }

    public void setSchoolNaNumber(String schoolNaNumber) {
        this.schoolNaNumber = schoolNaNumber;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolPpIdFk(Object schoolPpIdFk) {
        this.schoolPpIdFk = schoolPpIdFk;
    }

    public void setSchoolPpNumber(String schoolPpNumber) {
        this.schoolPpNumber = schoolPpNumber;
    }

    public void setSchoolScAcccountBalance(Integer schoolScAcccountBalance) {
        this.schoolScAcccountBalance = schoolScAcccountBalance;
    }

    public void setSchoolScAccountNumber(String schoolScAccountNumber) {
        this.schoolScAccountNumber = schoolScAccountNumber;
    }

    public void setSchoolScBank(String schoolScBank) {
        this.schoolScBank = schoolScBank;
    }

    public void setSchoolScBankBranch(String schoolScBankBranch) {
        this.schoolScBankBranch = schoolScBankBranch;
    }

    public void setSchoolTehsil(Integer schoolTehsil) {
        this.schoolTehsil = schoolTehsil;
    }

    public void setSchoolTotalClassRooms(Integer schoolTotalClassRooms) {
        this.schoolTotalClassRooms = schoolTotalClassRooms;
    }

    public void setSchoolUcName(String schoolUcName) {
        this.schoolUcName = schoolUcName;
    }

    public void setSchoolUcNumber(String schoolUcNumber) {
        this.schoolUcNumber = schoolUcNumber;
    }

    public void setSchoolVisitedCount(Integer schoolVisitedCount) {
        this.schoolVisitedCount = schoolVisitedCount;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTeachers(List<Teacher> teachers) {
        this.teachers = teachers;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedByFk(Integer updatedByFk) {
        this.updatedByFk = updatedByFk;
    }

    public void setWingIdFk(Integer wingIdFk) {
        this.wingIdFk = wingIdFk;
    }

    public void setWingName(String wingName) {
        this.wingName = wingName;
    }
}
