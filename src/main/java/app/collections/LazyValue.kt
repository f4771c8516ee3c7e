package app.collections

/** A value computed on first use and then kept (the role of kotlin.Lazy). */
interface LazyValue {
    val value: Any?
}
