package invalidation

/** Work to run when the owner invalidates, such as a task posted to run outside the frame. */
typealias Invalidator = () -> Unit
