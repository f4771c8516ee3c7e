package app.coroutine

import flow.combine.SuspendSignal
import kotlin.jvm.internal.h0_2

class ResultSetter(
    val holder: h0_2,
    val kind: Int,
) : ResultCallback {
    // Stores the value in the holder, then aborts the collection.
    override suspend fun deliverValue(value: Any) {
        // Every kind stores the value and then throws, so the kind has no effect on the outcome.
        when (kind) {
            0 -> {
                holder.a = value
                throw SuspendSignal(this@ResultSetter)
            }
        }
        holder.a = value
        throw SuspendSignal(this@ResultSetter)
    }
}
