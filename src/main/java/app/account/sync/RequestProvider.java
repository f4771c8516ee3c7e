/*
 * Supplies the completion for a counter request tied to one Address2, using the StateHolder it
 * shares with other requests. Kind 0 is the entry point: once the owner is loaded and has a cached
 * completion it returns that completion. Otherwise it resets the cached subject and returns a
 * deferred kind-1 provider. Kind 1 does the send.
 */
package app.account.sync;

import java.util.HashMap;

import api.CounterRequest;

import app.action.TaskRunnable;
import app.message.Address2;

import app.dispatch4.CallbackDispatcher;

import reactive.Completable;
import app.reactive.operators.ChainedCompletable;
import app.completable.DeferredCompletable;
import app.reactive.subjects.CompletionSubject;

import functions.Supplier;

public final class RequestProvider implements Supplier {
    public final int kind;
    public final StateHolder owner;
    public final Address2 key;

    public RequestProvider(StateHolder stateHolder, Address2 address, int i) {
        this.kind = i;
        this.owner = stateHolder;
        this.key = address;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                StateHolder owner = this.owner;
                Completable session = owner.cachedSession;
                // Reuse the cached completion once a request has been issued; otherwise defer a new one.
                if (session == null || !owner.loaded) {
                    // The new subject is set before the deferred request is created, so kind 1,
                    // which reads owner.cachedSession when it runs, wires its callbacks to this
                    // subject.
                    owner.cachedSession = new CompletionSubject();
                    Address2 key = this.key;
                    RequestProvider request = new RequestProvider(owner, key, 1);
                    session = com.bumptech.glide.d_2.n(new DeferredCompletable(request, 0));
                }
                return session;
            }
            default: {
                StateHolder owner = this.owner;
                // Set first, so a kind-0 call made after this point reuses cachedSession instead
                // of issuing another request.
                owner.loaded = true;
                HashMap counts = owner.counts;
                Long zero = 0L;
                Address2 key = this.key;
                // The counter is the stored count for this address plus one: no entry gives 1, and
                // a stored 4 gives 5.
                Long counter = (Long) counts.getOrDefault(key, zero) + 1L;
                CounterRequest counterRequest = new CounterRequest();
                counterRequest.address = key;
                counterRequest.counter = counter;
                Completable sent = owner.bus.session.send(counterRequest);
                TaskRunnable onSent = new TaskRunnable(owner, 24);
                Completable chained = com.bumptech.glide.d_2.n(new ChainedCompletable(sent, onSent, 0));
                CompletionSubject cachedSession = owner.cachedSession;
                Completable completed = chained.doOnComplete(new TaskRunnable(cachedSession, 25));
                CompletionSubject cachedSession1 = owner.cachedSession;
                return completed.withErrorHandler(new CallbackDispatcher(cachedSession1, 8));
            }
        }
    }
}
