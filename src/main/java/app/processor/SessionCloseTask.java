/*
 * Provider whose kind selects a session-closing step on the owning processor. Kind 0 returns the
 * result of stopping the hub. Kind 1 switches profile and any other kind logs out: each gathers
 * Completables for ending an active user session and, when connected, sending a LogoutInvocation,
 * merges them, and wraps the merged work with a final dispatcher step. The logout branch also
 * attaches a fallback to its send.
 */
package app.processor;

import app.api.ExitType;
import app.api.LogoutInvocation;
import app.dispatch9.Dispatcher;
import app.map.GenericDispatcher;
import app.session2.SessionManager;
import app.session2.SessionSupplier;
import app.tasks3.DeferredAction;
import app.completable.CompletableMerge;
import app.completable.CompletableOp;
import app.completable.DeferredCompletable;
import app.messages.SessionController;
import reactive.Completable;
import app.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public final class SessionCloseTask implements Provider
{
    /** @see #get */
    public final int kind;
    
    /**
     * Dependencies.
     */
    public final Processor owner;
    
    public SessionCloseTask(Processor owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final Object get()
    {
        switch (this.kind) {
            case 0: return this.owner.hub.stop().get();
            
            case 1:
                SessionController locationService = this.owner.locationService;
                this.owner.log.info("Switching profile. Sending CloseSession, interrupt connection, clearing credentials(but hold AuthPermit) and resetting data...");

                // Empty when no session is active and the service is disconnected; the merge is
                // still built and returned.
                List<Completable> completables = new ArrayList<>();

                SessionManager manager = this.owner.userSession;
                if (manager.isSessionActive()) {
                    // The session is only closed if it is active when get runs; the
                    // SessionSupplier argument here is 0, versus 1 in the logout branch.
                    Completable deferred = com.bumptech.glide.d_2.n(new DeferredCompletable(new SessionSupplier(manager, 0), 0));
                    completables.add(com.bumptech.glide.d_2.n(new CompletableOp(3, deferred, new Dispatcher(19))));
                }

                if (locationService.isConnected()) {
                    // Kind 1 sends CLOSE_SESSION and the logout branch CLOSE_AUTH; either send is
                    // skipped when not connected.
                    completables.add(locationService.send(new LogoutInvocation(ExitType.CLOSE_SESSION)));
                }

                Completable merged = com.bumptech.glide.d_2.n(new CompletableMerge(completables, 6));
                return com.bumptech.glide.d_2.n(new CompletableOp(3, merged, new GenericDispatcher(22)));
            
            default:
                locationService = this.owner.locationService;
                completables = new ArrayList<>();

                manager = this.owner.userSession;
                if (manager.isSessionActive()) {
                    Completable deferred = com.bumptech.glide.d_2.n(new DeferredCompletable(new SessionSupplier(manager, 1), 0));
                    completables.add(com.bumptech.glide.d_2.n(new CompletableOp(3, deferred, new Dispatcher(20))));
                }

                if (locationService.isConnected()) {
                    // Unlike the profile switch, a DeferredAction fallback is chained onto the
                    // send through withFallback.
                    completables.add(locationService.send(new LogoutInvocation(ExitType.CLOSE_AUTH)).withFallback(new DeferredAction(locationService, 18)));
                }

                merged = com.bumptech.glide.d_2.n(new CompletableMerge(completables, 6));
                return com.bumptech.glide.d_2.n(new CompletableOp(3, merged, new GenericDispatcher(21)));
        }
    }
}
