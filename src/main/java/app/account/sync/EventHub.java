package app.account.sync;

import app.messages.HandlerRegistry;

import app.provider2.ItemFactoryFragment;

import app.streams.Stream2;
import subjects.Subject;

/**
 * The constructor leaves every store null. Handlers registered here touch only subject and
 * listeners, which are set first.
 */
public final class EventHub implements app.provider.ResultProvider {
    public ItemFactoryFragment introStore;
    public ItemFactoryFragment menuStore;
    public ItemFactoryFragment pageStore;
    public ItemFactoryFragment sheetStore;
    public ItemFactoryFragment dialogStore;
    public ItemFactoryFragment tabStore;
    public ItemFactoryFragment navStore;
    public ItemFactoryFragment toastStore;
    public ItemFactoryFragment dockStore;
    public ItemFactoryFragment overlayStore;
    public final Stream2 listeners;
    public final Subject subject;
    public final HandlerRegistry bus;
    /** The server API that the hub's requests go out through; set by whoever builds the hub. */
    public Api api;

    public EventHub(HandlerRegistry handlerRegistry) {
        this.listeners = new Stream2();
        this.subject = Subject.create();
        this.bus = handlerRegistry;
        // Message 961 goes to listeners as an EventPayload, and 1140 goes to subject as an
        // EventHolder.
        handlerRegistry.registerHandler(961, new EventForwarder(this, 1));
        handlerRegistry.registerHandler(1140, new EventForwarder(this, 0));
    }

    /** The hub's API: its service is the app's client of the server. */
    public static final class Api {
        public final app.network.ApiClient service;

        public Api(app.network.ApiClient service) {
            this.service = service;
        }
    }

    /** The hub as the result source of the link saver (SaveCoordinator): the events its listeners get. */
    @Override
    public reactive.ActivityObservable create() {
        return w50.l.wrapStream(listeners);
    }
}
