package app.polling;

/** A polling task of the main screen; running while its polls go on. */
public class PollingTask {
    public boolean running;
}
