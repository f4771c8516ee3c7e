package selection;

/**
 * What a currency choice applies to: the presenter and the payment request waiting for a currency. The kind
 * (6 here) is kept as given.
 */
public final class CurrencySelection {
    public final int kind;
    public final Object presenter;
    public final Object request;

    public CurrencySelection(int kind, Object presenter, Object request) {
        this.kind = kind;
        this.presenter = presenter;
        this.request = request;
    }
}
