/*
 * Holds one executor per group name in a singleton and hands each submitted task to its group's
 * executor, using "default-group" when no group or a null group is given. An executor is created
 * on first use of a group, is built with a pool size of 1 and stays in the map for the singleton's
 * lifetime. Both execute methods are synchronized on the instance, so map lookups and inserts
 * never race.
 */
package com.lt.jbbx.okhttp;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class SingleTaskThread {

    /**
     * 所有的线程组，通过组号来获取，default表示默认的群组
     */
    private HashMap<String, Executor> mExecutorMap = new HashMap<>();
    private static SingleTaskThread self = new SingleTaskThread();

    private SingleTaskThread() {
    }

    public static SingleTaskThread getInstance() {
        return self;
    }


    private final String DEFAULT_GROUP = "default-group";

    /**
     * 使用默认的分组
     *
     * @param task 任务
     */
    public synchronized void execute(ITask task) {
        // The nested call reenters the same instance lock, so the default-group path costs no
        // extra blocking.
        this.execute(DEFAULT_GROUP, task);
    }

    /**
     * 根据组号向不同的线程池提交任务
     *
     * @param groupId 组号，为null时使用默认组
     * @param task    需要启动的任务
     */
    public synchronized void execute(String groupId, ITask task) {
        String group = groupId == null ? DEFAULT_GROUP : groupId;
        // 如果对应的group还没有任何的ThreadPool的话，则在这里新建一个单线程的ThreadPool
        if (!mExecutorMap.containsKey(group)) {
            Builder builder = new Builder();
            builder.setThreadPoolSize(1);
            builder.build();

            // Different groups never share an executor, so their tasks are kept apart.
            Executor groupExecutor = builder.getExecutor();
            mExecutorMap.put(group, groupExecutor);
        }
        mExecutorMap.get(group).execute(task);
    }

}
