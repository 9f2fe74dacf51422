/*
 * Names each pool thread "AsyncTask #n", counting up from 1 across all threads this factory
 * creates.
 */
package com.dortaria.vid9downloader.a;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class AsyncTaskThreadFactory implements ThreadFactory {

    /**
     * Atomic so that concurrent thread creation never hands out the same number twice.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(1);

    AsyncTaskThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AsyncTask #" + this.threadCounter.getAndIncrement());
    }

}
