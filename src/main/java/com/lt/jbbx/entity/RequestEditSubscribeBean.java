package com.lt.jbbx.entity;

/**
 * Request of editSubscribe: the fields of addSubscribe plus the subscription id.
 */
public class RequestEditSubscribeBean extends RequestAddSubscribeBean {
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
