/*
 * Immutable text and index pair, used as the AM/PM wheel items; two pairs are equal when both
 * fields match, and toString shows only the text.
 */
package app.ui.binding

class TextIndexPair(val text:String, val index:Int) {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is TextIndexPair && text == other.text && index == other.index)
    }

    override fun hashCode(): Int {
        return 31 * text.hashCode() + index.hashCode()
    }

    override fun toString(): String {
        return text
    }

}
