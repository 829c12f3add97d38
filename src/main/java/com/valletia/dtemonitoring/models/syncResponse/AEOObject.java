/*
 * Holds one record, keyed by aeo_id, from a sync response. Gson fills each field from the JSON key
 * named in its @SerializedName, and as a SugarRecord the same object can be written to and read
 * from the local SQLite database through Sugar ORM. One parse builds a tree: this record holds a
 * list of AssignedSchool objects, and each of those holds its own Teacher list. The accessors only
 * read or assign fields and do no checking or conversion, so values stay as the server sent them.
 */
package com.valletia.dtemonitoring.models.syncResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import java.util.List;

public class AEOObject extends SugarRecord {

    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a string stays a String, a number
     * becomes a Double (5 is read as 5.0) and an object becomes a map. Callers must check the type
     * before use; updatedAt, by contrast, is always a String or null.
     */
    @Expose
    @SerializedName("created_at")
    private Object createdAt;
    /**
     * Object for the same reason as createdAt, while updatedByFk is an Integer; a JSON 12 here
     * comes back as the Double 12.0, not 12.
     */
    @Expose
    @SerializedName("created_by_Fk")
    private Object createdByFk;
    /**
     * Gson reads JSON true or false directly and a quoted value through Boolean.parseBoolean, so
     * "true" gives true but "1" gives false; a bare number such as 1 fails the whole parse. A
     * missing key leaves null.
     */
    @Expose
    @SerializedName("student_class_info_district")
    private Boolean studentClassInfoDistrict;
    /**
     * Id sent by the server, separate from the row id SugarRecord assigns on save. As an Integer
     * it accepts 7, 7.0 or "7", all giving 7, but 7.5 fails the whole parse.
     */
    @Expose
    @SerializedName("aeo_id")
    private Integer aeoId;
    @Expose
    @SerializedName("aeo_crm_id")
    private Integer aeoCrmId;
    @Expose
    @SerializedName("aeo_name")
    private String aeoName;
    @Expose
    @SerializedName("aeo_father_name")
    private String aeoFatherName;
    /**
     * Kept as received text with no format check; a JSON number such as 12345 is read as the
     * string "12345".
     */
    @Expose
    @SerializedName("aeo_cnic")
    private String aeoCnic;
    /**
     * The date stays a raw string; nothing in this class parses or validates it.
     */
    @Expose
    @SerializedName("aeo_date_of_birth")
    private String aeoDateOfBirth;
    @Expose
    @SerializedName("aeo_address")
    private String aeoAddress;
    @Expose
    @SerializedName("aeo_contact_number")
    private String aeoContactNumber;
    /**
     * Text only; Gson turns a numeric value into its string form and does not check length or
     * content.
     */
    @Expose
    @SerializedName("aeo_imei_code")
    private String aeoImeiCode;
    @Expose
    @SerializedName("aeo_device")
    private String aeoDevice;
    /**
     * Integer, so a null or missing key leaves null, and callers that unbox it to int get a
     * NullPointerException.
     */
    @Expose
    @SerializedName("aeo_district_id_Fk")
    private Integer aeoDistrictIdFk;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("updated_by_Fk")
    private Integer updatedByFk;
    /**
     * Whole-number status as sent; this class gives no meaning to any value and a missing key
     * leaves null.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Integer flags rather than Boolean, so the server's numbers arrive unchanged, while a JSON
     * true or false here fails the parse.
     */
    @Expose
    @SerializedName("is_call_center_verified")
    private Integer isCallCenterVerified;
    @Expose
    @SerializedName("is_nadra_verified")
    private Integer isNadraVerified;
    /**
     * The explicit null means a response without assigned_schools leaves this null rather than
     * empty, so callers must check for null before looping.
     */
    @Expose
    @SerializedName("assigned_schools")
    private List<AssignedSchool> assignedSchools = null;

    public String getAeoAddress() {
        return aeoAddress;
    }

    public String getAeoCnic() {
        return aeoCnic;
    }

    public String getAeoContactNumber() {
        return aeoContactNumber;
    }

    public Integer getAeoCrmId() {
        return aeoCrmId;
    }

    public String getAeoDateOfBirth() {
        return aeoDateOfBirth;
    }

    public String getAeoDevice() {
        return aeoDevice;
    }

    public Integer getAeoDistrictIdFk() {
        return aeoDistrictIdFk;
    }

    public String getAeoFatherName() {
        return aeoFatherName;
    }

    public Integer getAeoId() {
        return aeoId;
    }

    public String getAeoImeiCode() {
        return aeoImeiCode;
    }

    public String getAeoName() {
        return aeoName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this record.
     */
    public List<AssignedSchool> getAssignedSchools() {
        return assignedSchools;
    }

    public Object getCreatedAt() {
        return createdAt;
    }

    public Object getCreatedByFk() {
        return createdByFk;
    }

    public Integer getIsCallCenterVerified() {
        return isCallCenterVerified;
    }

    public Integer getIsNadraVerified() {
        return isNadraVerified;
    }

    public Integer getStatus() {
        return status;
    }

    public Boolean getStudentClassInfoDistrict() {
        return studentClassInfoDistrict;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUpdatedByFk() {
        return updatedByFk;
    }

    public void setAeoAddress(String aeoAddress) {
        this.aeoAddress = aeoAddress;
    }

    public void setAeoCnic(String aeoCnic) {
        this.aeoCnic = aeoCnic;
    }

    public void setAeoContactNumber(String aeoContactNumber) {
        this.aeoContactNumber = aeoContactNumber;
    }

    public void setAeoCrmId(Integer aeoCrmId) {
        this.aeoCrmId = aeoCrmId;
    }

    public void setAeoDateOfBirth(String aeoDateOfBirth) {
        this.aeoDateOfBirth = aeoDateOfBirth;
    }

    public void setAeoDevice(String aeoDevice) {
        this.aeoDevice = aeoDevice;
    }

    public void setAeoDistrictIdFk(Integer aeoDistrictIdFk) {
        this.aeoDistrictIdFk = aeoDistrictIdFk;
    }

    public void setAeoFatherName(String aeoFatherName) {
        this.aeoFatherName = aeoFatherName;
    }

    public void setAeoId(Integer aeoId) {
        this.aeoId = aeoId;
    }

    public void setAeoImeiCode(String aeoImeiCode) {
        this.aeoImeiCode = aeoImeiCode;
    }

    public void setAeoName(String aeoName) {
        this.aeoName = aeoName;
    }

    public void setAssignedSchools(List<AssignedSchool> assignedSchools) {
        this.assignedSchools = assignedSchools;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedByFk(Object createdByFk) {
        this.createdByFk = createdByFk;
    }

    public void setIsCallCenterVerified(Integer isCallCenterVerified) {
        this.isCallCenterVerified = isCallCenterVerified;
    }

    public void setIsNadraVerified(Integer isNadraVerified) {
        this.isNadraVerified = isNadraVerified;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStudentClassInfoDistrict(Boolean studentClassInfoDistrict) {
        this.studentClassInfoDistrict = studentClassInfoDistrict;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedByFk(Integer updatedByFk) {
        this.updatedByFk = updatedByFk;
    }


}
