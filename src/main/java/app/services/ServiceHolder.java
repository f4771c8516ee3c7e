/*
 * Wraps the given event registry in a Core, then a Component, once at construction; every link is
 * final, so the same registry stays reachable for the holder's life.
 */
package app.services;

/** Holds the order service's component: component.core.eventRegistry keeps the pending order events. */
public final class ServiceHolder {
    public final Component component;

    public ServiceHolder(app.registry.EventRegistry eventRegistry) {
        // A null registry is stored as given, since no step here checks it.
        this.component = new Component(new Core(eventRegistry));
    }

    public static final class Component {
        public final Core core;

        public Component(Core core) {
            this.core = core;
        }
    }

    public static final class Core {
        public final app.registry.EventRegistry eventRegistry;

        public Core(app.registry.EventRegistry eventRegistry) {
            this.eventRegistry = eventRegistry;
        }
    }
}
