/*
 * Eagerly built singleton that runs ITask objects on one shared five-thread fixed pool made by
 * Builder; tasks beyond five wait in the pool's queue.
 */
package com.lt.jbbx.okhttp;

import java.util.concurrent.Executor;

/**
 * 全局任务线程池，Task/UiTask的onRun在这里的子线程执行
 */
public class TaskThread {

    private static TaskThread self = new TaskThread();

    private Executor mExecutor;

    private TaskThread() {
        Builder builder = new Builder();
        builder.setThreadPoolSize(5);
        builder.build();
        mExecutor = builder.getExecutor();
    }

    public static TaskThread getInstance() {
        return self;
    }

    public void execute(ITask task) {
        mExecutor.execute(task);
    }
}
