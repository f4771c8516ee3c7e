package app.polling;

/** A polling task of the main screen; running while its polls go on. */
public class PollingTask {
    public boolean running;

    /** Starts the task: it counts as running from now on. */
    public void start() {
        running = true;
    }
}
