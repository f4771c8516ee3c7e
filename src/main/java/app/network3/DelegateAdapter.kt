/*
 * Adapts one untyped delegate object to many callback interfaces at once: hashing, setup
 * launching, reflection descriptor visiting, analytics evaluation, Task continuation, 3DS
 * challenge starting, location notices, list change events and config transformation. The
 * constructor chooses what is stored in delegate: an MD5 digest, a main-looper Handler, an
 * ArrayDeque, a DeclarationContainer or any object passed in. Each method casts delegate to the
 * type it needs, so a method called on an adapter holding a different type fails with
 * ClassCastException. The longest path, then, loads the TFLite dynamite module, picks a binder
 * transaction by module version and returns the outcome as a completed Task.
 */
package app.network3

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity

import descriptorimpl.ConstructorDecl
import descriptorimpl.GetterDecl
import descriptorimpl.PropertyDecl
import descriptorimpl.SetterDecl
import descriptors.DescriptorVisitor
import descriptors.FunctionDecl

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque

import reflectionerrors.ReflectionError

import slots.SlotSource

import reflection.DeclarationContainer
import reflection.MutablePropertyNoReceiver
import reflection.MutablePropertyOneReceiver
import reflection.MutablePropertyTwoReceivers
import reflection.MutablePropertyWithContext
import reflection.ReadOnlyPropertyNoReceiver
import reflection.ReadOnlyPropertyOneReceiver
import reflection.ReadOnlyPropertyTwoReceivers
import reflection.ReadOnlyPropertyWithContext
import reflection.ReflectedFunction

import analytics.dispatch.ConfigStore
import analytics.dispatch.DispatchLog
import analytics.dispatch.CustomEvaluator as EvaluatorHandler

import activityresult.ResultLauncher
import remote.RemoteProxy
import bundles.BundleBuilder
import config.ConfigNode
import conversion.Transformable
import dynamicmodules.DynamicModule
import com.google.android.gms.dynamic.IObjectWrapper as ObjectHandle
import dynamicwrap.WrappedObject
import app.errors.ErrorHandler
import hashing.ByteHasher
import hosts.ActivityHost
import app.async.SwipeListView as ItemsPresenter
import launching.SetupArgs
import launching.SetupLauncher
import listevents.ListChangeListener
import listing.ListController
import location.LocationListenerHolder
import moduleloading.LoadedModule
import packages.PackageManagerAccess
import parcelhelpers.ParcelHelper
import parsing.BooleanParser
import policies.ConnectionPolicy
import requestcodes.RequestCodes
import remote.ParcelWriter
import setup.SetupConfiguration
import setup.SetupOptions
import tflitebinder.DynamiteLoader
import tflitebinder.DynamiteLoaderProxy
import tflitebinder.InitializationResult
import tflitebinder.LoaderStub
import tflitebinder.LoggerCreator
import tflitebinder.LoggerCreatorProxy
import tflitebinder.LoggerCreatorStub
import tflitesetup.HandleWithLogger
import tflitesetup.InitializationRequest
import tflitesetup.TfLiteModuleLoader
import tflitesetup.TfLiteVersionInfo
import app.challenge.ChallengeArgs
import threeds.ChallengeStarter
import throttling.ThrottleConfig
import util.compare.IndexRange
import app.checks.Checks as NullChecks

open class DelegateAdapter : ByteHasher, SetupLauncher, DescriptorVisitor, EvaluatorHandler,
        SuccessContinuation<Any?, Any?>, ChallengeStarter, com.google.android.gms.common.api.internal.ListenerHolder.Notifier<Any?>,
        ListChangeListener, Transformable {
    /**
     * Shared by every method and cast on each call. It is public and mutable, so callers may
     * replace it after construction, and it stays null after the no-argument constructor.
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    /**
     * Builds the delegate from a code: 3 gives an MD5 MessageDigest for hash, 22 gives a
     * main-looper Handler, and any other value gives an empty ArrayDeque for runSerially.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> try {
                delegate = MessageDigest.getInstance("MD5")
            } catch (e: NoSuchAlgorithmException) {
                throw androidx.fragment.app.z_2(e, "Not supported algorithm MD5")
            }
            22 -> delegate = Handler(Looper.getMainLooper())
            else -> delegate = ArrayDeque<Any?>()
        }
    }

    constructor(container: DeclarationContainer) {
        this.delegate = container
    }

    constructor()

    /**
     * Needs the ArrayDeque delegate. Enqueues the runnable and runs it at once only when the queue
     * was empty before the add, so on a fresh queue the first call runs immediately and later
     * calls only enqueue while earlier entries remain; this method never removes entries itself.
     */
    fun runSerially(runnable: Runnable) {
        val delegate = delegate as ArrayDeque<Any?>?
        val empty = delegate!!.isEmpty()
        delegate!!.add(runnable)
        if (empty) {
            runnable.run()
        }
    }

    /**
     * Getters, setters and constructors are all treated as plain functions and routed to
     * visitFunction.
     */
    override fun visitGetter(descriptor: GetterDecl, obj: Any?): Any? {
        return visitFunction(descriptor, obj)
    }

    /**
     * Wraps the configuration and options into SetupArgs and hands them to the ResultLauncher
     * delegate.
     */
    override fun present(configuration: SetupConfiguration, options: SetupOptions?) {
        (delegate as ResultLauncher).launch(SetupArgs(configuration, options))
    }

    override fun notifyListener(o: Any) {
        val listener = o as LocationListenerHolder
        val availability = delegate as LocationAvailability
        // Only an unavailable location gets logged; an available one returns silently.
        if (availability.isLocationAvailable) {
            return
        }
        listener.tracker.log.log("FusedLocationProviderClient onLocationAvailability:  location unavailable")
    }

    // Nothing to undo when a location-availability notice cannot be delivered.
    override fun onNotifyListenerFailed() {}

    /**
     * The list controller's view must be an ItemsPresenter; the flag argument is ignored and the
     * ranges are passed through unchanged.
     */
    override fun onItemChanged(p0: Boolean, p1: Any?) {
        val list = p1 as List<IndexRange>
        ((delegate as ListController).view as ItemsPresenter).notifyItemsChanged(list)
    }

    /**
     * Starts the 3DS2 transaction activity for a result, with the challenge args stored under the
     * extra_args key and a request code chosen from the args' request kind.
     */
    override fun start(o: Any?) {
        val args = o as ChallengeArgs
        val host = delegate as ActivityHost
        val pairs = arrayOf<Pair<String, Any?>>(Pair("extra_args", args))
        val bundle = BundleBuilder.fromPairs(*pairs)
        SlotSource.slots
        host.startForResult(Stripe3ds2TransactionActivity::class.java, bundle, RequestCodes.requestCodeFor(args.requestKind))
    }

    /**
     * Forwards to the privileged analytics evaluator. A RemoteException is only logged, and the
     * evaluator's result is discarded, so the caller always gets null.
     */
    override fun evaluate(s: String?, map: HashMap<*, *>?): Any? {
        try {
            (delegate as ConfigStore).analyticsPrivileged.callEvaluator(s, map)
        } catch (e: RemoteException) {
            DispatchLog.logError("Error calling customEvaluator proxy:" + e.message)
        }
        return null
    }

    /**
     * Needs the DeclarationContainer delegate; each call makes a new ReflectedFunction tied to
     * that container and descriptor.
     */
    override fun visitFunction(descriptor: FunctionDecl, obj: Any?): Any? {
        return ReflectedFunction(delegate as DeclarationContainer, descriptor)
    }

    /**
     * Needs the MD5 delegate from the kind 3 constructor. MessageDigest.digest resets the digest
     * after finishing, so each call hashes only the bytes it is given.
     */
    override fun hash(bytes: ByteArray?): ByteArray? {
        return (delegate as MessageDigest).digest(bytes)
    }

    /**
     * Same path as onItemChanged, reporting inserted ranges.
     */
    override fun onItemsInserted(p0: Boolean, p1: Any?) {
        val list = p1 as List<IndexRange>
        ((delegate as ListController).view as ItemsPresenter).notifyItemsInserted(list)
    }

    /**
     * Same path as onItemChanged, reporting removed ranges.
     */
    override fun onItemsRemoved(p0: Boolean, p1: Any?) {
        val list = p1 as List<IndexRange>
        ((delegate as ListController).view as ItemsPresenter).notifyItemsRemoved(list)
    }

    /**
     * Picks one of eight property wrappers by mutability and receiver shape. Example: a var with
     * both a dispatch and an extension receiver gives 1 + 1 = 2 and a MutablePropertyTwoReceivers;
     * a val with any context receiver gives -1 and a ReadOnlyPropertyWithContext, whatever its
     * other receivers are.
     */
    override fun visitProperty(descriptor: PropertyDecl, obj: Any?): Any? {
        val container = delegate as DeclarationContainer
        val contextReceivers: Collection<*> = descriptor.contextReceiverParameters
        // -1 marks a property with context receivers, otherwise the number of receivers
        val receiverCount: Int = if (!contextReceivers.isEmpty()) {
            -1
        } else {
            val dispatchCount: Int = if (descriptor.dispatchReceiver != null) 1 else 0
            val extensionCount: Int = if (descriptor.extensionReceiver != null) 1 else 0
            dispatchCount + extensionCount
        }

        if (descriptor.isVar) {
            if (receiverCount == -1) {
                return MutablePropertyWithContext(container, descriptor)
            } else if (receiverCount == 0) {
                return MutablePropertyNoReceiver(container, descriptor)
            } else if (receiverCount == 1) {
                return MutablePropertyOneReceiver(container, descriptor)
            } else if (receiverCount == 2) {
                return MutablePropertyTwoReceivers(container, descriptor)
            }
        } else {
            if (receiverCount == -1) {
                return ReadOnlyPropertyWithContext(container, descriptor)
            } else if (receiverCount == 0) {
                return ReadOnlyPropertyNoReceiver(container, descriptor)
            } else if (receiverCount == 1) {
                return ReadOnlyPropertyOneReceiver(container, descriptor)
            } else if (receiverCount == 2) {
                return ReadOnlyPropertyTwoReceivers(container, descriptor)
            }
        }
        throw ReflectionError("Unsupported property: $descriptor")
    }

    /**
     * Reads eight optional keys into locals and also into the values array, which exists only for
     * the all-null test. A null node, or one where every key is missing or parses to null, gives
     * null. Otherwise each present value overrides the ConnectionPolicy default. Example: a node
     * holding only shuffle true yields a policy with shuffle true and every other field at its
     * default.
     */
    fun parsePolicy(node: ConfigNode?): ConnectionPolicy? {
        if (node != null) {
            val values = arrayOfNulls<Any>(8)
            val resolvingMaxCount: Long? = BooleanParser.parseLong(node.opt("resolving_max_count", null))
            values[0] = resolvingMaxCount
            val resolvedMaxCount: Long? = BooleanParser.parseLong(node.opt("resolved_max_count", null))
            values[1] = resolvedMaxCount
            val enableAfterFailedGlobalConnections: Long? =
                BooleanParser.parseLong(node.opt("enable_after_failed_global_connections", null))
            values[2] = enableAfterFailedGlobalConnections
            val cachable: Boolean? = BooleanParser.parseBoolean(node.opt("cachable", null), null)
            values[3] = cachable
            val shuffle: Boolean? = BooleanParser.parseBoolean(node.opt("shuffle", null), null)
            values[4] = shuffle
            // The delegate, which must be an ErrorHandler, parses the nested throttle_config node.
            val throttleConfig: ThrottleConfig? =
                (delegate as ErrorHandler).parseThrottleConfig(node.optNode("throttle_config"))
            values[5] = throttleConfig
            val disableAfterFailedConnections: Long? =
                BooleanParser.parseLong(node.opt("disable_after_failed_connections", null))
            values[6] = disableAfterFailedConnections
            val enableWhenVpnIs: Boolean? = BooleanParser.parseBoolean(node.opt("enable_when_vpn_is", null), null)
            values[7] = enableWhenVpnIs
            val policy = ConnectionPolicy()
            // a node without any known setting yields no policy
            if (!NullChecks.allNull(values)) {
                if (resolvingMaxCount != null) {
                    policy.resolvingMaxCount = resolvingMaxCount
                }
                if (resolvedMaxCount != null) {
                    policy.resolvedMaxCount = resolvedMaxCount
                }
                if (enableAfterFailedGlobalConnections != null) {
                    policy.enableAfterFailedGlobalConnections = enableAfterFailedGlobalConnections
                }
                if (disableAfterFailedConnections != null) {
                    policy.disableAfterFailedConnections = disableAfterFailedConnections
                }
                if (cachable != null) {
                    policy.cachable = cachable
                }
                if (shuffle != null) {
                    policy.shuffle = shuffle
                }
                if (throttleConfig != null) {
                    policy.throttleConfig = throttleConfig
                }
                // Copied without a null check, unlike the fields above, so a missing
                // enable_when_vpn_is key sets it to null.
                policy.enableWhenVpnIs = enableWhenVpnIs
                return policy
            }
        }
        return null
    }

    override fun visitConstructor(descriptor: ConstructorDecl, obj: Any?): Any? {
        return visitFunction(descriptor, obj)
    }

    override fun visitSetter(descriptor: SetterDecl, obj: Any?): Any? {
        return visitFunction(descriptor, obj)
    }

    /**
     * Lets this adapter act as a converter from a ConfigNode to a ConnectionPolicy, with the same
     * null rules as parsePolicy.
     */
    override fun transform(o: Any?): Any? {
        return parsePolicy(o as ConfigNode?)
    }

    /**
     * Ignores its input and needs an InitializationRequest delegate. It gathers the app's package
     * name, version name and a code for the option kind into TfLiteVersionInfo, loads the TFLite
     * module at the minimum version and obtains its loader binder. It then calls one of three
     * loader transactions, chosen by the loaded module's version. All of this runs synchronously,
     * and the result is returned in an already completed Task.
     */
    override fun then(o: Any?): Task<Any?> {
        val initRequest = delegate as InitializationRequest
        val context: Context = initRequest.context
        val packageName: String = context.packageName
        var loggerCreator: LoggerCreator? = null
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = PackageManagerAccess.of(context).getPackageInfo(128, packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            // an unknown package leaves the version name empty
        }
        // Null when the package lookup failed.
        val versionName: String? = packageInfo?.versionName
        // Kind 0 leaves kindCode null; kinds 1 to 9 map to one less, and 10 to 25 follow the fixed
        // table below, so 10 gives 15 and 15 gives 9. Any other value throws NullPointerException.
        val kind: Int = initRequest.optionKind
        var kindCode: Int? = null
        if (kind != 0) {
            if (kind == 1)
                kindCode = 0
            else if (kind == 2)
                kindCode = 1
            else if (kind == 3)
                kindCode = 2
            else if (kind == 4)
                kindCode = 3
            else if (kind == 5)
                kindCode = 4
            else if (kind == 6)
                kindCode = 5
            else if (kind == 7)
                kindCode = 6
            else if (kind == 8)
                kindCode = 7
            else if (kind == 9)
                kindCode = 8
            else if (kind == 10)
                kindCode = 15
            else if (kind == 11)
                kindCode = 14
            else if (kind == 12)
                kindCode = 16
            else if (kind == 13)
                kindCode = 18
            else if (kind == 14)
                kindCode = 22
            else if (kind == 15)
                kindCode = 9
            else if (kind == 16)
                kindCode = 10
            else if (kind == 17)
                kindCode = 11
            else if (kind == 18)
                kindCode = 12
            else if (kind == 19)
                kindCode = 13
            else if (kind == 20)
                kindCode = 17
            else if (kind == 21)
                kindCode = 19
            else if (kind == 22)
                kindCode = 20
            else if (kind == 23)
                kindCode = 21
            else if (kind == 24)
                kindCode = 23
            else if (kind == 25)
                kindCode = 24
            else
                throw NullPointerException()
        }
        // kindCode is null here when the option kind was 0.
        val tfLiteVersionInfo: Parcelable = TfLiteVersionInfo(packageName, versionName, kindCode)
        val minimumVersion = TfLiteModuleLoader.minimumVersion
        val loadedModule: LoadedModule = TfLiteModuleLoader.loadModule(context, minimumVersion)
        // The binder may be null, in which case no loader is made.
        val iBinder: IBinder? = (loadedModule.module as DynamicModule)
                .instantiate("com.google.android.gms.tflite.dynamite.TfLiteDynamiteLoaderImpl")
        LoaderStub.loaderMarker
        val loader: DynamiteLoader?
        if (iBinder == null) {
            loader = null
        } else {
            val localInterface: IInterface? =
                iBinder.queryLocalInterface("com.google.android.gms.tflite.dynamite.ITfLiteDynamiteLoader")
            // A loader living in this process is used directly; a remote binder is wrapped in a
            // proxy that marshals calls through transactions.
            loader = if (localInterface is DynamiteLoader) {
                localInterface
            } else {
                DynamiteLoaderProxy(iBinder, "com.google.android.gms.tflite.dynamite.ITfLiteDynamiteLoader", 3)
            }
        }
        TfLiteModuleLoader.lock
        val moduleVersion: Int = loadedModule.version
        val result: Any?
        if (moduleVersion < 221902000) {
            if (moduleVersion >= 214812000L) {
                val wrapObject = WrappedObject(context)
                val proxy: RemoteProxy = loader as DynamiteLoaderProxy
                val obtain = Parcel.obtain()
                // Request layout: interface token, then the context as a binder, then 1 to mark
                // that a non-null parcelable follows, then the version info.
                obtain.writeInterfaceToken(proxy.interfaceDescriptor)
                ParcelHelper.marker
                obtain.writeStrongBinder(wrapObject)
                obtain.writeInt(1)
                tfLiteVersionInfo.writeToParcel(obtain, 0)
                // The reply's strong binder is unwrapped into the returned object, and the reply
                // is recycled only after reading.
                val reply = proxy.transactAndRead(obtain, 3)
                val handle: ObjectHandle = WrappedObject.fromBinder(reply.readStrongBinder())
                reply.recycle()
                result = WrappedObject.unwrapValue(handle)
            } else {
                val wrapObject = WrappedObject(context)
                val proxy: RemoteProxy = loader as DynamiteLoaderProxy
                val obtain = Parcel.obtain()
                obtain.writeInterfaceToken(proxy.interfaceDescriptor)
                ParcelHelper.marker
                obtain.writeStrongBinder(wrapObject)
                obtain.writeInt(1)
                tfLiteVersionInfo.writeToParcel(obtain, 0)
                val parcel = proxy.transactAndRead(obtain, 2)
                // The long must be read before the reply is recycled.
                val readLong = parcel.readLong()
                parcel.recycle()
                // The module is loaded a second time to instantiate the logger creator, which is
                // resolved local-or-proxy in the same way as the loader.
                val loggerBinder: IBinder? = (TfLiteModuleLoader.loadModule(context, minimumVersion).module as DynamicModule)
                        .instantiate("com.google.android.gms.tflite.dynamite.TfLiteLoggerCreator")
                LoggerCreatorStub.loggerMarker
                if (loggerBinder != null) {
                    val localInterface: IInterface? =
                        loggerBinder.queryLocalInterface("com.google.android.gms.tflite.dynamite.ITfLiteLoggerCreator")
                    loggerCreator = if (localInterface is LoggerCreator) {
                        localInterface
                    } else {
                        LoggerCreatorProxy(loggerBinder, "com.google.android.gms.tflite.dynamite.ITfLiteLoggerCreator", 3)
                    }
                }
                val loggerWrapObject = WrappedObject(context)
                val tfLiteLoggerCreator: RemoteProxy = loggerCreator as LoggerCreatorProxy
                val obtain2 = Parcel.obtain()
                obtain2.writeInterfaceToken(tfLiteLoggerCreator.interfaceDescriptor)
                obtain2.writeStrongBinder(loggerWrapObject)
                obtain2.writeInt(1)
                tfLiteVersionInfo.writeToParcel(obtain2, 0)
                // The logger creator's transaction 3 returns a handle to the logger, which is then
                // paired with the long in HandleWithLogger.
                val parcel2 = tfLiteLoggerCreator.transactAndRead(obtain2, 3)
                val loggerHandle: ObjectHandle = WrappedObject.fromBinder(parcel2.readStrongBinder())
                parcel2.recycle()
                val logger = WrappedObject.unwrapValue(loggerHandle)
                result = HandleWithLogger(readLong, logger)
            }
        } else {
            val wrapObject = WrappedObject(context)
            val proxy: RemoteProxy = loader as DynamiteLoaderProxy
            val obtain = Parcel.obtain()
            obtain.writeInterfaceToken(proxy.interfaceDescriptor)
            ParcelHelper.marker
            obtain.writeStrongBinder(wrapObject)
            obtain.writeInt(1)
            // options object: version info followed by two zeroed int fields
            val header = ParcelWriter.beginObject(obtain, 20293)
            ParcelWriter.writeParcelable(obtain, 1, tfLiteVersionInfo, 0)
            ParcelWriter.writeHeader(obtain, 2, 4)
            obtain.writeInt(0)
            ParcelWriter.writeHeader(obtain, 3, 4)
            obtain.writeInt(0)
            ParcelWriter.finishObject(obtain, header)
            // Transaction 4 returns an object handle, unwrapped the same way as in the middle
            // branch.
            val reply = proxy.transactAndRead(obtain, 4)
            val handle: ObjectHandle = WrappedObject.fromBinder(reply.readStrongBinder())
            reply.recycle()
            result = WrappedObject.unwrapValue(handle)
        }
        // The value from whichever branch ran is wrapped in InitializationResult.
        return Tasks.forResult<Any?>(InitializationResult(result))
    }
}
