/*
 * Holds one observation waiting to be sent, stored by Sugar ORM: a JSON string in data, a second
 * string in appData and the row id of a ClassMainModel, while stringToJson turns data back into a
 * model.
 */
package com.valletia.dtemonitoring.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.orm.SugarRecord;

import com.google.gson.Gson;

public class ClassUnsent extends SugarRecord {

    private ClassMainModel classMainModel;
    @Expose
    @SerializedName("data")
    private String data;

    /**
     * A plain id kept next to the object field; nothing in this class ties the two together.
     */
    private long classMainModelId;

    @Expose
    @SerializedName("app_data")
    private String appData;

    public ClassUnsent() {
    }

    public String getAppData() {
        return appData;
    }

    public ClassMainModel getClassMainModel() {
        return classMainModel;
    }

    public long getClassMainModelId() {
        return classMainModelId;
    }

    public String getData() {
        return data;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public void setClassMainModel(ClassMainModel classMainModel) {
        this.classMainModel = classMainModel;
    }

    public void setClassMainModelId(long classMainModelId) {
        this.classMainModelId = classMainModelId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ClassMainModel stringToJson() {
        return (new Gson()).fromJson(data, ClassMainModel.class);
    }
}
