/*
 * Keeps a MessageFragmentStore in step with three streams and reads single entries back from it.
 * The constructor casts the ServiceModule to SessionModule, then pairs sessionEnded with
 * AssetMapper kind 0, paymentUpdated with kind 1 and the provider's subject with kind 2, each
 * inside a CompletableFromObservable. find looks an address up in the store's entries.
 */
package app.dispatch8;

import app.account.sync.SessionModule;
import app.function.MessageFragmentStore;
import app.message.Address2;
import app.sync.SubjectProvider;
import ui.MessageFragment;
import app.operators.CompletableFromObservable;
import app.services.ServiceModule;

import java.util.Objects;

public final class AssetLoader {
    public final MessageFragmentStore cache;

    public AssetLoader(ServiceModule source, MessageFragmentStore cache, SubjectProvider subjectProvider) {
        a60.d_2 disposables = new a60.d_2(1);
        this.cache = cache;
        // Throws ClassCastException when the module given is any ServiceModule other than a
        // SessionModule.
        SessionModule module = (SessionModule) source;
        app.streams.Stream2 fragmentEvents = module.sessionEnded;
        Objects.requireNonNull(cache);
        AssetMapper mapper = new AssetMapper(cache, 0);
        fragmentEvents.getClass();
        x50.Disposable fragmentTask = com.bumptech.glide.d_2.n(new CompletableFromObservable(fragmentEvents, mapper)).k();
        app.streams.Stream2 addressEvents = module.paymentUpdated;
        AssetMapper mapper2 = new AssetMapper(cache, 1);
        addressEvents.getClass();
        x50.Disposable addressTask = com.bumptech.glide.d_2.n(new CompletableFromObservable(addressEvents, mapper2)).k();
        app.streams.Stream2 subject = subjectProvider.getSubject();
        AssetMapper mapper3 = new AssetMapper(cache, 2);
        subject.getClass();
        disposables.c(
                fragmentTask,
                addressTask,
                com.bumptech.glide.d_2.n(new CompletableFromObservable(subject, mapper3)).k());
    }

    public w50.g_2 find(Address2 address) {
        // An absent address passes null to w50.g_2.m, and an entry of another type fails the
        // MessageFragment cast.
        return w50.g_2.m((MessageFragment) this.cache.entries.get(address));
    }
}
