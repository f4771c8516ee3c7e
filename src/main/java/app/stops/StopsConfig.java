package app.stops;

import app.api.Requirement;

/**
 * What the stops screen knows of the order settings: whether extra stops are required. EMPTY stands
 * for settings not loaded yet.
 */
public final class StopsConfig {
    public static final StopsConfig EMPTY = new StopsConfig(new Settings(new Policy(null)));

    public final Settings settings;

    public StopsConfig(Settings settings) {
        this.settings = settings;
    }

    /** The order settings part that holds the stops policy. */
    public static final class Settings {
        public final Policy policy;

        public Settings(Policy policy) {
            this.policy = policy;
        }
    }

    /** The stops policy: REQUIRED when an order may have several stops. */
    public static final class Policy {
        public final Requirement multiStopRequirement;

        public Policy(Requirement multiStopRequirement) {
            this.multiStopRequirement = multiStopRequirement;
        }
    }
}
