package app.dispatch8;

import api.AddressRequest;
import app.account.sync.SessionModule;
import app.account.sync.SessionResponseMapper;
import app.function.WrappedFragmentStore;
import app.message.Address2;
import app.message.MessageBody;
import app.sync.SubjectProvider;
import app.ui.fragment.WrappedFragment;
import app.util3.CollectionUtils;
import j60.j0_2;
import session.SessionSource;

import java.io.IOException;
import java.util.Objects;

/**
 * Wires fragment, address and subject streams into the store at construction. It then serves
 * lookups by address.
 */
public final class RecordLoader {
    public final SessionSource source;
    public final WrappedFragmentStore loader;

    public RecordLoader(SessionSource source, WrappedFragmentStore loader, SubjectProvider subjectProvider) {
        a60.d_2 disposables = new a60.d_2(1);
        this.source = source;
        this.loader = loader;
        SessionModule module = (SessionModule) source;
        v60.h_2 fragmentEvents = module.wrappedFragmentEvents;
        Objects.requireNonNull(loader);
        LookupMapper mapper = new LookupMapper(loader, 0);
        fragmentEvents.getClass();
        x50.b_2 fragmentTask = com.bumptech.glide.d_2.n(new j0_2(fragmentEvents, mapper)).k();
        v60.h_2 addressEvents = module.addressEvents;
        LookupMapper mapper2 = new LookupMapper(loader, 1);
        addressEvents.getClass();
        x50.b_2 addressTask = com.bumptech.glide.d_2.n(new j0_2(addressEvents, mapper2)).k();
        v60.h_2 subject = subjectProvider.getSubject();
        LookupMapper mapper3 = new LookupMapper(loader, 2);
        subject.getClass();
        disposables.c(
                fragmentTask,
                addressTask,
                com.bumptech.glide.d_2.n(new j0_2(subject, mapper3)).k());
    }

    /**
     * Combines the cached fragment for this address with a remote response. The request is built
     * and send is called on every call, whether or not an entry is cached.
     */
    public w50.t_2 load(Address2 address) {
        w50.g_2 cached = w50.g_2.m((WrappedFragment) this.loader.entries.get(address));
        SessionModule target = (SessionModule) this.source;
        target.getClass();
        AddressRequest request = new AddressRequest(address);
        MessageBody sink = new MessageBody();
        w50.t_2 response;
        try {
            // makes the IOException catch below legal
            if (false) {
                throw (IOException) null;
            }
            // A serialization failure becomes an error result. That result is combined with the
            // cached value the same way as a normal reply.
            request.payload = CollectionUtils.serialize(sink);
        } catch (IOException e) {
            response = w50.t_2.d(e);
            return cached.s(response);
        }
        w50.t_2 reply = target.bus.client.send(request);
        // The reply is mapped by SessionResponseMapper kind 0, bound to the same module that sent
        // it.
        SessionResponseMapper mapper = new SessionResponseMapper(target, 0);
        reply.getClass();
        response = com.bumptech.glide.d_2.q(new k60.i_2(reply, mapper, 1));

        return cached.s(response);
    }
}
