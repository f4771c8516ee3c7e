package app.action;

/**
 * Posted to retry closing a step's progress dialog once its minimum show time has passed; runs
 * DialogDismissTask of the same mode.
 */
public final class DismissRunnable implements Runnable {
    public final FirstSignInCompletedStep step;
    public final int mode;

    public DismissRunnable(FirstSignInCompletedStep step, int mode) {
        this.step = step;
        this.mode = mode;
    }

    @Override
    public void run() {
        new DialogDismissTask(step, mode).run();
    }
}
