package locking

import kotlinx.coroutines.sync.Mutex

/** A coroutine mutex: lock suspends until the mutex is free, unlock frees it. */
class MutexImpl {
    private val mutex = Mutex()

    val isLocked: Boolean
        get() = mutex.isLocked

    suspend fun lock(owner: Any? = null) {
        mutex.lock(owner)
    }

    fun unlock(owner: Any? = null) {
        mutex.unlock(owner)
    }
}
