package app.dispatch8;

import app.account.sync.SessionModule;
import app.function.ScreenArgsStore;
import app.message.Address2;
import app.screen.args.ScreenArgs;
import app.sync.SubjectProvider;
import app.operators.CompletableFromObservable;
import app.services.ServiceModule;

import java.util.Objects;

public final class ChannelLoader {
    public final ScreenArgsStore cache;

    /**
     * The source is not kept, only its streams. It must be a SessionModule, and a null cache
     * throws before any subscription.
     */
    public ChannelLoader(ServiceModule source, ScreenArgsStore cache, SubjectProvider subjectProvider) {
        a60.d_2 disposables = new a60.d_2(1);
        this.cache = cache;
        SessionModule module = (SessionModule) source;
        app.streams.Stream2 argsEvents = module.tokenRefreshed;
        Objects.requireNonNull(cache);
        ChannelMapper mapper = new ChannelMapper(cache, 0);
        argsEvents.getClass();
        x50.Disposable argsTask = com.bumptech.glide.d_2.n(new CompletableFromObservable(argsEvents, mapper)).k();
        app.streams.Stream2 addressEvents = module.paymentUpdated;
        ChannelMapper mapper2 = new ChannelMapper(cache, 1);
        addressEvents.getClass();
        x50.Disposable addressTask = com.bumptech.glide.d_2.n(new CompletableFromObservable(addressEvents, mapper2)).k();
        app.streams.Stream2 subject = subjectProvider.getSubject();
        ChannelMapper mapper3 = new ChannelMapper(cache, 2);
        subject.getClass();
        disposables.c(
                argsTask,
                addressTask,
                com.bumptech.glide.d_2.n(new CompletableFromObservable(subject, mapper3)).k());
    }

    /**
     * Cache-only lookup. Nothing is fetched when the address has no entry.
     */
    public w50.g_2 find(Address2 address) {
        return w50.g_2.m(byGateway(address));
    }

    /**
     * The account kept under the id, or else the one held with that gateway (the payment flows give the account
     * screen the gateway of the method).
     */
    public ScreenArgs byGateway(Address2 address) {
        ScreenArgs found = (ScreenArgs) this.cache.entries.get(address);
        for (Object each : this.cache.entries.values()) {
            found = found == null && java.util.Objects.equals(((network.settings.Ride) ((ScreenArgs) each).a).gatewayId, address) ? (ScreenArgs) each : found;
        }
        return found;
    }

    /**
     * Whether the address has a linked mobile-money account, that is an entry in the cache (the wallet
     * screen asks before a mobile-money payment, and starts the account screen when it has none).
     */
    public reactive.Single isLinked(Address2 address) {
        // An account the server keeps for the gateway before the user gave its holder's phone is not linked yet.
        ScreenArgs account = byGateway(address);
        return reactive.Single.just(Boolean.valueOf(account != null && account.fourthValue != null));
    }
}
