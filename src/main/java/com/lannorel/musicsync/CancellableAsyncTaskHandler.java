package com.lannorel.musicsync;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a small pool of background threads. A task can be cancelled: if it is still
 * queued it is dropped, and if it is running it does not deliver its result.
 */
public class CancellableAsyncTaskHandler {
    private ThreadPoolExecutor executor;

    public CancellableAsyncTaskHandler(int threadCount) {
        executor = new ThreadPoolExecutor(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>());
    }

    protected void addTask(Task task) {
        executor.execute(task);
    }

    public void cancelTask(Task task) {
        task.cancel();
        executor.remove(task);
    }

    /**
     * Work done on a pool thread; doInBackground is skipped once the task is cancelled.
     */
    public static abstract class Task implements Runnable {
        private volatile boolean cancelled = false;

        void cancel() {
            cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public void run() {
            if (!cancelled) {
                doInBackground();
            }
        }

        protected abstract void doInBackground();
    }
}
