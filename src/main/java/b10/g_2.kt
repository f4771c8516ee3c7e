package b10

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import f4.i_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The body of a launched coroutine (a suspend CoroutineScope.() -> Unit), in two kinds:
 * - (owner, flow, null, view): collects the flow while the owner is started, keeping the latest value;
 * - (block, completer, null): runs the block and completes the completer with its result or failure.
 */
class g_2 private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val payload: Any?,
) : (Any?, Any?) -> Any? {

    /** The latest value the collected flow gave (kind 0). */
    @Volatile
    var latest: Any? = null
        private set

    constructor(owner: Any?, flow: Any?, continuation: Any?, view: Any?) : this(0, owner, flow, view)

    constructor(block: Any?, completer: Any?, continuation: Any?) : this(1, block, completer, null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run(scope as CoroutineScope) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val owner = first as LifecycleOwner
                val flow = second as Flow<Any?>
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { latest = it }
                }
            }
            else -> {
                val block = first as suspend (CoroutineScope) -> Any?
                val completer = second as i_2
                try {
                    completer.b(block(scope))
                } catch (e: CancellationException) {
                    completer.d()
                } catch (e: Throwable) {
                    completer.c(e)
                }
            }
        }
    }
}
