/*
 * Lazily creates a fixed-size thread pool: the size is set first, then build or the first
 * getExecutor call creates the ExecutorService.
 */
package com.lt.jbbx.okhttp;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池构建器
 */
public class Builder {

    /**
     * 默认线程数
     */
    private int threadPoolSize = 3;

    private ExecutorService executor;

    public void setThreadPoolSize(int threadPoolSize) {
        // Clamps to at least one thread, so 0 or -4 become 1; the value takes effect only when the
        // pool is created.
        this.threadPoolSize = threadPoolSize < 1 ? 1 : threadPoolSize;
    }

    public void build() {
        executor = Executors.newFixedThreadPool(threadPoolSize);
    }

    public Executor getExecutor() {
        if (executor == null) {
            build();
        }
        return executor;
    }
}
