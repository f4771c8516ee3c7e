/*
 * Binds an ItemStore to a SessionModule and loads item fragments, preferring cached ones. The
 * constructor subscribes card updates, payment updates and the reset subject through
 * ResponseMapper kinds 0, 1 and 2. Those streams therefore fill and clear the store's items map.
 * load() offers the cached fragment for an id and falls back to a session request, whose body and
 * response handling depend on the detailed flag.
 */
package app.dispatch8;

import java.io.IOException;

import app.account.sync.DispatchAdapter;

import app.account.sync.SessionModule;

import app.api.ApiRequest;

import app.function.ItemStore;

import app.paygate.CardPayGateFactory;

import app.paygate.WalletPayGateFactory;

import app.mapper.BoundFunction;

import app.message.Address2;

import app.message.DetailsRequest;

import app.message.StatusRequest;

import app.parsing.ResponseTransform;

import reactive.Observable;

import reactive.Single;

import app.reactive.DisposableBag;

import operators.ObservableSource;

import single.ObservableFilter;

import app.streams.Stream2;

import x50.Disposable;

import app.services.ServiceModule;

import app.sync.SubjectProvider;

import app.ui.list.ItemsFragment;

import app.util3.CollectionUtils;

public final class SessionLoader {

    public final ServiceModule config;

    public final ItemStore store;

    public SessionLoader(ServiceModule config, ItemStore store, SubjectProvider subjects) {
        DisposableBag binding = new DisposableBag(1);
        this.config = config;
        this.store = store;

        // config must be a SessionModule here, and load() casts it again on every call.
        final SessionModule module = (SessionModule) config;
        final Stream2 stream1 = module.cardUpdated;
        final ResponseMapper onUpdate = new ResponseMapper(store, 0);
        final Disposable task = com.bumptech.glide.d_2.n(new ObservableSource(stream1, onUpdate)).subscribe();

        final Stream2 stream2 = module.paymentUpdated;
        final ResponseMapper onRemoved = new ResponseMapper(store, 1);
        final Disposable task1 = com.bumptech.glide.d_2.n(new ObservableSource(stream2, onRemoved)).subscribe();

        final Stream2 stream3 = subjects.getSubject();
        final ResponseMapper onReset = new ResponseMapper(store, 2);

        binding.addAll(
                task,
                task1,
                com.bumptech.glide.d_2.n(new ObservableSource(stream3, onReset)).subscribe()
        );
    }

    /**
     * Example: load(id, true) builds a request carrying a serialized DetailsRequest, whose reply
     * runs through ResponseTransform and then the card store handler. load(id, false) uses a
     * StatusRequest, DispatchAdapter and the profile store handler instead.
     */
    public Single load(final Address2 id, final boolean detailed) {
        // The cache is read when load() is called, not later, so a fragment stored after this call
        // does not appear in the returned value.
        final Observable default_ = Observable.fromNullable((ItemsFragment) store.items.get(id));
        Single response;
        if (detailed) {
            SessionModule module = (SessionModule) config;
            ApiRequest request = new ApiRequest(id);
            DetailsRequest body = new DetailsRequest();
            try {
                request.body = CollectionUtils.serialize(body);
            } catch (IOException e) {
                response = Single.error(e);
                return default_.switchIfEmpty(response);
            }
            Single raw = module.bus.session.request(request);
            // The reply passes two ObservableFilter stages: first this parser, then a
            // BoundFunction over the card store handler.
            ResponseTransform transform = new ResponseTransform(25);
            Single parsed = com.bumptech.glide.d_2.q(new ObservableFilter(raw, transform, 1));
            CardPayGateFactory handler = module.cardStore;
            BoundFunction onResponse = new BoundFunction(handler, 12);
            response = com.bumptech.glide.d_2.q(new ObservableFilter(parsed, onResponse, 1));
        } else {
            SessionModule module = (SessionModule) config;
            ApiRequest request = new ApiRequest(id);
            StatusRequest body = new StatusRequest();
            try {
                request.body = CollectionUtils.serialize(body);
            } catch (IOException e) {
                response = Single.error(e);
                return default_.switchIfEmpty(response);
            }
            Single raw = module.bus.session.request(request);
            DispatchAdapter transform = new DispatchAdapter(0);
            Single parsed = com.bumptech.glide.d_2.q(new ObservableFilter(raw, transform, 1));
            WalletPayGateFactory handler = module.profileStore;
            BoundFunction onResponse = new BoundFunction(handler, 14);
            response = com.bumptech.glide.d_2.q(new ObservableFilter(parsed, onResponse, 1));
        }
        // response serves as the fallback for when default_ emits nothing.
        return default_.switchIfEmpty(response);
    }
}
