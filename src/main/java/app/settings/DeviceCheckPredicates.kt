/*
 * Bundles the small functions and predicates that the emulator-check chain in DeviceCheckSupplier
 * uses; each instance picks its behavior by kind, and the companion holds one shared instance per
 * kind. apply_2 and test read kind differently, so what an instance means depends on which of the
 * two methods the chain calls.
 */
package app.settings

import com.bumptech.glide.d_2
import h60.m_2
import h60.w_2
import java.util.Optional
import reactive.Single as t_2
import z50.i_2
import z50.j_2

class DeviceCheckPredicates(@JvmField val kind: Int) : j_2, i_2 {

    override fun apply_2(value: Any?): Any {
        when (kind) {
            1 -> {
                return Optional.of(true)
            }

            2 -> {
                return Optional.empty<Any>()
            }

            3 -> {
                val single = value as t_2<*>
                val filtered = d_2.o(m_2(1, single, identityBoolean))
                val mapped = d_2.o(w_2(filtered, optionalTrue, 1))
                return d_2.o(w_2(mapped, optionalEmpty, 3))
            }

            5 -> {
                // Optional.get throws NoSuchElementException if the Optional is empty.
                return (value as Optional<*>).get() as Boolean
            }

            else -> {
                // Kinds 4 and 6, and any other unlisted kind, land here; the value must be an
                // EmulatorStatus or the cast throws.
                return Optional.of(value as EmulatorStatus)
            }
        }
    }

    override fun test(value: Any): Boolean {
        when (kind) {
            0 -> {
                return value as Boolean
            }

            else -> {
                // Every kind except 0 tests whether the Optional holds a value.
                return (value as Optional<*>).isPresent
            }
        }
    }

    companion object {
        @JvmField
        val identityBoolean = DeviceCheckPredicates(0)

        @JvmField
        val optionalTrue = DeviceCheckPredicates(1)

        @JvmField
        val optionalEmpty = DeviceCheckPredicates(2)

        @JvmField
        val singleToResult = DeviceCheckPredicates(3)

        @JvmField
        val wrapOptional = DeviceCheckPredicates(4)

        @JvmField
        val optionalUnwrap = DeviceCheckPredicates(5)

        @JvmField
        val wrapOptionalAlt = DeviceCheckPredicates(6)
    }
}
