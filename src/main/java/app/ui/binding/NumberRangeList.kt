/*
 * A read-only list of TwoDigitNumber2 values 1 through size, made on each access rather than
 * stored; indexOf maps a value straight back to its position.
 */
package app.ui.binding

class NumberRangeList(override val size:Int) : AbstractList<Any>() {

    override operator fun get(index:Int): Any {
        if (index !in 0 until size) throw IndexOutOfBoundsException()
        // Values are positions plus one: get(0) is 1, shown as "01".
        return TwoDigitNumber2(index + 1)
    }

    override fun contains(element: Any): Boolean =
        if (element !is TwoDigitNumber2) false else super.contains(element)

    override fun indexOf(element: Any): Int {
        if (element !is TwoDigitNumber2) return -1
        val value = element.value
        // Values outside 1..size are absent; with size 31, the value 32 gives -1.
        if (value !in 1..size) return -1
        return value - 1
    }

    override fun lastIndexOf(element: Any): Int =
        if (element !is TwoDigitNumber2) -1 else super.lastIndexOf(element)

}
