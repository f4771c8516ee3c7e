package app.rpc;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Makes one of the shared schedulers on first use: 0 computation, 1 io, 2 new thread, 3 single. */
public final class InitTask implements Callable<Scheduler> {
    public final int kind;

    public InitTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Scheduler call() {
        switch (kind) {
            case 0:
                return Schedulers.computation();
            case 1:
                return Schedulers.io();
            case 2:
                return Schedulers.newThread();
            default:
                return Schedulers.single();
        }
    }
}
