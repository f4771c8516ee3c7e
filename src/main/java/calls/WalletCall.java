package calls;

/**
 * A call of the wallet API run as a job, chosen by kind (29: the wallet payment set-up, which the
 * API needs no request for). It holds the API it was made with.
 */
public final class WalletCall implements Runnable {
    public final Object api;
    public final int kind;

    public WalletCall(Object api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
