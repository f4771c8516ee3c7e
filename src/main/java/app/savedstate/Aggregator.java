package app.savedstate;

import androidx.activity.result.contract.ActivityResultContract;

// What the result registry keeps for a registered key while its screen is started: the callback
// and the contract that parses the result for it.
public final class Aggregator {
    public final RestoreCallback callback;
    public final ActivityResultContract contract;

    public Aggregator(RestoreCallback callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
