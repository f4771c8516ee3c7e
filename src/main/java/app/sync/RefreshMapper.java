/*
 * Maps a RecipientKey to a completable chain using the SessionHolder's proxy and hit-settings
 * handler. Kind 0 runs a DispatchingSupplier on the proxy and then DispatchTask 29 on the handler,
 * in that order. Any other kind reads a value through DiagnosticsTask 17, maps it twice and turns
 * it into a Single. UserIdMapper kind 0 then decides whether the key goes on, and CompletableOp
 * hands any key that does to a kind 0 mapper.
 */
package app.sync;

import app.data.RecipientKey;

import dispatch.DispatchingSupplier;
import app.dispatch8.Dispatcher;

import app.metadata.ProxyHolder;

import app.session.SessionHolder;

import app.misc.HitSettingsHandler;

import app.connectivity.DiagnosticsTask;

import app.dispatch5.DispatchTask;

import reactive.Completable;
import reactive.Single;
import reactive.Observable;
import app.reactive.ops.ObservableCompose;
import maybe.ObservableMap;
import app.reactive.ops.ObservableSupplier;
import completables.ActionCompletable;
import completables.ActionCompletable;
import app.completable.CompletableOp;
import functions.Callback;
import app.reactive.scheduler.Scheduler;

public final class RefreshMapper implements Callback {
    public final int kind;
    public final SessionHolder component;

    public RefreshMapper(SessionHolder component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object apply(Object value) {
        // The cast happens before the switch, so every kind needs a RecipientKey input and throws
        // ClassCastException otherwise.
        RecipientKey doc = RecipientKey.class.cast(value);
        switch (this.kind) {
            case 0:
                ProxyHolder proxy = (ProxyHolder) this.component.proxy;
                DispatchingSupplier supplier = new DispatchingSupplier(7, proxy, doc);
                Completable inner = com.bumptech.glide.d_2.n(new ActionCompletable(supplier, 0));
                HitSettingsHandler c = (HitSettingsHandler) component.hitSettings;
                DispatchTask task = new DispatchTask(29, c, doc);
                Completable f = com.bumptech.glide.d_2.n(new ActionCompletable(task, 2));
                // andThen starts DispatchTask 29 only after the supplier action completes. An
                // error in the first action stops the chain before the second runs.
                return inner.andThen(f);
            default:
                HitSettingsHandler c2 = (HitSettingsHandler) component.hitSettings;
                DiagnosticsTask diagnostics = new DiagnosticsTask(c2, 17);
                Observable o2 = com.bumptech.glide.d_2.o(new ObservableSupplier(diagnostics));

                Scheduler mapper = new Scheduler(2);
                Observable s = com.bumptech.glide.d_2.o(new ObservableMap(o2, mapper, 1));
                Dispatcher dispatcher = new Dispatcher(c2, 15);
                Single c0 = com.bumptech.glide.d_2.o(new ObservableMap(s, dispatcher, 1)).toSingle();

                // UserIdMapper 0 yields an empty stream when the looked-up Optional already holds
                // an equal key, so the kind 0 chain does not run. Otherwise it emits this key.
                UserIdMapper m = new UserIdMapper(doc, 0);
                Observable sm = com.bumptech.glide.d_2.o(new ObservableCompose(c0, m, 1));
                RefreshMapper m2 = new RefreshMapper(component, 0);
                Completable retry = com.bumptech.glide.d_2.n(new CompletableOp(5, sm, m2));
                return retry;
        }
    }

}
