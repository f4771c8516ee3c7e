package balance;

import functions.Action;
import java.util.function.Function;
import reactive.Completable;

/**
 * The wallet sync step of the main screen: runs for each (account, balance) pair and once when
 * the stream completes. The balance interactor already keeps the stored balance, so each pair
 * completes at once and completion has nothing left to do.
 */
public final class BalanceAction implements Function<Object, Object>, Action {
    public final BalanceInteractor interactor;

    public BalanceAction(BalanceInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public Object apply(Object walletState) {
        return Completable.complete();
    }

    @Override
    public void run() {
    }
}
