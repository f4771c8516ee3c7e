package app.layout

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Kind 1: resumes a coroutine suspended on a task when the task completes: with its exception, as
 * cancelled, or with its result.
 */
class RegionItemTypes<T>(private val continuation: CancellableContinuation<T>, private val kind: Int) :
    OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val exception = task.exception
        when {
            exception != null -> continuation.resumeWithException(exception)
            task.isCanceled -> continuation.cancel(null)
            else -> continuation.resume(task.result)
        }
    }
}
