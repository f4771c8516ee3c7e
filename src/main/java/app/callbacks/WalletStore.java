package app.callbacks;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import reactive.ActivityObservable;
import reactive.Single;
import subjects.ValueSubject;

/**
 * What the wallet screens keep about the wallet: its balance, the coupon merchants (and an index of
 * them by merchant), the route point and addresses wallet options are asked for, the payment flags,
 * and the last submitted flag entries.
 */
public final class WalletStore {
    /** The wallet's local state. */
    public static final class State {
        /** The providers whose wallets may be topped up (none until loaded). */
        public final ValueSubject balance = ValueSubject.withDefault(Collections.emptySet());
        /** The wallet's limits, as they were last loaded: whether another wallet may be made (not until loaded). */
        public final ValueSubject limits = ValueSubject.withDefault(Boolean.FALSE);
    }

    /** Where the local state lives. */
    public static final class Storage {
        public final State state = new State();
    }

    /** The server side of the wallet. */
    public static final class Remote {
        /** The status request of a top-up's transaction (AddressRequest 1499 by its id) and its outcome (TopUpResult). */
        public interface Client {
            Single request(app.api.AddressRequest request);
        }

        public Client client;
    }

    /** The wallet's top-up orders (PaymentOrder) as they change. */
    public final ValueSubject updates = ValueSubject.create();

    public final Storage storage = new Storage();
    public final Remote remote = new Remote();
    public Collection merchants = Collections.emptyList();
    public Object merchantIndex = new HashMap();
    public Object addressMap = new HashMap();
    public Object routePoint;
    public Object flags;
    public Object provider;
    public Collection submittedEntries;
    public CardData submittedCard;

    /** Keeps the flag entries chosen with card; answers the entries kept. */
    public synchronized Single submit(Collection entries, CardData card) {
        submittedEntries = entries;
        submittedCard = card;
        return Single.just(entries);
    }

    /** Emits the payment flags held for the wallet (none while nothing is held); methods are the ones asked about. */
    public ActivityObservable loadFlags(Collection methods) {
        return flags != null ? ActivityObservable.just(flags) : ActivityObservable.empty();
    }
}
