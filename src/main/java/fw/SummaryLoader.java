/*
 * Builds observable streams for a summary. load falls back to loadDefault for a null address;
 * loadDefault joins stored addresses with repository items. For a given address, load looks up its
 * wallet and finishes with a ContextFunction bound to this loader.
 */
package fw;

import app.module.AddressStore;

import app.action.HandlerErrorConsumer;

import combiners.PairCombiner;

import fa.ContextFunction;

import logging.Logger2;

import j60.h0_2;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import app.ui4.MultiStepHandler;

import app.holder4.MultiHolder;

import app.message.Address2;

import app.callbacks.SwitchedMapper;
import app.callbacks.WalletRepository;

import reactive.Single;

import w9.OptionalWrapper;

import app.network3.DelegateAdapter;

public final class SummaryLoader {
    public static final Logger2 LOG = Logger2.forClass(SummaryLoader.class);
    public final DelegateAdapter store;
    public final MultiHolder repository;
    public final WalletRepository formatter;

    public SummaryLoader(DelegateAdapter store, MultiHolder repository, WalletRepository formatter) {
        this.store = store;
        this.repository = repository;
        this.formatter = formatter;
    }

    public final w50.l loadDefault() {
        // Addresses are mapped through OptionalWrapper(21) and items through MultiStepHandler(7).
        // Each side is given a default, an empty Optional and an array holding one empty list
        // respectively, and PairCombiner(25) joins the two.
        w50.l addressStream = ((AddressStore) this.store.delegate).observe();
        OptionalWrapper wrapper = new OptionalWrapper(21);
        // Throws NullPointerException if the store yields no stream, before it is wrapped.
        addressStream.getClass();
        w50.l addresses = com.bumptech.glide.d_2.p(new h0_2(addressStream, wrapper, 3)).B(Optional.empty());
        w50.l items = this.repository.observeItems();
        MultiStepHandler listMapper = new MultiStepHandler(7);
        return w50.l.e(addresses, com.bumptech.glide.d_2.p(new h0_2(items, listMapper, 3)).A(new List[]{Collections.EMPTY_LIST}),
                new PairCombiner(25)).k(b60.f_2.a);
    }

    public final w50.l load(Address2 address) {
        if (address == null) {
            return loadDefault();
        }
        w50.g_2 wallet = this.formatter.findWallet(address);
        SwitchedMapper switchedMapper = new SwitchedMapper(0);
        w50.g_2 mapped = com.bumptech.glide.d_2.o(new d60.b_2(wallet, switchedMapper, 0));
        // Errors from the wallet lookup are logged through LOG by HandlerErrorConsumer kind 6.
        w50.g_2 logged = mapped.e(new HandlerErrorConsumer(LOG, 6));
        predicates.AlwaysTruePredicate filter = b60.f_2.f;
        // The filter is AlwaysTruePredicate, so every mapped value passes; an empty list is
        // supplied as the default.
        Single single = com.bumptech.glide.d_2.o(new h60.q_2(logged, filter, 1)).c(Collections.EMPTY_LIST);
        // ContextFunction kind 5 receives this loader, and with it the store, repository and
        // formatter.
        ContextFunction combiner = new ContextFunction(this, 5);
        return com.bumptech.glide.d_2.p(new i60.a_2(2, single, combiner));
    }
}
