package selection;

/**
 * What loading a payment screen gives: the payment intent, optional details (its one maker passes none) and
 * the saved selection restored for it, or null when none could be restored.
 */
public final class LoadResult {
    public final Object intent;
    public final Object details;
    public final Object restoredSelection;

    public LoadResult(Object intent, Object details, Object restoredSelection) {
        this.intent = intent;
        this.details = details;
        this.restoredSelection = restoredSelection;
    }
}
