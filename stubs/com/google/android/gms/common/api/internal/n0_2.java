// Stand-in for Play Services' internal background executor, which is not served here: each task
// runs on a daemon thread of one shared pool; kind is kept as given.
package com.google.android.gms.common.api.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class n0_2 implements Executor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "gms-internal");
        thread.setDaemon(true);
        return thread;
    });

    public final int kind;

    public n0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        POOL.execute(task);
    }
}
