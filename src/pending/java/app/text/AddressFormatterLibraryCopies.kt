// Library code (androidx emoji2's metadata repository) that the decompiler copied into AddressFormatter; no app
// code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.text

import android.graphics.Typeface
import app.dispatch10.u_2
import java.nio.ByteBuffer
import a90.m_2
import a90.n_2
import android.util.SparseArray
import app.dispatch3.k1_2
import app.dispatch3.o_2
import app.dispatch3.p_2
import app.dispatch3.w_2
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds an emoji metadata index from a typeface and a binary table. The constructor reads how
 * many entries the table's list field holds and stores each entry's code point as a pair of chars.
 * It then adds each entry to a tree keyed by its code-point sequence. Absent fields read as zero,
 * so a table without the list gives an empty char array and no tree entries.
 */
class AddressFormatterLibraryCopies {
    constructor(typeface: Typeface, table: u5.b_2) {
        fourth = typeface
        first = table
        third = t5.r_2(1024)
        // A field offset of 0 means the field is absent. Otherwise the list's length is read at
        // the list's position, which is the stored relative offset added to the slot's own
        // position.
        val listOffset = table.a(6)
        val count: Int
        if (listOffset != 0) {
            val position = listOffset + table.a
            val vectorPosition = (table.d as ByteBuffer).getInt(position) + position
            count = (table.d as ByteBuffer).getInt(vectorPosition)
        } else {
            count = 0
        }
        // Two chars per entry leave room for a supplementary code point, which Character.toChars
        // writes as a surrogate pair. For example, 3 entries give 6 chars, with entry 2 starting
        // at index 4.
        second = CharArray(count * 2)

        // The count is read again from the same table and field in the same way, so it matches the
        // size used for the array.
        val listOffset2 = table.a(6)
        val count2: Int
        if (listOffset2 != 0) {
            val position = listOffset2 + table.a
            val vectorPosition = (table.d as ByteBuffer).getInt(position) + position
            count2 = (table.d as ByteBuffer).getInt(vectorPosition)
        } else {
            count2 = 0
        }
        for (index in 0 until count2) {
            val metadata = u_2(this, index)

            // Code point of the entry, stored as two chars per entry
            val item = metadata.b()
            // Field 4 holds the entry's code point and reads as 0 when absent. A code point in the
            // basic plane fills only the first of its two chars.
            val idOffset = item.a(4)
            Character.toChars(
                if (idOffset != 0) (item.d as ByteBuffer).getInt(idOffset + item.a) else 0,
                second as CharArray,
                index * 2
            )

            val item1 = metadata.b()
            val lengthOffset = item1.a(16)
            val codepointsLength: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + item1.a
                val vectorPosition = (item1.d as ByteBuffer).getInt(position) + position
                codepointsLength = (item1.d as ByteBuffer).getInt(vectorPosition)
            } else {
                codepointsLength = 0
            }
            // The check receives false for an entry whose code-point list is empty or absent.
            v70.h0_2.g("invalid metadata codepoint length", codepointsLength > 0)

            val root = third as t5.r_2
            val item2 = metadata.b()
            val lengthOffset2 = item2.a(16)
            val codepointsLength2: Int
            if (lengthOffset2 != 0) {
                val position = lengthOffset2 + item2.a
                val vectorPosition = (item2.d as ByteBuffer).getInt(position) + position
                codepointsLength2 = (item2.d as ByteBuffer).getInt(vectorPosition)
            } else {
                codepointsLength2 = 0
            }
            // Inserts the entry into the tree over indices 0 through length − 1 of its code-point
            // list, for example 0 to 1 for a two-code-point sequence.
            root.a(metadata, 0, codepointsLength2 - 1)
        }
    }
}

// Also copied into AddressFormatter (wave 14): kotlin-reflect's annotation visitor, Compose's vector animation spec
// and RxJava's completable observer, with the constructors only they use; AddressFormatter implemented m_2, k1_2,
// w50.c_2 for them. Its app code builds it only as AddressFormatter(id), a holder of named slots.
class AddressFormatterLibraryCopies2 : m_2, k1_2, w50.c_2 {
    /**
     * The slots are untyped, and each role reads them as different types. For example, fourth is a
     * counter in onInnerDone but an output buffer in m, so calling a method from another role
     * fails its cast.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    /**
     * Fills all four slots with new containers.
     */
    constructor() {
        first = a1.f_2(0)
        second = SparseArray<Any?>()
        third = a1.r_2(null)
        fourth = a1.f_2(0)
    }

    /**
     * Only first is set. The other slots stay null until the per-component methods allocate them
     * lazily.
     */
    constructor(animations: p_2) {
        first = animations
    }

    /**
     * Passes a value built from w with tag 29 to the single-argument constructor.
     */
    constructor(w: w_2) : this(a80.a_2(w, 29))

    override fun b(disposable: x50.Disposable) {
        (second as a60.d_2).b(disposable)
    }

    /**
     * Calls e on second first, then appends a wrapped value to the list held inside third.
     */
    override fun e() {
        (second as jo.d_2).e()
        @Suppress("UNCHECKED_CAST")
        ((third as nv.l).a as ArrayList<Any?>).add(m90.a_2((fourth as ArrayList<*>).U() as f80.b_2))
    }

    override fun f(name: h90.e_2?, value: m90.f_2) {
        (first as jo.d_2).f(name, value)
    }

    /**
     * Only the call that brings the counter to zero calls third.f with first; earlier calls just
     * count down.
     */
    fun onInnerDone() {
        if ((fourth as AtomicInteger).decrementAndGet() == 0) {
            (third as p60.c_2).f(first as w50.c_2)
        }
    }

    /**
     * Allocates the output once by copying startVelocity and reuses it on later calls. Component i
     * is written from the i-th entry of first.
     */
    override fun m(start: o_2, end: o_2, startVelocity: o_2): o_2 {
        if (fourth == null) {
            fourth = startVelocity.c()
        }
        val size = (fourth as o_2).b()
        for (i in 0 until size) {
            (fourth as o_2).e(i, (first as p_2).get(i).d(start.a(i), end.a(i), startVelocity.a(i)))
        }
        return fourth as o_2
    }

    override fun o(classId: h90.b_2, name: h90.e_2?): m_2? {
        return (first as jo.d_2).o(classId, name)
    }

    override fun onComplete() {
        onInnerDone()
    }

    override fun onError(e: Throwable) {
        // The counter drops only when third.c accepts the error; otherwise the error leaves the
        // count unchanged.
        if ((third as p60.c_2).c(e)) {
            onInnerDone()
        }
    }

    override fun p(name: h90.e_2?, value: Any?) {
        (first as jo.d_2).p(name, value)
    }

    override fun q(name: h90.e_2?): n_2? {
        return (first as jo.d_2).q(name)
    }

    override fun s(name: h90.e_2?, enumClassId: h90.b_2, enumEntryName: h90.e_2) {
        (first as jo.d_2).s(name, enumClassId, enumEntryName)
    }

    /**
     * Uses the same per-component fill as m, with its own reusable buffer in second, copied from
     * start rather than startVelocity.
     */
    override fun t(playTimeNanos: Long, start: o_2, end: o_2, startVelocity: o_2): o_2 {
        if (second == null) {
            second = start.c()
        }
        val size = (second as o_2).b()
        for (i in 0 until size) {
            (second as o_2).e(i, (first as p_2).get(i).e(playTimeNanos, start.a(i), end.a(i), startVelocity.a(i)))
        }
        return second as o_2
    }

    /**
     * Uses the same per-component fill, with its buffer kept in third and copied from
     * startVelocity.
     */
    override fun v(playTimeNanos: Long, start: o_2, end: o_2, startVelocity: o_2): o_2 {
        if (third == null) {
            third = startVelocity.c()
        }
        val size = (third as o_2).b()
        for (i in 0 until size) {
            (third as o_2).e(i, (first as p_2).get(i).b(playTimeNanos, start.a(i), end.a(i), startVelocity.a(i)))
        }
        return third as o_2
    }

    /**
     * Returns the largest per-component value. For example, 120 and 300 give 300, and zero
     * components give 0.
     */
    override fun w(start: o_2, end: o_2, startVelocity: o_2): Long {
        val size = start.b()
        var duration = 0L
        for (i in 0 until size) {
            duration = Math.max(duration, (first as p_2).get(i).c(start.a(i), end.a(i), startVelocity.a(i)))
        }
        return duration
    }
}
