package app.system;

import app.route.RouteInfo;

/** Gives the texts that the saved places are titled with (home, other) through its texts provider. */
public final class SensorSystem {
    public final TextsProvider textsProvider;

    public SensorSystem(TextsProvider textsProvider) {
        this.textsProvider = textsProvider;
    }

    /** Gives the texts for a locale (null: the current one). */
    public interface TextsProvider {
        RouteInfo get(Object locale);
    }
}
