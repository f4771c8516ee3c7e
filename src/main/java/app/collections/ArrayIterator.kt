/*
 * Walks one of seven array-like sources through a single Iterator<Any?>, with each constructor
 * fixing kind and the source it stores. hasNext and next switch on kind and cast source back to
 * the type that constructor received. The primitive kinds return unsigned values, kind 4 defers to
 * the source's own get, kind 5 reads a plain array, and kind 6 counts index down from the stack
 * size instead of up from zero.
 */
package app.collections

import app.dispatch.ArrayStack

/**
 * Iterates over one of several array-like sources; [kind] selects how [source] is read.
 */
class ArrayIterator : Iterator<Any?> {
    val kind: Int
    var index: Int
    val source: Any

    constructor(source: ByteArray) {
        this.index = 0
        this.kind = 0
        this.source = source
    }

    constructor(source: IntArray) {
        this.index = 0
        this.kind = 1
        this.source = source
    }

    constructor(source: LongArray) {
        this.index = 0
        this.kind = 2
        this.source = source
    }

    constructor(source: ShortArray) {
        this.index = 0
        this.kind = 3
        this.source = source
    }

    constructor(source: f_2) {
        this.index = 0
        this.kind = 4
        this.source = source
    }

    constructor(source: Array<Any?>) {
        this.index = 0
        this.kind = 5
        this.source = source
    }

    constructor(source: ArrayStack) {
        this.index = 0
        this.kind = 6
        this.source = source
        // Overrides the zero set above; hasNext for this kind tests index > 0, so index holds how
        // many elements are still to be read.
        this.index = source.size
    }

    override fun hasNext(): Boolean {
        return when (this.kind) {
            0 -> this.index < (this.source as ByteArray).size
            1 -> this.index < (this.source as IntArray).size
            2 -> this.index < (this.source as LongArray).size
            3 -> this.index < (this.source as ShortArray).size
            4 -> this.index < (this.source as f_2).b()
            5 -> this.index < (this.source as Array<*>).size
            else -> this.index > 0
        }
    }

    override fun next(): Any? {
        when (this.kind) {
            0 -> {
                val index = this.index
                val list = this.source as ByteArray
                // Bounds are checked before index moves, so a failed call leaves the iterator
                // where it was; the exception message is the index that failed.
                if (index >= list.size) throw NoSuchElementException(this.index.toString())
                this.index = index + 1
                // The bits are reinterpreted as unsigned, so byte -1 comes back as UByte 255;
                // kinds 1 to 3 do the same, for example Int -1 becomes UInt 4294967295.
                return list[index].toUByte()
            }

            1 -> {
                val index = this.index
                val list = this.source as IntArray
                if (index >= list.size) throw NoSuchElementException(this.index.toString())
                this.index = index + 1
                return list[index].toUInt()
            }

            2 -> {
                val index = this.index
                val list = this.source as LongArray
                if (index >= list.size) throw NoSuchElementException(this.index.toString())
                this.index = index + 1
                return list[index].toULong()
            }

            3 -> {
                val index = this.index
                val list = this.source as ShortArray
                if (index >= list.size) throw NoSuchElementException(this.index.toString())
                this.index = index + 1
                val shortValue = list[index]
                return shortValue.toUShort()
            }

            4 -> {
                if (!this.hasNext()) throw NoSuchElementException()
                return (this.source as f_2).get(this.index++)
            }

            5 -> {
                try {
                    return (this.source as Array<*>)[this.index++]
                } catch (exception: ArrayIndexOutOfBoundsException) {
                    // The post-increment had already run when the read failed, so it is undone to
                    // keep index at the array size.
                    this.index--
                    throw NoSuchElementException(exception.message)
                }
            }

            else -> {
                // Counts down from the stack size while reading elements front to back.
                val stack = this.source as ArrayStack
                // For a stack of size 3, index goes 3, 2, 1 and the reads hit elements 0, 1 and 2;
                // the position is computed from the current size, so pushing or popping between
                // calls shifts which element is read.
                val index = stack.size - this.index--
                return stack.elements[index]
            }
        }
    }
}
