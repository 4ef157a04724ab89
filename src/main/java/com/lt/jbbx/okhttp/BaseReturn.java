/*
 * Common reply fields: an error code and a message, where error code zero means success.
 */
package com.lt.jbbx.okhttp;

public class BaseReturn {

	protected int error;
	private String message;

	public int getError() {
		return error;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccessful() {

		return this.error == 0 ? true : false;
	}

}
