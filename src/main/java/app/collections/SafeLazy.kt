/*
 * Computes a value once, on first read, using double-checked locking on lock (this by default) and
 * the volatile storedValue, then returns the cached result on every later read.
 */
package app.collections

import java.io.Serializable

class SafeLazy(initializer: () -> Any?, lock: Any? = null) : LazyValue, Serializable {
    var initializer: (() -> Any?)? = initializer
    @Volatile var storedValue: Any? = UninitializedValue
    val lock: Any = lock ?: this

    val isInitialized: Boolean
        get() = this.storedValue !== UninitializedValue

    override val value: Any?
        get() {
            val value2 = this.storedValue
            if (value2 !== UninitializedValue) return value2
            return synchronized(lock = this.lock) {
                var value = this.storedValue
                if (value === UninitializedValue) {
                    val init = initializer!!
                    value = init.invoke()
                    this.storedValue = value
                    // Dropping initializer lets what it captured be collected; if invoke throws,
                    // nothing is stored and the next read runs the initializer again.
                    this.initializer = null
                }
                value
            }
        }

    private fun writeReplace(): Any {
        // Java serialization writes a ValueHolder carrying the computed value, which forces
        // initialization first.
        return ValueHolder(this.value)
    }

    override fun toString(): String {
        return if (this.isInitialized) {
            this.value.toString()
        } else {
            "Lazy value not initialized yet."
        }
    }
}

private object UninitializedValue
