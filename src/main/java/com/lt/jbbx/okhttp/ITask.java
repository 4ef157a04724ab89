/*
 * Package-private Runnable that also declares an onRun method for implementers to supply.
 */
package com.lt.jbbx.okhttp;

interface ITask extends Runnable {
	public void onRun();
}
