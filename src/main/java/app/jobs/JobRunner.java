package app.jobs;

import java.util.function.Function;

/** Runs one job of a connection loop; apply gives the task (a Completable) that runs it. */
public interface JobRunner extends Function<Object, Object> {
}
