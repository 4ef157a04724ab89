/*
 * Two-phase task: execute submits it to TaskThread, where run calls onRun on the worker. It then
 * posts onUiRun to the main thread, so UI work starts only after onRun returns.
 */
package com.lt.jbbx.okhttp;

import android.os.Handler;
import android.os.Looper;

public abstract class UiTask implements ITask {

    /**
     * Bound to the main Looper when the class loads, so posting works from any thread.
     */
    private static Handler sUiHandler = new Handler(Looper.getMainLooper());

    /**
     * 该接口运行在UI线程中，不能进行耗时的操作
     */
    public abstract void onUiRun();

    @Override
    public final void run() {
        onRun();
        sUiHandler.post(new Runnable() {
            @Override
            public void run() {
                onUiRun();
            }
        });
    }

    public final void execute() {
        TaskThread.getInstance().execute(this);
    }
}
