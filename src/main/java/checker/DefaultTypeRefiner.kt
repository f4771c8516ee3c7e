package checker

/** The default refinement of types during a type check: types are used as they are given. */
object DefaultTypeRefiner {
    fun refineType(type: Any?): Any? = type
}
