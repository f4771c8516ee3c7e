// Library code (Crashlytics/Stripe CardScan/androidx.core/dynamicanimation/emoji2/Facebook SDK) that the decompiler copied into DispatchTask; no app code reaches it and source
// can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.tasks4

import android.app.Activity
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.View
import androidx.lifecycle.g1_2
import androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener as AnimationEndListener
import app.camera.CameraCallback
import app.camera.CameraSession
import app.camera.ScanCoroutine
import app.coroutines.Launcher as Coroutines
import app.dispatch10.EmojiFontLoader
import app.dispatchers.DefaultDispatchers
import app.emojidata.EmojiMetadata
import app.files.FileMapper
import app.finder.FinderBackgroundView
import app.frames.RunnableFrameCallback
import app.geo.ViewUtils
import app.geometry.ViewRects
import app.keys.PendingKeysMap
import app.metadata.SessionMetadata
import app.privacy.SensitiveViews
import app.recreate.ActivityRecreate
import app.recreate.RecreateCallbacks
import app.runnables.PairTask
import reporting.ErrorReporter as CrashGuard
import app.scantasks.ScanTask
import app.spring.FrameAnimationHandler
import app.spring.SpringAnimationState
import app.typeface.TypefaceLoader
import app.viewindex.TextIndexer
import app.viewindex.ViewTextScanner
import app.viewindex.ViewTexts
import com.stripe.android.stripecardscan.cardscan.CardScanActivity
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs several unrelated jobs. Each one casts the shared target to its own type and acts on it
 * alone. One job writes changed user keys to storage, and another starts a card-scan camera with
 * its flash and a background coroutine. Others recreate an activity in a way that depends on the
 * API level, step every running spring animation by one frame, and index the visible text of an
 * activity's views. The emoji-font job delegates to loadEmojiFont, which reports success or
 * failure through the loader's callback. No arm shares state with another; each reads only its
 * target and static helpers.
 */
object DispatchTaskLibraryCopies {
    // run() arm 0: Firebase Crashlytics user-keys write:
            0 -> {
                val keysMap = target as PendingKeysMap
                // Stays null unless the keys were marked as changed, so an unchanged key set
                // causes no write at all.
                var map: Map<Any?, Any?>? = null
                (keysMap.queuedSerializer as AtomicReference<Any?>).set(null)
                // Copying the keys and clearing the mark happen inside one lock on the map, so
                // they form a single step for any other code that locks the same object.
                synchronized(keysMap) {
                    if ((keysMap.keysRef as AtomicMarkableReference<*>).isMarked) {
                        val keys = (keysMap.keysRef as AtomicMarkableReference<*>).reference as KeysMap
                        synchronized(keys) {
                            // Copies the data into a new HashMap under the key holder's own lock
                            // and then wraps it read-only. The write below therefore works on a
                            // fixed snapshot, even if keys change once the locks are released.
                            map = Collections.unmodifiableMap(HashMap<Any?, Any?>(keys.data))
                        }
                        val keysRef = keysMap.keysRef as AtomicMarkableReference<Any?>
                        // Stores the same reference again but with the mark cleared, so the next
                        // run skips the write until something sets the mark.
                        keysRef.set(keysRef.reference as KeysMap, false)
                    }
                }
                // The write runs outside both locks, keyed by the session id, and only when a
                // snapshot was taken above.
                if (map != null) {
                    val metadata = keysMap.metadata as SessionMetadata
                    (metadata.store as KeysStore).writeKeyData(metadata.sessionId as String, map, keysMap.isInternal)
                }
            }
    // run() arm 4: Stripe CardScan camera start:
            4 -> {
                val activity = target as CardScanActivity
                (activity.L0.value as FinderBackgroundView).setViewFinderRect(ViewRects.asRect(activity.J0.value as View))
                // The session is registered with the activity and its binding count goes up before
                // the activity becomes its lifecycle owner.
                val session = activity.I() as CameraSession
                activity.a.a(session)
                session.lifecycleBindings++
                session.lifecycleOwner = activity
                val cameraSource = activity.I()
                // This first task runs against the camera as soon as one is available.
                val scanTask = ScanTask(activity, 1)
                val scanSession = cameraSource as CameraSession
                val callback = CameraCallback(scanTask, 1)
                // Run at once when the camera is ready, otherwise queue until it is
                synchronized(scanSession) {
                    // The check for a camera and the queue insert happen under the session's lock,
                    // so they form one step for other code holding that lock.
                    val camera = scanSession.camera
                    if (camera != null) {
                        callback.invoke(camera)
                    } else {
                        // When no camera is present yet, the queued item wraps the callback in a
                        // new CameraCallback with tag 0 rather than adding the callback itself.
                        scanSession.pendingTasks.add(CameraCallback(callback, 0))
                    }
                }
                val flashSource = activity.I()
                val flashTask = ScanTask(activity, 2)
                val flashSession = flashSource as CameraSession
                // The second task goes through withCamera instead of the inline check used for the
                // first one.
                CameraSession.withCamera(flashSession, CameraCallback(flashTask, flashSession))
                // Launches a coroutine on the background dispatcher, in a scope obtained from the
                // activity, so the scan work runs off the main thread.
                Coroutines.launch(g1_2.f(activity), DefaultDispatchers.background, null, ScanCoroutine(activity, null, 2), 2)
            }
    // run() arm 5: androidx.core ActivityRecreator:
            5 -> {
                val activity = target as Activity
                // A finishing activity is left alone; nothing is recreated.
                if (!activity.isFinishing) {
                    val handler = ActivityRecreate.mainHandler
                    val performStopMethod = ActivityRecreate.performStopMethod
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 the plain recreate call is used with no reflection.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // Below API 28 the activity thread is driven through reflection where possible
                        if ((sdk != 26 && sdk != 27 || performStopMethod != null) &&
                            (ActivityRecreate.relaunchMethod != null || ActivityRecreate.legacyRelaunchMethod != null)
                        ) {
                            // Any exception from the reflective steps is swallowed, and control
                            // falls through to the plain recreate at the end.
                            try {
                                // Without the activity's token or its thread object, the
                                // reflective path is skipped and the fallback recreate runs.
                                val token = ActivityRecreate.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRecreate.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateCallbacks(activity)
                                        // The callbacks are registered before the relaunch. Their
                                        // removal is posted in the finally block, so they are
                                        // unregistered even when the reflective call throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        // Posts a tag-14 task carrying the callbacks and the token
                                        // to the main handler before the stop or recreate call
                                        // below runs.
                                        handler.post(PairTask(14, callbacks, token))
                                        val onOreo = sdk == 26 || sdk == 27
                                        try {
                                            // On API 26 and 27 the stop is driven through
                                            // performStopMethod, with the token and fixed
                                            // arguments. Other levels below 28 call recreate here
                                            // instead.
                                            if (onOreo) {
                                                val args = arrayOf<Any?>(token, null, null, 0, false, null, null, false, false)
                                                performStopMethod.invoke(activityThread, *args)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(PairTask(15, application, callbacks))
                                        }
                                        // Returning here keeps the fallback recreate below from
                                        // running a second time.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        // Reached in three cases: reflection is unavailable, the token or thread
                        // is null, or a reflective step threw.
                        activity.recreate()
                    }
                }
            }
    // run() arm 15: androidx.dynamicanimation AnimationHandler frame:
            15 -> {
                // Advances every running spring animation by one frame
                val handler = (target as FrameAnimationHandler).frameCallback.handler as FrameAnimationHandler
                // frameTime is taken once and stamped on every animation in this pass. currentTime
                // is compared only against delayed start times.
                val frameTime = SystemClock.uptimeMillis()
                val animations = handler.animations
                val currentTime = SystemClock.uptimeMillis()
                var index = 0
                // The size is read on every iteration. Finished entries are set to null rather
                // than removed, so indices stay valid for the whole pass.
                while (index < animations.size) {
                    val animation = animations[index] as SpringAnimationState?
                    index++
                    if (animation != null) {
                        val delays = handler.delayedStartTimes
                        val startTime = delays.get(animation) as Long?
                        if (startTime != null) {
                            // An animation whose delayed start is now or later is skipped this
                            // frame. Once that time has passed, its delay entry is dropped and it
                            // steps normally.
                            if (startTime >= currentTime) {
                                continue
                            }
                            delays.remove(animation)
                        }
                        val lastFrameTime = animation.lastFrameTime
                        // A zero lastFrameTime marks the first frame. The time is recorded and the
                        // current value is applied without stepping the spring.
                        if (lastFrameTime == 0L) {
                            animation.lastFrameTime = frameTime
                            animation.setPropertyValue(animation.value)
                        } else {
                            animation.lastFrameTime = frameTime
                            val durationScale = SpringAnimationState.getHandler().durationScale
                            // The elapsed time is divided by the duration scale. For example, 16
                            // ms at scale 0.5 gives a step of 32 ms, while a scale of 0 gives the
                            // largest Int value, which runs the spring straight to its end.
                            val deltaT = if (durationScale == 0.0f) 2147483647L else ((frameTime - lastFrameTime) / durationScale).toLong()
                            val finished: Boolean
                            // A requested end jumps to the final position, taking any pending
                            // target first, with velocity zero. The animation then finishes this
                            // frame.
                            if (animation.endRequested) {
                                val pending = animation.pendingPosition
                                // Float.MAX_VALUE in pendingPosition means no new target is
                                // waiting.
                                if (pending != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = pending.toDouble()
                                    animation.pendingPosition = Float.MAX_VALUE
                                }
                                animation.value = animation.spring.finalPosition.toFloat()
                                animation.velocity = 0.0f
                                animation.endRequested = false
                                finished = true
                            } else {
                                if (animation.pendingPosition != Float.MAX_VALUE) {
                                    val spring = animation.spring
                                    val value = animation.value
                                    val velocity = animation.velocity.toDouble()
                                    // With a pending target, the frame is split into two halves.
                                    // The first half steps toward the old final position and the
                                    // second toward the new one. For example, a deltaT of 33 gives
                                    // two steps of 16 through integer division.
                                    val halfDelta = deltaT / 2L
                                    val midState = spring.updateValues(value.toDouble(), velocity, halfDelta)
                                    val nextSpring = animation.spring
                                    nextSpring.finalPosition = animation.pendingPosition.toDouble()
                                    animation.pendingPosition = Float.MAX_VALUE
                                    val endState = nextSpring.updateValues(midState.value.toDouble(), midState.velocity.toDouble(), halfDelta)
                                    animation.value = endState.value
                                    animation.velocity = endState.velocity
                                } else {
                                    val state = animation.spring.updateValues(animation.value.toDouble(), animation.velocity.toDouble(), deltaT)
                                    animation.value = state.value
                                    animation.velocity = state.velocity
                                }
                                // Clamps the stepped value into the range from minValue to
                                // maxValue before the end test.
                                animation.value = Math.max(animation.value, animation.minValue)
                                animation.value = Math.min(animation.value, animation.maxValue)
                                val current = animation.value
                                val velocity = animation.velocity
                                val spring = animation.spring
                                // The spring counts as finished only when the speed is below
                                // velocityThreshold and the distance to the final position is
                                // below valueThreshold. For example, with velocity 0.5 against a
                                // threshold of 1, and value 99.9 against final 100 with threshold
                                // 0.5, the value snaps to 100 and velocity becomes 0.
                                if (!(Math.abs(velocity) < spring.velocityThreshold) ||
                                    !(Math.abs(current - spring.finalPosition.toFloat()) < spring.valueThreshold)
                                ) {
                                    finished = false
                                } else {
                                    animation.value = animation.spring.finalPosition.toFloat()
                                    animation.velocity = 0.0f
                                    finished = true
                                }
                            }
                            // Clamps again because a snap to the final position can land outside
                            // the range.
                            animation.value = Math.min(animation.value, animation.maxValue)
                            animation.value = Math.max(animation.value, animation.minValue)
                            animation.setPropertyValue(animation.value)
                            if (finished) {
                                // On finish, the animation is marked as not running and its delay
                                // entry is removed. Its list slot is set to null and listDirty is
                                // set, so the list is compacted once after the loop.
                                val endListeners = animation.endListeners
                                animation.running = false
                                val owner = SpringAnimationState.getHandler()
                                owner.delayedStartTimes.remove(animation)
                                val ownerAnimations = owner.animations
                                val position = ownerAnimations.indexOf(animation)
                                if (position >= 0) {
                                    ownerAnimations[position] = null
                                    owner.listDirty = true
                                }
                                animation.lastFrameTime = 0L
                                animation.valueInitialized = false
                                for (j in 0 until endListeners.size) {
                                    if (endListeners[j] != null) {
                                        val listener = endListeners[j] as AnimationEndListener
                                        val value = animation.value
                                        if (value < 1.0f) {
                                            throw NullPointerException()
                                        }
                                        throw NullPointerException()
                                    }
                                }
                                // Removes null listener entries from the back, so the indices
                                // still to be checked do not shift.
                                for (j in endListeners.size - 1 downTo 0) {
                                    if (endListeners[j] == null) {
                                        endListeners.removeAt(j)
                                    }
                                }
                            }
                        }
                    }
                }
                // Removes the slots that were nulled during the pass, walking backwards so
                // removals don't shift the entries still to be checked.
                if (handler.listDirty) {
                    for (i in animations.size - 1 downTo 0) {
                        if (animations[i] == null) {
                            animations.removeAt(i)
                        }
                    }
                    // When no animations are left on API 33 or later, the scale listener is
                    // unregistered.
                    if (animations.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        handler.scaleListener.unregister()
                    }
                    handler.listDirty = false
                }
                // The next frame is scheduled only while animations remain. With an empty list,
                // the frame loop stops here.
                if (animations.size > 0) {
                    val choreographerHolder = handler.choreographer
                    val frameRunnable = handler.frameRunnable
                    (choreographerHolder.lifecycle as Choreographer).postFrameCallback(RunnableFrameCallback(frameRunnable))
                }
            }
    // run() arm 17: androidx.emoji2 font load (with loadEmojiFont below):
            17 -> {
                loadEmojiFont()
            }
    // run() arm 18: Facebook SDK codeless view indexer:
            18 -> {
                val scanner = target as ViewTextScanner
                val listenerRef = scanner.listenerRef
                // Does nothing while the reporter has this class disabled.
                if (!CrashGuard.isDisabled(ViewTextScanner::class.java)) {
                    try {
                        try {
                            // Both the root view and the activity come from listenerRef. If either
                            // is null, nothing is indexed.
                            val rootView = ViewUtils.getRootView(listenerRef.get() as Activity?)
                            val activity = listenerRef.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (view in ViewTexts.collectViews(rootView) as ArrayList<View>) {
                                    // Sensitive views are never passed to the indexer.
                                    if (SensitiveViews.isSensitive(view)) {
                                        continue
                                    }
                                    val text = ViewTexts.textOf(view)
                                    // Only texts of 1 to 300 chars are indexed. An empty label or
                                    // a 301-char paragraph is skipped.
                                    if (text.length > 0 && text.length <= 300) {
                                        val localClassName = activity.localClassName
                                        TextIndexer.index(view, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        // The inner catch swallows every Exception, so only other throwables, such
                        // as Errors, reach the reporter.
                        CrashGuard.report(ViewTextScanner::class.java, e)
                    }
                }
            }
    // the emoji2 font loader that only arm 17 called:

    // Fetches the emoji font, builds its metadata and reports the outcome to the loader's callback
    private fun loadEmojiFont() {
        val loader = target as EmojiFontLoader
        // Returns before any fetch when no callback is set.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }
        try {
            val fontInfo = loader.fetchFonts()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }
            // Any nonzero result code throws. The catch below then hands the exception to onFailed
            // and still runs cleanUp.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Each beginSection is paired with an endSection in a finally block, so the trace
            // sections stay balanced even when building the typeface or the metadata throws.
            val metadata = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fonts = arrayOf(fontInfo)
                Trace.beginSection(com.bumptech.glide.d_2.y("TypefaceCompat.createFromFontInfo"))
                val typeface = try {
                    TypefaceLoader.impl.createFromFontInfo(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }
                val buffer = FileMapper.mmap(loader.context, fontInfo.uri)
                // Failing to map the font file, or getting a null typeface, counts as a load
                // failure.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadata(typeface, com.bumptech.glide.c_2.A(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock and may be null by now; in that case the
            // result is dropped. cleanUp runs after both success and failure.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(metadata)
            }
            loader.cleanUp()
        } catch (e: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(e)
            }
            loader.cleanUp()
        }
    }
}
