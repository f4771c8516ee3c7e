package app.cameraimpl;

import java.util.Collections;
import java.util.List;

import config.OptionsBundle;

/** One capture request's settings: target surfaces, options, template, callbacks and tags. */
public final class CaptureConfig {
    /** Key of the rotation option a capture request may carry. */
    public static final Object DEFAULT_OPTION = "camerax.core.captureConfig.rotation";

    public final List surfaces;
    public final OptionsBundle options;
    public final int templateType;
    public final List callbacks;
    public final boolean useRepeatingSurface;
    public final TagBundle tagBundle;
    /** The capture result this request reprocesses, or null. */
    public final Object cameraCaptureResult;

    public CaptureConfig(List surfaces, OptionsBundle options, int templateType, List callbacks,
            boolean useRepeatingSurface, TagBundle tagBundle, Object cameraCaptureResult) {
        this.surfaces = Collections.unmodifiableList(surfaces);
        this.options = options;
        this.templateType = templateType;
        this.callbacks = Collections.unmodifiableList(callbacks);
        this.useRepeatingSurface = useRepeatingSurface;
        this.tagBundle = tagBundle;
        this.cameraCaptureResult = cameraCaptureResult;
    }
}
