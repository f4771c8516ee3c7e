// Library code (AndroidX PathParser/RxJava/Facebook SDK/Play services dynamite/Stripe/Compose) that the decompiler copied into
// AppUtils; no app code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.util2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import c1.e0_2
import c9.x_2
import com.stripe.android.model.StripeIntent
import app.dispatch3.s_2
import f1.v0
import g1.k
import i2.n_2
import i3.c1_2
import j1.w_2
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import app.dispatch5.v_2
import l1.t_2
import n20.m4_2
import org.json.JSONException
import org.json.JSONObject
import v70.h0_2
import w1.a0_2
import w1.m_2
import w1.n1_2
import w1.r_2
import w1.s0_2

/**
 * Static helpers: a vector path string parser with its array copy helpers, and a reporter for
 * errors that had no consumer. It also holds an indexing request builder, saturating counter
 * arithmetic and the dynamite class loader lookup. The last group is a next-action JSON dispatcher
 * and two drawing functions driven by change flags. Only the dynamite lookup keeps state, in the
 * two fields it caches.
 */
object AppUtilsLibraryCopies {
        /**
         * Parses a String representation of a path into the corresponding array of path nodes.
         *
         * @param pathData The String representation of the path
         *
         * @return The resulting array of path nodes.
         */
        @JvmStatic
        fun parsePathData(pathData: String): Array<t4.f_2> {
            // Splits the string at every letter other than e and E. Each piece, from one command
            // letter up to the next, becomes a node holding that letter and the numbers after it.
            // Example: "M1,2L3-4z" gives M with [1, 2], L with [3, -4] and z with no numbers. An
            // empty string yields an empty array.
            val list = ArrayList<t4.f_2>()
            var start = 0
            var end = 1

            while (end < pathData.length) {
                while (end < pathData.length) {
                    // In the test below, (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies from
                    // 'A' to 'Z' inclusive, because the two differences then have opposite signs
                    // or one is zero. The lowercase test works the same way.
                    val c = pathData[end]
                    // Note that 'e' or 'E' are not valid path commands, but could be
                    // used for floating point numbers' scientific notation.
                    // Therefore, when searching for next command, we should ignore 'e'
                    // and 'E'.
                    if ((((c - 'Z') * (c - 'A') <= 0) || ((c - 'z') * (c - 'a') <= 0)) &&
                        c != 'e' &&
                        c != 'E'
                    ) {
                        break
                    }
                    end++
                }
                // The trim drops spaces and control characters, so a piece of only whitespace adds
                // no node.
                val s = pathData.substring(start, end).trim { it <= ' ' }
                if (s.isNotEmpty()) {
                    val floats: FloatArray
                    // A close command, z or Z, takes no numbers and gets an empty array.
                    if (s[0] != 'z' && s[0] != 'Z') {
                        try {
                            // Each float value is delimited by a space, comma, or minus sign
                            // (in the case of a negative value).
                            val results = FloatArray(s.length)
                            // The results array is sized by the piece length, which is an upper
                            // bound because every number needs at least one character. The start
                            // position is 1 to skip the command letter.
                            var count = 0
                            var startPosition = 1
                            val totalLength = s.length

                            // The startPosition should always be the first character of the
                            // current number, and endPosition is the character after the current
                            // number.
                            while (startPosition < totalLength) {
                                // Now looking for ' ', ',', '.' or '-' from the start.
                                var isExponential = false
                                var foundDot = false
                                var foundSeparator = false
                                var endWithNegOrDot = false
                                var endPosition = startPosition
                                while (endPosition < s.length) {
                                    val isPrevExponential = isExponential
                                    isExponential = false
                                    // Tracing "L3-4": the '-' at index 2 ends "3" and is kept for
                                    // the next number, which is "-4". In "1e-5" the '-' follows
                                    // 'e', so it stays inside the exponent.
                                    when (s[endPosition]) {
                                        ' ',
                                        ',',
                                            -> foundSeparator = true
                                        '-' ->
                                            // If it is an exponential number, e.g. 4e-5, 'e' followed by a minus sign is part
                                            // of the exponential and should not be considered as a separator for this number.
                                            if (endPosition != startPosition && !isPrevExponential) {
                                                foundSeparator = true
                                                endWithNegOrDot = true
                                            }

                                        '.' ->
                                            if (!foundDot) {
                                                foundDot = true
                                            } else {
                                                // This is trying to break the .1.2 into two numbers.
                                                foundSeparator = true
                                                endWithNegOrDot = true
                                            }

                                        'E',
                                        'e',
                                            -> isExponential = true
                                    }
                                    if (foundSeparator) {
                                        break
                                    }
                                    endPosition++
                                }

                                // An empty span adds nothing. In "M1,,2" the second comma ends a
                                // zero-length span, so only 1 and 2 are stored.
                                if (startPosition < endPosition) {
                                    results[count++] = s.substring(startPosition, endPosition).toFloat()
                                }

                                startPosition = if (endWithNegOrDot) {
                                    // Keep the '-' or '.' sign with next number.
                                    endPosition
                                } else {
                                    endPosition + 1
                                }
                            }
                            // Trims the oversized results array down to the count actually parsed.
                            floats = copyOfFloats(results, count)
                        } catch (e: NumberFormatException) {
                            // A number that toFloat cannot read, such as the lone "-" in "M-", is
                            // rethrown as a RuntimeException that quotes the piece.
                            throw RuntimeException("error in parsing \"${s}\"", e)
                        }
                    } else {
                        floats = FloatArray(0)
                    }
                    list.add(t4.f_2(s[0], floats))
                }

                // The next piece starts at the letter that ended this one.
                start = end
                end++
            }
            // When the last letter sits at the final index, the loop exits before handling it, so
            // it is added here with no numbers. That covers the z in "M1,2z" and the whole of "M".
            // If the last piece ran to the end of the string, start equals the length and nothing
            // is added twice.
            if (end - start == 1 && start < pathData.length) {
                list.add(t4.f_2(pathData[start], FloatArray(0)))
            }
            return list.toTypedArray()
        }

        /**
         * Returns a deep copy of the given array of path nodes.
         *
         * @param source the array of path nodes to copy.
         */
        @JvmStatic
        fun deepCopyNodes(source: Array<t4.f_2>): Array<t4.f_2?> {
            // Every slot is filled by the t4.f_2 constructor that takes an existing node. The
            // nullable element type comes only from arrayOfNulls.
            val copy = arrayOfNulls<t4.f_2>(source.size)
            for (i in source.indices) {
                copy[i] = t4.f_2(source[i])
            }
            return copy
        }

        /**
         * Copies elements from original array into a new array, from indexes 0 (inclusive) to
         * newLength (exclusive). The original order of values is preserved in the copy. If newLength is
         * out of bounds of the FloatArray, then the copied range is padded with 0.
         *
         * @param original the FloatArray to copy
         * @param newLength the length of the new FloatArray
         *
         * @return A FloatArray that is a new copy of original.
         */
        @JvmStatic
        fun copyOfFloats(original: FloatArray, newLength: Int): FloatArray {
            if (newLength < 0) {
                throw IllegalArgumentException()
            }
            val originalLength = original.size
            if (originalLength < 0) {
                throw ArrayIndexOutOfBoundsException()
            }
            // Copies the shorter of the two lengths. For an original of 3 floats, newLength 5
            // keeps all 3 and leaves 2 zeros, while newLength 2 keeps the first 2. A negative
            // newLength throws before any copying.
            val copyLength = Math.min(newLength, originalLength)
            val result = FloatArray(newLength)
            // In case of the newLength > original.size, this API sets the value
            // to 0.
            System.arraycopy(original, 0, result, 0, copyLength)
            return result
        }

        @JvmStatic
        fun reportUndeliverableError(error: Throwable?) {
            // A null error becomes a NullPointerException. OnErrorNotImplemented,
            // MissingBackpressure, IllegalState, NullPointer, IllegalArgument and Composite
            // exceptions are reported unchanged. Any other error is passed, with a message, to
            // bi.b_2, whose result is reported instead.
            val reported: Throwable = if (error == null) {
                NullPointerException(
                    "onError called with null. Null values are generally not allowed in 2.x operators and sources."
                )
            } else if (error !is io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException &&
                error !is io.reactivex.rxjava3.exceptions.MissingBackpressureException &&
                error !is IllegalStateException &&
                error !is NullPointerException &&
                error !is IllegalArgumentException &&
                error !is io.reactivex.rxjava3.exceptions.CompositeException
            ) {
                bi.b_2(
                    "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | $error",
                    error
                )
            } else {
                error
            }

            reported.printStackTrace()

            // The report goes to the current thread's uncaught exception handler, which for a live
            // thread falls back to its thread group when none is set.
            val t = Thread.currentThread()
            val handler = t.uncaughtExceptionHandler
            handler.uncaughtException(t, reported)
        }

        /**
         * A null tree returns null. Otherwise a POST request to appId plus "/app_indexing" is
         * built. A null appId is formatted as the text "null", giving "null/app_indexing".
         */
        @JvmStatic
        fun buildAppIndexingRequest(tree: String?, accessToken: c9.a_2?, appId: String?): x_2? {
            if (tree == null) return null
            val request: x_2 = x_2(
                accessToken,
                String.format(
                    Locale.US,
                    "%s/app_indexing",
                    appId
                ),
                null,
                "POST"
            )
            // Extra values are merged into the request's existing d bundle, or into a new one when
            // it is null, and the bundle is written back afterwards.
            val kitSpecificParams = request.d ?: Bundle()
            kitSpecificParams.putString("tree", tree)
            val context: Context = c9.n_2.a()
            // A package lookup failure stores an empty version. A found package with a null
            // versionName stores null.
            val versionName: String? = try {
                context.packageManager.getPackageInfo(
                    context.packageName, 0
                ).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
            kitSpecificParams.putString("app_version", versionName)
            kitSpecificParams.putString("platform", "android")
            kitSpecificParams.putString(
                "request_type",
                "app_indexing"
            )
            kitSpecificParams.putString(
                "device_session_id",
                g9.d_2.a()
            )
            request.d = kitSpecificParams
            request.j(c9.s_2(2))
            return request
        }

        /** Adds two values, returning [Long.MAX_VALUE] when the sum overflows to a negative value. */
        @JvmStatic
        fun saturatedAdd(a: Long, b: Long): Long {
            // Any negative sum returns Long.MAX_VALUE. Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE
            // and so returns Long.MAX_VALUE, and 1 + -5 gives -4, which also returns
            // Long.MAX_VALUE.
            val sum = a + b
            return if (sum < 0L) Long.MAX_VALUE else sum
        }

        /**
         * Retries until compareAndSet succeeds, so a change by another thread between the read and
         * the write triggers another read. It returns the value before the add: 5 with 3 stores 8
         * and returns 5. Once the value reaches Long.MAX_VALUE it is never changed again.
         */
        @JvmStatic
        fun getAndAddSaturated(atomic: AtomicLong, addition: Long): Long {
            while (true) {
                val read = atomic.get()
                if (read == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                val update = saturatedAdd(read, addition)
                if (atomic.compareAndSet(read, update)) {
                    return read
                }
            }
        }

        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        @JvmField
        var dynamiteThread: Thread? = null

        /** Finds or starts the "GmsDynamite" thread and caches its context class loader. */
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            // Once a non-null loader is cached, the search is skipped. A null loader is not
            // remembered as an answer, so later calls read the cached thread's loader again.
            if (dynamiteClassLoader == null) {
                var thread = dynamiteThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    // The search starts at the main looper thread's group. When that group is
                    // null, both the thread and the loader stay null.
                    val threadGroup = Looper.getMainLooper().thread.threadGroup
                    if (threadGroup != null) {
                        // The lock on the Void class object serializes this group search with any
                        // other holder of that same lock.
                        synchronized(Void::class.java) {
                            var createdThread: Thread? = null
                            try {
                                // enumerate copies active subgroups, including nested ones, into
                                // an array sized by activeGroupCount. The first group named
                                // "dynamiteLoader" is taken, and one is created under the main
                                // thread's group when none exists.
                                val topGroupChildren = arrayOfNulls<ThreadGroup>(
                                    threadGroup.activeGroupCount()
                                )
                                threadGroup.enumerate(topGroupChildren)
                                var dynamiteGroup: ThreadGroup? = null
                                for (group in topGroupChildren) {
                                    if ("dynamiteLoader" == group!!.name) {
                                        dynamiteGroup = group
                                        break
                                    }
                                }
                                if (dynamiteGroup == null) dynamiteGroup = ThreadGroup(
                                    threadGroup,
                                    "dynamiteLoader"
                                )
                                val dynamiteGroupChildren = arrayOfNulls<Thread>(
                                    dynamiteGroup.activeCount()
                                )
                                dynamiteGroup.enumerate(dynamiteGroupChildren)
                                var dynamiteThread1: Thread? = null
                                for (child in dynamiteGroupChildren) {
                                    if ("GmsDynamite" == child!!.name) {
                                        dynamiteThread1 = child
                                        break
                                    }
                                }
                                // When no thread named "GmsDynamite" exists, one is created
                                // through g8.a_2 with that group and name. Its context class
                                // loader is set to null and it is started.
                                if (dynamiteThread1 == null) {
                                    val thread1 = g8.a_2(
                                        dynamiteGroup,
                                        "GmsDynamite"
                                    )
                                    createdThread = thread1
                                    thread1.contextClassLoader = null
                                    thread1.start()
                                    dynamiteThread1 = thread1
                                }
                                thread = dynamiteThread1
                            } catch (e: SecurityException) {
                                val message = e.message.toString()
                                Log.w("DynamiteLoaderV2CL",
                                    StringBuilder(
                                        message.length + 39
                                    ).append(
                                        "Failed to enumerate thread/threadgroup "
                                    ).append(message).toString())
                                // A thread that was created but could not be started is still used.
                                thread = createdThread
                            }
                        }
                    }
                    // A null thread is cached as well, and because the search runs only when the
                    // cached thread is null, the next call searches again.
                    dynamiteThread = thread
                }
                val lockTarget = thread
                if (lockTarget != null) {
                    // The context class loader is read under the thread's monitor. A
                    // SecurityException logs a warning and leaves the loader null.
                    synchronized(lockTarget) {
                        try {
                            loader = lockTarget.contextClassLoader
                        } catch (e: SecurityException) {
                            val message = e.message.toString()
                            Log.w("DynamiteLoaderV2CL",
                                StringBuilder(
                                    message.length + 41
                                ).append(
                                    "Failed to get thread context classloader "
                                ).append(message).toString())
                        }
                    }
                }
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseNextAction(nextAction: JSONObject): m4_2? {
            // Picks the first entry in StripeIntent.NextActionType.n0 whose a field equals the
            // JSON "type" string. When none matches, the method returns null without building a
            // handler.
            val nextActionCode = nextAction.optString("type")
            val nextActionType = StripeIntent.NextActionType.n0.find {
                it.a == nextActionCode
            } ?: return null
            // The type's ordinal is mapped through the switch map array to cases 1 to 15. Each
            // case builds a handler class with a kind number from 27 to 29, and an unmapped case
            // throws the value from a70.p_2(0).
            val actionHandler: q10.a_2 =
                when (o20.a_2.`$SwitchMap$com$stripe$android$model$StripeIntent$NextActionType`[nextActionType.ordinal]) {
                    1 -> app.errors.ErrorConsumer(28)
                    2 -> a50.c_2(28)
                    3 -> app.consumers.EmptyConsumer(28)
                    4 -> ce.f_2(28)
                    5 -> app.errors.ErrorConsumer(28)
                    6 -> s7.f_2(28)
                    7 -> yi.f_2(28)
                    8 -> a50.c_2(29)
                    9 -> app.errors.ErrorConsumer(27)
                    10 -> s7.f_2(27)
                    11 -> app.errors.ErrorConsumer(29)
                    12 -> app.errors.ErrorConsumer(29)
                    13 -> ce.f_2(29)
                    14 -> yi.f_2(27)
                    15 -> app.consumers.EmptyConsumer(29)
                    else -> throw a70.p_2(0)
                }
            // The action's own object is read from a key named by the matched type's a field. When
            // that key is absent, an empty JSONObject is passed so h always receives a non-null
            // object.
            val actionJson = nextAction.optJSONObject(nextActionType.a)
            return actionHandler.h(actionJson ?: JSONObject()) as m4_2?
        }


        /**
         * Fills missing arguments and forwards everything to u9.v_2.a. The dirty word combines the
         * caller's changed bits with composer checks for key (256 or 128) and content (0x20000000
         * or 0x10000000), while the remaining slots take fixed bits from 0x10 and 0x2cb2c00.
         */
        @JvmStatic
        fun renderPlaceMap(
            modifier: n_2,
            tag: l1.r_2?,
            key: w_2,
            interactionStates: j1.a_2?,
            uiSettings: i2.d_2?,
            properties: k?,
            useAndMatchesRule: Boolean,
            theme: f1.j_2?,
            content: (Any?) -> Unit,
            composer: r_2,
            changed: Int
        ) {
            composer.W(53695811)
            val dirty = changed or 0x10 or (if (composer.f(key)) 256 else 128) or 0x2cb2c00 or
                (if (composer.h(content)) 536870912 else 268435456)
            var tagOut: l1.r_2?
            var interactionOut: j1.a_2?
            var uiSettingsOut: i2.d_2?
            var propertiesOut: k?
            var themeOut: f1.j_2?
            var enabled = useAndMatchesRule
            // 306783378 equals 0x12492492, the lower bit of every slot under the mask 0x12492493
            // with bit 0 clear. The body is skipped only when every slot reports exactly its lower
            // bit and bit 0 is clear.
            if (composer.N(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.S()
                val dirtyOut: Int
                // With bit 0 of changed set and composer.x() false, the caller's arguments pass
                // through unchanged. Otherwise every optional argument is replaced whatever was
                // passed, and enabled becomes true.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                    dirtyOut = dirty and 0xf1c71f8f.toInt()
                    tagOut = tag
                    interactionOut = interactionStates
                    uiSettingsOut = uiSettings
                    propertiesOut = properties
                    themeOut = theme
                } else {
                    // Defaults for parameters that were not supplied.
                    val saveableRegistry: l1.n_2 = t_2.a
                    val inputs = arrayOfNulls<Any>(0)
                    val saver: v_2 = l1.r_2.x
                    val inputsChanged = composer.d(0) or composer.d(0)
                    var initial = composer.K()
                    val empty: s0_2 = m_2.a
                    // Each remembered value is reused from composer.K() unless its input changed
                    // or the slot still equals m_2.a. In that case a new value is built and stored
                    // with composer.f0. The properties are keyed on an s_2 that is itself rebuilt
                    // whenever the density changes.
                    if (inputsChanged || initial == empty) {
                        initial = k40.g_2(2)
                        composer.f0(initial)
                    }
                    tagOut = h0_2.S(inputs, saver, initial as Function0<*>, composer, 0) as l1.r_2
                    val defaultInteraction: j1.a_2 = j1.f_2.b
                    uiSettingsOut = i2.c_2.Z
                    val defaultSpacing = e0_2.a
                    val density = composer.j(c1_2.h) as c4.c_2
                    val densityChanged = composer.c(density.a())
                    var remembered = composer.K()
                    if (densityChanged || remembered == empty) {
                        remembered = s_2(bb.j_2(density))
                        composer.f0(remembered)
                    }
                    val decay = remembered as s_2
                    val decayChanged = composer.f(decay)
                    var rememberedProperties = composer.K()
                    if (decayChanged || rememberedProperties == empty) {
                        rememberedProperties = k(decay)
                        composer.f0(rememberedProperties)
                    }
                    propertiesOut = rememberedProperties as k
                    val themeLocal: a0_2 = v0.a
                    composer.V(282942128)
                    // When the local read through v0.a is null, the theme stays null. Otherwise an
                    // f1.j_2 is remembered from its four fields, rebuilt only when that local
                    // value changes.
                    val localTheme = composer.j(v0.a) as f1.k?
                    if (localTheme == null) {
                        composer.p(false)
                        themeOut = null
                    } else {
                        val themeChanged = composer.f(localTheme)
                        var rememberedTheme = composer.K()
                        if (themeChanged || rememberedTheme == empty) {
                            rememberedTheme = f1.j_2(localTheme.a, localTheme.b, localTheme.c, localTheme.d)
                            composer.f0(rememberedTheme)
                        }
                        themeOut = rememberedTheme as f1.j_2
                        composer.p(false)
                    }
                    dirtyOut = dirty and 0xf1c71f8f.toInt()
                    enabled = true
                    interactionOut = defaultInteraction
                }
                composer.q()
                // The first flag word keeps bits 0x380, where the key slot sits, and adds the
                // constant 0x30186c06. The second moves the content slot from 0x30000000 down to
                // 0xc00 by shifting right 18 and masking with 0x1c00.
                u9.v_2.a(
                    modifier,
                    tagOut,
                    key,
                    propertiesOut,
                    enabled,
                    themeOut,
                    uiSettingsOut,
                    interactionOut,
                    content,
                    composer,
                    (dirtyOut and 0x380) or 0x30186c06,
                    (dirtyOut shr 18) and 0x1c00
                )
            } else {
                composer.Q()
                tagOut = tag
                interactionOut = interactionStates
                uiSettingsOut = uiSettings
                propertiesOut = properties
                themeOut = theme
            }
            // When the composer returns a scope, its d field receives an l1.b_2 holding the
            // resolved arguments and the caller's original changed word.
            val scope: n1_2? = composer.r()
            if (scope != null) {
                scope.d = l1.b_2(
                    modifier,
                    tagOut,
                    key,
                    interactionOut,
                    uiSettingsOut,
                    propertiesOut,
                    enabled,
                    themeOut,
                    content,
                    changed
                )
            }
        }

        /**
         * Forwards androidx.compose.ui.draw.a_2.a(modifier, onDraw) to d9.g_2.d. The flags give
         * modifier 4 or 2 and onDraw 32 or 16, and under the mask 0x13 the value 18 means both
         * slots hold their lower bit with bit 0 clear, the only case that skips the body.
         */
        @JvmStatic
        fun drawWithModifier(
            modifier: n_2,
            onDraw: (Any?) -> Unit,
            composer: r_2,
            changed: Int
        ) {
            composer.W(-932836462)
            val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.h(onDraw)) 32 else 16)
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                d9.g_2.d(androidx.compose.ui.draw.a_2.a(modifier, onDraw), composer)
            } else {
                composer.Q()
            }
            val scope: n1_2? = composer.r()
            if (scope != null) {
                // The restart lambda keeps the caller's original changed word and is built with
                // kind 1.
                scope.d = d70.a_2(modifier, onDraw, changed, 1)
            }
        }
}
