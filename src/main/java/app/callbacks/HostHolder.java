package app.callbacks;

/** Holds the screen host a payment step runs its queries through. */
public final class HostHolder {
    public final Object host;

    /** The runner a card payment's flow is handed to, keyed by the card's id (an AnimationStyle). */
    public Object requestRunner;

    public HostHolder(Object host) {
        this.host = host;
    }

    /**
     * Runs a fee's request (its code, and its params: the payment request) through the repository's
     * first top-up step, WalletRepository.process.
     */
    public Object process(String code, Object params, WalletRepository repository) {
        return repository.process((app.payment2.PaymentState) params);
    }
}
