// Replacement for OkServer 2.x XExecutor (com.lzy.okserver.task): a priority pool that says on the main thread when it runs dry.
package com.lzy.okserver.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class XExecutor extends ThreadPoolExecutor {
    private final List<OnAllTaskEndListener> allTaskEndListeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicInteger pending = new AtomicInteger();

    /**
     * Queued tasks must be Comparable: the smallest runs first.
     */
    public XExecutor(int threads) {
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>());
    }

    @Override
    public void execute(Runnable command) {
        pending.incrementAndGet();
        super.execute(command);
    }

    @Override
    public boolean remove(Runnable task) {
        boolean removed = super.remove(task);
        // A queued task taken out by remove counts as ended here, so removing the last pending one
        // calls the all-tasks-end listeners; OkServer's own XExecutor checks for an empty pool
        // only in afterExecute, after a task has run.
        if (removed) {
            taskDone();
        }
        return removed;
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        taskDone();
    }

    private void taskDone() {
        if (pending.decrementAndGet() == 0) {
            handler.post(() -> {
                for (OnAllTaskEndListener listener : allTaskEndListeners) {
                    listener.onAllTaskEnd();
                }
            });
        }
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.remove(listener);
    }

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
