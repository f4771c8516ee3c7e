package config;

/** Gives the app's current environment settings. */
public interface AppConfigProvider {
    Environment current();

    /** One environment: sandbox is true for the test (non-production) services. */
    final class Environment {
        public final boolean sandbox;

        public Environment(boolean sandbox) {
            this.sandbox = sandbox;
        }
    }
}
