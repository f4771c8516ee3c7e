package app.coroutine

/**
 * Receives the values a collection delivers, one at a time.
 */
interface ResultCallback {
    suspend fun deliverValue(value: Any)
}
