package com.lt.jbbx.entity;

/**
 * Envelope of every Retrofit reply: {error, message, data}. error 0 means success; -3 means the
 * token is no longer valid. data is whatever the endpoint returns and is read through
 * GsonUtils.modelToB into the typed bean of that endpoint.
 */
public class MessageBean {
    private int error;
    private String message;
    private Object data;

    public void setError(int error) {
        this.error = error;
    }

    public int getError() {
        return error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
