// Stand-in for the com.tsy.sdk.myokhttp library (RawResponseHandler): receives a GET's status
// code and body text, or its failure, on the main thread.
package com.tsy.sdk.myokhttp.response;

public abstract class RawResponseHandler {

    public abstract void onSuccess(int statusCode, String response);

    public abstract void onFailure(int statusCode, String error_msg);
}
