/*
 * Pairs a display text with a millisecond timestamp. Equality and the hash use both fields, so two
 * items with the same label but different times stay distinct, while toString returns only the
 * text.
 */
package app.ui.binding

class TextTimePair(@JvmField val text:String, val timestamp:Long) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TextTimePair -> false
            text != other.text -> false
            timestamp != other.timestamp -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return 31 * text.hashCode() + timestamp.hashCode()
    }

    override fun toString(): String {
        return text
    }

}
