/*
 * Packs many unrelated roles into one object chosen by the integer kind. These roles include
 * reactive callback forwarding, a 24-byte-nonce authenticated encrypt/decrypt pair, TLS options
 * parsing from JSON, a text dump of loader state, view holder creation, and an acquire/release
 * counter. Each constructor fixes kind and fills owner and state with the objects that role needs.
 * Methods cast owner and state to the types their role expects, so a method called on a holder of
 * another kind fails with ClassCastException. Only b, onComplete, onError, onSuccess and toString
 * switch on kind; encrypt and decrypt share macDataFor, and parseConfig needs the lookup maps
 * built by the default branch of the Int constructor.
 */
package app.dispatch5

import app.sequence.u0_2

import adapters.ViewHolderFactory

import android.content.Context
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.SparseIntArray
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.CursorAnchorInfo

import androidx.fragment.app.y0_2
import androidx.lifecycle.LifecycleOwner as d0_2
import androidx.lifecycle.MutableLiveData as p0_2
import androidx.lifecycle.ViewModelStore as q1_2
import androidx.lifecycle.ViewModelStoreOwner as r1_2

import binding.BindingInflater
import builders.BuilderProvider
import ciphers.CipherStrategy
import app.event.CloseAction
import config.JsonMapper
import converters.ItemConverter
import defaults.DefaultProvider
import events.TrackedEvent
import inputs.RequestInput
import logging.Loggers
import lookup.LookupTable
import memo.Memoized
import parsing.ConfigValues
import app.api.Requirement
import requests.RequestCall
import requests.RequestHandler
import text.TextLookup
import theme.ThemeConfig
import timing.TimestampOf
import tls.TlsOptionSetter
import tls.TlsOptions
import tls.TlsOptionsBuilder
import tls.TlsVersion
import tracking.EventParams
import util.MapHelpers

import java.io.PrintWriter
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.SecureRandom
import java.util.Comparator
import java.util.Objects
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.BiConsumer

import javax.crypto.AEADBadTagException

import androidx.recyclerview.widget.RecyclerView.ViewHolder as x0_2

import r3.g0_2

import v70.h0_2

// One holder whose behaviour depends on [kind]; [owner] and [state] carry the data of each kind.
@Suppress("UNCHECKED_CAST")
class TaggedHolder : JsonMapper, em.a_2<Any?, Any?>, w50.v_2<Any?>, ViewHolderFactory, w50.i_2<Any?>,
    TrackedEvent, b50.h_2<Any?>, TextLookup, z50.i_2, concurrency.FutureCallback<Any?> {
    /**
     * Fixed at construction and read by b, onComplete, onError, onSuccess and toString to pick a
     * branch; the constructors shown set values such as 0, 5, 9, 10, 11, 13, 15, 18, 20 to 23, 25
     * and 26, or take it from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Primary per-kind object, for example the AtomicInteger counter (kind 18), the body cipher
     * (kind 22), the SurfaceTexture (kind 20) or the TLS version map (default kind).
     */
    @JvmField
    val owner: Any?

    @JvmField
    var state: Any?

    constructor(kind: Int, owner: Any?, state: Any?) {
        // Lets a caller pick any kind with arbitrary owner and state; the casts in the methods
        // assume the pair matches what that kind expects.
        this.kind = kind
        this.owner = owner
        this.state = state
    }

    override fun apply_2(value: Any?): Any? {
        // Wraps the input, the handler and a required flag into one RequestCall; the flag is true
        // only when state equals Requirement.REQUIRED, so any other Requirement value gives false.
        val item = value as RequestInput
        val handler = owner as RequestHandler
        val required = (state as Requirement) == Requirement.REQUIRED
        val call = RequestCall(item, required, handler)
        val single = com.bumptech.glide.d_2.q(k60.d_2(call, 0))
        return single
    }

    override fun b(disposable: x50.Disposable) {
        // Kind 4 hands the disposable to a60.b_2.d with the reference held in owner, kind 8 uses
        // RxJava's DisposableHelper.trySet on the reference in state, and every other kind
        // forwards to owner as an observer.
        when (kind) {
            4 -> a60.b_2.d(owner as AtomicReference<x50.Disposable>, disposable)
            8 -> io.reactivex.rxjava3.internal.disposables.DisposableHelper.trySet(state as AtomicReference<io.reactivex.rxjava3.disposables.Disposable>, disposable)
            else -> (owner as w50.v_2<*>).b(disposable)
        }
    }

    override fun c(disposable: d50.b_2) {
        // Delegates to g50.a_2.e with state as the target, whatever the kind.
        g50.a_2.e(state as k50.g_2, disposable)
    }

    override fun lookup(text: String): String {
        return (owner as LookupTable).lookup(text)
    }

    fun tryAcquire(): Boolean {
        synchronized(this) {
            // Increments the counter only while the flag in state is false; nothing in this class
            // sets that flag, so it must be set elsewhere through the shared AtomicBoolean.
            if (!(state as AtomicBoolean).get()) {
                (owner as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    override fun create(parent: ViewGroup, viewType: Int): x0_2 {
        // viewType is used directly as an index into the enum array in owner, so a value outside 0
        // until size throws ArrayIndexOutOfBoundsException.
        val type = (owner as Array<Enum<*>>)[viewType]
        val inflater = LayoutInflater.from(parent.context)
        // The creator lambda in state receives the enum constant and a BindingInflater built from
        // the parent's context, and its result must be a RecyclerView ViewHolder.
        return (state as (Any?, Any?) -> Any?).invoke(type, BindingInflater(24, inflater, parent)) as x0_2
    }

    @Throws(GeneralSecurityException::class)
    fun decrypt(ciphertext: ByteArray, associatedData: ByteArray): ByteArray {
        val buffer = ByteBuffer.wrap(ciphertext)
        val remaining = buffer.remaining()
        val cipher = owner as we.b_2
        // The input must hold at least the 24-byte nonce and the 16-byte tag; a 100-byte input
        // passes, leaving 60 bytes of body.
        if (remaining < 40) {
            throw GeneralSecurityException("ciphertext too short")
        }
        val position = buffer.position()
        // Reads the last 16 bytes as the tag, then moves back and cuts them off with the limit;
        // for 100 bytes the tag is bytes 84 to 99 and the limit becomes 84.
        val tag = ByteArray(16)
        (buffer as Buffer).position(buffer.limit() - 16)
        buffer.get(tag)
        (buffer as Buffer).position(position)
        (buffer as Buffer).limit(buffer.limit() - 16)
        // Reading the nonce leaves the buffer positioned on the body alone, which is what
        // macDataFor consumes.
        val nonce = ByteArray(24)
        buffer.get(nonce)
        try {
            // The first 32 bytes that state produces for this nonce at counter 0 serve as the MAC
            // key; the body itself is decrypted later with owner.
            val keyStream = (state as we.b_2).a(0, nonce)
            val macKey = ByteArray(32)
            keyStream.get(macKey)
            val computedTag = lc.e_2.c(macKey, macDataFor(associatedData, buffer))
            // Combines every byte difference with OR and checks only at the end, so all 16 bytes
            // are compared even when the first one already differs.
            var difference = 0
            for (i in 0 until 16) {
                difference = difference or (computedTag[i].toInt() xor tag[i].toInt())
            }
            if (difference != 0) {
                throw GeneralSecurityException("invalid MAC")
            }
        } catch (e: GeneralSecurityException) {
            // Any GeneralSecurityException in this block, including one thrown while deriving the
            // key, is reported as AEADBadTagException.
            throw AEADBadTagException(e.toString())
        }
        (buffer as Buffer).position(position)
        // macDataFor consumed the body, so the position is reset above before the nonce is read
        // again.
        if (buffer.remaining() < 24) {
            throw GeneralSecurityException("ciphertext too short")
        }
        val payloadNonce = ByteArray(24)
        buffer.get(payloadNonce)
        // Plaintext has the same length as the body, for example 60 bytes for a 100-byte input.
        val plaintext = ByteBuffer.allocate(buffer.remaining())
        cipher.b(payloadNonce, plaintext, buffer)
        return plaintext.array()
    }

    override fun getParams(): LinkedHashMap<*, *> {
        return EventParams.collect(this)
    }

    override fun siteKey(): String {
        return owner as String
    }

    override fun eventName(): String {
        return "elements.captcha.passive.error"
    }

    override fun extraParams(): Map<*, *> {
        return state as Map<*, *>
    }

    @Throws(pm.b_2::class)
    fun parseConfig(json: pm.c_2?): TlsOptions? {
        // Maps TLS version keys to TlsVersion values; it is filled by the default branch of the
        // Int constructor.
        val versions = owner as HashMap<Any?, Any?>
        if (json == null) {
            return null
        }
        // Each flag is converted through ConfigValues.toBoolean, and a null result means the
        // builder keeps its own setting.
        val permute = ConfigValues.toBoolean(json.k("permute", null), null)
        val sortCiphers = ConfigValues.toBoolean(json.k("sort_ciphers", null), null)
        val grease = ConfigValues.toBoolean(json.k("grease", null), null)
        val echGrease = ConfigValues.toBoolean(json.k("ech_grease", null), null)
        val forceCtVerify = ConfigValues.toBoolean(json.k("force_ct_verify", null), null)
        val useSessionTicket = ConfigValues.toBoolean(json.k("use_session_ticket", null), null)
        val alps = json.k("alps", null)
        val sni = json.k("sni", null)
        // A missing or unknown version key yields null here, so that bound is left unset rather
        // than failing.
        val minVersion = versions[json.k("tls_min_version", null)] as TlsVersion?
        val maxVersion = versions[json.k("tls_max_version", null)] as TlsVersion?
        val ciphers = ConfigValues.toList(json.k("ciphers", null), ItemConverter(19))
        // Strategy keys resolve through the CipherStrategy map that the same constructor branch
        // puts in state.
        val cipherStrategy = (state as HashMap<Any?, Any?>)[json.k("cipher_strategy", null)] as CipherStrategy?
        val echConfig = json.k("ech_config_list", null)
        // The ECH list is converted only when a value is present and vn.a_2.x rejects it as false;
        // otherwise it stays null and is not applied.
        val echConfigList = if (echConfig != null && !vn.a_2.x(echConfig)) com.bumptech.glide.e_2.f(echConfig) else null
        val certCompressAlgs = ConfigValues.toList(json.k("cert_compress_algs", null), ItemConverter(13))
        val certVerifyAlgs = ConfigValues.toList(json.k("cert_verify_algs", null), ItemConverter(14))
        // Copies each element of override_alpn in index order; when the array is absent the option
        // stays null and is skipped.
        val alpnArray = json.i("override_alpn")
        val overrideAlpn: ArrayList<Any?>?
        if (alpnArray != null) {
            overrideAlpn = ArrayList()
            val size = alpnArray.a.size
            for (i in 0 until size) {
                overrideAlpn.add(alpnArray.c(i))
            }
        } else {
            overrideAlpn = null
        }
        val supportedGroups = ConfigValues.toList(json.k("supported_groups", null), ItemConverter(15))
        // Applies every option through setIfPresent, so only the values found in the JSON are
        // written to the builder.
        val builder = TlsOptions.builder(null)
        setIfPresent(builder, permute, TlsOptionSetter(6))
        setIfPresent(builder, sortCiphers, TlsOptionSetter(7))
        setIfPresent(builder, grease, TlsOptionSetter(8))
        setIfPresent(builder, echGrease, TlsOptionSetter(9))
        setIfPresent(builder, forceCtVerify, TlsOptionSetter(10))
        setIfPresent(builder, useSessionTicket, TlsOptionSetter(11))
        setIfPresent(builder, alps, TlsOptionSetter(12))
        setIfPresent(builder, sni, TlsOptionSetter(13))
        setIfPresent(builder, minVersion, TlsOptionSetter(14))
        setIfPresent(builder, maxVersion, TlsOptionSetter(15))
        setIfPresent(builder, ciphers, TlsOptionSetter(16))
        setIfPresent(builder, cipherStrategy, TlsOptionSetter(0))
        setIfPresent(builder, echConfigList, TlsOptionSetter(1))
        setIfPresent(builder, certCompressAlgs, TlsOptionSetter(2))
        setIfPresent(builder, certVerifyAlgs, TlsOptionSetter(3))
        setIfPresent(builder, overrideAlpn, TlsOptionSetter(4))
        setIfPresent(builder, supportedGroups, TlsOptionSetter(5))
        // A null JSON object returns null above without building anything; otherwise a TlsOptions
        // is always built, even when no option was set.
        return builder.build()
    }

    fun dump(prefix: String, writer: PrintWriter) {
        val viewModel = state as f6.c_2
        // Prints nothing at all when the count in viewModel.b.c is zero; otherwise it prints a
        // header followed by one block per entry.
        if (viewModel.b.c > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            val innerPrefix = "$prefix    "
            var index = 0
            while (true) {
                // The loop ends by returning once index reaches the count, re-reading viewModel.b
                // on each pass.
                val loaders: u0_2 = viewModel.b
                if (index >= loaders.c) {
                    return
                }
                val info = loaders.g(index) as f6.a_2
                writer.print(prefix)
                writer.print("  #")
                writer.print(viewModel.b.a[index])
                writer.print(": ")
                writer.println(info.toString())
                writer.print(innerPrefix)
                writer.print("mId=")
                // The ids, args, the processing-change flag and the waiting flags are printed as
                // the fixed values 0, null and false, not read from the entry.
                writer.print(0)
                writer.print(" mArgs=")
                writer.println(null as Any?)
                writer.print(innerPrefix)
                writer.print("mLoader=")
                writer.println(info.l)
                val loader = info.l
                val loaderPrefix = "$innerPrefix  "
                writer.print(loaderPrefix)
                writer.print("mId=")
                writer.print(0)
                writer.print(" mListener=")
                writer.println(loader.a)
                // The start/content-changed, abandoned/reset and task lines appear only when the
                // matching fields are set, which keeps idle entries short.
                if (loader.b || loader.e) {
                    writer.print(loaderPrefix)
                    writer.print("mStarted=")
                    writer.print(loader.b)
                    writer.print(" mContentChanged=")
                    writer.print(loader.e)
                    writer.print(" mProcessingChange=")
                    writer.println(false)
                }
                if (loader.c || loader.d) {
                    writer.print(loaderPrefix)
                    writer.print("mAbandoned=")
                    writer.print(loader.c)
                    writer.print(" mReset=")
                    writer.println(loader.d)
                }
                if (loader.g != null) {
                    writer.print(loaderPrefix)
                    writer.print("mTask=")
                    writer.print(loader.g)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (loader.h != null) {
                    writer.print(loaderPrefix)
                    writer.print("mCancellingTask=")
                    writer.print(loader.h)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (info.n != null) {
                    writer.print(innerPrefix)
                    writer.print("mCallbacks=")
                    writer.println(info.n)
                    val observer = info.n
                    val observerPrefix = "$innerPrefix  "
                    writer.print(observerPrefix)
                    writer.print("mDeliveredData=")
                    writer.println(observer.b)
                }
                writer.print(innerPrefix)
                writer.print("mData=")
                val data = info.d()
                val builder = StringBuilder(64)
                if (data == null) {
                    builder.append("null")
                } else {
                    // Data is shown as its simple class name plus the identity hash of its class,
                    // not of the instance, so two values of one class print the same text.
                    val dataClass = data.javaClass
                    builder.append(dataClass.simpleName)
                    builder.append("{")
                    builder.append(Integer.toHexString(System.identityHashCode(dataClass)))
                    builder.append("}")
                }
                writer.println(builder.toString())
                writer.print(innerPrefix)
                writer.print("mStarted=")
                // mStarted is printed as true whenever info.c is above zero.
                writer.println(info.c > 0)
                index++
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    fun encrypt(plaintext: ByteArray, associatedData: ByteArray): ByteArray {
        val length = plaintext.size
        val cipher = owner as we.b_2
        // 2147483607 is Int.MAX_VALUE minus 40, so plaintext.size + 40 below cannot overflow.
        if (length > 2147483607) {
            throw GeneralSecurityException("plaintext too long")
        }
        // Output layout is the 24-byte nonce, a body as long as the plaintext, then the 16-byte
        // tag, for example 100 bytes for 60 bytes of plaintext.
        val buffer = ByteBuffer.allocate(plaintext.size + 40)
        if (buffer.remaining() < plaintext.size + 40) {
            throw IllegalArgumentException("Given ByteBuffer output is too small")
        }
        val position = buffer.position()
        if (buffer.remaining() - 24 < plaintext.size) {
            throw IllegalArgumentException("Given ByteBuffer output is too small")
        }
        // A fresh random nonce is drawn for every call from the SecureRandom held in we.a_2.a.
        val nonce = ByteArray(24)
        (we.a_2.a.get() as SecureRandom).nextBytes(nonce)
        buffer.put(nonce)
        // Called with the buffer positioned just after the nonce, so the body is written between
        // the nonce and the tag slot.
        cipher.b(nonce, buffer, ByteBuffer.wrap(plaintext))
        (buffer as Buffer).position(position)
        // Re-reads the nonce from the buffer and hides the tag slot with the limit, so the MAC
        // covers only the body, just as decrypt checks it.
        val writtenNonce = ByteArray(24)
        buffer.get(writtenNonce)
        (buffer as Buffer).limit(buffer.limit() - 16)
        // The MAC key is taken in the same way as in decrypt, from state at counter 0 with the
        // nonce that was written.
        val keyStream = (state as we.b_2).a(0, writtenNonce)
        val macKey = ByteArray(32)
        keyStream.get(macKey)
        val tag = lc.e_2.c(macKey, macDataFor(associatedData, buffer))
        (buffer as Buffer).limit(buffer.limit() + 16)
        // macDataFor read the body up to the shortened limit, so after the limit is restored the
        // position sits at the tag slot and the tag fills the last 16 bytes.
        buffer.put(tag)
        return buffer.array()
    }

    fun function(name: String, qualifier: String?, block: (z80.o_2) -> Unit) {
        // The block must fill the builder before its parameter and return pairs are read below.
        val signatures = (state as d6.d_2).a
        val builder = z80.o_2(this, name, qualifier)
        block(builder)
        val internalName = owner as String
        val pairs = builder.b as ArrayList<Pair<*, *>>
        val parameters = pairs.map { it.first as String }
        val returnType = builder.c.first as String
        // Joins the transformed parameter types with no separator; a one-character return type is
        // kept as it is, for example owner "java/lang/String", name "length", no parameters and
        // return "I" give "java/lang/String.length()I".
        val descriptor = StringBuilder().append(name).append('(')
            .append(parameters.joinToString("", transform = a90.r_2.a as (String) -> CharSequence)).append(')')
            .append(if (returnType.length > 1) e0.q_2.d(';', "L", returnType) else returnType).toString()
        val signature = "$internalName.$descriptor"
        val returnQualifier = builder.c.second as z80.q_2
        val parameterQualifiers = pairs.map { it.second as z80.q_2 }
        // Stores the return qualifier, the parameter qualifiers and builder.a under the full
        // signature in the map held by state.
        signatures.put(signature, z80.l(returnQualifier, parameterQualifiers, builder.a))
    }

    override fun onComplete() {
        when (kind) {
            // Kind 8 completes the observer in owner as w50.i_2; every other kind treats owner as
            // b50.h_2.
            8 -> (owner as w50.i_2<*>).onComplete()
            else -> (owner as b50.h_2<*>).onComplete()
        }
    }

    override fun onError(th: Throwable) {
        // Kind 4 forwards errors to state rather than owner, unlike kinds 8 and 12, which forward
        // to owner.
        when (kind) {
            4 -> (state as w50.v_2<*>).onError(th)
            8 -> (owner as w50.i_2<*>).onError(th)
            12 -> (owner as w50.v_2<*>).onError(th)
            else -> (owner as b50.h_2<*>).onError(th)
        }
    }

    override fun onFailure(th: Throwable) {
        // Any failure of the future is rethrown as IllegalStateException wrapping the cause.
        throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", th)
    }

    override fun onSuccess(obj: Any?) {
        when (kind) {
            4 -> (state as w50.v_2<Any?>).onSuccess(obj)
            8 -> (owner as w50.i_2<Any?>).onSuccess(obj)
            12 -> {
                val mapped: Any?
                try {
                    // A null mapping result makes requireNonNull throw, so it takes the same error
                    // path as a throwing mapper.
                    mapped = (state as z50.i_2).apply_2(obj)
                    Objects.requireNonNull(mapped, "The mapper function returned a null value.")
                } catch (e: Throwable) {
                    // After ye.b_2.T, the error goes through onError, which for kind 12 reaches
                    // owner, and the return keeps onSuccess from being called as well.
                    ye.b_2.T(e)
                    onError(e)
                    return
                }
                (owner as w50.v_2<Any?>).onSuccess(mapped)
            }
            14 -> (owner as b50.h_2<Any?>).onSuccess(obj)
            else -> {
                // Releases the SurfaceTexture held in owner, then clears field j on the object
                // taken from state's field a.
                h0_2.m("Unexpected result from SurfaceRequest. Surface was provided twice.", (obj as e0.j_2).a != 3)
                com.bumptech.glide.f_2.l("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (owner as SurfaceTexture).release()
                val previewView = (state as u0.r_2).a
                if (previewView.j != null) {
                    previewView.j = null
                }
            }
        }
    }

    /**
     * Empties only the array in owner; for kind 16 the second SparseIntArray in state is left
     * untouched.
     */
    fun clear() {
        (owner as SparseIntArray).clear()
    }

    @Throws(pm.b_2::class)
    override fun map(value: Any?): Any? {
        // Adapts parseConfig to the mapping interface, so a null value maps to null.
        return parseConfig(value as pm.c_2?)
    }

    override fun toString(): String {
        return when (kind) {
            // Produces LoaderManager{hash in OwnerClass{hash}}, using the identity hash of this
            // holder and of the owner's class.
            5 -> {
                val builder = StringBuilder(128).append("LoaderManager{")
                    .append(Integer.toHexString(System.identityHashCode(this))).append(" in ")
                val ownerClass = (owner as d0_2).javaClass
                builder.append(ownerClass.simpleName).append("{")
                    .append(Integer.toHexString(System.identityHashCode(ownerClass))).append("}}").toString()
            }
            else -> super.toString()
        }
    }

    fun release() {
        synchronized(this) {
            (owner as AtomicInteger).decrementAndGet()
            // Throws once release calls outnumber successful tryAcquire calls.
            if ((owner as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    fun peek(): Any? {
        // Waits until no one else holds the lock before reading.
        synchronized(state!!) {}
        // Throws NullPointerException for holders whose state is null, such as kind 10.
        return owner
    }

    constructor(value: Any?) {
        kind = 25
        // A fresh Object that only this holder references is used as the lock in peek.
        state = Any()
        owner = value
    }

    constructor(typeEnumValues: Array<out Enum<*>>, viewHolderCreator: (Enum<*>, Any?) -> Any?) {
        // Enum values and the creator lambda are consumed by create.
        kind = 15
        owner = typeEnumValues
        state = viewHolderCreator
    }

    constructor(resources: Resources, themeConfig: ThemeConfig) {
        kind = 9
        owner = resources
        state = themeConfig
    }

    constructor(siteKey: String, error: Throwable?) {
        // The event's extra params hold one entry, error_message, set to the error's message, or
        // to null when the error or its message is null.
        kind = 11
        owner = siteKey
        state = MapHelpers.singleEntry("error_message", error?.message)
    }

    constructor(source: LookupTable) {
        kind = 0
        // Holds a logger for this class; lookup only uses owner.
        state = Loggers.forClass(TaggedHolder::class.java)
        owner = source
    }

    constructor(context: Context) {
        kind = 10
        owner = context
        state = null
    }

    constructor(closeAction: CloseAction) {
        kind = 18
        // Counter and flag start at zero and false, so tryAcquire succeeds until the flag is set;
        // closeAction is not stored.
        owner = AtomicInteger(0)
        state = AtomicBoolean(false)
    }

    constructor(lifecycleOwner: d0_2, store: q1_2) {
        // Kind 5 is the form that dump and toString expect.
        kind = 5
        owner = lifecycleOwner
        val factory: y0_2 = f6.c_2.d
        val extras = d6.a_2.b
        val provider = nz.f_2(store, factory, extras)
        val modelClass = hi.l.p(f6.c_2::class.java)
        val qualifiedName = modelClass.b()
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses ViewModelProvider's default key plus the class name, so the same store always
        // returns the same view model; local or anonymous classes have no name and are rejected
        // above.
        state = provider.h("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass) as f6.c_2
    }

    @Throws(InvalidKeyException::class)
    constructor(key: ByteArray) {
        // Both ciphers are built from the same key; owner handles the body and state yields the
        // MAC keys, and an unsuitable key throws InvalidKeyException.
        kind = 22
        owner = we.b_2(1, key)
        state = we.b_2(0, key)
    }

    constructor(camera: g0.d0_2) {
        kind = 23
        owner = camera
        val liveData = p0_2<Any?>()
        state = liveData
        // postValue delivers on the main thread later, so the value is not readable immediately
        // after construction.
        liveData.postValue(e0.e_2(5, null))
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                // Orders entries by their timestamp with the largest first; entries with equal
                // timestamps count as duplicates for the TreeSet, so only one of them is kept.
                owner = TreeSet(Comparator.comparingLong(TimestampOf(0)).reversed())
                state = HashMap<Any?, Any?>()
            }
            6 -> {
                owner = Memoized(DefaultProvider(14))
                state = Memoized(BuilderProvider(14))
            }
            16 -> {
                owner = SparseIntArray()
                state = SparseIntArray()
            }
            19 -> {
                owner = AtomicReference<Any?>()
                state = a1.f_2(0)
            }
            else -> {
                // Every kind not listed above gets the key maps that parseConfig needs; if two
                // enum values share a key, the later one overwrites the earlier.
                owner = HashMap<Any?, Any?>()
                state = HashMap<Any?, Any?>()
                val versions = TlsVersion.values()
                for (version in versions) {
                    (owner as HashMap<Any?, Any?>).put(version.key, version)
                }
                val strategies = CipherStrategy.values()
                for (strategy in strategies) {
                    (state as HashMap<Any?, Any?>).put(strategy.key, strategy)
                }
            }
        }
    }

    constructor(view: View, inputService: i3.t_2) {
        kind = 21
        ViewInputMethods(view)
        Choreographer.getInstance()
        owner = view
        val selection = g0_2.b
        var length = r3.e_2("").b.length
        val composition = g0_2.c
        // The upper 32 bits of the packed selection give the start and the lower 32 bits give the
        // end, and both are clamped into 0 until the text length.
        val start = (selection shr 32).toInt()
        var end = 0
        var clampedStart = if (start < 0) 0 else start
        if (clampedStart > length) {
            clampedStart = length
        }
        val rawEnd = (selection and 0xffffffffL).toInt()
        if (rawEnd >= 0) {
            end = rawEnd
        }
        if (end <= length) {
            length = end
        }
        // r3.z_2.b is called only when clamping changed a bound; for example start 2, end 7 and
        // text length 4 give r3.z_2.b(2, 4).
        if (clampedStart != start || length != rawEnd) {
            r3.z_2.b(clampedStart, length)
        }
        val imeOptions = v3.b_2.e
        ArrayList<Any?>()
        // state is created through a70.n_2.a with LazyThreadSafetyMode.NONE and an a3.a_2 bound to
        // this holder.
        state = a70.n_2.a(kotlin.LazyThreadSafetyMode.NONE, a3.a_2(this, 14))
        CursorAnchorInfo.Builder()
        Matrix()
    }

    constructor(implementation: u0.r_2, surfaceTexture: SurfaceTexture) {
        // The surface texture is released and the implementation's field cleared in onSuccess's
        // default branch.
        kind = 20
        state = implementation
        owner = surfaceTexture
    }

    constructor(builder: d6.d_2, className: String) {
        // function() stores signatures into this builder's map, prefixed with className.
        kind = 26
        state = builder
        owner = className
    }

    constructor(value: String?, extra: String?) {
        kind = 13
        // A null value is stored as an empty string, so owner is never null for kind 13.
        owner = value ?: ""
        state = extra
    }

    companion object {
        @JvmStatic
        fun forOwner(lifecycleOwner: d0_2): TaggedHolder {
            // The owner must also be a ViewModelStoreOwner, otherwise the cast throws
            // ClassCastException.
            return TaggedHolder(lifecycleOwner, (lifecycleOwner as r1_2).viewModelStore)
        }

        // Counts the full groups of groupSize that itemCount items make up.
        @JvmStatic
        fun countGroups(itemCount: Int, groupSize: Int): Int {
            // Counts items into a running fill that resets when a group completes; for a positive
            // groupSize the result equals itemCount / groupSize, for example 5 items with
            // groupSize 2 give 2.
            var filled = 0
            var groups = 0
            repeat(itemCount) {
                if (++filled == groupSize) {
                    groups++
                    filled = 0
                } else if (filled > groupSize) {
                    groups++
                    filled = 1
                }
            }
            return if (filled + 1 > groupSize) groups + 1 else groups
        }

        // Builds the MAC input: padded associated data, padded ciphertext and both lengths.
        @JvmStatic
        fun macDataFor(associatedData: ByteArray, ciphertext: ByteBuffer): ByteArray {
            // Rounds the associated data length up to a multiple of 16; for example 5 bytes become
            // 16 and 16 bytes stay 16.
            val paddedDataLength: Int
            if (associatedData.size % 16 == 0) {
                paddedDataLength = associatedData.size
            } else {
                paddedDataLength = associatedData.size + 16 - associatedData.size % 16
            }
            // Body length is rounded up in the same way and added to the data length; 5 data bytes
            // and 20 body bytes give 48, plus 16 bytes for the two lengths.
            val remaining = ciphertext.remaining()
            val tail = remaining % 16
            val paddedLength = (if (tail == 0) remaining else remaining + 16 - tail) + paddedDataLength
            // Little-endian order governs the two length fields written at the end.
            val macData = ByteBuffer.allocate(paddedLength + 16).order(ByteOrder.LITTLE_ENDIAN)
            macData.put(associatedData)
            (macData as Buffer).position(paddedDataLength)
            // Gaps left by the padding stay zero because the buffer was freshly allocated; this
            // put also moves the caller's buffer to its limit, which encrypt and decrypt rely on.
            macData.put(ciphertext)
            (macData as Buffer).position(paddedLength)
            // The actual unpadded lengths are recorded, 5 and 20 in the example, as 8-byte values
            // at offsets 48 and 56.
            macData.putLong(associatedData.size.toLong())
            macData.putLong(remaining.toLong())
            return macData.array()
        }

        @JvmStatic
        fun setIfPresent(
            builder: TlsOptionsBuilder,
            value: Serializable?,
            setter: BiConsumer<in TlsOptionsBuilder, in Serializable>
        ) {
            // Null values are skipped, so an absent option never overrides the builder's setting.
            if (value != null) {
                setter.accept(builder, value)
            }
        }
    }
}
