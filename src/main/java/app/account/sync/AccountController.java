/*
 * Shared state for syncing payment accounts and notifications from the server. The constructor
 * registers three EventHandlerFunction kinds and a notification listener on the registry, and
 * those push onto the streams held here. LazyPageRequest reads completed, loadedIndex and
 * pageSubject to decide whether a page still needs loading.
 */
package app.account.sync;

import app.action.DispatchingConsumer;
import app.api.ObjectType;
import app.mapper.MultiMapper;
import app.messages.HandlerRegistry;
import subjects.Dispatcher;
import app.streams.Stream2;

public final class AccountController {
    public Dispatcher pageSubject;
    public final Stream2 loadSubject = new Stream2();
    public final Stream2 resultSubject = new Stream2();
    public final Stream2 clearSubject = new Stream2();
    public final Stream2 selectSubject = new Stream2();
    public final Stream2 refreshSubject = new Stream2();
    public final MultiMapper mapper = new MultiMapper(0);
    public boolean completed = false;
    /**
     * -1 means no page is loaded yet, so page 0 is still requested.
     */
    public int loadedIndex = -1;
    public final HandlerRegistry eventBus;

    public AccountController(HandlerRegistry handlerRegistry) {
        this.eventBus = handlerRegistry;
        handlerRegistry.registerHandler(1979, new EventHandlerFunction(this, 0));
        handlerRegistry.registerHandler(1980, new EventHandlerFunction(this, 1));
        handlerRegistry.registerHandler(1976, new EventHandlerFunction(this, 2));
        handlerRegistry.addListener(ObjectType.NOTIFICATION, new DispatchingConsumer(this, 21));
    }
}
