/*
 * Acts as a single Function1 whose behavior is fixed at construction by opcode: each call casts
 * its argument to the type that opcode expects and returns a converted value or Unit. Most opcodes
 * convert between a two-float vector and longs holding its two parts, with the first in the high
 * 32 bits and the second in the low 32 bits. Others read a result wrapper, set a builder flag,
 * pass a fixed event name into the analytics client's internals, or format a map entry. An
 * argument of the wrong type fails with ClassCastException.
 */
package app.core2

import app.dispatch3.FloatValue
import android.graphics.RectF
import app.dispatch3.Vec2
import app.encoding.KeyEncoder
import app.geometry.PackedVec
import app.geometry.PackedVecBox
import app.geometry.RectBox
import app.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import app.results.ResultWrapper
import app.units.FloatBox
import app.units.IntPairBox
import app.units.IntPairValue
import app.units.LongBox
import com.google.android.gms.internal.measurement.h1_2
import com.google.firebase.analytics.FirebaseAnalytics

/** Runs one of several small lambdas, chosen by [opcode]. */
class LambdaDispatcher(val opcode: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (opcode) {
        0 -> (p1 as ResultWrapper<*>).currentValue()
        1 -> (p1 as ResultWrapper<*>).targetValue()
        // Mutates the builder in place and returns Unit, so the caller gets no value back.
        2 -> {
            (p1 as JsonBuilder).isLenient = true
            Unit
        }
        3 -> {
            val firebaseAnalytics = p1 as FirebaseAnalytics
            val measurement = firebaseAnalytics.a
            // Wraps the fixed event name in an h1_2 built from the same object and hands it to c;
            // any result is discarded.
            measurement.c(h1_2(measurement, null, null, "DEV_FCM_Deleted_Messages", null, false, true))
            Unit
        }
        4 -> {
            val index = p1 as Int
            // Only the value 10 is remapped: 10 becomes 0, while 7 stays 7.
            if (index == 10) {
                0
            } else {
                index
            }
        }
        // The threshold is inclusive: 0.5f gives true and 0.49f gives false.
        6 -> {
            (p1 as Float) >= 0.5f
        }
        8 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            val stringBuilder = StringBuilder()
            // The key goes through KeyEncoder.appendKey rather than a plain append; a colon and
            // the element's own toString follow it.
            KeyEncoder.appendKey(key, stringBuilder)
            stringBuilder.append(':').append(value).toString()
        }
        else -> run {
            when (opcode) {
                12 -> {
                    val componentActivityKt = p1 as Function0<*>
                    // The function's own result is dropped, and Unit is returned instead.
                    componentActivityKt.invoke()
                }

                13 -> {
                    return (p1 as Float).let { FloatValue(it) }
                }

                14 -> {
                    val intValue = p1 as Int
                    return FloatValue(intValue.toFloat())
                }

                15 -> {
                    // toInt truncates toward zero: 2.9f gives 2 and -2.9f gives -2.
                    return (p1 as FloatValue).value.toInt()
                }

                16 -> {
                    return (p1 as FloatBox).let { FloatValue(it.value) }
                }

                17 -> {
                    val vector = p1 as FloatValue
                    return FloatBox(vector.value)
                }

                // Two floats packed as raw bits into one long
                18 -> {
                    val packed = p1 as LongBox
                    // The high 32 bits hold x's raw float bits and the low 32 bits hold y's, the
                    // same layout that opcodes 19, 21 and 23 write.
                    return packed.let { Vec2(Float.fromBits((it.packedValue shr 32).toInt()), Float.fromBits((it.packedValue and 0xffffffffL).toInt())) }
                }

                19 -> {
                    val vector = p1 as Vec2
                    // The mask on y is needed because toLong sign-extends: a negative y would
                    // otherwise set every high bit and wipe out x. For x=1f and y=2f the result is
                    // 0x3F80000040000000.
                    return LongBox(vector.x.toRawBits().toLong() shl 32 or (vector.y.toRawBits().toLong() and 0xffffffffL))
                }

                20 -> {
                    val packed = p1 as PackedVec
                    return Vec2(Float.fromBits((packed.packedValue shr 32).toInt()), Float.fromBits((packed.packedValue and 0xffffffffL).toInt()))
                }

                21 -> {
                    val vector = p1 as Vec2
                    val x = vector.x
                    val y = vector.y
                    return PackedVec(x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xffffffffL))
                }

                22 -> {
                    val packed = p1 as PackedVecBox
                    return Vec2(Float.fromBits((packed.packedValue shr 32).toInt()), Float.fromBits((packed.packedValue and 0xffffffffL).toInt()))
                }

                23 -> {
                    val vector = p1 as Vec2
                    val x = vector.x
                    val y = vector.y
                    return PackedVecBox(x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 0xffffffffL))
                }

                // Two ints packed into one long
                24 -> {
                    val packed = p1 as IntPairBox
                    val value = packed.packedValue
                    // Here the two halves are signed ints, not float bits. Packed
                    // 0x00000003FFFFFFFF decodes to (3f, -1f), because toInt restores the sign of
                    // the low half.
                    return Vec2((value shr 32).toInt().toFloat(), (value and 0xffffffffL).toInt().toFloat())
                }

                25 -> {
                    val vector = p1 as Vec2
                    // Math.round rounds halves up, so 2.5f becomes 3 and -2.5f becomes -2 before
                    // packing.
                    return IntPairBox(Math.round(vector.x).toLong() shl 32 or (Math.round(vector.y).toLong() and 0xffffffffL))
                }

                26 -> {
                    val packed = p1 as IntPairValue
                    val value = packed.packedValue
                    return Vec2((value shr 32).toInt().toFloat(), (value and 0xffffffffL).toInt().toFloat())
                }

                // Rounded and clamped to be non-negative
                27 -> {
                    val vector = p1 as Vec2
                    val roundedX = Math.round(vector.x)
                    // Negative rounded sizes clamp to zero: (-3.2f, 4.6f) packs as (0, 5).
                    val width = if (roundedX < 0) 0 else roundedX
                    val roundedY = Math.round(vector.y)
                    val height = if (roundedY >= 0) roundedY else 0
                    return IntPairValue(width.toLong() shl 32 or (height.toLong() and 0xffffffffL))
                }

                28 -> {
                    val rect = p1 as RectBox
                    return RectF(rect.left, rect.top, rect.right, rect.bottom)
                }

                else -> {
                    // Any opcode that neither when matches lands here, so its argument must be a
                    // RectF; its four edges are copied into a RectBox, the reverse of opcode 28.
                    return RectBox((p1 as RectF).left, (p1 as RectF).top, (p1 as RectF).right, (p1 as RectF).bottom)
                }
            }
            Unit
        }
    }
}
