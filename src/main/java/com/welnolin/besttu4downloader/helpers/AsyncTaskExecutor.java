/*
 * Runs AsyncTasks on a shared thread pool rather than the platform's serial default, so tasks can
 * overlap. executeTask uses the pool from Honeycomb on and plain execute before it, and returns
 * the task it was given.
 */
package com.welnolin.besttu4downloader.helpers;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncTaskExecutor {
    private static final int CORE_POOL_SIZE;
    private static final int KEEP_ALIVE_SECONDS = 1;
    private static final TimeUnit KEEP_ALIVE_UNIT;
    private static final int MAXIMUM_POOL_SIZE;
    private static final ThreadFactory THREAD_FACTORY;
    private static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;
    private static final BlockingQueue WORK_QUEUE;

    static {
        CORE_POOL_SIZE = 5;
        MAXIMUM_POOL_SIZE = 128;
        KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
        // The queue holds 10 tasks: beyond the 5 core threads new tasks wait here, and only when
        // 10 are waiting do extra threads start, up to 128. With 128 running and 10 queued, the
        // pool rejects a new task with an exception.
        WORK_QUEUE = new LinkedBlockingQueue(10);
        THREAD_FACTORY = new AsyncTaskThreadFactory();
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, KEEP_ALIVE_UNIT, WORK_QUEUE, THREAD_FACTORY);
    }

    @SuppressLint({"NewApi"})
    public static AsyncTask executeTask(AsyncTask asyncTask, Object... objArr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            asyncTask.executeOnExecutor(THREAD_POOL_EXECUTOR, objArr);
        } else {
            asyncTask.execute(objArr);
        }
        return asyncTask;
    }
}
