/*
 * Keeps a WrappedFragmentStore fed from three streams and answers address lookups from it or from
 * a session request. The constructor pairs historyUpdated with LookupMapper kind 0, paymentUpdated
 * with kind 1 and the provider's subject with kind 2. load builds the cached value and a mapped
 * session reply, then combines them with cached.s.
 */
package app.dispatch8;

import app.api.AddressRequest;
import app.account.sync.SessionModule;
import app.account.sync.SessionResponseMapper;
import app.function.WrappedFragmentStore;
import app.message.Address2;
import app.message.MessageBody;
import app.sync.SubjectProvider;
import app.ui.fragment.WrappedFragment;
import app.util3.CollectionUtils;
import app.operators.CompletableFromObservable;
import app.services.ServiceModule;

import java.io.IOException;
import java.util.Objects;

public final class RecordLoader {
    public final ServiceModule source;
    public final WrappedFragmentStore loader;

    public RecordLoader(ServiceModule source, WrappedFragmentStore loader, SubjectProvider subjectProvider) {
        a60.d_2 disposables = new a60.d_2(1);
        this.source = source;
        this.loader = loader;
        // Throws ClassCastException for a ServiceModule that is not a SessionModule.
        SessionModule module = (SessionModule) source;
        app.streams.Stream2 fragmentEvents = module.historyUpdated;
        Objects.requireNonNull(loader);
        LookupMapper mapper = new LookupMapper(loader, 0);
        fragmentEvents.getClass();
        x50.Disposable fragmentTask = com.bumptech.glide.d_2.n(new CompletableFromObservable(fragmentEvents, mapper)).k();
        app.streams.Stream2 addressEvents = module.paymentUpdated;
        LookupMapper mapper2 = new LookupMapper(loader, 1);
        addressEvents.getClass();
        x50.Disposable addressTask = com.bumptech.glide.d_2.n(new CompletableFromObservable(addressEvents, mapper2)).k();
        app.streams.Stream2 subject = subjectProvider.getSubject();
        LookupMapper mapper3 = new LookupMapper(loader, 2);
        subject.getClass();
        disposables.c(
                fragmentTask,
                addressTask,
                com.bumptech.glide.d_2.n(new CompletableFromObservable(subject, mapper3)).k());
    }

    public reactive.Single load(Address2 address) {
        w50.g_2 cached = w50.g_2.m((WrappedFragment) this.loader.entries.get(address));
        SessionModule target = (SessionModule) this.source;
        target.getClass();
        AddressRequest request = new AddressRequest(address);
        // A new, empty MessageBody is serialized into the request's payload before the request is
        // handed to the session.
        MessageBody sink = new MessageBody();
        reactive.Single response;
        try {
            // makes the IOException catch below legal
            if (false) {
                throw (IOException) null;
            }
            request.payload = CollectionUtils.serialize(sink);
        } catch (IOException e) {
            // A serialize failure skips the session call; the error goes into a Single that is
            // combined with the cached value.
            response = reactive.Single.d(e);
            return cached.s(response);
        }
        // The session's request is called on each load, even when the cache holds the address.
        reactive.Single reply = target.bus.session.request(request);
        SessionResponseMapper mapper = new SessionResponseMapper(target, 0);
        reply.getClass();
        // The reply passes through a SessionResponseMapper bound to the same module.
        response = com.bumptech.glide.d_2.q(new singles.SingleMapper(reply, mapper, 1));

        return cached.s(response);
    }
}
