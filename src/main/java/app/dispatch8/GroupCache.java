/*
 * Exposes a CardIndex's groups and card maps, and keeps the index fed from three streams:
 * sessionStarted cards go to StateMapper kind 0, paymentUpdated addresses to kind 1 and the
 * provider's subject to kind 2. The maps and update subjects are the index's own objects, so get()
 * sees whatever the mappers file there.
 */
package app.dispatch8;

import app.account.sync.SessionModule;
import app.function.CardIndex;
import app.sync.SubjectProvider;
import app.operators.CompletableFromObservable;
import app.services.ServiceModule;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

public final class GroupCache implements java.util.function.Supplier<reactive.ActivityObservable> {
    public final ServiceModule source;
    public final CardIndex index;
    /** The index's cards by address, not yet accepted and accepted, and each card as it is filed there. */
    public final java.util.Map primaryCards;
    public final java.util.Map secondaryCards;
    public final subjects.Subject primaryUpdates;
    public final subjects.Subject secondaryUpdates;

    public GroupCache(ServiceModule source, CardIndex index, SubjectProvider subjectProvider) {
        a60.d_2 disposables = new a60.d_2(1);
        this.source = source;
        this.index = index;
        this.primaryCards = index.primary;
        this.secondaryCards = index.secondary;
        this.primaryUpdates = index.primaryUpdates;
        this.secondaryUpdates = index.secondaryUpdates;
        // Throws ClassCastException for a ServiceModule that is not a SessionModule.
        SessionModule module = (SessionModule) source;
        app.streams.Stream2 cardEvents = module.sessionStarted;
        StateMapper mapper = new StateMapper(index, 0);
        cardEvents.getClass();
        x50.Disposable cardTask = com.bumptech.glide.d_2.n(new CompletableFromObservable(cardEvents, mapper)).k();
        app.streams.Stream2 addressEvents = module.paymentUpdated;
        Objects.requireNonNull(index);
        StateMapper mapper2 = new StateMapper(index, 1);
        addressEvents.getClass();
        x50.Disposable addressTask = com.bumptech.glide.d_2.n(new CompletableFromObservable(addressEvents, mapper2)).k();
        app.streams.Stream2 subject = subjectProvider.getSubject();
        StateMapper mapper3 = new StateMapper(index, 2);
        subject.getClass();
        disposables.c(
                cardTask,
                addressTask,
                com.bumptech.glide.d_2.n(new CompletableFromObservable(subject, mapper3)).k());
    }

    public Collection getGroup(String str) {
        Collection collection = (Collection) this.index.groups.get(str);
        // An unknown group name gives an empty set, never null; when the group exists, its stored
        // collection itself is returned.
        return collection != null ? collection : Collections.EMPTY_SET;
    }

    public Collection getAll() {
        // Gives index.groups.values() directly, with no copy made here.
        return this.index.groups.values();
    }

    /**
     * Whether the user has any card (not yet accepted or accepted): now, then after each card filed.
     * The wallet screen reads it as forcePayments, so its payments entry stays while cards exist.
     */
    @Override
    public reactive.ActivityObservable get() {
        // startWith(TRUE) only makes the first emission happen at once; the mapped value ignores
        // it and reads the maps. Example: with both maps empty, even that first TRUE maps to
        // false, while one accepted card in secondary gives true.
        return reactive.ActivityObservable.merge(primaryUpdates, secondaryUpdates).startWith(Boolean.TRUE)
                .map(filed -> !primaryCards.isEmpty() || !secondaryCards.isEmpty());
    }
}
