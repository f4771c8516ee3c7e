package activityresult;

/** Starts a screen for a result with the given input; the result goes to the registered callback. */
public interface ResultLauncher {
    void launch(Object input);
}
