/*
 * Packs many small, unrelated adapters into one class. Each constructor fixes an integer kind and
 * fills two untyped slots, primary and secondary, and each interface method switches on kind to
 * cast those slots back to what that kind stored. A caller must only use the methods that match
 * how the instance was built, because every cast is unchecked and a mismatch throws
 * ClassCastException. Some kinds pair methods around shared state: attach and runWhenAttached
 * share a queue of view actions, and getErasedUpperBound, getDefaultType and substituteUpperBounds
 * work together on type-parameter erasure. Other kinds are single-shot forwarders from future,
 * task or Rx callbacks to a stored observer, listener or completer.
 */
package app.wrap

import accounts.AccountApi
import accounts.AccountCallback
import accounts.AccountClient
import accounts.AccountRequest
import accounts.AccountService
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.z_2
import binder.BinderProxy
import binding.ConfigTable
import concurrency.FutureCallback
import checks.Arguments
import com.google.android.gms.common.api.f_2
import com.google.android.gms.common.api.g_2
import com.google.android.gms.common.api.internal.o_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.itsmyride.passenger.R
import common.Aggregator
import checks.Diagnostics
import composite.CombinedException
import consumers.ThrowableConsumer
import app.rx.observers.ConsumerObserver
import containers.IndexedStore
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import x50.Disposable as Handle
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes
import kotlin.reflect.jvm.internal.impl.types.ErasureProjectionComputer as ProjectionComputer
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType
import extensions.ExtensionLoader
import fatal.Fatal as FatalErrors
import functions.Callback
import functions.PairConsumer
import com.google.common.util.concurrent.ListenableFuture as CancelableTask
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as CompletionCallback
import helpers.SubscriptionHelper
import hooks.ErrorHook
import http.HeaderList
import identity.IdentityApi
import identity.IdentityClient
import identity.IdentityParcels
import identity.IdentityService
import lambdas.SharedLambda
import layout.Host
import logging.Loggers
import observers.ResultObserver
import observers.CallbackObserver
import operations.WrappedException
import remote.ParcelWriter
import registry.TaskRegistry
import reporting.ErrorReporter as DefaultErrorReporter
import reporting.ErrorReporter
import app.parcel.ParcelableInt
import scheduling.ScheduledTask
import sheets.SheetHolder
import io.reactivex.rxjava3.core.MaybeObserver as MaybeListener
import io.reactivex.rxjava3.core.SingleObserver as SingleListener
import status.ConfigHolder
import storage.CachedFunction
import storage.MemoizedFunction
import org.reactivestreams.Subscription
import registry.TaskRegistry as TaskTracker
import types.ErasureKey
import types.ErasureLambda
import types.ErasureOptions
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl as StarProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import typeutils.TypeUtils
import util.ResultUtils
import java.security.KeyFactory
import java.util.Locale
import java.util.Objects
import java.util.Random
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

// Shared adapter whose behaviour is selected by [kind]; [primary] and [secondary] hold the per-kind state.
open class TaggedWrapper : PairConsumer<Any?, Any?>, FutureCallback<Any?>,
    OnCompleteListener<Any?>, o_2<Any?, Any?>, ResultObserver<Any?> {

    /**
     * Fixed at construction. It selects the branch taken in accept, both onSubscribe overloads'
     * dispatch, onComplete, onError, onSuccess and toString, and any value a method does not list
     * falls into that method's else branch.
     */
    @JvmField
    val kind: Int

    /**
     * First slot, typed by kind: for example a ScheduledTask, Resources, a View, an observer, a
     * completer or a lazy error type. It is mutable because cancelScheduled clears it and attach
     * replaces it.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, also typed by kind: for example a package name, a header list, a pending action
     * list, a memoized function or a downstream listener.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores both slots as given, with no checks, so the caller must pass values that match the
     * casts the chosen kind's methods will apply.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Sets the task's cancelled flag before cancelling its future with interruption. Code that
     * reads the flag therefore sees the cancellation even if the future has already run.
     */
    fun cancelScheduled() {
        val task = primary as ScheduledTask?
        if (task != null) {
            (task.cancelled as AtomicBoolean).set(true)
            (task.future as ScheduledFuture<*>).cancel(true)
        }
        // Clearing the slot makes a second call find null and skip the cancel block.
        primary = null
    }

    /**
     * Dispatches on kind. Kind 2 fills a map, while kind 13 and the default branch send a binder
     * call that carries the TaskCompletionSource passed as o1.
     */
    override fun accept(o: Any?, o1: Any?) {
        when (this.kind) {
            // Derives both key and value from o1: secondary's callback gives the key and primary's
            // gives the value. A repeated key replaces the earlier entry, because put overwrites.
            2 -> {
                (o as MutableMap<Any?, Any?>).put(
                    (this.secondary as Callback<Any?, Any?>).apply(o1),
                    (this.primary as Callback<Any?, Any?>).apply(o1)
                )
            }

            // Builds the request parcel by hand: interface token first, then the callback, then
            // the request. This order must match how the receiving side reads the parcel.
            13 -> {
                val api = this.primary as AccountApi
                val source = o1 as TaskCompletionSource<*>
                val client: Aggregator = o as AccountClient
                // The callback is built from the completion source and the api, so the remote
                // reply can reach the task passed in as o1.
                val callback = AccountCallback(source, api)
                val service: BinderProxy = client.getService() as AccountService
                val request = this.secondary as AccountRequest
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                ParcelWriter.write(parcel, callback)
                ParcelWriter.write(parcel, request)
                // This kind uses transact, while the default branch below uses transactOneWay.
                service.transact(parcel, 6)
            }

            else -> {
                // Same pattern as kind 13, but against the identity service. Here the response
                // callback is a ConfigTable built from the api and the completion source.
                val source = o1 as TaskCompletionSource<*>
                val api = this.primary as IdentityApi
                val request = this.secondary as ParcelableInt
                val client: Aggregator = o as IdentityClient
                val responseCallback = ConfigTable(api, source)
                val service: BinderProxy = client.getService() as IdentityService
                // A fresh options object is created for every call, and its c field is overwritten
                // to false after construction.
                val settings = g_2(-1, -1, 0, true)
                val creator: Parcelable.Creator<f_2> = f_2.CREATOR
                val options = f_2(settings, false)
                options.c = false
                val callerName = api.callerName
                // Parcel order is token, callback binder, request, caller name, options. Inserting
                // or reordering a write shifts every later field for the reader.
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                parcel.writeStrongBinder(responseCallback)
                IdentityParcels.write(parcel, request)
                parcel.writeString(callerName)
                IdentityParcels.write(parcel, options)
                service.transactOneWay(parcel, 4)
            }
        }
    }

    /**
     * Kind 8 and every other kind both pass the subscription to SubscriptionHelper.setOnce with
     * primary as the target. They differ only in whether primary is cast to CallbackObserver or
     * ConsumerObserver.
     */
    fun onSubscribe(subscription: Subscription) {
        when (this.kind) {
            8 -> {
                SubscriptionHelper.setOnce(this.primary as CallbackObserver, subscription)
            }

            else -> {
                SubscriptionHelper.setOnce(this.primary as ConsumerObserver, subscription)
            }
        }
    }

    /**
     * Forwards the handle straight to the observer in primary, whatever the kind.
     */
    override fun onSubscribe(handle: Handle) {
        (this.primary as ResultObserver<Any?>).onSubscribe(handle)
    }

    /**
     * Prefers the attributes' default type after it goes through
     * TypeUtils.replaceArgumentsWithStarProjections. When there is no default type, or that call
     * returns null, it falls back to the error type held lazily in primary, which the
     * ProjectionComputer constructor sets up.
     */
    fun getDefaultType(typeAttr: ErasureTypeAttributes): UnwrappedType {
        val defaultType = typeAttr.defaultType
        if (defaultType != null) {
            val replaced = TypeUtils.replaceArgumentsWithStarProjections(defaultType)
            if (replaced != null) {
                return replaced
            }
        }
        // The Lazy computes the error type on the first fallback and returns the same value on
        // later calls.
        return (this.primary as Lazy<*>).value as ErrorType
    }

    /**
     * Delegates to the memoized function that the ProjectionComputer constructor stores in
     * secondary, keyed by an ErasureKey built from both arguments.
     */
    fun getErasedUpperBound(typeParameter: TypeParameterDescriptor, typeAttr: ErasureTypeAttributes): KotlinType {
        return (this.secondary as CachedFunction<ErasureKey, Any?>).invoke(ErasureKey(typeParameter, typeAttr)) as KotlinType
    }

    /**
     * Resolves a string resource by name at runtime, inside the package stored in secondary (kind
     * 6). getIdentifier returns 0 when no such resource exists, and that case yields null instead
     * of throwing.
     */
    fun getString(name: String?): String? {
        val packageName = this.secondary as String
        val resources = this.primary as android.content.res.Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * Replaces every value for a header name. Name and value are both validated before the list is
     * touched, so a rejected pair leaves it unchanged. Then each existing pair whose name matches
     * case-insensitively is removed, and the new pair is appended.
     */
    fun setHeader(name: String, value: String?) {
        val namesAndValues = (this.secondary as HeaderList).namesAndValues
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        // Each name character must lie strictly between 0x1f and 0x7f. Tab, other control
        // characters and DEL are rejected, and the message gives the character code and its index.
        val length = name.length
        var i = 0
        for (i1 in 0 until length) {
            val charAt = name[i1]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header name: %s", charAt.code, i1, name
                    )
                )
            }
        }
        // The null check on value runs only after the name passes, so an invalid name is reported
        // first even when value is also null.
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        val valueLength = value.length
        for (i1 in 0 until valueLength) {
            val charAt = value[i1]
            if (charAt <= '\u001f' || charAt >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header value: %s", charAt.code, i1, value
                    )
                )
            }
        }
        // Drop every earlier entry with the same name before adding the new one.
        while (i < namesAndValues.size) {
            // The list holds names and values alternately, so i steps by two and only visits
            // names.
            if (name.equals(namesAndValues[i] as String?, ignoreCase = true)) {
                // Two removals at the same index drop the name and then its value, which shifts
                // down into that slot.
                namesAndValues.removeAt(i)
                namesAndValues.removeAt(i)
                // Going back two cancels the increment below, so the pair that moved into slot i
                // is checked next. Example: with [A,1,a,2] and name A, index 0 matches and is
                // removed, leaving [a,2]; i returns to 0, a matches too, and the list empties.
                i -= 2
            }
            i += 2
        }
        namesAndValues.add(name)
        // Only the value is trimmed of leading and trailing characters at or below space. Control
        // characters were already rejected, so in practice this strips spaces.
        namesAndValues.add(value.trim { it <= ' ' })
    }

    /**
     * Stores the view (kind 14) and drains the actions queued by runWhenAttached, in the order
     * they were added. Passing null detaches the view and leaves the queue intact, so later
     * actions wait for the next non-null view.
     */
    fun attach(view: View?) {
        val pending = this.secondary as ArrayList<(View) -> Any?>
        this.primary = view
        while (!pending.isEmpty() && view != null) {
            // Each action is removed before it runs, so one that throws is not run again and the
            // remaining actions stay queued.
            pending.removeAt(0).invoke(view)
        }
    }

    /**
     * Builds a set of substituted bounds from the bound read off the iterator, and an empty list
     * yields an empty set. For a class bound, each type argument is kept only if it exists, its
     * parameter is not in the visited set, and the substitution has an entry for its type;
     * otherwise it becomes a star projection, and the result is substituted with OUT variance. For
     * a type-parameter bound, the default type is used or the method recurses.
     */
    fun substituteUpperBounds(
        substitutor: TypeSubstitutor,
        upperBounds: List<*>,
        typeAttr: ErasureTypeAttributes
    ): Set<KotlinType> = buildSet<KotlinType> {
        val iterator = upperBounds.iterator()
        if (iterator.hasNext()) {
            val upperBound = iterator.next() as KotlinType
            // The classifier picks the case: a class bound has its arguments filtered, a
            // type-parameter bound is expanded, and any other classifier adds nothing to the set.
            val classifier = upperBound.getConstructor().getDeclarationDescriptor()
            if (classifier is ClassDescriptor) {
                val visited = typeAttr.visitedTypeParameters
                val unwrapped = upperBound.unwrap()
                // Arguments that are visited or not substitutable become star projections.
                val replaced: UnwrappedType = when (unwrapped) {
                    is FlexibleType -> {
                        // A flexible bound has its lower and upper bounds rewritten separately by
                        // the same rule, and then the two are joined back into one flexible type.
                        var lowerBound = unwrapped.lowerBound
                        // A bound whose constructor has no parameters, or no declaration
                        // descriptor, is left as it is.
                        if (!lowerBound.getConstructor().getParameters().isEmpty() &&
                            lowerBound.getConstructor().getDeclarationDescriptor() != null
                        ) {
                            // Arguments are looked up by parameter index on the original upper
                            // bound, not on this flexible half. A missing index gives null, which
                            // leads to a star projection.
                            val newArguments = lowerBound.getConstructor().getParameters().map { parameter ->
                                val projection = upperBound.getArguments().getOrNull(parameter.getIndex())
                                val isVisited = visited != null && visited.contains(parameter)
                                // Example: for a bound Comparable<T>, the argument T survives only
                                // when the substitution has an entry for T; otherwise the bound
                                // becomes Comparable<*>.
                                if (projection != null && !isVisited &&
                                    substitutor.getSubstitution().get(projection.getType()) != null
                                ) {
                                    projection
                                } else {
                                    StarProjection(parameter)
                                }
                            }
                            // replace swaps in the new argument list while keeping this type's
                            // attributes.
                            lowerBound = TypeSubstitutionKt.replace(lowerBound, newArguments, lowerBound.getAttributes())
                        }
                        var flexibleUpperBound = unwrapped.upperBound
                        if (!flexibleUpperBound.getConstructor().getParameters().isEmpty() &&
                            flexibleUpperBound.getConstructor().getDeclarationDescriptor() != null
                        ) {
                            val newArguments = flexibleUpperBound.getConstructor().getParameters().map { parameter ->
                                val projection = upperBound.getArguments().getOrNull(parameter.getIndex())
                                val isVisited = visited != null && visited.contains(parameter)
                                if (projection != null && !isVisited &&
                                    substitutor.getSubstitution().get(projection.getType()) != null
                                ) {
                                    projection
                                } else {
                                    StarProjection(parameter)
                                }
                            }
                            flexibleUpperBound = TypeSubstitutionKt.replace(flexibleUpperBound, newArguments, flexibleUpperBound.getAttributes())
                        }
                        KotlinTypeFactory.flexibleType(lowerBound, flexibleUpperBound)
                    }

                    is SimpleType -> {
                        // The simple-type case applies the same filtering rule, but to a single
                        // type instead of two halves.
                        if (!unwrapped.getConstructor().getParameters().isEmpty() &&
                            unwrapped.getConstructor().getDeclarationDescriptor() != null
                        ) {
                            val newArguments = unwrapped.getConstructor().getParameters().map { parameter ->
                                val projection = upperBound.getArguments().getOrNull(parameter.getIndex())
                                val isVisited = visited != null && visited.contains(parameter)
                                if (projection != null && !isVisited &&
                                    substitutor.getSubstitution().get(projection.getType()) != null
                                ) {
                                    projection
                                } else {
                                    StarProjection(parameter)
                                }
                            }
                            TypeSubstitutionKt.replace(unwrapped, newArguments, unwrapped.getAttributes())
                        } else {
                            unwrapped
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // inheritEnhancement copies any enhancement from the unwrapped bound onto the
                // rewritten type before substitution.
                add(substitutor.safeSubstitute(TypeWithEnhancementKt.inheritEnhancement(replaced, unwrapped), Variance.OUT_VARIANCE))
            } else if (classifier is TypeParameterDescriptor) {
                val visited = typeAttr.visitedTypeParameters
                // A parameter already in the visited set is not expanded again, and getDefaultType
                // supplies its bound instead.
                if (visited != null && visited.contains(classifier)) {
                    add(getDefaultType(typeAttr))
                } else {
                    // Otherwise the parameter's own upper bounds go through this same method with
                    // unchanged attributes, and every result is added to the set.
                    addAll(substituteUpperBounds(substitutor, classifier.getUpperBounds(), typeAttr))
                }
            }
        }
    }

    /**
     * Runs the action at once when a view is attached (kind 14). Otherwise it queues the action
     * for attach, which later runs queued actions first-in, first-out.
     */
    fun runWhenAttached(update: (View) -> Any?) {
        val view = this.primary as View?
        if (view != null) {
            update.invoke(view)
            return
        }
        (this.secondary as ArrayList<(View) -> Any?>).add(update)
    }

    /**
     * Both branches do the same work, because TaskTracker is only an import alias of TaskRegistry.
     * Whatever the task's outcome, its completion source is removed from the registry's pending
     * set.
     */
    override fun onComplete(task: Task<Any?>) {
        when (this.kind) {
            10 -> {
                val registry = this.primary as TaskRegistry
                val source = this.secondary as TaskCompletionSource<*>
                // The removal holds registry.lock, so any other code that changes pendingSources
                // must take the same lock.
                synchronized(registry.lock) {
                    registry.pendingSources.remove(source)
                }
            }

            else -> {
                val tracker = this.primary as TaskTracker
                val source = this.secondary as TaskCompletionSource<*>
                synchronized(tracker.lock) {
                    tracker.pendingSources.remove(source)
                }
            }
        }
    }

    /**
     * Kinds 8 and 12 forward the error to the downstream Maybe or Single listener. Other kinds,
     * such as 16 built with an ErrorHook, first offer the error to the hook's consumer and then
     * always pass it to the observer in primary.
     */
    override fun onError(e: Throwable) {
        when (this.kind) {
            8 -> {
                (this.secondary as MaybeListener<Any?>).onError(e)
            }

            12 -> {
                (this.secondary as SingleListener<Any?>).onError(e)
            }

            else -> {
                var error = e
                try {
                    ((this.secondary as ErrorHook).errorConsumer as ThrowableConsumer).accept(error)
                } catch (e2: Throwable) {
                    // After the throwIfFatal check, a failure from the hook is combined with the
                    // original error, so the observer receives both in a CombinedException.
                    FatalErrors.throwIfFatal(e2)
                    error = CombinedException(error, e2)
                }
                (this.primary as ResultObserver<Any?>).onError(error)
            }
        }
    }

    /**
     * A WrappedException cancels the future in secondary without interrupting it. Any other
     * failure completes the completer in primary with null, not with the error.
     */
    override fun onFailure(e: Throwable) {
        if (e is WrappedException) {
            ResultUtils.verify(null, (this.secondary as CancelableTask<*>).cancel(false))
            return
        }
        ResultUtils.verify(null, (this.primary as CompletionCallback<Any?>).set(null))
    }

    /**
     * Kind 4 expects a Void result and completes the completer in primary with null. Kinds 8 and
     * 12 pass the value to their listener, and every other kind passes it to the observer in
     * primary.
     */
    override fun onSuccess(result: Any?) {
        when (this.kind) {
            4 -> {
                result as Void?
                ResultUtils.verify(null, (this.primary as CompletionCallback<Any?>).set(null))
            }

            8 -> {
                (this.secondary as MaybeListener<Any?>).onSuccess(result)
            }

            12 -> {
                (this.secondary as SingleListener<Any?>).onSuccess(result)
            }

            else -> {
                (this.primary as ResultObserver<Any?>).onSuccess(result)
            }
        }
    }

    /**
     * Kind 15 returns the name given to the String constructor, and other kinds use the default
     * Object representation.
     */
    override fun toString(): String {
        return when (this.kind) {
            15 -> this.primary as String
            else -> super.toString()
        }
    }

    /**
     * Both slots stay null. The Boolean is not stored and only selects this overload.
     */
    constructor(kind: Int, z: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 6, for getString: keeps the context's Resources together with the package that owns a
     * bundled string resource, so that name lookups search that package.
     */
    constructor(context: Context) {
        this.kind = 6
        Diagnostics.checkNotNull(context)
        val resources = context.resources
        this.primary = resources
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    /**
     * Kind 7 gets two empty IndexedStore instances, kind 11 gets an empty list in secondary only,
     * and any other kind gets a class logger plus a new Random.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                this.primary = IndexedStore(0)
                this.secondary = IndexedStore(0)
            }

            11 -> {
                this.secondary = ArrayList<Any?>()
            }

            else -> {
                this.primary = Loggers.forClass(TaggedWrapper::class.java)
                this.secondary = Random()
            }
        }
    }

    /**
     * Kind 9: asks for an EC KeyFactory at construction. If that fails, the error is reported
     * through the reporter and then thrown as a z_2 built from it, so construction itself fails.
     */
    constructor(errorReporter: ErrorReporter) {
        this.kind = 9
        this.primary = errorReporter
        this.secondary = runCatching { KeyFactory.getInstance("EC") }
            .onFailure { (this.primary as DefaultErrorReporter).reportError(it) }
            .getOrElse { throw z_2(it) }
    }

    /**
     * Kind 25: primary becomes a Lazy that produces the fallback type read by getDefaultType, and
     * secondary a memoized function used by getErasedUpperBound. Both lambdas are handed this
     * instance.
     */
    constructor(projectionComputer: ProjectionComputer) {
        this.kind = 25
        val options = ErasureOptions()
        val storageManager = MemoizedFunction("Type parameter upper bound erasure results")
        this.primary = lazy(ErasureLambda(this, 1))
        this.secondary = storageManager.createMemoizedFunction(SharedLambda(this, 28))
    }

    /**
     * Kind 16: onError runs the hook's consumer before the observer, while onSuccess and
     * onSubscribe go straight to the observer.
     */
    constructor(hook: ErrorHook, observer: ResultObserver<Any?>) {
        this.kind = 16
        this.secondary = hook
        this.primary = observer
    }

    /**
     * Kind 18: status is checked non-null by Arguments.checkNotNull before it is stored, while
     * value may be null.
     */
    constructor(status: ConfigHolder?, value: Any?) {
        this.kind = 18
        Arguments.checkNotNull(status, "status")
        this.primary = status
        this.secondary = value
    }

    /**
     * Kind 5: each array is null-checked and stored as passed.
     */
    constructor(bArr: ByteArray, bArr2: ByteArray) {
        this.kind = 5
        Objects.requireNonNull(bArr)
        this.primary = bArr
        Objects.requireNonNull(bArr2)
        this.secondary = bArr2
    }

    constructor(host: Host) {
        this.kind = 14
        this.primary = host
        this.secondary = ArrayList<(View) -> Any?>()
    }

    // Int values paired with float stops of the same index.
    constructor(list: ArrayList<*>, list2: ArrayList<*>) {
        // Copies element by element, taking the size from list alone. list2 must therefore be at
        // least as long, and any element that is not an Int or a Float, respectively, fails its
        // cast.
        this.kind = 19
        val size = list.size
        this.primary = IntArray(size)
        this.secondary = FloatArray(size)
        for (i in 0 until size) {
            (this.primary as IntArray)[i] = list[i] as Int
            (this.secondary as FloatArray)[i] = list2[i] as Float
        }
    }

    constructor(i: Int, i2: Int) {
        this.kind = 19
        // Two values get the stops 0 and 1.
        this.primary = intArrayOf(i, i2)
        this.secondary = floatArrayOf(0.0f, 1.0f)
    }

    constructor(i: Int, i2: Int, i3: Int) {
        this.kind = 19
        // Three values get the stops 0, 0.5 and 1, which puts i2 at the midpoint.
        this.primary = intArrayOf(i, i2, i3)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kind 15: the name is what toString returns. Construction throws if the loader yields a null
     * extension.
     */
    constructor(name: String) {
        this.kind = 15
        this.primary = name
        this.secondary = ArrayList<Any?>(0)
        val extensions = ExtensionLoader.load()
        ArrayList<Any?>()
        for (extension in extensions) {
            Objects.requireNonNull(extension)
        }
    }

    /**
     * Kind 23 keeps only the sheet holder, and primary stays null.
     */
    constructor(sheetHolder: SheetHolder) {
        this.kind = 23
        this.secondary = sheetHolder
        this.primary = null
    }
}
