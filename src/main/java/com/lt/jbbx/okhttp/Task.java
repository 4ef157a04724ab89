/*
 * Background task: run prepares a Looper on the worker thread if missing, then calls onRun.
 */
package com.lt.jbbx.okhttp;

import android.os.Looper;

public abstract class Task implements ITask {

    @Override
    public final void run() {
        // Looper.prepare throws on a thread that already has a Looper, hence the check for reused
        // threads.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        onRun();
    }

    public final void execute() {
        TaskThread.getInstance().execute(this);
    }
}
