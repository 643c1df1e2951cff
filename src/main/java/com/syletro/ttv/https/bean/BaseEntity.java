/*
 * A generic wrapper that Gson fills from each API reply, where T is the type of the data payload.
 */
package com.syletro.ttv.https.bean;

/**
 * 接口返回的统一结构: 状态码、数据、提示信息
 */
public class BaseEntity<T> {
    private int status;
    /**
     * Gson leaves this field null when the reply has no data.
     */
    private T data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
