package app.topup;

/**
 * Tracks a step in progress (a wallet top-up, or an order being cancelled: entries.BaseResult is one);
 * finish marks it done.
 */
public class TopUpTracker {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
