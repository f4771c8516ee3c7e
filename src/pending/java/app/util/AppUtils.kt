package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import app.layout.RegionItemTypes
import app.message.StringEntry
import app.routing.*
import app.runnables.ContentRunnable
import app.trip.payment.CallbackDispatcher
import app.text.StringFormats
import app.ui5.LazyBindingsBase
import app.ui.compose.LabelLambda
import app.ui.modal.ModalActivity
import com.google.android.gms.tasks.Task
import com.itsmyride.passenger.R
import com.lanviren.taxi.passenger.utils.ToolbarContentBehavior
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.LinkedHashSet
import java.util.NoSuchElementException
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Subclasses supply the abstract hooks. The companion helpers need no instance and keep no state
 * of their own.
 */
abstract class AppUtils {

    /**
     * Enqueues one request as a single-item continuation. The receiver must be an l7.r_2, because
     * any other subclass fails the cast with ClassCastException.
     */
    open fun enqueue(request: WorkRequest) {
        val list = listOf(request)
        val workManager = this as l7.r_2
        if (list.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        val continuation = l7.l(workManager, list)
        // When the continuation's f is already set it is not scheduled again, and its work ids are
        // only logged.
        if (!continuation.f) {
            val impl = continuation.a
            // The continuation is handed over as a task tagged "EnqueueRunnable_" plus its name.
            android.support.v4.media.session.a_2.s(
                impl.b.m,
                "EnqueueRunnable_" + continuation.b.name,
                impl.d.a as q6.t_2,
                ka0.n_2(continuation, 5)
            )
        } else {
            k7.r_2.e().h(l7.l.i, "Already enqueued work ids (" + TextUtils.join(", ", continuation.d) + ")")
        }
    }

    abstract fun isAvailableFor(clazz: Class<*>): Boolean

    abstract fun setAccessible(flag: Boolean)

    abstract fun setWritable(flag: Boolean)

    @Throws(androidx.datastore.preferences.protobuf.z_2::class)
    abstract fun decodeUtf8(offset: Int, length: Int, bytes: ByteArray): String

    abstract fun encodeUtf8(s: String, bytes: ByteArray, offset: Int, length: Int): Int

    abstract fun getAccessorMethod(clazz: Class<*>, field: Field): Method

    abstract fun getDefaultConstructor(clazz: Class<*>): Constructor<*>

    abstract fun getFieldNamesOf(clazz: Class<*>): Array<String>

    companion object {

        // Code 5 is accepted only on API 30 and later. Below that it fails with the same message
        // as an unknown code.
        @JvmStatic fun toNetworkType(value: Int): NetworkType {
            return when (value) {
                0 -> NetworkType.NOT_REQUIRED
                1 -> NetworkType.CONNECTED
                2 -> NetworkType.UNMETERED
                3 -> NetworkType.NOT_ROAMING
                4 -> NetworkType.METERED
                5 -> {
                    if (Build.VERSION.SDK_INT < 30) {
                        throw IllegalArgumentException(StringFormats.surround(value, "Could not convert ", " to NetworkType"))
                    }
                    NetworkType.TEMPORARILY_UNMETERED
                }
                else -> throw IllegalArgumentException(StringFormats.surround(value, "Could not convert ", " to NetworkType"))
            }
        }

        // Only 0 and 1 are valid. Any other value throws IllegalArgumentException with the value
        // in the message.
        @JvmStatic fun toOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy {
            return when (value) {
                0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
                else -> throw IllegalArgumentException(StringFormats.surround(value, "Could not convert ", " to OutOfQuotaPolicy"))
            }
        }

        @JvmStatic fun toWorkState(value: Int): WorkInfo.State {
            return when (value) {
                0 -> WorkInfo.State.ENQUEUED
                1 -> WorkInfo.State.RUNNING
                2 -> WorkInfo.State.SUCCEEDED
                3 -> WorkInfo.State.FAILED
                4 -> WorkInfo.State.BLOCKED
                5 -> WorkInfo.State.CANCELLED
                else -> throw IllegalArgumentException(StringFormats.surround(value, "Could not convert ", " to State"))
            }
        }

        @JvmStatic fun convertToFlowable(source: w50.g_2<Any?>): w50.g_2<Any?> {
            val observable = source.t()
            val wrapped = j60.b1_2(observable)
            val assembled = com.bumptech.glide.d_2.p(j60.b_2(wrapped))
            return com.bumptech.glide.d_2.o(j60.u0_2(assembled, 1))
        }

        // SENDTO with a bare "mailto:" data Uri restricts handlers to email apps. The address goes
        // into EXTRA_EMAIL as an array, and a null subject or text is put as a null extra.
        @JvmStatic fun sendEmail(activity: Activity, email: String, subject: String?, text: String?) {
            val intent = Intent("android.intent.action.SENDTO")
            intent.data = Uri.parse("mailto:")
            intent.putExtra("android.intent.extra.EMAIL", arrayOf(email))
            intent.putExtra("android.intent.extra.SUBJECT", subject)
            intent.putExtra("android.intent.extra.TEXT", text)
            startActivitySafely(
                activity,
                intent,
                R.string.General_Notification_NoAppToSendEmail
            )
        }

        // Places layoutId inside layout_holder of taxi_toolbar_frame and gives it
        // ToolbarContentBehavior.
        @JvmStatic fun setContentViewWithToolbar(activity: androidx.appcompat.app.AppCompatActivity, layoutId: Int) {
            val layoutInflater = activity.getLayoutInflater()
            val view = layoutInflater.inflate(R.layout.taxi_toolbar_frame, null)
            val group = view.findViewById<ViewGroup>(R.id.layout_holder)
            // With attachToRoot true, inflate returns the temporary CoordinatorLayout holding the
            // layout, so that wrapper is what gets added below.
            val content = layoutInflater.inflate(layoutId, CoordinatorLayout(layoutInflater.context, null), true)
            val params: CoordinatorLayout.LayoutParams
            if (content.layoutParams is CoordinatorLayout.LayoutParams) {
                val layoutParams = content.layoutParams
                params = layoutParams as CoordinatorLayout.LayoutParams
            } else {
                // -1 is MATCH_PARENT for both width and height.
                params = CoordinatorLayout.LayoutParams(-1, -1)
            }
            params.behavior = ToolbarContentBehavior()
            // Index 0 puts the content before the existing children of layout_holder, so those
            // children are drawn over it.
            group.addView(content, 0, params)
            activity.setContentView(view)
        }

        // The layout is attached under modal_content before the whole modal_layout becomes the
        // content view.
        @JvmStatic fun setModalContentView(activity: ModalActivity, layoutId: Int) {
            val layoutInflater = activity.getLayoutInflater()
            val view = layoutInflater.inflate(R.layout.modal_layout, null)
            layoutInflater.inflate(layoutId, view.findViewById<ViewGroup>(R.id.modal_content), true)
            activity.setContentView(view)
        }

        // Does nothing when viewId is not found. Otherwise ContentRunnable runs later from the
        // view's message queue, not during this call.
        @JvmStatic fun runOnViewById(activity: LazyBindingsBase, viewId: Int) {
            val view = activity.findViewById<View>(viewId)
            if (view != null) {
                view.post(ContentRunnable(4, activity, view))
            }
        }

        // Starts the intent, or a chooser when no activity resolves it. If starting still fails
        // with ActivityNotFoundException or SecurityException, messageRes is shown as a toast
        // instead of throwing.
        @JvmStatic fun startActivitySafely(context: Context, intent: Intent, messageRes: Int) {
            try {
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                    return
                }
                val chooser = Intent.createChooser(intent, null as CharSequence?)
                // 0x10000000 is FLAG_ACTIVITY_NEW_TASK. It is copied to the chooser so that a
                // launch from a non-Activity context keeps the flag the caller set.
                if ((intent.flags and 0x10000000) == 268435456) {
                    chooser.addFlags(268435456)
                }
                context.startActivity(chooser)
                return
            } catch (e: ActivityNotFoundException) {
                // Toast length 1 is LENGTH_LONG.
                Toast.makeText(context, messageRes, 1).show()
                return
            } catch (e: SecurityException) {
                Toast.makeText(context, messageRes, 1).show()
                return
            }
        }

        @JvmStatic fun setDrawableResource(view: ImageView, drawableRes: Int) {
            val context = view.context
            val drawable: Drawable? = context.getDrawable(drawableRes)
            view.setImageDrawable(drawable)
            // An animated drawable is started right after it is set, while a static one is only
            // set.
            if (drawable is Animatable) {
                (drawable as Animatable).start()
            }
        }

        // Returns the ordinal itself for 0–5, the inverse of toWorkState. The codes therefore
        // follow the declaration order of WorkInfo.State, and any ordinal past 5 throws a70.p_2.
        @JvmStatic fun toStateCode(state: WorkInfo.State): Int {
            val ordinal = state.ordinal
            if (ordinal != 0) {
                var code = 1
                if (ordinal != 1) {
                    code = 2
                    if (ordinal != 2) {
                        code = 3
                        if (ordinal != 3) {
                            code = 4
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    throw a70.p_2(0)
                                }
                                return 5
                            }
                        }
                    }
                }
                // Reached only for ordinals 1 to 4, where code already equals the ordinal.
                return code
            }
            return 0
        }

        @Throws(IOException::class)
        @JvmStatic fun readFromBytes(bytes: ByteArray): t7.f_2 {
            if (Build.VERSION.SDK_INT >= 28 && bytes.isNotEmpty()) {
                ByteArrayInputStream(bytes).use { stream ->
                    ObjectInputStream(stream).use { objectStream ->
                        val firstCount = objectStream.readInt()
                        val firstValues = IntArray(firstCount)
                        for (index in 0 until firstCount) {
                            firstValues[index] = objectStream.readInt()
                        }
                        val secondCount = objectStream.readInt()
                        val secondValues = IntArray(secondCount)
                        for (index in 0 until secondCount) {
                            secondValues[index] = objectStream.readInt()
                        }
                        // The arrays are passed in reverse of read order, with the second array
                        // first.
                        return t7.a_2.a(secondValues, firstValues)
                    }
                }
            }
            return t7.f_2(null)
        }

        // initialize is false, so the class's static initializers do not run here. Only
        // ClassNotFoundException becomes null, and other errors still propagate.
        @JvmStatic fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            return try {
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        // Surrounding whitespace is trimmed before parsing. A URL nothing can open ends in the
        // CannotOpenUrl toast from startActivitySafely.
        @JvmStatic fun openUrl(context: Context, url: String) {
            startActivitySafely(
                context,
                Intent("android.intent.action.VIEW", Uri.parse(url.trim())),
                R.string.General_Notification_CannotOpenUrl
            )
        }

        // Each argument has a bit slot in changed and dirty: text 0x6, modifier 0x30, enabled
        // 0x180, color 0xc00, style 0x6000, font 0x30000, maxLines 0x180000, overflow 0xc00000.
        // The defaults bits are modifier 2, enabled 4, color 8, font 0x20, maxLines 0x40 and
        // overflow 0x80. Text and style have no default bit, so callers must always pass real
        // values for them.
        @JvmStatic fun AppText(
            text: String,
            modifier: i2.n_2?,
            enabled: Boolean,
            color: Long,
            style: r3.h0_2,
            font: b4.k?,
            maxLines: Int,
            overflow: Int,
            composer: w1.r_2,
            changed: Int,
            defaults: Int
        ) {
            var isEnabled = enabled
            var textColor = color
            var lineLimit = maxLines
            var overflowMode = overflow
            var resolvedModifier: i2.n_2? = modifier
            var resolvedFont: b4.k? = font
            composer.W(1440497213)
            // Bit flags telling which arguments changed or fall back to their defaults
            var dirty: Int
            // A zero slot in changed means the caller gave no verdict for that argument, so it is
            // compared here. Otherwise the caller's bits are kept unchanged.
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            // A defaulted argument gets its whole slot set, 0x30 here, so the placeholder the
            // caller passed is never compared.
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(isEnabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                val colorFlag: Int
                // Unlike the other defaulted arguments, a defaulted color records 1024 instead of
                // filling its slot. Those bits are cleared again once the default is resolved.
                colorFlag = if ((defaults and 8) == 0 && composer.e(textColor)) 2048 else 1024
                dirty = dirty or colorFlag
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(style)) 16384 else 8192)
            }
            val fontDefault = defaults and 0x20
            if (fontDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.f(font)) 131072 else 65536)
            }
            val maxLinesDefault = defaults and 0x40
            if (maxLinesDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.d(lineLimit)) 1048576 else 524288)
            }
            val overflowDefault = defaults and 0x80
            if (overflowDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.d(overflowMode)) 8388608 else 4194304)
            }
            // The masked value is compared with 0x492492, which is the lower bit of every slot (2,
            // 0x10, 0x80, 0x400, 0x2000, 0x10000, 0x80000, 0x400000) with bit 0 clear. Any other
            // pattern makes the second argument true.
            if (composer.N(dirty and 1, (dirty and 0x492493) != 4793490)) {
                composer.S()
                // When bit 0 of changed is set and composer.x() is false, defaults are not
                // resolved again here, and the parameters keep the values passed in.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                    // Clearing 0x1c00 drops the color slot plus the bit above it, so a defaulted
                    // color is never reported as compared.
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                } else {
                    // The defaults are: modifier i2.k.a, enabled true, color from
                    // composer.j(t1.l.a), no font, Int.MAX_VALUE lines and overflow mode 1.
                    if (modifierDefault != 0) {
                        resolvedModifier = i2.k.a
                    }
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    if ((defaults and 8) != 0) {
                        textColor = (composer.j(t1.l.a) as p2.q_2).a
                        dirty = dirty and 0x1c00.inv()
                    }
                    if (fontDefault != 0) {
                        resolvedFont = null
                    }
                    if (maxLinesDefault != 0) {
                        lineLimit = Int.MAX_VALUE
                    }
                    if (overflowDefault != 0) {
                        overflowMode = 1
                    }
                }
                composer.q()
                composer.V(1338362558)
                var resolvedColor: Long
                // 16L is treated as "no color". The code falls back to the style's color, and if
                // that is also 16L, to the q of composer.j(t1.j_2.a).
                if (textColor != 16L) {
                    resolvedColor = textColor
                } else {
                    // Each composer.V here is closed by the composer.p(false) after its block. The
                    // inner pair exists only on the fallback path, so both ends of a pair must
                    // move together.
                    composer.V(1338363695)
                    resolvedColor = style.b()
                    if (resolvedColor == 16L) {
                        resolvedColor = (composer.j(t1.j_2.a) as t1.h_2).q
                    }
                    composer.p(false)
                }
                composer.p(false)
                // Disabled text uses p2.q_2.b(0.38f, resolvedColor), and enabled text uses the
                // resolved color as is. The last two arguments repack dirty into the callee's slot
                // layout. Text and modifier stay in 0x7e. Font moves from bits 16–18 to 28–30 (shl
                // 12), overflow from bits 22–24 to 4–6 (shr 18), maxLines from bits 19–21 to 10–12
                // (shr 9), and style from bits 13–15 to 19–21 (shl 6). For example, a style slot
                // of 0x4000 becomes 0x100000.
                t1.i0_2.b(
                    text, resolvedModifier, if (!isEnabled) p2.q_2.b(0.38f, resolvedColor) else resolvedColor, 0L, 0L,
                    resolvedFont, 0L, overflowMode, false, lineLimit, 0, style, composer,
                    (dirty and 0x7e) or ((dirty shl 12) and 0x70000000),
                    ((dirty shr 18) and 0x70) or ((dirty shr 9) and 0x1c00) or ((dirty shl 6) and 0x380000)
                )
            } else {
                // Every argument was reported unchanged, so nothing is emitted again.
                composer.Q()
            }
            // The restart lambda replays the call with the original changed and defaults masks, so
            // defaults are resolved again on the next pass.
            val scope = composer.r()
            if (scope != null) {
                scope.d = LabelLambda(
                    text, resolvedModifier, isEnabled, textColor, style, resolvedFont, lineLimit, overflowMode,
                    changed, defaults
                )
            }
        }

        // Coordinates are relative to the parent and come from the last layout pass, so they are
        // zero before the first pass.
        @JvmStatic fun getViewRect(view: View): Rect {
            return Rect(view.left, view.top, view.right, view.bottom)
        }

        // For a completed task, the exception is checked before cancellation, so a failed task
        // rethrows its own exception. A cancelled task throws CancellationException, and otherwise
        // the result is returned. An unfinished task suspends until its completion listener
        // resumes the continuation.
        suspend fun <T> awaitTask(task: Task<T>): T {
            return if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                task.result
            } else {
                suspendCancellableCoroutine { continuation ->
                    task.addOnCompleteListener(wa0.a_2.a, RegionItemTypes(continuation, 1))
                }
            }
        }

        @Throws(IOException::class)
        @JvmStatic fun readUriSet(bytes: ByteArray): LinkedHashSet<k7.d_2> {
            val set = LinkedHashSet<k7.d_2>()
            if (bytes.isEmpty()) {
                return set
            }
            // An IOException, including a bad stream header, is printed and swallowed. A truncated
            // stream therefore returns the entries read before the failure.
            ByteArrayInputStream(bytes).use { stream ->
                try {
                    ObjectInputStream(stream).use { objectStream ->
                        val count = objectStream.readInt()
                        for (index in 0 until count) {
                            val uri = Uri.parse(objectStream.readUTF())
                            val flag = objectStream.readBoolean()
                            // The constructor takes the flag before the uri, the reverse of the
                            // stored order. The LinkedHashSet keeps read order and keeps one of
                            // any entries equal under k7.d_2.equals.
                            set.add(k7.d_2(flag, uri))
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return set
        }

        // For each view, pooling listeners are handled from last to first. Each held composition
        // is disposed through a() and cleared, and the view is asked to lay out again.
        @JvmStatic fun releasePoolingContainers(view: View) {
            // Walks the view and all of its descendants
            val iterator = ka0.l.a(ka0.l.b(c5.s0_2(view, null)).b as Function2<Any?, Any?, Any?>)
            while (iterator.hasNext()) {
                val listeners = getPoolingContainerListenerHolder(iterator.next() as View).a
                for (index in listeners.lastIndex downTo 0) {
                    val composeView = (listeners[index] as i3.u1_2).a
                    val composition = composeView.c
                    if (composition != null) {
                        composition.a()
                    }
                    // c is cleared even when it was already null, so a second call finds nothing
                    // to dispose.
                    composeView.c = null
                    composeView.requestLayout()
                }
            }
        }

        // The language is matched exactly and case-sensitively, so "he" or "pt-PT" return null
        // while "he_IL" and "pt_PT" match. Within a known language, technician maps to route 3,
        // expert to 1, ride to 2 and courier to 0. Any other role gets that language's own
        // DefaultRoute or FallbackRoute. For example, ("de", "ride") gives DeRoute(2) and ("de",
        // "bike") gives DefaultRoute(16).
        @JvmStatic fun getRoleForLocale(language: String, role: String): RouteInfo? {
            var roleIndex: Int
            return when (language) {
                "am" -> {
                    // -1 marks an unknown role and selects the else branch. No two languages share
                    // a fallback: DefaultRoute uses each of 0–29 once and FallbackRoute each of
                    // 0–19 once.
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> AmRoute(3)
                        1 -> AmRoute(1)
                        2 -> AmRoute(2)
                        3 -> AmRoute(0)
                        else -> DefaultRoute(1)
                    }
                }
                "ar" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> ArRoute(3)
                        1 -> ArRoute(1)
                        2 -> ArRoute(2)
                        3 -> ArRoute(0)
                        else -> DefaultRoute(2)
                    }
                }
                "bg" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> BgRoute(3)
                        1 -> BgRoute(1)
                        2 -> BgRoute(2)
                        3 -> BgRoute(0)
                        else -> DefaultRoute(3)
                    }
                }
                "cs" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> CsRoute(3)
                        1 -> CsRoute(1)
                        2 -> CsRoute(2)
                        3 -> CsRoute(0)
                        else -> DefaultRoute(8)
                    }
                }
                "da" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> DaRoute(3)
                        1 -> DaRoute(1)
                        2 -> DaRoute(2)
                        3 -> DaRoute(0)
                        else -> DefaultRoute(9)
                    }
                }
                "de" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> DeRoute(3)
                        1 -> DeRoute(1)
                        2 -> DeRoute(2)
                        3 -> DeRoute(0)
                        else -> DefaultRoute(16)
                    }
                }
                "el" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> ElRoute(3)
                        1 -> ElRoute(1)
                        2 -> ElRoute(2)
                        3 -> ElRoute(0)
                        else -> DefaultRoute(17)
                    }
                }
                "en" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> EnRoute(3)
                        1 -> EnRoute(1)
                        2 -> EnRoute(2)
                        3 -> EnRoute(0)
                        else -> DefaultRoute(11)
                    }
                }
                "es" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> EsRoute(3)
                        1 -> EsRoute(1)
                        2 -> EsRoute(2)
                        3 -> EsRoute(0)
                        else -> FallbackRoute(13)
                    }
                }
                "et" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> EtRoute(3)
                        1 -> EtRoute(1)
                        2 -> EtRoute(2)
                        3 -> EtRoute(0)
                        else -> DefaultRoute(12)
                    }
                }
                "fa" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> FaRoute(3)
                        1 -> FaRoute(1)
                        2 -> FaRoute(2)
                        3 -> FaRoute(0)
                        else -> FallbackRoute(3)
                    }
                }
                "fi" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> FiRoute(3)
                        1 -> FiRoute(1)
                        2 -> FiRoute(2)
                        3 -> FiRoute(0)
                        else -> DefaultRoute(13)
                    }
                }
                "fr" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> FrRoute(3)
                        1 -> FrRoute(1)
                        2 -> FrRoute(2)
                        3 -> FrRoute(0)
                        else -> DefaultRoute(14)
                    }
                }
                "hr" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> HrRoute(3)
                        1 -> HrRoute(1)
                        2 -> HrRoute(2)
                        3 -> HrRoute(0)
                        else -> DefaultRoute(7)
                    }
                }
                "hu" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> HuRoute(3)
                        1 -> HuRoute(1)
                        2 -> HuRoute(2)
                        3 -> HuRoute(0)
                        else -> DefaultRoute(19)
                    }
                }
                "id" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> IdRoute(3)
                        1 -> IdRoute(1)
                        2 -> IdRoute(2)
                        3 -> IdRoute(0)
                        else -> DefaultRoute(21)
                    }
                }
                "is" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> IsRoute(3)
                        1 -> IsRoute(1)
                        2 -> IsRoute(2)
                        3 -> IsRoute(0)
                        else -> DefaultRoute(20)
                    }
                }
                "it" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> ItRoute(3)
                        1 -> ItRoute(1)
                        2 -> ItRoute(2)
                        3 -> ItRoute(0)
                        else -> DefaultRoute(22)
                    }
                }
                "ja" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> JaRoute(3)
                        1 -> JaRoute(1)
                        2 -> JaRoute(2)
                        3 -> JaRoute(0)
                        else -> DefaultRoute(23)
                    }
                }
                "ka" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> KaRoute(3)
                        1 -> KaRoute(1)
                        2 -> KaRoute(2)
                        3 -> KaRoute(0)
                        else -> DefaultRoute(15)
                    }
                }
                "km" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> KmRoute(3)
                        1 -> KmRoute(1)
                        2 -> KmRoute(2)
                        3 -> KmRoute(0)
                        else -> DefaultRoute(24)
                    }
                }
                "ko" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> KoRoute(3)
                        1 -> KoRoute(1)
                        2 -> KoRoute(2)
                        3 -> KoRoute(0)
                        else -> DefaultRoute(26)
                    }
                }
                "lt" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> LtRoute(3)
                        1 -> LtRoute(1)
                        2 -> LtRoute(2)
                        3 -> LtRoute(0)
                        else -> DefaultRoute(28)
                    }
                }
                "lv" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> LvRoute(3)
                        1 -> LvRoute(1)
                        2 -> LvRoute(2)
                        3 -> LvRoute(0)
                        else -> DefaultRoute(27)
                    }
                }
                "mk" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> MkRoute(3)
                        1 -> MkRoute(1)
                        2 -> MkRoute(2)
                        3 -> MkRoute(0)
                        else -> DefaultRoute(29)
                    }
                }
                "mn" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> MnRoute(3)
                        1 -> MnRoute(1)
                        2 -> MnRoute(2)
                        3 -> MnRoute(0)
                        else -> FallbackRoute(1)
                    }
                }
                "ms" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> MsRoute(3)
                        1 -> MsRoute(1)
                        2 -> MsRoute(2)
                        3 -> MsRoute(0)
                        else -> FallbackRoute(0)
                    }
                }
                "my" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> MyRoute(3)
                        1 -> MyRoute(1)
                        2 -> MyRoute(2)
                        3 -> MyRoute(0)
                        else -> DefaultRoute(4)
                    }
                }
                "nb" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> NbRoute(3)
                        1 -> NbRoute(1)
                        2 -> NbRoute(2)
                        3 -> NbRoute(0)
                        else -> FallbackRoute(2)
                    }
                }
                "nl" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> NlRoute(3)
                        1 -> NlRoute(1)
                        2 -> NlRoute(2)
                        3 -> NlRoute(0)
                        else -> DefaultRoute(10)
                    }
                }
                "pl" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> PlRoute(3)
                        1 -> PlRoute(1)
                        2 -> PlRoute(2)
                        3 -> PlRoute(0)
                        else -> FallbackRoute(4)
                    }
                }
                "pt" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> PtRoute(3)
                        1 -> PtRoute(1)
                        2 -> PtRoute(2)
                        3 -> PtRoute(0)
                        else -> FallbackRoute(5)
                    }
                }
                "ro" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> RoRoute(3)
                        1 -> RoRoute(1)
                        2 -> RoRoute(2)
                        3 -> RoRoute(0)
                        else -> FallbackRoute(7)
                    }
                }
                "ru" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> RuRoute(3)
                        1 -> RuRoute(1)
                        2 -> RuRoute(2)
                        3 -> RuRoute(0)
                        else -> FallbackRoute(8)
                    }
                }
                "rw" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> RwRoute(3)
                        1 -> RwRoute(1)
                        2 -> RwRoute(2)
                        3 -> RwRoute(0)
                        else -> DefaultRoute(25)
                    }
                }
                "si" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> SiRoute(3)
                        1 -> SiRoute(1)
                        2 -> SiRoute(2)
                        3 -> SiRoute(0)
                        else -> FallbackRoute(10)
                    }
                }
                "sk" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> SkRoute(3)
                        1 -> SkRoute(1)
                        2 -> SkRoute(2)
                        3 -> SkRoute(0)
                        else -> FallbackRoute(11)
                    }
                }
                "so" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> SoRoute(3)
                        1 -> SoRoute(1)
                        2 -> SoRoute(2)
                        3 -> SoRoute(0)
                        else -> FallbackRoute(12)
                    }
                }
                "sq" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> SqRoute(3)
                        1 -> SqRoute(1)
                        2 -> SqRoute(2)
                        3 -> SqRoute(0)
                        else -> DefaultRoute(0)
                    }
                }
                "sr" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> SrRoute(3)
                        1 -> SrRoute(1)
                        2 -> SrRoute(2)
                        3 -> SrRoute(0)
                        else -> FallbackRoute(9)
                    }
                }
                "sv" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> SvRoute(3)
                        1 -> SvRoute(1)
                        2 -> SvRoute(2)
                        3 -> SvRoute(0)
                        else -> FallbackRoute(14)
                    }
                }
                "th" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> ThRoute(3)
                        1 -> ThRoute(1)
                        2 -> ThRoute(2)
                        3 -> ThRoute(0)
                        else -> FallbackRoute(15)
                    }
                }
                "tr" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> TrRoute(3)
                        1 -> TrRoute(1)
                        2 -> TrRoute(2)
                        3 -> TrRoute(0)
                        else -> FallbackRoute(16)
                    }
                }
                "uk" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> UkRoute(3)
                        1 -> UkRoute(1)
                        2 -> UkRoute(2)
                        3 -> UkRoute(0)
                        else -> FallbackRoute(17)
                    }
                }
                "ur" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> UrRoute(3)
                        1 -> UrRoute(1)
                        2 -> UrRoute(2)
                        3 -> UrRoute(0)
                        else -> FallbackRoute(18)
                    }
                }
                "vi" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> ViRoute(3)
                        1 -> ViRoute(1)
                        2 -> ViRoute(2)
                        3 -> ViRoute(0)
                        else -> FallbackRoute(19)
                    }
                }
                "zh" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> ZhRoute(3)
                        1 -> ZhRoute(1)
                        2 -> ZhRoute(2)
                        3 -> ZhRoute(0)
                        else -> DefaultRoute(5)
                    }
                }
                "he_IL" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> HeRoute(3)
                        1 -> HeRoute(1)
                        2 -> HeRoute(2)
                        3 -> HeRoute(0)
                        else -> DefaultRoute(18)
                    }
                }
                "pt_PT" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> PtPtRoute(3)
                        1 -> PtPtRoute(1)
                        2 -> PtPtRoute(2)
                        3 -> PtPtRoute(0)
                        else -> FallbackRoute(6)
                    }
                }
                "zh_TW" -> {
                    roleIndex = -1
                    when (role) {
                        "technician" -> roleIndex = 0
                        "expert" -> roleIndex = 1
                        "ride" -> roleIndex = 2
                        "courier" -> roleIndex = 3
                    }
                    when (roleIndex) {
                        0 -> ZhTwRoute(3)
                        1 -> ZhTwRoute(1)
                        2 -> ZhTwRoute(2)
                        3 -> ZhTwRoute(0)
                        else -> DefaultRoute(6)
                    }
                }
                else -> null
            }
        }

        // Writes one line per fact: the type, its hash and its class. It then writes the fqName
        // and class of each declaration along the o_3() chain until that returns null.
        @JvmStatic fun dumpDescriptor(type: y90.r0_2): String {
            val builder = StringBuilder()
            appendLine("type: " + type, builder)
            appendLine("hashCode: " + type.hashCode(), builder)
            appendLine("javaClass: " + type.javaClass.canonicalName, builder)
            var declaration: e80.l? = type.a()
            while (declaration != null) {
                appendLine("fqName: " + j90.h_2.c.v(declaration), builder)
                appendLine("javaClass: " + declaration.javaClass.canonicalName, builder)
                declaration = declaration.o_3()
            }
            return builder.toString()
        }

        @JvmStatic fun appendLine(line: String, builder: StringBuilder) {
            builder.append(line)
            builder.append('\n')
        }

        @JvmStatic fun disposeIfNotNull(disposable: x50.Disposable?) {
            if (disposable != null) {
                disposable.a()
            }
        }

        // Two nulls are equal through the identity check. A null first argument against a non-null
        // second gives false without calling equals.
        @JvmStatic fun equalsNullable(first: Any?, second: Any?): Boolean {
            if (first === second) {
                return true
            }
            return if (first != null) {
                first == second
            } else {
                false
            }
        }

        // An extension that is not set on the message gives null.
        @JvmStatic fun getExtensionOrNull(message: i90.l, extension: i90.n_2): Any? {
            return if (message.o(extension)) {
                message.m(extension)
            } else {
                null
            }
        }

        // A non-repeated extension (descriptor.c false) throws IllegalArgumentException. An unset
        // field counts as size 0, and an index at or past the current size returns null instead of
        // throwing.
        @JvmStatic fun getRepeatedExtension(message: i90.l, extension: i90.n_2, index: Int): Any? {
            message.r(extension)
            val fieldSet = message.a
            val descriptor = extension.d
            if (descriptor.c) {
                val fields = fieldSet.a
                val value = fields.get(descriptor)
                val size = if (value == null) {
                    0
                } else {
                    (value as List<*>).size
                }
                if (index < size) {
                    message.r(extension)
                    if (descriptor.c) {
                        val repeated = fields.get(descriptor)
                        if (repeated != null) {
                            return extension.a((repeated as List<*>)[index])
                        }
                        throw IndexOutOfBoundsException()
                    }
                    throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
                }
                return null
            }
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }

        // References are resolved (the third argument is true), and only TypedValue.TYPE_FLOAT (4)
        // is accepted. For example, an integer resource of type 0x10 throws with "type #0x10 is
        // not valid" in the message.
        @JvmStatic fun getFloatResource(context: Context, resId: Int): Float {
            val value = TypedValue()
            context.getResources().getValue(resId, value, true)
            if (value.type != 4) {
                throw Resources.NotFoundException(StringFormats.concat("Resource ID #0x", Integer.toHexString(resId), " type #0x", Integer.toHexString(value.type), " is not valid"))
            }
            return value.float
        }

        // If u9.b_2.a() already returns an instance, nothing is registered again. Otherwise a new
        // listener is registered for the measurement_event broadcast and then stored in u9.b_2.c.
        // Each step is skipped when z9.a_2.b returns true for its target, and errors go to
        // z9.a_2.a instead of propagating.
        @JvmStatic fun initMeasurementListener(context: Context) {
            if (u9.b_2.a() != null) {
                u9.b_2.a()
                return
            }
            val listener = u9.b_2(context)
            if (!z9.a_2.b(u9.b_2::class.java)) {
                try {
                    if (!z9.a_2.b(listener)) {
                        try {
                            val broadcastManager = h6.c_2.a(listener.b as Context)
                            broadcastManager.b(IntentFilter("com.parse.bolts.measurement_event"), listener)
                        } catch (e: Throwable) {
                            z9.a_2.a(listener, e)
                        }
                    }
                } catch (e: Throwable) {
                    z9.a_2.a(u9.b_2::class.java, e)
                }
            }
            // The listener is stored even when its registration above failed.
            if (!z9.a_2.b(u9.b_2::class.java)) {
                try {
                    u9.b_2.c = listener
                } catch (e: Throwable) {
                    z9.a_2.a(u9.b_2::class.java, e)
                }
            }
            u9.b_2.a()
        }

        // Returns whatever CallbackDispatcher put into holder[0], or null if it stored nothing.
        @JvmStatic fun <T> blockingFirstOrNull(source: w50.l<T>): T? {
            val holder = arrayOfNulls<Any>(1)
            val consumer = CallbackDispatcher(holder, 13)
            val onError = b60.f_2.e
            val observer = observers.CallbackObserver(consumer, onError)
            source.c(observer)
            a60.b_2.b(observer)
            return holder[0] as T?
        }

        // A null from blockingFirstOrNull is reported as no emitted item.
        @JvmStatic fun <T> blockingFirstOrThrow(source: w50.l<T>): T {
            val item = blockingFirstOrNull(source)
            return item
                ?: throw NoSuchElementException("There is no emitted item in observable")
        }

        // The first entry whose key is either the Android or the iOS operator-name key wins. A
        // null list, or a list without such a key, returns null. Objects.equals tolerates null
        // keys.
        @JvmStatic fun getCarrierName(list: List<StringEntry>?): String? {
            if (list != null) {
                for (entry in list) {
                    val key = entry.key
                    if (!Objects.equals(key, "ANDROID_MOBILE_NETWORK_OPERATOR_NAME")) {
                        if (!Objects.equals(key, "IOS_MOBILE_NETWORK_OPERATOR_NAME")) {
                            continue
                        }
                    }
                    return entry.value
                }
                return null
            }
            return null
        }

        // The holder is created once per view and kept in its tag, so later calls return the same
        // holder.
        @JvmStatic fun getPoolingContainerListenerHolder(view: View): h5.a_2 {
            var tag = view.getTag(R.id.pooling_container_listener_holder_tag) as h5.a_2?
            if (tag == null) {
                tag = h5.a_2()
                view.setTag(R.id.pooling_container_listener_holder_tag, tag)
            }
            return tag
        }

        // Does nothing when no view has focus. Flag 2 is HIDE_NOT_ALWAYS.
        @JvmStatic fun hideKeyboard(activity: LazyBindingsBase) {
            val currentFocus = activity.currentFocus
            if (currentFocus != null) {
                val systemService = activity.getSystemService("input_method")
                (systemService as InputMethodManager).hideSoftInputFromWindow(currentFocus.windowToken, 2)
            }
        }

        // Only 0 and 1 are valid. Any other value throws IllegalArgumentException with the value
        // in the message.
        @JvmStatic fun toBackoffPolicy(value: Int): BackoffPolicy {
            return when (value) {
                0 -> BackoffPolicy.EXPONENTIAL
                1 -> BackoffPolicy.LINEAR
                else -> throw IllegalArgumentException(StringFormats.surround(value, "Could not convert ", " to BackoffPolicy"))
            }
        }
    }
}
