// Library code (emoji2 font loader, CameraX) that the decompiler copied into TaskRunnable; no app code reaches it and source
// can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.dispatch10

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.util.Rational
import android.view.Surface
import app.camera.config.CameraCaptureListener
import app.camera.config.ImmutableOptions
import app.camera.config.MutableOptions
import app.camera.config.OptionPriority
import app.camera.core.CaptureConfigBuilder
import app.camera.PreviewRequest
import app.camera.options.CaptureRequestOptions
import app.camera2.CameraController
import app.camera2.EmptyCaptureCallback
import app.camera2.FocusMeteringControl
import app.camera2.FocusResultListener
import app.camera2.FocusTimeoutRunnable
import app.emoji.BackgroundLoader
import app.errors.CameraOperationException
import app.focus.MeteringAction
import androidx.emoji2.text.DefaultEmojiCompatConfig as FontConfigFactory
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as CompletionCallback
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as LoaderCallback
import app.preview.SurfaceViewImplementation
import app.sessions.SessionStateCallbacks
import app.tasks.TaskDispatcher
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object TaskRunnableLibraryCopies {
    /**
     * Each branch casts the untyped first, second and third fields to what it needs. A mismatch
     * fails with ClassCastException before any work is done.
     */
    fun run() {
        when (taskType) {
            // Loads the emoji font metadata on the given executor.
            0 -> {
                val loadState = first as BackgroundLoader
                val handler = second as LoaderCallback
                val executor = third as ThreadPoolExecutor
                try {
                    // A null config means no font provider. It is thrown inside the try, so it
                    // reaches handler.onFailed like any other failure.
                    val result = FontConfigFactory.create(loadState.context)
                    if (result == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val installCallback = result.metadataLoader as MetadataLoader
                    val loader = installCallback as FontMetadataLoader
                    // The executor is set under the loader's own lock so the load that follows
                    // sees it.
                    synchronized(loader.lock) { loader.executor = executor }
                    installCallback.load(LoadCallback(handler, executor))
                } catch (throwable: Throwable) {
                    // On failure the handler is told and the executor shut down. On success the
                    // executor stays running for the load.
                    handler.onFailed(throwable)
                    executor.shutdown()
                }
            }

            // Hands a new preview request to the surface view.
            4 -> {
                val viewfinder = first as SurfaceViewImplementation
                val previewContainer = second as PreviewRequest
                val dispatcher = third as TaskDispatcher
                val impl = viewfinder.surfaceCallback
                // The previous request is closed in both branches, before the skip flag is looked
                // at.
                impl.closePreviousRequest()
                // skipNextRequest works once. When it is set, this request is consumed: the flag
                // is cleared, the surface is marked unused and the surface completer gets null.
                if (!impl.skipNextRequest) {
                    impl.surfaceRequest = previewContainer
                    impl.completionListener = dispatcher
                    val surfaceEdge = previewContainer.resolution
                    // The resolution and a cleared surfaceProvided are stored before tryToComplete
                    // runs against this request.
                    impl.requestedSize = surfaceEdge
                    impl.surfaceProvided = false
                    if (!impl.tryToComplete()) {
                        com.bumptech.glide.f_2.l("SurfaceViewImpl", "Wait for new Surface creation.")
                        // When completion is not possible yet, the holder is given the requested
                        // size, for example 1920×1080, so that the next surface is created at that
                        // size.
                        impl.implementation.surfaceView.holder.setFixedSize(
                            surfaceEdge.width,
                            surfaceEdge.height
                        )
                    }
                } else {
                    impl.skipNextRequest = false
                    previewContainer.markSurfaceUnused()
                    previewContainer.surfaceCompleter.set(null)
                }
            }

            // Registers a capture listener together with its executor.
            5 -> {
                val camera = first as CameraController
                val executor = second as Executor
                val listener = third as CameraCaptureListener
                val anon = camera.captureCallbacks
                // The listener and its executor are stored in two separate collections, keyed by
                // the same listener object.
                anon.callbacks.add(listener)
                anon.executors[listener] = executor
            }

            // Starts focus and metering for the given action.
            6 -> {
                val controller = first as FocusMeteringControl
                val completer = second as CompletionCallback
                val action = third as MeteringAction
                // An inactive camera fails the completer at once and touches no state.
                if (!controller.isActive) {
                    completer.setException(CameraOperationException("Camera is not active."))
                    return
                }
                val sensorRect = controller.cameraControl.zoomControl.zoomImpl.cropSensorRegion()
                // When no preview aspect ratio is set, the crop region's own ratio is used. For
                // example, a 4000×3000 crop gives Rational(4000, 3000).
                val aspectRatio = controller.previewAspectRatio ?: controller.cameraControl.zoomControl.zoomImpl
                    .cropSensorRegion().let { cropRect -> Rational(cropRect.width(), cropRect.height()) }
                // A missing max-regions key counts as 0. The trailing 1, 2 and 4 are passed
                // unchanged for AF, AE and AWB respectively.
                val afMeteringRegions = controller.getMeteringRectangles(
                    action.afPoints, controller.cameraControl.characteristics.get(
                        CameraCharacteristics.CONTROL_MAX_REGIONS_AF
                    ) as Int?
                        ?: 0, aspectRatio, sensorRect,
                    1
                )
                val aeMeteringRegions = controller.getMeteringRectangles(
                    action.aePoints, controller.cameraControl.characteristics.get(
                        CameraCharacteristics.CONTROL_MAX_REGIONS_AE
                    ) as Int?
                        ?: 0, aspectRatio, sensorRect,
                    2
                )
                val awbMeteringRegions = controller.getMeteringRectangles(
                    action.awbPoints, controller.cameraControl.characteristics.get(
                        CameraCharacteristics.CONTROL_MAX_REGIONS_AWB
                    ) as Int?
                        ?: 0, aspectRatio, sensorRect,
                    4
                )
                // If all three lists are empty, control falls through to the
                // IllegalArgumentException at the end.
                if (!afMeteringRegions.isEmpty() || !aeMeteringRegions.isEmpty() || !awbMeteringRegions.isEmpty()) {
                    val cameraControlInternal = controller.cameraControl
                    cameraControlInternal.sessionCallback.callbacks.remove(controller.sessionListener)
                    // An earlier request that is still running fails with a cancellation message
                    // before its completer is replaced.
                    if (controller.runningCompleter != null) {
                        controller.runningCompleter!!.setException(
                            CameraOperationException("Cancelled by another startFocusAndMetering()")
                        )
                        controller.runningCompleter = null
                    }
                    controller.cameraControl.sessionCallback.callbacks.remove(null)
                    if (controller.autoCancelHandle != null) {
                        controller.autoCancelHandle!!.cancel(true)
                        controller.autoCancelHandle = null
                    }
                    // This completer stays pending after this branch returns. It is completed
                    // outside this method.
                    controller.runningCompleter = completer
                    val newAfMeteringRegions = afMeteringRegions
                        .toTypedArray<MeteringRectangle>()
                    val newAeRegions = aeMeteringRegions
                        .toTypedArray<MeteringRectangle>()
                    val newAwbRegions = awbMeteringRegions
                        .toTypedArray<MeteringRectangle>()
                    val executor = controller.scheduler
                    val cameraControlInternal2 = controller.cameraControl
                    cameraControlInternal2.sessionCallback.callbacks.remove(controller.sessionListener)
                    if (controller.autoCancelHandle != null) {
                        controller.autoCancelHandle!!.cancel(true)
                        controller.autoCancelHandle = null
                    }
                    // The pending timeout is cancelled so that a timer from the previous run
                    // cannot fire against this one.
                    if (controller.timeoutHandle != null) {
                        controller.timeoutHandle!!.cancel(true)
                        controller.timeoutHandle = null
                    }
                    controller.afRectangles = newAfMeteringRegions
                    controller.aeRectangles = newAeRegions
                    controller.awbRectangles = newAwbRegions
                    val currentTimeNanos: Long
                    // With at least one AF region, focus is marked as not yet completed and a
                    // one-off trigger request is sent. Without AF regions, focus counts as
                    // completed at once. Both paths keep the timestamp from updateSessionConfig.
                    if (newAfMeteringRegions.size > 0) {
                        controller.afTriggered = true
                        controller.focusCompleted = false
                        currentTimeNanos = cameraControlInternal2.updateSessionConfig()
                        // The check is repeated because the trigger request is submitted only
                        // while the controller is still active.
                        if (controller.isActive) {
                            val builder = CaptureConfigBuilder()
                            builder.templateType = controller.template
                            builder.useRepeatingSurface = true
                            // The AE mode comes from what the camera supports, queried with 1. It
                            // is inserted at required priority, next to an AF trigger value of 1.
                            val aeMode = CameraController.supportedAeMode(
                                controller.cameraControl.characteristics,
                                1
                            )
                            val builder2 = MutableOptions.create()
                            builder2.insert(
                                CaptureRequestOptions.optionFor(CaptureRequest.CONTROL_AF_TRIGGER),
                                1
                            )
                            builder2.insertWithPriority(
                                CaptureRequestOptions.optionFor(CaptureRequest.CONTROL_AE_MODE),
                                OptionPriority.HIGH_PRIORITY_REQUIRED,
                                aeMode
                            )
                            val build = ImmutableOptions.from(builder2)
                            builder.addImplementationOptions(CaptureRequestOptions(build, 3))
                            builder.addCaptureCallback(EmptyCaptureCallback())
                            // The trigger goes out as a single capture on the repeating surface,
                            // with a capture callback that is empty.
                            cameraControlInternal2.submitCaptureRequests(listOf(builder.build()))
                        }
                    } else {
                        controller.afTriggered = false
                        controller.focusCompleted = true
                        currentTimeNanos = cameraControlInternal2.updateSessionConfig()
                    }
                    // focusState is reset before the new result listener is attached.
                    controller.focusState = 0
                    // Auto focus counts as enabled only when supportedAfMode(1) returns 1.
                    val isAutoFocusEnabled = cameraControlInternal2.supportedAfMode(1) == 1
                    // The listener receives the timestamp from updateSessionConfig along with the
                    // auto-focus flag.
                    val captureCallback = FocusResultListener(
                        controller, isAutoFocusEnabled,
                        currentTimeNanos
                    )
                    controller.sessionListener = captureCallback
                    cameraControlInternal2.addSessionListener(captureCallback)
                    // The sequence number goes to both timeout runnables, which ties them to this
                    // run.
                    val updatedController = controller.focusSequence + 1
                    controller.focusSequence = updatedController
                    // A 5000 ms timeout in mode 0 is always scheduled. An auto-cancel in mode 1 is
                    // added only for positive durations. For example, autoCancelDurationMillis =
                    // 3000 gives timers at 3 s and 5 s, and 0 gives only the 5 s one.
                    controller.timeoutHandle = executor.schedule(
                        FocusTimeoutRunnable(controller, updatedController, 0), 5000L,
                        TimeUnit.MILLISECONDS
                    )
                    val timeoutDuration = action.autoCancelDurationMillis
                    if (timeoutDuration > 0L) {
                        controller.autoCancelHandle = executor.schedule(
                            FocusTimeoutRunnable(controller, updatedController, 1),
                            timeoutDuration, TimeUnit.MILLISECONDS
                        )
                    }
                    return
                }
                // Reached only when none of the AF, AE or AWB lists produced a rectangle.
                completer.setException(
                    IllegalArgumentException(
                        "None of the specified AF/AE/AWB MeteringPoints is supported on this camera."
                    )
                )
            }

            // Forwards onSurfacePrepared to the wrapped session callback.
            7 -> {
                val sessionCallbacks = first as SessionStateCallbacks
                val cameraCaptureSession = second as CameraCaptureSession
                val surface = third as Surface
                // The session and surface are forwarded unchanged to the wrapped callback.
                sessionCallbacks.stateCallback.onSurfacePrepared(cameraCaptureSession, surface)
            }

            // Builds and shows the dialog that matches the dialog info.
        }
    }
}
