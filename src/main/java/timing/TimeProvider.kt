package timing

/**
 * The clock of the booking screens: the current time, the latest time a ride may be booked for,
 * and the minimum delay of a pre-order, all in milliseconds.
 */
interface TimeProvider {
    val currentTime: Long
    val maxBookingTime: Long
    val minDelay: Long
}
