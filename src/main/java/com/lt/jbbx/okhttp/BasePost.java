/*
 * Collects ordered key-value parameters; duplicate keys stay as separate entries, and getParams
 * returns the list itself.
 */
package com.lt.jbbx.okhttp;

import java.util.ArrayList;

public class BasePost {

    ArrayList<Param> params = new ArrayList<Param>();

    public ArrayList<Param> getParams() {
        return params;
    }

    public void putParam(String key, String value) {
        params.add(new Param(key, value));
    }

}
