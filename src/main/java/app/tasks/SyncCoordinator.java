/*
 * Wires four streams to repository tasks through ActionDispatcher, starting every subscription as
 * soon as the constructor runs and keeping all of them in one DisposableBag. The account stream is
 * transformed with AccountFunction and dispatched with op 0, session changes with op 1, the
 * counter stream with op 2 and the provider's subject with op 3. refresh sends a
 * FinishPointRadarMessage and adds that subscription to the same bag.
 */
package app.tasks;
import x50.Disposable;

import operators.ObservableSource;
import operators.Transform;

import app.api.FinishPointRadarMessage;
import app.mapper.MultiMapper;
import app.dispatch8.AccountFunction;
import app.messaging2.MultiHandler;
import app.text.AddressFormatter;
import reactive.ActivityObservable;
import reactive.Completable;
import x50.Disposable;
import app.completable.CompletableOp;
import app.streams.Stream2;
import app.messages.HandlerRegistry;
import app.tasks3.AnnotationArgsVisitor;
import app.reactive.DisposableBag;
import app.sync.SubjectProvider;

public final class SyncCoordinator {

    public final DisposableBag subscriptions = new DisposableBag(1);
    public final AddressFormatter config;
    public final AnnotationArgsVisitor repo;

    /// <param name="config">The account.</param>
    /// <param name="repo">The repository.</param>
    /// <param name="provider">The subject provider.</param>
    public SyncCoordinator(AddressFormatter config, AnnotationArgsVisitor repo, SubjectProvider provider) {
        this.config = config;
        this.repo = repo;
        Stream2 owner = (Stream2) config.owner;
        MultiMapper buffer = (MultiMapper) config.buffer;
        AccountFunction accountFunction = new AccountFunction(buffer, 4);
        // The owner stream is mapped through AccountFunction before dispatch, so what that
        // function emits must be a List, or the cast in op 0 fails.
        ActivityObservable bus = com.bumptech.glide.d_2.p(new Transform(owner, accountFunction, 3));
        ActionDispatcher mFun = new ActionDispatcher(repo, 0);
        Disposable taskbus = com.bumptech.glide.d_2.n(new ObservableSource(bus, mFun)).start();

        Stream2 tmp = ((HandlerRegistry) config.handler).session.sessionChanges;
        ActionDispatcher sessionDispatcher = new ActionDispatcher(repo, 1);
        Disposable taskSession = com.bumptech.glide.d_2.n(new ObservableSource(tmp, sessionDispatcher)).start();

        Stream2 counter = (Stream2) config.counter;
        ActionDispatcher recentsDispatcher = new ActionDispatcher(repo, 2);
        Disposable taskrecents = com.bumptech.glide.d_2.n(new ObservableSource(counter, recentsDispatcher)).start();

        Stream2 now = provider.getSubject();
        ActionDispatcher onNewTarget = new ActionDispatcher(repo, 3);
        // The fourth subscription is started inline here; all four end up in subscriptions
        // together.
        subscriptions.addAll(taskbus, taskSession, taskrecents,
                com.bumptech.glide.d_2.n(new ObservableSource(now, onNewTarget)).start());
    }

    public final void refresh() {
        HandlerRegistry handlerRegistry = (HandlerRegistry) this.config.handler;
        FinishPointRadarMessage finishPointRadarMessage = new FinishPointRadarMessage();
        Completable recentPlaces = handlerRegistry.session.send(finishPointRadarMessage);

        MultiHandler dlg = new MultiHandler(10);

        // Each call starts a new send, wrapped by CompletableOp with a MultiHandler, and adds one
        // more disposable to subscriptions.
        Disposable place = com.bumptech.glide.d_2.n(new CompletableOp(3, recentPlaces, dlg)).start();
        subscriptions.add(place);
    }
}
