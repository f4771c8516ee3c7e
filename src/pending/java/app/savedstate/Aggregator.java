package app.savedstate;

import contracts.ResultContract;

// What the result registry keeps for a registered key while its screen is started: the callback
// and the contract that parses the result for it.
public final class Aggregator {
    public final RestoreCallback callback;
    public final ResultContract contract;

    public Aggregator(RestoreCallback callback, ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
