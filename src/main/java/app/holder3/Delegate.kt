/*
 * Delegate is one class that serves many callback roles: each constructor stores a different
 * collaborator in target and sets kind to a fixed number. Every method then casts target to the
 * type it needs, so a method only works on an instance built for its matching role, and any other
 * call fails at the cast. Only apply reads kind, choosing between error mapping and the review
 * flow. No state is shared between roles beyond these two fields, and target must be set before
 * any method runs.
 */
package app.holder3

import actions.KindAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Rational
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import accessibility.ViewAction
import blocking.BlockingOps
import callbacks.KindCallback
import camera.SurfaceCallback
import camera.SurfaceOrder
import com.google.android.gms.common.api.internal.w_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.lanviren.taxi.customer.application.PassengerApp
import compat.ContextHelper
import configvalues.StoredValue
import core.CoreApp
import defaults.Defaults
import descriptors.ClassNode
import descriptors.PackageFragment
import descriptors.PackageFragmentSource
import deserialized.SerializedPackageFragment
import emitter.StreamEmitter as EventEmitter
import encoding.TextEncoding
import flags.FlagSource
import functions.Mapper
import functions.KindFunction
import javapackages.JavaPackageSource
import jobs.KindJob
import lazyjava.LazyPackageFragment
import locations.LookupSite
import lookup.PackageLookup
import measurement.EventLogger
import measurement.LogChannel
import measurement.MeasurementHost
import measurement.MeasurementService
import measurement.ServiceComponent
import requests.HeaderSet
import names.ClassKey
import observers.CallbackObserver
import operators.ElementsToCompletion
import operators.Transform as KindOperator
import options.OptionKeys
import origins.ClassOrigin
import payments.PaymentRepository
import presenter.StepPresenter
import preview.PreviewBackend
import preview.PreviewPanel
import preview.SurfaceBackend
import preview.TextureBackend
import reflection.JavaClassRef
import remoteconfig.ConfigComponent
import remoteconfig.ConfigSettings
import remoteconfig.ConfigStore
import remoteconfig.ConfigValue
import results.ResultListener
import review.ResultForwarder
import review.ReviewTicketData
import reviewflow.ReviewLauncher
import runnables.KindRunnable
import reactive.Single as SingleResult
import reactive.ActivityObservable as Stream
import serialization.ClassRecord
import serialization.ClassRecordFinder
import sets.SetOps
import settings.SettingsSource
import threads.Threads
import timing.TimeSource
import tracing.Tracing
import transport.ClientStream
import transport.TimeReader
import app.session2.StateKey
import values.ValueSource
import verificationerrors.ConfigurationFailure
import verificationerrors.NetworkFailure
import wire.WireStream
import wire.WireStreamState
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Only apply branches on kind: 6 selects error mapping, and every other value runs the
 * review-launch path.
 */
class Delegate(@JvmField val kind : Int) : EventLogger, SettingsSource, Mapper<Any?, Any?>, FlagSource, ResultListener,
    TimeReader, ViewAction,
    SurfaceCallback, ClassRecordFinder, ValueSource {
    /**
     * target is left null by the primary constructor alone, so a method called before it is
     * assigned fails when it casts the null.
     */
    @JvmField
    var target : Any? = null

    /** Redraws the target controller's screen (the order confirmation after it changed its pickup). */
    fun refresh() {
        (target as app.controller.Controller).update()
    }

    /**
     * General-purpose constructor that pairs any target with any kind; the typed constructors
     * below fix both for their role.
     */
    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    constructor(repository: PaymentRepository) : this(26) {
        target = repository
    }

    /**
     * Holds the system ConnectivityManager, taken from the application context rather than the
     * given context.
     */
    constructor(context: Context) : this(14) {
        target = context.applicationContext.getSystemService("connectivity") as ConnectivityManager
    }

    /**
     * Initializes the core app first, because the config component lookup on the next line goes
     * through CoreApp.getDefault().
     */
    constructor(app: PassengerApp) : this(5) {
        CoreApp.initialize(app)
        val config = (CoreApp.getDefault().get(ConfigComponent::class.java) as ConfigComponent).get("firebase")
        val settings = ConfigSettings()
        if (3600L < 0L) {
            throw IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " +
                    3600L + " is an invalid argument")
        }
        // The interval passed here is 3600.
        settings.minimumFetchInterval = 3600L
        // The task below receives this copy rather than the builder object.
        val builtSettings = ConfigSettings(settings)
        // The returned Task is not kept, so the constructor schedules the work on the config
        // executor and returns without waiting for it.
        Tasks.call(config.executor, com.google.firebase.messaging.h_2(10, config, builtSettings))
        target = config
    }

    constructor(provider: PackageFragmentSource) : this(28) {
        target = provider
    }

    constructor(provider: JavaPackageSource) : this(0) {
        target = provider
    }

    /**
     * The counter starts at zero.
     */
    constructor() : this(16) {
        target = AtomicLong()
    }

    /**
     * A null or empty appId is rejected because TextUtils.isEmpty treats both as empty. The error
     * is logged only when the host already has a service; either way the event is dropped.
     */
    override fun logEvent(appId: String?, name: String?, params: Bundle?) {
        val host = target as MeasurementHost
        if (TextUtils.isEmpty(appId)) {
            val service = host.service
            if (service != null) {
                val log = service.logger
                MeasurementService.ensureInitialized(log)
                log.error.writeWithArg(name, "AppId not known when logging event")
            }
            return
        }
        // Valid events are posted to the host scheduler rather than logged inline.
        host.scheduler().post(KindJob(this, appId, name, params, 11, false))
    }

    /**
     * For kind 6 the result is always a failed SingleResult. Any other kind returns a Task for the
     * review flow.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            6 -> {
                val error = input as Throwable
                // Unwraps a CancellationException to its cause, falling back to the error itself
                // when there is no cause. For example, a CancellationException wrapping a cause
                // with the message "NETWORK ERROR" matches case-insensitively and yields
                // NetworkFailure(error). Note that the wrapper holds the outer exception, not the
                // cause.
                val cause = (if (error is CancellationException) error.cause else null) ?: error
                return if ("Network Error".equals(cause.message, ignoreCase = true)) {
                    SingleResult.error<Any>(NetworkFailure(error))
                } else if ("Package name not allowed".equals(cause.message, ignoreCase = true)) {
                    SingleResult.error<Any>(ConfigurationFailure(error))
                } else if ("Site key invalid".equals(cause.message, ignoreCase = true)) {
                    SingleResult.error<Any>(ConfigurationFailure(error))
                } else {
                    SingleResult.error<Any>(error)
                }
            }
            else -> {
                val pair = input as Pair<*, *>
                val activity = pair.first as Activity
                val ticket = pair.second as ReviewTicketData
                val launcher = target as ReviewLauncher
                val task: Task<Void?>
                // A no-op ticket completes at once with null and shows no dialog.
                if (ticket.isNoOp) {
                    task = Tasks.forResult<Void?>(null)
                } else {
                    val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                    intent.putExtra("confirmation_intent", ticket.confirmationIntent)
                    intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                    // The returned task finishes only when this completion source is completed.
                    // The ResultForwarder carries the source together with the launcher's handler.
                    val taskCompletionSource = TaskCompletionSource<Void?>()
                    val handler = launcher.handler as Handler
                    intent.putExtra("result_receiver", ResultForwarder(handler, taskCompletionSource))
                    activity.startActivity(intent)
                    task = taskCompletionSource.task
                }
                return task
            }
        }
    }

    override fun currentTime(): Long {
        return (target as TimeSource).time
    }

    /**
     * The method re-posts itself to the panel's main executor when called off the main thread and
     * returns, so all panel mutation below runs on the main thread.
     */
    override fun onSurfaceRequested(request: SurfaceOrder) {
        val panel = target as PreviewPanel
        if (!Threads.isMainThread()) {
            ContextHelper.mainExecutor(panel.context).execute(KindRunnable(11, this, request))
            return
        }
        com.bumptech.glide.f_2.l("PreviewView", "Surface requested by Preview.")
        val camera = request.camera
        panel.cameraInfo = camera.cameraInfo()
        val meteringFactory = panel.meteringFactory
        val rect = camera.control().sensorRect()
        // The ratio is built but not kept.
        Rational(rect.width(), rect.height())
        // sensorRect is written under the factory's own monitor, so readers that lock the factory
        // see a whole value.
        synchronized(meteringFactory) {
            meteringFactory.sensorRect = rect
        }
        request.provide(ContextHelper.mainExecutor(panel.context), KindCallback(this, camera, request, 25))
        val backend = panel.implementation
        val mode = panel.mode
        // An existing SurfaceBackend is reused only when no texture view is required. For example,
        // a current TextureBackend with no texture requirement is replaced by a new
        // SurfaceBackend.
        if (backend !is SurfaceBackend || PreviewPanel.requiresTextureView(request, mode)) {
            val newBackend: PreviewBackend
            if (PreviewPanel.requiresTextureView(request, panel.mode)) {
                val textureBackend = TextureBackend(panel, panel.previewTransform)
                newBackend = textureBackend
                // A fresh texture backend starts not detached, with an empty next-frame reference.
                textureBackend.detached = false
                textureBackend.nextFrame = AtomicReference()
            } else {
                newBackend = SurfaceBackend(panel, panel.previewTransform)
            }
            panel.implementation = newBackend
        }
        // The observer is stored in activeObserver and registered on the camera state before the
        // backend attaches, so it is listening when the surface is provided.
        val observer = w_2(camera.cameraInfo(), panel.streamState, panel.implementation)
        panel.activeObserver.set(observer)
        camera.state().addObserver(ContextHelper.mainExecutor(panel.context), observer)
        panel.implementation.attach(request, KindCallback(this, observer, camera, 26))
        // indexOfChild returns -1 when the overlay is not a child, so the overlay is added only
        // once across repeated requests.
        if (panel.indexOfChild(panel.overlayView) == -1) {
            panel.addView(panel.overlayView)
        }
    }

    /**
     * Returns null when getAll has no entry for the key; otherwise it returns the stored value as
     * a string.
     */
    override fun getConfigString(key: String): String? {
        val remoteConfigValue = (target as ConfigStore)
            .getAll()[key] as ConfigValue?
        if (remoteConfigValue != null) {
            return (remoteConfigValue as StoredValue).asString()
        }
        return null
    }

    /**
     * Returns true only after closing a drawer, which reports the action as handled. Non-drawer
     * children and drawers locked open return false.
     */
    override fun perform(view: View): Boolean {
        val drawerLayout = (target as DrawerLayout)
        // A drawer is a child whose absolute gravity is left or right; one locked open stays.
        val gravity = androidx.core.view.GravityCompat.getAbsoluteGravity(
            (view.layoutParams as DrawerLayout.LayoutParams).gravity, androidx.core.view.ViewCompat.getLayoutDirection(view))
        // Gravity was resolved against the view's layout direction, so relative start/end
        // gravities are tested here as left/right.
        val isDrawer = (gravity and android.view.Gravity.LEFT) != 0 || (gravity and android.view.Gravity.RIGHT) != 0
        if (isDrawer && drawerLayout.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawerLayout.closeDrawer(view)
            return true
        }
        return false
    }

    /**
     * Searches the package's fragments in order, but only serialized ones. The first non-null
     * record wins, and null is returned when none has the class.
     */
    override fun findClassRecord(classId: ClassKey): ClassRecord? {
        for (fragment in PackageLookup.packageFragments(target as PackageFragmentSource, classId.packageName) as ArrayList<PackageFragment>) {
            if (fragment is SerializedPackageFragment) {
                val record = fragment.classFinder.findClassRecord(classId)
                if (record != null) {
                    return record
                }
            }
        }
        return null
    }

    fun lastFetchTime(): Long {
        return (target as ConfigStore)
            .getInfo().fetchTime
    }

    /**
     * Nested classes are resolved recursively through their outer class and then looked up by
     * short name in its inner scope. For example, Outer.Inner resolves Outer through the package
     * branch, then finds Inner in Outer's scope. Top-level classes use the first package fragment
     * of the parent package.
     */
    fun resolveClass(javaClass: JavaClassRef): ClassNode? {
        val fqName = javaClass.fqName()
        if (fqName != null) {
            // Only loads the origin values; no lookup depends on them here.
            ClassOrigin.values()
        }
        val declaringClass = javaClass.klass.declaringClass
        val outerClass = if (declaringClass != null) JavaClassRef(declaringClass) else null
        if (outerClass != null) {
            val outerDescriptor = resolveClass(outerClass)
            val scope = outerDescriptor?.innerScope()
            val classifier = scope?.findClassifier(javaClass.shortName(), LookupSite.FROM_JAVA_LOADER)
            // A classifier that is not a ClassNode falls through to null.
            if (classifier is ClassNode) {
                return classifier
            }
        } else if (fqName != null) {
            val fragment = (target as JavaPackageSource)
                .getPackageFragments(fqName.parent()).firstOrNull() as LazyPackageFragment?
            if (fragment != null) {
                return fragment.scope.javaScope.findClassByJavaClass(javaClass.shortName(), javaClass)
            }
        }
        return null
    }

    /**
     * Only result code 2 is forwarded: its "events" string goes to the emitter, and other codes
     * are ignored.
     */
    override fun onResult(code: Int, data: Bundle?) {
        if (code == 2) {
            (target as EventEmitter).onNext(data!!.getString("events"))
        }
    }

    fun startLoading() {
        val presenter = (target as StepPresenter)
        val model = presenter.model
        // Blocks until the state stream yields its first set. Without PRIMARY, the presenter
        // proceeds immediately and no progress is shown.
        if (!SetOps.contains(BlockingOps.first(model.state.stream as Stream) as Set<*>, OptionKeys.PRIMARY)) {
            presenter.proceed()
            return
        }
        presenter.setState(StateKey.SHOW_PROGRESS, true)
        val stream = model.state.stream as Stream
        val mapper = KindFunction(29)
        // Only the first mapped item is awaited before completion triggers the action.
        val firstItems = com.bumptech.glide.d_2.p(KindOperator(stream, mapper, 5)).take(1)
        val completion = com.bumptech.glide.d_2.n(ElementsToCompletion(firstItems))
        val onComplete = KindAction(this, 26)
        val onError = Defaults.ERROR_HANDLER
        val observer = CallbackObserver(0, onError, onComplete)
        completion.subscribe(observer)
        // The observer is added to the presenter's disposables so it can be disposed along with
        // the presenter's other subscriptions.
        presenter.disposables.addAll(observer)
    }

    fun updateReady(ready: Boolean) {
        val stream = (target as ClientStream)
        stream.listener.onReadyChanged(ready, stream.attributes)
    }

    fun writeHeaders(headers: HeaderSet?, payload: ByteArray?) {
        Tracing.begin()
        try {
            val stream = target as WireStream
            // With a payload, the request is marked as using GET and the payload is appended as a
            // Base64 query. For example, a 3-byte payload adds "?" plus 4 Base64 characters after
            // "/" and the method's full name.
            var path = "/" + (stream.method.fullName as String)
            if (payload != null) {
                stream.usesGet = true
                path = path + "?" + TextEncoding.BASE64.encode(payload)
            }
            // Headers are written under the stream state's lock.
            synchronized(stream.state.lock) {
                WireStreamState.writeHeaders(stream.state, headers, path)
            }
        } finally {
            // end runs in finally, so every begin is matched even when the header write throws.
            Tracing.end()
        }
    }

    fun dispatchLog(level: Int, message: String?, args: List<*>, monitored: Boolean, plain: Boolean) {
        val component = (target as ServiceComponent)
        val log = (component.a as MeasurementService).logger
        MeasurementService.ensureInitialized(log)
        // Levels are shifted down by one: level 1 maps to verbose, 2 to error, 4 to debug and 5 to
        // warn, and 3 or any other value falls back to info. monitored takes precedence over
        // plain; for example, level 5 with monitored false and plain true selects log.warn.
        val channel: LogChannel = when (level - 1) {
            0 -> log.verbose
            1 -> if (monitored) log.errorMonitored else if (!plain) log.errorNotMonitored else log.error
            3 -> log.debug
            4 -> if (monitored) log.warnMonitored else if (!plain) log.warnNotMonitored else log.warn
            else -> log.info
        }
        // One to three args use the argument-taking writers. An empty list, or more than three
        // args, writes the message alone and drops the args.
        when (args.size) {
            1 -> channel.writeWithArg(args[0], message)
            2 -> channel.writeWithArgs(args[0], args[1], message)
            3 -> channel.writeFormatted(message, args[0], args[1], args[2])
            else -> channel.write(message)
        }
    }
}
