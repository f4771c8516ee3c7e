package app.work;

/** A piece of work that a background task runs. */
public abstract class BackgroundJob {
    public abstract void run();

    /** Runs the job on the calling (background) thread. */
    public static void execute(BackgroundJob job) {
        job.run();
    }
}
