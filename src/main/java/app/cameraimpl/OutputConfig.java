package app.cameraimpl;

/** One output of a capture session's config: the surface the camera writes to. */
public final class OutputConfig {
    public final DeferrableSurface surface;

    public OutputConfig(DeferrableSurface surface) {
        this.surface = surface;
    }
}
