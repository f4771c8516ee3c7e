package app.polling;

/**
 * The main screen's flow started after a pre-order time was picked (BaseOrderScreen.pendingTask): a step
 * container (the order confirmation reads it as its DismissableController), running while its trigger is due.
 */
public abstract class PollingTask extends app.flow.Step {
    public boolean running;
    /** What the flow runs once started (the screen's reload), on the main thread. */
    public Runnable trigger;

    /** Starts the task: it counts as running until its trigger has run. */
    public void start() {
        running = true;
        if (trigger != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                trigger.run();
                running = false;
            });
        }
    }
}
