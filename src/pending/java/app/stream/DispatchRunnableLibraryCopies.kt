// Library code (Firebase, androidx core/fragment, WorkManager, Crashlytics transport, CameraX) that the decompiler copied into
// DispatchRunnable; no app code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.stream

import java.util.ArrayList
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import com.google.android.gms.internal.measurement.e4_2
import app.actions.WorkAction
import app.callbacks.CallbackHolder
import app.camera.PreviewRequest
import app.camera2.CameraController
import app.camera.core.CameraCore
import app.camera.core.CaptureResultListener
import app.camera.results.CaptureResultHandler
import app.camera.tasks.CameraTask
import app.camera.view.SurfaceProviderHost
import app.camera.view.SurfaceRenderer
import app.campaign.CampaignExperiment
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import app.executors.ExecutorUtil
import app.experiments.ExperimentException
import app.experiments.ExperimentPayload
import androidx.core.provider.FontsContractCompat.FontRequestCallback as TypefaceCallback
import app.futurechain.FutureFactory
import app.futures.util.FutureUtils
import logging.Logger2
import crashlytics.transport.ReportSender
import androidx.fragment.app.strictmode.Violation as PolicyViolation
import app.tasks2.CaptureListener
import app.tasks2.SessionError
import app.tasks2.SessionErrorListener
import app.tasks2.UseCaseState
import app.transport.SendPriority
import app.transport.runtime.TransportHost
import app.transport.runtime.TransportTarget
import app.work.WorkController
import app.work.WorkProcessor
import app.workcore.WorkLogger
import app.workcore.WorkState
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CountDownLatch

object DispatchRunnableLibraryCopies {
    /**
     * Acts on first and second according to tag. A tag with no branch, such as 1 or 7, does
     * nothing, because this when has no else.
     */
    fun run() {
        when (tag) {
            0 -> {
                val helper = first as ExperimentHelper
                val experiment = second as CampaignExperiment
                // Only ExperimentException is caught and logged; any other exception from these
                // steps propagates out of run().
                try {
                    Logger2.debug("Updating active experiment: " + experiment.toString())
                    val registry = helper.abTesting
                    val keys = ExperimentPayload.KEYS
                    val experimentId = experiment.getExperimentId()
                    val variantId = experiment.getVariantId()
                    val triggerEvent = experiment.getTriggerEvent()
                    val startTimeMillis = experiment.getExperimentStartTimeMillis()
                    val startDate = Date(startTimeMillis)
                    val triggerTimeoutMillis = experiment.getTriggerTimeoutMillis()
                    val timeToLiveMillis = experiment.getTimeToLiveMillis()
                    val payload = ExperimentPayload(experimentId, variantId, triggerEvent, startDate, triggerTimeoutMillis, timeToLiveMillis)
                    // prepare() runs before validate(), so it has already happened even when
                    // validation throws.
                    registry.prepare()
                    val payloadMap = payload.toStringMap()
                    ExperimentPayload.validate(payloadMap)
                    val experiments = ArrayList<Any?>()
                    // A second toStringMap() call gives a separate map. Validation therefore sees
                    // triggerEvent, while the registered payload is rebuilt without it.
                    val activeMap = payload.toStringMap()
                    activeMap.remove("triggerEvent")
                    val activePayload = ExperimentPayload.fromMap(activeMap)
                    experiments.add(activePayload)
                    // replaceAll receives a one-element list, so this experiment becomes the only
                    // one passed in.
                    registry.replaceAll(experiments)
                } catch (e: ExperimentException) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.message)
                }
            }

            6 -> {
                val callback = first as TypefaceCallback
                val details = second as Typeface
                callback.onTypefaceRetrieved(details)
            }

            8 -> {
                val value = first as WorkController
                val idString = arrayOfNulls<String>(1)
                val id = (second as UUID).toString()
                idString[0] = id
                val database = value.workDatabase
                val workSpecDao = database.workSpecDao()
                val dependencyDao = database.dependencyDao()
                // Cancel the work and everything that depends on it.
                val pending = arrayListOf(*idString)
                // pending works as a FIFO queue, so the given id is handled first and then its
                // dependents level by level. Work whose state is SUCCEEDED or FAILED is left
                // unchanged, but its dependents are still queued. With no visited set, an id
                // reached twice is handled twice: if A has dependents B and C, and B has dependent
                // C, the order is A, B, C, C.
                while (pending.isNotEmpty()) {
                    val workerId = pending.removeFirst() as String
                    val state = workSpecDao.getState(workerId)
                    if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                        (e4_2.s(workSpecDao.db, false, true, WorkAction(workerId, 19)) as Number).toInt()
                    }
                    val dependents = dependencyDao.getDependentWorkIds(workerId)
                    pending.addAll(dependents)
                }
                val processor = value.processor
                // Adding id to cancelledIds and removing its runner both happen under
                // processor.lock, so other holders of that lock see either both steps or neither.
                // interrupt then runs outside the lock.
                val runner = synchronized(processor.lock) {
                    WorkLogger.get().debug(WorkProcessor.TAG, "Processor cancelling $id")
                    processor.cancelledIds.add(id)
                    processor.removeAndGet(id)
                }
                // Each scheduler is told to cancel only after the processor has interrupted the
                // runner.
                WorkProcessor.interrupt(id, runner, 1)
                for (scheduler in value.schedulers) {
                    scheduler.cancel(id)
                }
            }

            10 -> {
                val value = first as ReportSender
                val latch = second as CountDownLatch
                // Any Exception from the upload is swallowed, so countDown still runs and a thread
                // waiting on the latch is released. A Throwable that isn't an Exception skips
                // countDown.
                try {
                    val transport = value.transport
                    val priority = SendPriority.HIGHEST
                    val target = (transport.context as TransportTarget).withPriority(priority)
                    TransportHost.getInstance().uploader.upload(target, 1)
                } catch (e: Exception) {
                }
                latch.countDown()
            }

            11 -> {
                val value = first as CallbackHolder
                val id = second as PreviewRequest
                // The holder's target must be a SurfaceProviderHost, and the request goes to its
                // surfaceListener unchanged.
                val target = value.target as SurfaceProviderHost
                target.surfaceListener.accept(id)
            }

            12 -> {
                val pauseValue = first as SurfaceRenderer
                val resumeValue = second as PreviewRequest
                val value = pauseValue.currentRequest
                // === compares identity, so only the very request stored as current clears request
                // and size. The loader is cancelled and dropped whether or not that matched.
                if (value != null && value === resumeValue) {
                    pauseValue.currentRequest = null
                    pauseValue.currentSize = null
                }
                val pauseValue2 = pauseValue.loader
                if (pauseValue2 != null) {
                    pauseValue2.cancelLoading()
                    pauseValue.loader = null
                }
            }

            14 -> {
                val value = first as CameraController
                val details = second as Completer<Any?>
                val flag = true
                // updateSession() supplies the session id used by CameraTask kind 3, and the
                // task's outcome is passed on to details through the direct executor, with flag
                // set to true.
                val sessionId = value.updateSession()
                val task = CameraTask(value, 3, sessionId)
                FutureUtils.propagate(flag, FutureFactory.from(task), details, ExecutorUtil.directExecutor())
            }

            15 -> {
                val callback = first as CameraController
                val callback2 = second as CaptureListener
                val registry = callback.callbackRegistry
                (registry.callbacks as HashSet<Any?>).remove(callback2)
                (registry.executors as ArrayMap<Any?, Any?>).remove(callback2)
            }

            16 -> {
                val captureResults = first as CaptureResultHandler
                val totalCaptureResult = second as TotalCaptureResult
                val matched = HashSet<Any?>()
                val callbackList = captureResults.listeners as HashSet<CaptureResultListener>
                // Matches are gathered first and removed after the loop, because removing from a
                // HashSet while iterating over it with for throws ConcurrentModificationException.
                for (callback in callbackList) {
                    if (callback.matches(totalCaptureResult)) {
                        matched.add(callback)
                    }
                }
                if (!matched.isEmpty()) {
                    callbackList.removeAll(matched)
                }
            }

            17 -> {
                val remove = first as CameraCore
                val keyId = second as String
                remove.log("Use case $keyId INACTIVE", null)
                val values = remove.useCaseRegistry
                val attachInfo = values.attachInfoMap as LinkedHashMap<String, UseCaseState>
                // An unknown keyId is only logged. A known one is marked inactive and dropped only
                // when it is not attached. updateCaptureSession() runs in every case.
                if (attachInfo.containsKey(keyId)) {
                    // The !! follows the containsKey check just above.
                    val useCaseState = attachInfo.get(keyId)!!
                    useCaseState.active = false
                    if (!useCaseState.attached) {
                        attachInfo.remove(keyId)
                    }
                }
                remove.updateCaptureSession()
            }

            18 -> {
                val remove = first as SessionErrorListener
                val keyId = second as SessionError
                remove.onError(keyId)
            }

            19 -> {
                val remove = first as Surface
                val keyId = second as SurfaceTexture
                // The Surface is released before the SurfaceTexture it draws into.
                remove.release()
                keyId.release()
            }

            20 -> {
                val remove = first as CameraCore
                val keyId = second as Completer<Any?>
                val descriptor = remove.pendingUseCase
                // With no pending use case, the completer gets false; otherwise it gets the
                // registry's lookup result for that use case's id.
                if (descriptor == null) {
                    keyId.set(false)
                } else {
                    val useCaseKey = CameraCore.getUseCaseId(descriptor)
                    val value = remove.useCaseRegistry.lookup(useCaseKey)
                    keyId.set(value)
                }
            }

            22 -> {
                val remove = first as String?
                val keyId = second as PolicyViolation
                // A null name prints as "null". The violation is then thrown, so run() never
                // returns normally for this tag.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $remove", keyId)
                throw keyId
            }

        }
    }
}
