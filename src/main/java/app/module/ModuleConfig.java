package app.module;

import app.streams.Stream2;

/** The payment module's configuration: core.state.paymentUpdates gives every payment update as it happens. */
public class ModuleConfig {
    public final Core core = new Core();

    public static final class Core {
        public final State state = new State();
    }

    public static final class State {
        public final Stream2 paymentUpdates = new Stream2();
    }
}
