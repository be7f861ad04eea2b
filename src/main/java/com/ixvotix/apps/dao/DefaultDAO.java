/*
 * Generic response envelope holding a status flag, a message and a payload of type T, filled by
 * Gson or built locally.
 */
package com.ixvotix.apps.dao;

import com.google.gson.annotations.SerializedName;
import com.ixvotix.DDAL.dao.BaseDao;

public class DefaultDAO <T> extends BaseDao {

    @SerializedName(value = "status")
    public boolean status;

    @SerializedName(value = "message")
    public String message;

    /**
     * Gson needs the full parameterized type to build T; given only the raw class, data comes back
     * as generic maps and lists.
     */
    @SerializedName(value = "data")
    public T data;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean status() {
        return status;
    }

    /**
     * set data T และ เป็น status ปกติไป ๆ
     * @param data อะไรก้าน ให้ ใส่มา
     */
    public DefaultDAO(T data) {
        // A locally built result always reports success with a fixed message.
        this.status = true;
        this.message  = "internal setting";
        this.data = data;
    }

    public DefaultDAO() {
    }
}
