/*
 * Names pool threads "AsyncTask #1", "AsyncTask #2" and so on, using an atomic counter so that
 * threads created at the same time never share a number.
 */
package com.welnolin.besttu4downloader.helpers;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class AsyncTaskThreadFactory implements ThreadFactory {
    private final AtomicInteger mCount = new AtomicInteger(1);

    AsyncTaskThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AsyncTask #" + this.mCount.getAndIncrement());
    }
}
