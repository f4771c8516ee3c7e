package app.signal

/**
 * The value pushed into a stream of plain events (such as clicks) that carry no data.
 */
object Trigger {
    override fun toString(): String = "Trigger"
}
