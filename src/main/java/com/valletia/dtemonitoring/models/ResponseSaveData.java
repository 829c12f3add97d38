/*
 * Gson target for the server's save reply: a status flag, a message, a numeric code and a data
 * list. Boxed types stay null when a key is missing, so check them before unboxing.
 */
package com.valletia.dtemonitoring.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSaveData {
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * With Object as the element type, Gson turns JSON objects into maps and numbers into Double.
     */
    @Expose
    @SerializedName("data")
    private List<Object> data = null;
    @Expose
    @SerializedName("code")
    private Integer code;

    public Integer getCode() {
        return code;
    }

    public List<Object> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
