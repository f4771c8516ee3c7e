package app.camera.core;

import java.util.ArrayList;
import java.util.List;

import app.cameraimpl.CaptureConfig;
import app.cameraimpl.MutableOptionsBundle;
import app.cameraimpl.MutableTagBundle;
import config.OptionsBundle;

/**
 * Builds one capture request: its template, whether it uses the repeating surface, the options
 * added to it (later options replace earlier ones) and its capture callbacks.
 */
public final class CaptureConfigBuilder {
    public final List<Object> surfaces = new ArrayList<>();
    public final List<Object> callbacks = new ArrayList<>();
    public int templateType = -1;
    public boolean useRepeatingSurface;
    private OptionsBundle options = MutableOptionsBundle.create();

    /** Adds the options (a bundle of camera options) to the request's options. */
    public void addImplementationOptions(Object config) {
        if (config instanceof OptionsBundle) {
            MutableOptionsBundle merged = MutableOptionsBundle.copyOf(options);
            OptionsBundle added = (OptionsBundle) config;
            for (Object key : added.listOptions()) {
                merged.insertOption(key, added.retrieveOption(key, null));
            }
            options = merged;
        }
    }

    public void addCaptureCallback(Object callback) {
        callbacks.add(callback);
    }

    public CaptureConfig build() {
        return new CaptureConfig(new ArrayList<>(surfaces), OptionsBundle.from(options), templateType,
                new ArrayList<>(callbacks), useRepeatingSurface, MutableTagBundle.create(), null);
    }
}
