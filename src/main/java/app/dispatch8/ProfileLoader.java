/*
 * Keeps an ArgumentFragmentStore fed from three streams and answers lookups with a cached entry or
 * a fallback. The constructor pairs notifyUpdated with ProfileMapper kind 0, paymentUpdated with
 * kind 1 and the provider's subject with kind 2. load combines the cached entry with a Single
 * built from a DispatchingSupplier.
 */
package app.dispatch8;

import app.account.sync.SessionModule;
import app.fragment2.ArgumentFragment;
import app.function.ArgumentFragmentStore;
import app.message.Address2;
import app.sync.SubjectProvider;
import dispatch.DispatchingSupplier;
import app.operators.CompletableFromObservable;
import app.services.ServiceModule;

import java.util.Objects;

public final class ProfileLoader {
    public final ServiceModule source;
    public final ArgumentFragmentStore cache;

    public ProfileLoader(ServiceModule source, ArgumentFragmentStore cache, SubjectProvider subjectProvider) {
        a60.d_2 disposables = new a60.d_2(1);
        this.source = source;
        this.cache = cache;
        // Throws ClassCastException for a ServiceModule that is not a SessionModule.
        SessionModule module = (SessionModule) source;
        app.streams.Stream2 fragmentEvents = module.notifyUpdated;
        Objects.requireNonNull(cache);
        ProfileMapper mapper = new ProfileMapper(cache, 0);
        fragmentEvents.getClass();
        x50.Disposable fragmentTask = com.bumptech.glide.d_2.n(new CompletableFromObservable(fragmentEvents, mapper)).k();
        app.streams.Stream2 addressEvents = module.paymentUpdated;
        ProfileMapper mapper2 = new ProfileMapper(cache, 1);
        addressEvents.getClass();
        x50.Disposable addressTask = com.bumptech.glide.d_2.n(new CompletableFromObservable(addressEvents, mapper2)).k();
        app.streams.Stream2 subject = subjectProvider.getSubject();
        ProfileMapper mapper3 = new ProfileMapper(cache, 2);
        subject.getClass();
        disposables.c(
                fragmentTask,
                addressTask,
                com.bumptech.glide.d_2.n(new CompletableFromObservable(subject, mapper3)).k());
    }

    public reactive.Single load(Address2 address) {
        // An absent address passes null to w50.g_2.m, and an entry of another type fails the cast.
        w50.g_2 cached = w50.g_2.m((ArgumentFragment) this.cache.entries.get(address));
        // The fallback is built on each call, even when the cache holds the address; the supplier
        // gets this loader and the address.
        reactive.Single fallback = com.bumptech.glide.d_2.q(new k60.d_2(new DispatchingSupplier(24, this, address), 0));

        return cached.s(fallback);
    }
}
