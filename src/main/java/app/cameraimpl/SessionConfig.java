package app.cameraimpl;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * What a capture session is opened with: its output configs, the repeating request, the session
 * state callbacks and, for reprocessing sessions, the input configuration.
 */
public final class SessionConfig {
    public final ArrayList outputConfigs;
    public final List stateCallbacks;
    public final CaptureConfig repeatingCaptureConfig;
    public final InputConfiguration inputConfiguration;

    public SessionConfig(ArrayList outputConfigs, List stateCallbacks, CaptureConfig repeatingCaptureConfig,
            InputConfiguration inputConfiguration) {
        this.outputConfigs = outputConfigs;
        this.stateCallbacks = stateCallbacks;
        this.repeatingCaptureConfig = repeatingCaptureConfig;
        this.inputConfiguration = inputConfiguration;
    }
}
