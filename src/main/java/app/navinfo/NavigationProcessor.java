package app.navinfo;

import logging.Logger2;

/**
 * Processes the navigation info the app is opened with; handler takes the kinds it knows (a
 * SaveCoordinator for saving an order's place), and places is the user's saved places (the
 * PlaceCatalog of AppComponent2.placeMultiHolder), where a link's place id is looked up.
 */
public final class NavigationProcessor {
    public final Logger2 logger;
    public final Object handler;
    public final Object places;

    public NavigationProcessor(Logger2 logger, Object handler, Object places) {
        this.logger = logger;
        this.handler = handler;
        this.places = places;
    }
}
