/*
 * Immutable label paired with an index; two pairs are equal only when both parts match, and
 * toString returns only the label.
 */
package app.ui.binding

class LabelIndexPair(
    @JvmField val text:String,
    val index:Int
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is LabelIndexPair -> false
            text != other.text -> false
            index != other.index -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Both fields feed the hash, so equal pairs hash alike: text hash h and index 2 give 31*h
        // + 2.
        return 31 * text.hashCode() + index.hashCode()
    }

    override fun toString(): String {
        return text
    }

}
