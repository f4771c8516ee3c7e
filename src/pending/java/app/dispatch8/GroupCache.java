package app.dispatch8;

import app.account.sync.SessionModule;
import app.function.CardIndex;
import app.sync.SubjectProvider;
import j60.j0_2;
import session.SessionSource;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

/**
 * Keeps the card index in step with card events, address events and the shared subject. All three
 * are wired once, in the constructor.
 */
public final class GroupCache {
    public final SessionSource source;
    public final CardIndex index;

    public GroupCache(SessionSource source, CardIndex index, SubjectProvider subjectProvider) {
        a60.d_2 disposables = new a60.d_2(1);
        this.source = source;
        this.index = index;
        // Source must be a SessionModule, or this throws ClassCastException.
        SessionModule module = (SessionModule) source;
        v60.h_2 cardEvents = module.cardEvents;
        StateMapper mapper = new StateMapper(index, 0);
        cardEvents.getClass();
        x50.b_2 cardTask = com.bumptech.glide.d_2.n(new j0_2(cardEvents, mapper)).k();
        v60.h_2 addressEvents = module.addressEvents;
        Objects.requireNonNull(index);
        StateMapper mapper2 = new StateMapper(index, 1);
        addressEvents.getClass();
        x50.b_2 addressTask = com.bumptech.glide.d_2.n(new j0_2(addressEvents, mapper2)).k();
        v60.h_2 subject = subjectProvider.getSubject();
        StateMapper mapper3 = new StateMapper(index, 2);
        subject.getClass();
        disposables.c(
                cardTask,
                addressTask,
                com.bumptech.glide.d_2.n(new j0_2(subject, mapper3)).k());
    }

    /**
     * A group that is not present yields the immutable empty set, never null. Callers can iterate
     * without a check but must not add to it.
     */
    public Collection getGroup(String str) {
        Collection collection = (Collection) this.index.groups.get(str);
        return collection != null ? collection : Collections.EMPTY_SET;
    }

    public Collection getAll() {
        return this.index.groups.values();
    }
}
