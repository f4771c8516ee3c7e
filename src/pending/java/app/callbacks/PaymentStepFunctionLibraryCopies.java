// Library code (CameraX) that the decompiler copied into PaymentStepFunction; no app code reaches it and source can't call
// the library's internal names, so it stays out of the build (README, left-out files).
package app.callbacks;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;
import android.util.ArrayMap;
import android.view.Surface;
import app.camera.CaptureSession;
import app.camera.OpenerCallback;
import app.camera.SessionOpener;
import app.camera.SessionStateCallback;
import app.camera.StateCallbackList;
import app.cameracompat.InputConfigurationCompat;
import app.cameracompat.OutputConfigurationCompat;
import app.cameracompat.SessionConfigurationCompat;
import app.cameraimpl.CaptureConfig;
import app.cameraimpl.DeferrableSurface;
import app.cameraimpl.MutableOptionsBundle;
import app.cameraimpl.MutableTagBundle;
import config.OptionsBundle;
import app.cameraimpl.OutputConfig;
import config.ReadableConfig;
import app.cameraimpl.SessionConfig;
import app.cameraimpl.TagBundle;
import app.cameraoptions.CameraOptions;
import app.capture.CaptureRequests;
import com.google.common.util.concurrent.ListenableFuture;
import app.executors.SequentialExecutor;
import app.futures.util.AsyncTransform;
import app.futures.FailedFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import app.camera.Utils;

/**
 * Runs after the deferrable surfaces resolve: the cast fields give the session, its config and the
 * camera device, and value holds the resolved surfaces.
 */
final class PaymentStepFunctionLibraryCopies {
    @Override
    public ListenableFuture apply(Object value) {
        CaptureSession session = (CaptureSession) first;
        SessionConfig sessionConfig = (SessionConfig) second;
        CameraDevice cameraDevice = (CameraDevice) third;
        List surfaces = (List) value;
        // The state checks and the move to state 4 all run under session.lock, so another holder
        // of the lock cannot change state between the check and the write.
        synchronized (session.lock) {
            // States 0, 1 and 4 fall through to the IllegalStateException at the end. State 2
            // opens the session. Any other state gets a CancellationException. For example, state
            // 4 skips the open branch, passes the not-4 test and reaches the final failure.
            int stateIndex = Utils.ordinalOf(session.state);
            if (stateIndex != 0 && stateIndex != 1) {
                if (stateIndex == 2) {
                    session.configuredSurfaces.clear();
                    // Pairs surface i with deferrable surface i, so the resolved list must follow
                    // the order of session.deferrableSurfaces and must not be longer than it.
                    for (int i = 0; i < surfaces.size(); i++) {
                        session.configuredSurfaces.put((DeferrableSurface) session.deferrableSurfaces.get(i), (Surface) surfaces.get(i));
                    }
                    // State 4 is set before the open future completes, so a second call made
                    // meanwhile fails with IllegalStateException instead of opening twice.
                    session.state = 4;
                    com.bumptech.glide.f_2.l("CaptureSession", "Opening capture session.");
                    StateCallbackList stateCallback = session.stateCallback;
                    List sessionCallbacks = sessionConfig.stateCallbacks;
                    List callbacks = Arrays.asList(new SessionStateCallback[]{stateCallback, new StateCallbackList(1, sessionCallbacks)});
                    // The session's own callback and the config's callbacks travel as one combined
                    // StateCallbackList, which the opener receives below.
                    StateCallbackList combinedCallback = new StateCallbackList(2, callbacks);
                    Object baseOption = CameraOptions.BASE_OPTION;
                    CaptureConfig repeatingConfig = sessionConfig.repeatingCaptureConfig;
                    OptionsBundle options = repeatingConfig.options;
                    com.google.android.material.datepicker.i_2 cameraOptions = new CameraOptions(options, 3);
                    Set surfaceSet = new HashSet<>();
                    MutableOptionsBundle.create();
                    ArrayList captureCallbacks = new ArrayList<>();
                    MutableTagBundle.create();
                    // Copy the repeating capture config for the session parameters request.
                    surfaceSet.addAll(repeatingConfig.surfaces);
                    // Copies the repeating config's surfaces, options, template, callbacks and
                    // tags into locals, used later for the session-parameters request.
                    MutableOptionsBundle mutableOptions = MutableOptionsBundle.copyOf(repeatingConfig.options);
                    int templateType = repeatingConfig.templateType;
                    captureCallbacks.addAll(repeatingConfig.callbacks);
                    boolean useRepeatingSurface = repeatingConfig.useRepeatingSurface;
                    TagBundle tagBundle = repeatingConfig.tagBundle;
                    ArrayMap tags = new ArrayMap<>();
                    // The tags go into a fresh ArrayMap, so the request's tag bundle does not
                    // share the config's map.
                    for (String tagKey : (Set<String>) tagBundle.tagMap.keySet()) {
                        tags.put(tagKey, tagBundle.tagMap.get(tagKey));
                    }
                    TagBundle mutableTags = new MutableTagBundle(tags);
                    Map matchedConfigs = new HashMap<>();
                    // Existing output configurations are matched only when reuse is on and the SDK
                    // is 35 or higher. Otherwise the map stays empty and every output config gets
                    // a new configuration.
                    if (session.reuseOutputConfigs && Build.VERSION.SDK_INT >= 35) {
                        matchedConfigs = CaptureSession.matchOutputConfigurations(CaptureSession.collectOutputs(sessionConfig.outputConfigs), session.configuredSurfaces);
                    }
                    ArrayList outputConfigurations = new ArrayList<>();
                    // This option value is read once, with null as the default, and passed to
                    // every output configuration built in the loop.
                    String optionValue = (String) ((ReadableConfig) cameraOptions.b).retrieveOption(CameraOptions.OPTION_KEY, null);
                    for (OutputConfig outputConfig : (ArrayList<OutputConfig>) sessionConfig.outputConfigs) {
                        OutputConfigurationCompat configuration;
                        if (session.reuseOutputConfigs && Build.VERSION.SDK_INT >= 35) {
                            configuration = (OutputConfigurationCompat) matchedConfigs.get(outputConfig);
                        } else {
                            configuration = null;
                        }
                        // A stream use case is applied only to newly built configurations, keyed
                        // by the output config's surface. Reused ones are added as they are.
                        if (configuration == null) {
                            configuration = session.createOutputConfiguration(outputConfig, session.configuredSurfaces, optionValue);
                            if (session.streamUseCases.containsKey(outputConfig.surface)) {
                                long streamUseCase = (Long) session.streamUseCases.get(outputConfig.surface);
                                configuration.impl.setStreamUseCase(streamUseCase);
                            }
                        }
                        outputConfigurations.add(configuration);
                    }
                    // The opener takes the platform output configurations, so the compat wrappers
                    // are unwrapped first.
                    ArrayList unwrappedConfigurations = CaptureSession.unwrapOutputConfigurations(outputConfigurations);
                    SessionOpener opener = session.opener;
                    // The combined callback must be set on the opener before openCaptureSession
                    // runs, so it receives the session's state events.
                    opener.stateCallback = combinedCallback;
                    SequentialExecutor executor = opener.executor;
                    OpenerCallback openerCallback = new OpenerCallback(opener, 1);
                    SessionConfigurationCompat sessionConfiguration = new SessionConfigurationCompat(unwrappedConfigurations, executor, openerCallback);
                    // An input configuration is attached only when the repeating template type is
                    // 5 and the config supplies one. Otherwise the session has no input.
                    if (sessionConfig.repeatingCaptureConfig.templateType == 5) {
                        InputConfiguration inputConfiguration = sessionConfig.inputConfiguration;
                        if (inputConfiguration != null) {
                            InputConfigurationCompat inputCompat = InputConfigurationCompat.wrap(inputConfiguration);
                            sessionConfiguration.impl.setInputConfiguration(inputCompat);
                        }
                    }
                    try {
                        Object defaultOption = CaptureConfig.DEFAULT_OPTION;
                        ArrayList surfaceList = new ArrayList<>(surfaceSet);
                        OptionsBundle optionsCopy = OptionsBundle.from(mutableOptions);
                        ArrayList callbackList = new ArrayList<>(captureCallbacks);
                        TagBundle emptyTags = TagBundle.EMPTY;
                        ArrayMap tagCopy = new ArrayMap<>();
                        for (String tagKey : (Set<String>) mutableTags.tagMap.keySet()) {
                            tagCopy.put(tagKey, mutableTags.tagMap.get(tagKey));
                        }
                        TagBundle tagBundleCopy = new TagBundle(tagCopy);
                        // Builds the session-parameters request from the copied repeating config.
                        // A null request leaves the session parameters unset.
                        CaptureRequest request = CaptureRequests.build(new CaptureConfig(surfaceList, optionsCopy, templateType, callbackList, useRepeatingSurface, tagBundleCopy, null), cameraDevice, session.templateParams);
                        if (request != null) {
                            sessionConfiguration.impl.setSessionParameters(request);
                        }
                    } catch (CameraAccessException e) {
                        // A camera access failure is returned as a failed future, so no open is
                        // attempted and the caller sees the error through the future.
                        return new FailedFuture(e, 1);
                    }
                    // Opens the session over the deferrable surfaces; the returned future reports
                    // the open's outcome.
                    return session.opener.openCaptureSession(cameraDevice, sessionConfiguration, session.deferrableSurfaces);
                }
                if (stateIndex != 4) {
                    // Reached for any state other than 0, 1, 2 and 4.
                    String message = "openCaptureSession() not execute in state: ".concat(Utils.stateName(session.state));
                    CancellationException error = new CancellationException(message);
                    return new FailedFuture(error, 1);
                }
            }
            String message = "openCaptureSession() should not be possible in state: ".concat(Utils.stateName(session.state));
            IllegalStateException error = new IllegalStateException(message);
            return new FailedFuture(error, 1);
        }
    }
}
