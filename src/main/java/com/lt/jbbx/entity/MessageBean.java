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

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
