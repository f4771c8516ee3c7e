/*
 * Integer wrapper whose toString pads to at least two digits in the default locale, so 5 becomes
 * "05" and 120 stays "120"; equality and the hash use only the value.
 */
package app.ui.binding

import java.util.Locale

class TwoDigitNumber2(@JvmField val value:Int) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TwoDigitNumber2 -> false
            value != other.value -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return String.format(Locale.getDefault(), "%02d", value)
    }

}
