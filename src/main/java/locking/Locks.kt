package locking

/** Makes the locks used by the stores. */
object Locks {
    @JvmStatic
    fun newMutex(): MutexImpl = MutexImpl()
}
