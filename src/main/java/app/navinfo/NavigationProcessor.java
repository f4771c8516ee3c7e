package app.navinfo;

import logging.Logger2;

/**
 * Processes the navigation info the app is opened with; handler takes the kinds it knows (a
 * SaveCoordinator for saving an order's place).
 */
public final class NavigationProcessor {
    public final Logger2 logger;
    public final Object handler;

    public NavigationProcessor(Logger2 logger, Object handler) {
        this.logger = logger;
        this.handler = handler;
    }
}
