package resolution;

/** The action the user chose for a location resolution. */
public final class ResolutionChoice {
    public final ResolutionAction action;
    public final LocationResolution resolution;

    public ResolutionChoice(ResolutionAction action, LocationResolution resolution) {
        this.action = action;
        this.resolution = resolution;
    }
}
