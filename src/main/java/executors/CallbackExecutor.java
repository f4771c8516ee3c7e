package executors;

import java.util.concurrent.Executor;

/** The executor that a request's callbacks (completion and cancellation) run on. */
public interface CallbackExecutor extends Executor {
}
