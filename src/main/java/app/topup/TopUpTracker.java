package app.topup;

/** Tracks a wallet top-up in progress; finish marks it done. */
public class TopUpTracker {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
