package streams;

import java.util.function.Supplier;
import reactive.Observable;
import walletdata.WalletStateSource;

/**
 * Builds a screen's stream on demand, by kind, from a source and the feature flags it is given.
 * Kind 3: the wallet state, as the wallet state source's store holds it.
 */
public final class StreamFactory implements Supplier<Object> {
    public final int kind;
    public final Object source;
    public final Object featureFlags;

    public StreamFactory(int kind, Object source, Object featureFlags) {
        this.kind = kind;
        this.source = source;
        this.featureFlags = featureFlags;
    }

    @Override
    public Object get() {
        if (kind == 3 && source instanceof WalletStateSource) {
            return Observable.fromNullable(((WalletStateSource) source).store.state);
        }
        return Observable.empty();
    }
}
