/*
 * Runs AsyncTasks on a shared thread pool instead of the default executor, and falls back to plain
 * execute before Honeycomb.
 */
package com.dortaria.vid9downloader.a;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncTaskExecutor {

    private static final int corePoolSize = 5;
    private static final int maxPoolSize = 128;
    private static final int keepAliveTime = 1;
    private static final TimeUnit keepAliveUnit;
    private static final BlockingQueue workQueue;
    private static final ThreadFactory threadFactory;
    private static final ThreadPoolExecutor executor;

    static {
        keepAliveUnit = TimeUnit.SECONDS;
        // With a queue bounded at 10, the pool runs up to 5 threads, queues the next 10 tasks and
        // then adds threads up to 128. Example: with 5 running and 10 queued, a 16th task starts a
        // 6th thread. Past that limit the executor rejects new tasks.
        workQueue = new LinkedBlockingQueue<Runnable>(10);
        threadFactory = new AsyncTaskThreadFactory();
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, keepAliveUnit, workQueue, threadFactory);
    }

    @SuppressLint({"NewApi"})
    public static AsyncTask executeTask(AsyncTask task, Object... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(executor, params);
        } else {
            task.execute(params);
        }

        // Returns the same task so callers can keep it, for example to cancel it.
        return task;
    }
}
