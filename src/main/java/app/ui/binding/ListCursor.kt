/*
 * Implements a two-way list iterator over either a DateRangeList or a plain List, with the mode
 * set by whichever constructor runs. Mode 0 is read-only: add, remove and set throw
 * UnsupportedOperationException, and next and previous check bounds before reading. Mode 1 casts
 * the list to MutableList for edits and keeps index aligned with the element that next() would
 * return.
 */
package app.ui.binding

class ListCursor : MutableListIterator<Any?> {

    /**
     * 0 for a DateRangeList and 1 for any other List; fixed at construction.
     */
    val mode: Int

    val list:Any
    /**
     * The cursor sits between elements: next() reads index and previous() reads index - 1.
     */
    var index: Int

    constructor(list:DateRangeList, index:Int) {
        this.mode = 0
        this.list = list
        this.index = index
    }

    constructor(index:Int, list:List<Any?>) {
        this.mode = 1
        this.list = list
        this.index = index
    }

    override fun hasNext(): Boolean {
        return when (mode) {
            0 -> index < (list as DateRangeList).size
            else -> index < (list as List<*>).size
        }
    }

    override fun hasPrevious(): Boolean {
        return when (mode) {
            0 -> index > 0
            else -> index > 0
        }
    }

    override fun nextIndex(): Int {
        return index
    }

    override fun next(): Any? {
        return when (mode) {
            0 -> {
                if (!hasNext()) throw NoSuchElementException();
                // The post-increment returns the element at the old index and then advances; from
                // 0 it returns item 0 and leaves index at 1.
                return (list as DateRangeList).get(index++)
            }
            else -> return (list as List<*>).get(index++)
        };
    }

    override fun previousIndex(): Int {
        return index - 1
    }

    override fun previous(): Any? {
        return when (mode) {
            0 -> {
                if (!hasPrevious()) throw NoSuchElementException();
                // The pre-decrement steps back first, so next() followed by previous() returns the
                // same element.
                return (list as DateRangeList).get(--index)
            }
            else -> return (list as List<*>).get(--index)
        }
    }

    /**
     * In list mode the element is inserted at the cursor and index moves past it, so the next call
     * to next() still returns the element that followed before the insert.
     */
    override fun add(element: Any?) {
        return when (mode) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> {
                (list as MutableList<Any?>).add(index++, element)
                return
            }
        }
    }

    /**
     * Removes the element just before the cursor and moves index back by one to keep it aligned
     * with the shifted list.
     */
    override fun remove() {
        return when (mode) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> {
                (list as MutableList<Any?>).removeAt(--index)
                return
            }
        }
    }

    /**
     * Replaces the element just before the cursor, the one next() last returned.
     */
    override fun set(element: Any?) {
        return when (mode) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> {
                (list as MutableList<Any?>).set(index - 1, element)
                return
            }
        }
    }

}
