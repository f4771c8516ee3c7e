package app.dispatch5

import java.util.function.Consumer

/** A result callback, by kind: 25 hands a permission request's result to the asker's consumer ([second]). */
class c_2(private val kind: Int, private val first: Any?, private val second: Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (second as Consumer<Any?>).accept(value)
    }
}
