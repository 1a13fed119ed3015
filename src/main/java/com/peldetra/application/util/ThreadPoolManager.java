/*
 * Single process-wide fixed pool, created with the class, with four threads per available
 * processor, so 32 on eight cores; execute queues tasks while every thread is busy.
 */
package com.peldetra.application.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
    private static final ThreadPoolManager instance = new ThreadPoolManager();
    private ExecutorService executor;

    private ThreadPoolManager() {
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 4);
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
