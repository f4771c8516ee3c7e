package resolution;

import java.util.Set;

/**
 * What to tell the user when location cannot be used: a title and message, the missing
 * features, and the actions offered.
 */
public final class LocationResolution {
    public final String title;
    public final String message;
    public final Set<?> features;
    public final Set<ResolutionAction> actions;

    public LocationResolution(String title, String message, Set<?> features, Set<ResolutionAction> actions) {
        this.title = title;
        this.message = message;
        this.features = features;
        this.actions = actions;
    }
}
