package checker

/** The default preparation of types before a type check: types are checked as they are given. */
object DefaultTypePreparator {
    fun prepareType(type: Any?): Any? = type
}
