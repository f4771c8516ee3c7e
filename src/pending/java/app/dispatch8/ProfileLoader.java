package app.dispatch8;

import app.account.sync.SessionModule;
import app.fragment2.ArgumentFragment;
import app.function.ArgumentFragmentStore;
import app.message.Address2;
import app.sync.SubjectProvider;
import dispatch.DispatchingSupplier;
import j60.j0_2;
import session.SessionSource;

import java.util.Objects;

public final class ProfileLoader {
    public final SessionSource source;
    public final ArgumentFragmentStore cache;

    /**
     * Source must be a SessionModule, or the cast throws ClassCastException. A null cache throws
     * before any stream is subscribed.
     */
    public ProfileLoader(SessionSource source, ArgumentFragmentStore cache, SubjectProvider subjectProvider) {
        a60.d_2 disposables = new a60.d_2(1);
        this.source = source;
        this.cache = cache;
        SessionModule module = (SessionModule) source;
        v60.h_2 fragmentEvents = module.argumentFragmentEvents;
        Objects.requireNonNull(cache);
        ProfileMapper mapper = new ProfileMapper(cache, 0);
        fragmentEvents.getClass();
        x50.b_2 fragmentTask = com.bumptech.glide.d_2.n(new j0_2(fragmentEvents, mapper)).k();
        v60.h_2 addressEvents = module.addressEvents;
        ProfileMapper mapper2 = new ProfileMapper(cache, 1);
        addressEvents.getClass();
        x50.b_2 addressTask = com.bumptech.glide.d_2.n(new j0_2(addressEvents, mapper2)).k();
        v60.h_2 subject = subjectProvider.getSubject();
        ProfileMapper mapper3 = new ProfileMapper(cache, 2);
        subject.getClass();
        disposables.c(
                fragmentTask,
                addressTask,
                com.bumptech.glide.d_2.n(new j0_2(subject, mapper3)).k());
    }

    /**
     * Combines the cached fragment with a fallback. Unlike RecordLoader, no request is built here.
     * The fallback comes from a DispatchingSupplier bound to this loader and the address.
     */
    public w50.t_2 load(Address2 address) {
        w50.g_2 cached = w50.g_2.m((ArgumentFragment) this.cache.entries.get(address));
        w50.t_2 fallback = com.bumptech.glide.d_2.q(new k60.d_2(new DispatchingSupplier(24, this, address), 0));

        return cached.s(fallback);
    }
}
