package cl;

import app.streams.Stream2;

/** The order service's provider: core.state.updates gives every order update as it happens. */
public class ServiceProvider {
    public final Core core = new Core();

    public static final class Core {
        public final State state = new State();
    }

    public static final class State {
        public final Stream2 updates = new Stream2();
    }
}
