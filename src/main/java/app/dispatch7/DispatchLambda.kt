package app.dispatch7


/** Runs one of several callbacks, chosen by [value], on the two captured objects. */
class DispatchLambda : (Any?) -> Any? {
    val value: Int
    val some: Any?
    val None: Any?

    constructor(value: Int, some: Any?, None: Any?) : super() {
        this.value = value
        this.some = some
        this.None = None
    }

    override fun invoke(payload: Any?): Any? {
        // The branch comes from value. Each branch casts some, None and payload to its own types,
        // so a mismatched pairing fails with ClassCastException when invoked, not when
        // constructed.
        return when (value) {
            else -> throw IllegalArgumentException("kind " + value)
        }
    }
}
