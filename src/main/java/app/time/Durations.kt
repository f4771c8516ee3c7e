package app.time

import kotlin.time.Duration

/** Converts time spans to the milliseconds that handlers and timers take. */
object Durations {
    @JvmStatic
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds

    @JvmStatic
    fun toMillis(duration: java.time.Duration): Long = duration.toMillis()
}
