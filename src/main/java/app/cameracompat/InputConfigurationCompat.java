package app.cameracompat;

import android.hardware.camera2.params.InputConfiguration;

/** Wraps the platform's input configuration of a reprocessing capture session. */
public final class InputConfigurationCompat {
    public final InputConfiguration inputConfiguration;

    private InputConfigurationCompat(InputConfiguration inputConfiguration) {
        this.inputConfiguration = inputConfiguration;
    }

    /** The wrapper of the configuration, or null for null. */
    public static InputConfigurationCompat wrap(InputConfiguration inputConfiguration) {
        return inputConfiguration == null ? null : new InputConfigurationCompat(inputConfiguration);
    }
}
