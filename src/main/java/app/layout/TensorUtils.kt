/*
 * Standalone helpers for data-type codes, size units and source names, small StringBuilder and map
 * conveniences, a type-dispatching resource closer, and thin forwarders onto other classes'
 * methods. None keeps state, and the code tables throw for codes they do not list, except
 * typeName, which falls back to text.
 */
package app.layout

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics

public fun byteSizeOf(dType: Int): Int {
    // Sizes are looked up on x.p_2.m(dType), not on dType itself. Results 4 and 5 yield -1 instead
    // of a byte count, and any other result throws using the original dType's name.
    return when (x.p_2.m(dType)) {
        0, 1 -> 4
        2, 7 -> 1
        3 -> 8
        4, 5 -> -1
        6 -> 2
        else ->
            throw IllegalArgumentException(
                "DataType error: DataType ${typeName(dType)} is not supported yet"
            )
    }
}

public fun typeName(type: Int): String {
    // Unknown codes give the four-letter text "null", not a null reference.
    return when (type) {
        1 -> "FLOAT32"
        2 -> "INT32"
        3 -> "UINT8"
        4 -> "INT64"
        5 -> "STRING"
        6 -> "BOOL"
        7 -> "INT16"
        8 -> "INT8"
        else -> "null"
    }
}

public fun Int.mapCode(): Int {
    // Identity for 1 to 4; every other code throws NullPointerException, so this doubles as a
    // range check.
    return when (this) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }
}
public fun Int.unitSize(): Long {
    // Each step down divides by 1024: code 4 gives 1024, code 3 gives 1024 squared, code 1 gives
    // 1024 to the fourth.
    return when (this) {
        1 -> 1099511627776L
        2 -> 1073741824L
        3 -> 1048576L
        4 -> 1024L
        5 -> 1L
        else -> throw NullPointerException()
    }
}

public fun newDefaultInstance(name: String): a70.i_2 {
    e3.a_2.c(name)
    return a70.i_2(0)
}

public fun elementFromEnd(offset: Int, list: ArrayList<*>): Any? {
    // Offset counts from the end starting at 1: a three-element list with offset 1 reads index 2.
    // Offset 0 or above the size throws IndexOutOfBoundsException.
    return list[list.size - offset]
}

public fun concatNumber(number: Int, prefix: String): String {
    return StringBuilder(prefix).append(number).toString()
}

public fun concatBuilder(prefix: String, builder: StringBuilder): String {
    return StringBuilder(prefix).append(builder as Any).toString()
}

/**
 * Mutates the caller's builder and returns its whole contents, not only the appended part.
 */
public fun appendFlag(builder: StringBuilder, flag: Boolean, suffix: String): String {
    builder.append(flag)
    builder.append(suffix)
    return builder.toString()
}

public fun builderOf(text: String): StringBuilder {
    return StringBuilder().append(text)
}

public fun singleEntryMap(key: String, value: Map<*, *>): Map<String, Map<*, *>> {
    return mapOf(Pair(key, value))
}

public fun propertyOf(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    factory: kotlin.jvm.internal.j0_2
): kotlin.reflect.KProperty1<*, *> {
    return factory.d(kotlin.jvm.internal.u_2(owner, name, signature, flags))
}

public fun appendAndCreate(target: un.a_2, text: String, source: un.a_2, context: nn.c_2): xk.c_2 {
    target.c(text)
    return xk.c_2(3, source, context)
}

public fun putIntValue(value: Int, kind: Int, builder: xk.c_2, index: Int, name: String) {
    builder.f(name, index, rn.b_2.e(kind, value))
}

public fun putPair(first: Int, map: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
    // Existing entries are overwritten; if both keys are equal the second value wins.
    map.put(firstKey, first)
    map.put(secondKey, second)
}

@Throws(Exception::class)
public fun closeResource(resource: a7.c_2) {
    // Checks run in this order, so an object matching several types takes the first branch.
    if (resource is AutoCloseable) {
        resource.close()
        return
    }
    if (resource is ExecutorService) {
        // The shared common pool is never shut down.
        if (resource !== ForkJoinPool.commonPool()) {
            var terminated = resource.isTerminated
            if (!terminated) {
                resource.shutdown()
                var interrupted = false
                while (!terminated) {
                    try {
                        // Waits in one-day slices until termination is reported.
                        terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        // stop the remaining tasks once, then keep waiting
                        if (!interrupted) {
                            resource.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    // Restores the thread's interrupt flag that the catch swallowed.
                    Thread.currentThread().interrupt()
                }
            }
        }
        return
    }
    if (resource is TypedArray) {
        resource.recycle()
        return
    }
    if (resource is MediaMetadataRetriever) {
        resource.release()
        return
    }
    val drm = resource as Any
    // Any type not handled above ends here and throws IllegalArgumentException.
    if (drm !is MediaDrm) {
        throw IllegalArgumentException()
    }
    drm.release()
}

public fun writeWithId(target: mn.d_2, ids: nn.a_2, source: un.a_2) {
    target.k(source, ids.d(target.id))
}

public fun applyAndRelease(source: nh.i_2, target: hh.e_2, other: hh.e_2) {
    target.p(source.f())
    jh.g_2.c(other)
}

public fun putBooleanValue(flag: Boolean, kind: Int, builder: xk.c_2, index: Int, name: String) {
    builder.f(name, index, rn.b_2.e(kind, flag))
}

public fun requireBoolean(source: e90.b_2, index: Int, expression: String): Boolean {
    val value = source.d(index)
    // A null value throws NullPointerException naming the given expression.
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return value
}

public fun appendAndQuery(builder: StringBuilder, text: String, target: un.a_2, other: String, source: nn.a_2): Boolean {
    builder.append(text)
    target.c(other)
    return source.c()
}

public fun Int.toSourceName(): String {
    return when (this) {
        1 -> "FROM_APPLICATION_ONLY"
        2 -> "FROM_SYSTEM_ONLY"
        3 -> "PREFER_SYSTEM_OVER_APPLICATION"
        else -> throw NullPointerException()
    }
}
