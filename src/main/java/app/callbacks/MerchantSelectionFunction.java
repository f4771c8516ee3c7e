package app.callbacks;

import java.util.Collection;
import java.util.function.Function;

import app.wallet.WalletCreator;
import reactive.ActivityObservable;

/**
 * Kind 4: the wallet-creation step with several merchants; once the wallet state and the merchants'
 * changes arrive, the wallet creator is handed the merchants and its stream goes on.
 */
public final class MerchantSelectionFunction implements Function<Object, Object> {
    public final int kind;
    public final WalletCreator creator;
    public final Collection merchants;

    public MerchantSelectionFunction(int kind, WalletCreator creator, Collection merchants) {
        this.kind = kind;
        this.creator = creator;
        this.merchants = merchants;
    }

    @Override
    public Object apply(Object walletState) {
        return creator.select(merchants);
    }
}
