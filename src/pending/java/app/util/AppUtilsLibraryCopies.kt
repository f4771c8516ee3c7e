// Library code (WorkManager/Compose/coroutines-play-services/poolingcontainer/kotlin-reflect/Facebook Bolts/androidx core) that the
// decompiler copied into AppUtils; no app code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.util

import android.content.Context
import android.content.IntentFilter
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.customview.poolingcontainer.callPoolingContainerOnRelease
import androidx.work.BackoffPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import app.layout.RegionItemTypes
import app.text.StringFormats
import app.ui.compose.LabelLambda
import com.google.android.gms.tasks.Task
import com.itsmyride.passenger.R
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Groups static helpers. Some convert stored integer codes to WorkManager enums and back. Some
 * rebuild a network request or a URI set from serialized bytes. Others draw a text label whose
 * optional arguments are resolved through change and default bit flags, await a Play services Task
 * from a coroutine, and cover smaller view, resource and reflection needs.
 */
object AppUtilsLibraryCopies {
        /**
         * Maps stored codes 0 to 5 onto NetworkType in a fixed order; for example 2 yields
         * UNMETERED and 4 yields METERED. Any other code, such as -1 or 6, throws
         * IllegalArgumentException with the value placed between the two message parts.
         */
        @JvmStatic fun toNetworkType(value: Int): NetworkType {
            return when (value) {
                0 -> NetworkType.NOT_REQUIRED
                1 -> NetworkType.CONNECTED
                2 -> NetworkType.UNMETERED
                3 -> NetworkType.NOT_ROAMING
                4 -> NetworkType.METERED
                5 -> {
                    // Code 5 is accepted only on API 30 and later. On older devices it throws the
                    // same exception as an unknown code instead of returning
                    // TEMPORARILY_UNMETERED.
                    if (Build.VERSION.SDK_INT < 30) {
                        throw IllegalArgumentException(StringFormats.surround(value, "Could not convert ", " to NetworkType"))
                    }
                    NetworkType.TEMPORARILY_UNMETERED
                }
                else -> throw IllegalArgumentException(StringFormats.surround(value, "Could not convert ", " to NetworkType"))
            }
        }

        /**
         * Code 0 turns an out-of-quota expedited request into regular work and code 1 drops it.
         * Every other code throws IllegalArgumentException.
         */
        @JvmStatic fun toOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy {
            return when (value) {
                0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
                else -> throw IllegalArgumentException(StringFormats.surround(value, "Could not convert ", " to OutOfQuotaPolicy"))
            }
        }

        /**
         * Inverse of toStateCode. Codes 0 to 5 become ENQUEUED, RUNNING, SUCCEEDED, FAILED,
         * BLOCKED and CANCELLED in that order, so FAILED converts to 3 and back to FAILED. Other
         * codes throw.
         */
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

        /**
         * Derives the code from the enum ordinal through nested comparisons, and the result equals
         * the ordinal for 0 to 5. Example: ordinal 3 passes the checks for 0, 1 and 2, leaves code
         * at 3 and returns it. Ordinal 4 returns 4 from the same variable, and ordinal 5 returns 5
         * directly.
         */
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
                                // An ordinal past 5 has no code, so the method throws the value
                                // built by a70.p_2(0).
                                if (ordinal != 5) {
                                    throw a70.p_2(0)
                                }
                                return 5
                            }
                        }
                    }
                }
                return code
            }
            return 0
        }

        /**
         * Rebuilds a NetworkRequest from bytes written through an object stream. The layout is a
         * count followed by that many transport ints, then a count followed by that many
         * capability ints. Below API 28, or for an empty array, it returns null without reading
         * anything.
         */
        @Throws(IOException::class)
        @JvmStatic fun readFromBytes(bytes: ByteArray): android.net.NetworkRequest? {
            if (Build.VERSION.SDK_INT >= 28 && bytes.isNotEmpty()) {
                // The nested use blocks close both streams when build's result is returned from
                // inside them and when any exception leaves them.
                ByteArrayInputStream(bytes).use { stream ->
                    ObjectInputStream(stream).use { objectStream ->
                        val firstCount = objectStream.readInt()
                        // A negative count makes IntArray throw NegativeArraySizeException. A
                        // stream shorter than its counts announce makes readInt throw
                        // EOFException, which leaves the method as the declared IOException.
                        val firstValues = IntArray(firstCount)
                        for (index in 0 until firstCount) {
                            firstValues[index] = objectStream.readInt()
                        }
                        val secondCount = objectStream.readInt()
                        val secondValues = IntArray(secondCount)
                        for (index in 0 until secondCount) {
                            secondValues[index] = objectStream.readInt()
                        }
                        val builder = android.net.NetworkRequest.Builder()
                        // The second list read is applied as capabilities and the first as
                        // transports, so the writer must store transports first.
                        for (capability in secondValues) builder.addCapability(capability)
                        for (transport in firstValues) builder.addTransportType(transport)
                        return builder.build()
                    }
                }
            }
            return null
        }

        /**
         * Draws text with optional arguments. The changed parameter carries a two-bit slot per
         * argument, and defaults has one bit per defaultable argument: 2 for modifier, 4 enabled,
         * 8 color, 0x20 font, 0x40 maxLines and 0x80 overflow. Text and style have no default bit,
         * so callers must always supply them.
         */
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
            // Mutable copies that the default-filling step may overwrite. These resolved values,
            // not the raw parameters, are also what the restart lambda at the end captures.
            var isEnabled = enabled
            var textColor = color
            var lineLimit = maxLines
            var overflowMode = overflow
            var resolvedModifier: i2.n_2? = modifier
            var resolvedFont: b4.k? = font
            composer.W(1440497213)
            // Bit flags telling which arguments changed or fall back to their defaults
            var dirty: Int
            // Slot masks are text 0x6, modifier 0x30, enabled 0x180, color 0xc00, style 0x6000,
            // font 0x30000, maxLines 0x180000 and overflow 0xc00000. A slot the caller left at
            // zero gets its higher bit when the composer check returns true and its lower bit
            // otherwise, for example 4 or 2 for text. A defaulted argument sets both bits, for
            // example 0x30 for modifier.
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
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
                // A defaulted color skips the comparison and always takes 1024, the lower bit of
                // its slot. Those bits are cleared again once the default has been handled below.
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
            // The mask 0x492493 picks bit 0 plus the lower bit of every slot, and 4793490 equals
            // 0x492492, which is every slot's lower bit with bit 0 clear. The body is therefore
            // skipped only when every argument reports exactly its lower bit and bit 0 is clear.
            if (composer.N(dirty and 1, (dirty and 0x492493) != 4793490)) {
                composer.S()
                // When bit 0 of changed is set and composer.x() is false, the caller's values are
                // kept. Otherwise each defaulted argument is replaced: modifier by i2.k.a, enabled
                // by true, color by a value read through composer.j, font by null, maxLines by
                // Int.MAX_VALUE and overflow by 1.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = i2.k.a
                    }
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    if ((defaults and 8) != 0) {
                        textColor = (composer.j(t1.l.a) as p2.q_2).a
                        // Clearing 0x1c00 removes bits 0x400, 0x800 and 0x1000, which wipes the
                        // color slot before the flags are forwarded.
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
                // A color of exactly 16 is replaced by style.b(). If that is also 16, a value read
                // through composer.j is used instead. Any other color is used as given.
                if (textColor != 16L) {
                    resolvedColor = textColor
                } else {
                    composer.V(1338363695)
                    resolvedColor = style.b()
                    if (resolvedColor == 16L) {
                        resolvedColor = (composer.j(t1.j_2.a) as t1.h_2).q
                    }
                    composer.p(false)
                }
                composer.p(false)
                // The flag words are repacked for the callee. The mask 0x7e keeps the text and
                // modifier slots in place, and the shift left by 12 moves the font slot from
                // 0x30000 to 0x30000000. In the second word, overflow moves from 0xc00000 to 0x30,
                // maxLines from 0x180000 to 0xc00, and style from 0x6000 to 0x180000. The enabled
                // and color slots are not forwarded, since enabled only changes the color passed.
                t1.i0_2.b(
                    text, resolvedModifier, if (!isEnabled) p2.q_2.b(0.38f, resolvedColor) else resolvedColor, 0L, 0L,
                    resolvedFont, 0L, overflowMode, false, lineLimit, 0, style, composer,
                    (dirty and 0x7e) or ((dirty shl 12) and 0x70000000),
                    ((dirty shr 18) and 0x70) or ((dirty shr 9) and 0x1c00) or ((dirty shl 6) and 0x380000)
                )
            } else {
                composer.Q()
            }
            // When the composer returns a scope, its d field receives a LabelLambda. The lambda
            // holds the resolved values together with the caller's original changed and defaults
            // words.
            val scope = composer.r()
            if (scope != null) {
                scope.d = LabelLambda(
                    text, resolvedModifier, isEnabled, textColor, style, resolvedFont, lineLimit, overflowMode,
                    changed, defaults
                )
            }
        }

        /**
         * Returns a Play services Task's result from a coroutine. A finished task is handled
         * without suspending: a stored exception is rethrown first, then a cancelled task raises
         * CancellationException, and otherwise the result is returned. An unfinished task gets a
         * completion listener, built from the continuation with kind 1 and run on wa0.a_2.a, and
         * the coroutine waits on it.
         */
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

        /**
         * Reads entries written as an int count followed, for each entry, by a UTF string parsed
         * as a Uri and then a boolean. Each pair becomes a k7.d_2 built with the boolean first. An
         * empty array returns an empty set without opening any stream, and LinkedHashSet keeps the
         * read order.
         */
        @Throws(IOException::class)
        @JvmStatic fun readUriSet(bytes: ByteArray): LinkedHashSet<k7.d_2> {
            val set = LinkedHashSet<k7.d_2>()
            if (bytes.isEmpty()) {
                return set
            }
            ByteArrayInputStream(bytes).use { stream ->
                try {
                    ObjectInputStream(stream).use { objectStream ->
                        val count = objectStream.readInt()
                        for (index in 0 until count) {
                            val uri = Uri.parse(objectStream.readUTF())
                            val flag = objectStream.readBoolean()
                            set.add(k7.d_2(flag, uri))
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return set
        }

        @JvmStatic fun releasePoolingContainers(view: View) {
            // Walks the view and all of its descendants
            view.callPoolingContainerOnRelease()
        }

        /**
         * Builds a multi-line text describing a type constructor: its string form, hash code and
         * runtime class name. It then walks from its declaration through each containing
         * declaration until that is null, adding one rendered fully qualified name and one runtime
         * class line per level.
         */
        @JvmStatic fun dumpDescriptor(type: kotlin.reflect.jvm.internal.impl.types.TypeConstructor): String {
            val builder = StringBuilder()
            appendLine("type: " + type, builder)
            appendLine("hashCode: " + type.hashCode(), builder)
            appendLine("javaClass: " + type.javaClass.canonicalName, builder)
            var declaration: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor? = type.declarationDescriptor
            while (declaration != null) {
                appendLine("fqName: " + kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer.FQ_NAMES_IN_TYPES.render(declaration), builder)
                appendLine("javaClass: " + declaration.javaClass.canonicalName, builder)
                declaration = declaration.containingDeclaration
            }
            return builder.toString()
        }

        @JvmStatic fun appendLine(line: String, builder: StringBuilder) {
            builder.append(line)
            builder.append('\n')
        }

        /**
         * Calls getExtension only after hasExtension confirms the field is present, so an absent
         * extension yields null.
         */
        @JvmStatic fun <M : kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage<M>, T> getExtensionOrNull(message: M, extension: kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<M, T>): T? {
            return if (message.hasExtension(extension)) {
                message.getExtension(extension)
            } else {
                null
            }
        }

        /**
         * An index at or past the element count, including any index on an empty list, returns
         * null. A negative index is passed straight to getExtension.
         */
        @JvmStatic fun <M : kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.ExtendableMessage<M>, T> getRepeatedExtension(message: M, extension: kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension<M, List<T>>, index: Int): T? {
            // getExtensionCount and getExtension(extension, index) throw for a non-repeated field.
            return if (index < message.getExtensionCount(extension)) message.getExtension(extension, index) else null
        }

        /**
         * Resolves references while reading the resource, then accepts only type 4, which is
         * TypedValue.TYPE_FLOAT. Any other type, such as a dimension or integer, throws
         * Resources.NotFoundException naming the id and the type in hex.
         */
        @JvmStatic fun getFloatResource(context: Context, resId: Int): Float {
            val value = TypedValue()
            context.getResources().getValue(resId, value, true)
            if (value.type != 4) {
                throw Resources.NotFoundException(StringFormats.concat("Resource ID #0x", Integer.toHexString(resId), " type #0x", Integer.toHexString(value.type), " is not valid"))
            }
            return value.float
        }

        /**
         * Returns at once when u9.b_2.a() is already non-null. Otherwise it builds a u9.b_2 from
         * the context and registers it with LocalBroadcastManager for the bolts measurement
         * action, then stores it in u9.b_2.c. Each guarded step first checks z9.a_2.b for the
         * class or the instance and hands any Throwable to z9.a_2.a instead of letting it escape.
         */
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
                            // The broadcast manager is looked up from the listener's b field cast
                            // to Context, not from the context argument.
                            val broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(listener.b as Context)
                            broadcastManager.registerReceiver(listener, IntentFilter("com.parse.bolts.measurement_event"))
                        } catch (e: Throwable) {
                            z9.a_2.a(listener, e)
                        }
                    }
                } catch (e: Throwable) {
                    z9.a_2.a(u9.b_2::class.java, e)
                }
            }
            // Storing the listener depends only on the class check, so it still happens when
            // registration failed.
            if (!z9.a_2.b(u9.b_2::class.java)) {
                try {
                    u9.b_2.c = listener
                } catch (e: Throwable) {
                    z9.a_2.a(u9.b_2::class.java, e)
                }
            }
            u9.b_2.a()
        }

        /**
         * Returns the h5.a_2 kept in the view's tag under the pooling container key, creating and
         * tagging one on first use. Later calls for the same view therefore return the same
         * instance.
         */
        @JvmStatic fun getPoolingContainerListenerHolder(view: View): h5.a_2 {
            var tag = view.getTag(R.id.pooling_container_listener_holder_tag) as h5.a_2?
            if (tag == null) {
                tag = h5.a_2()
                view.setTag(R.id.pooling_container_listener_holder_tag, tag)
            }
            return tag
        }


        /**
         * Code 0 is EXPONENTIAL and 1 is LINEAR. Any other code throws IllegalArgumentException.
         */
        @JvmStatic fun toBackoffPolicy(value: Int): BackoffPolicy {
            return when (value) {
                0 -> BackoffPolicy.EXPONENTIAL
                1 -> BackoffPolicy.LINEAR
                else -> throw IllegalArgumentException(StringFormats.surround(value, "Could not convert ", " to BackoffPolicy"))
            }
        }
}
