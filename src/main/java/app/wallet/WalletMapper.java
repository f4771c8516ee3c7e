package app.wallet;

/**
 * A step on a wallet stream, by kind: 2 maps the stored onboarding-wallet value for the main menu,
 * 6 handles the account of a wallet owner (target is the wallet repository, owner its owner id).
 * Neither caller shows a change to the value, so each kind hands the value on as it is.
 */
public final class WalletMapper implements io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object owner;

    public WalletMapper(int kind) {
        this(kind, null, null);
    }

    public WalletMapper(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
