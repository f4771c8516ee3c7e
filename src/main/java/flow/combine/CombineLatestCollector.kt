/*
 * Combines several flows so that, once each has produced a value, every round of new values passes
 * the latest value of all flows to transformer. Each flow is collected in its own child coroutine
 * that sends index-tagged values into one buffered channel. The loop below is the only reader and
 * owns latestValues. The last collector to finish closes the channel, which ends the loop.
 */
package flow.combine

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

internal class CombineLatestCollector<T, R>(
    val collector: FlowCollector<R>,
    val flows: Array<Flow<T>>,
    val arrayFactory: () -> Array<T>?,
    val transformer: suspend FlowCollector<R>.(Array<T?>) -> Unit
) {
    suspend operator fun invoke(): Unit = coroutineScope {
        val size = flows.size
        if (size == 0) return@coroutineScope
        val latestValues = arrayOfNulls<Any?>(size)
        // The marker tells a slot with no value yet apart from a flow that emitted null, so
        // remainingCount drops only on each slot's first value.
        latestValues.fill(PickupStatesMarker, 0, size)
        val channel = Channel<IndexedValue<Any?>>(size)
        val finishedCount = AtomicInteger(size)
        for (i in 0..<size) {
            launch {
                try {
                    flows[i].collect {
                        channel.send(IndexedValue(i, it))
                    }
                } finally {
                    // The last flow to finish closes the channel, which ends the loop below
                    if (finishedCount.decrementAndGet() == 0)
                        channel.close()
                }
            }
        }
        var remainingCount = size
        val receivedValues = ByteArray(size)
        var lastChangeId: Byte = 0

        while (true) {
            lastChangeId++
            var element = channel.receiveCatching().getOrNull() ?: break
            // Take the values already buffered until one flow has delivered twice in this round
            while (true) {
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                if (previous === PickupStatesMarker)
                    remainingCount--
                if (receivedValues[index] == lastChangeId) break
                receivedValues[index] = lastChangeId
                // Buffered values are drained without suspending until a flow repeats within the
                // round. For example, buffered A1, B1, A2 ends the round at A2, so the emission
                // sees A2 and B1, and A1 is never passed on.
                element = channel.tryReceive().getOrNull() ?: break
            }
            if (remainingCount == 0) {
                val results = arrayFactory()
                // Without a factory, the transformer gets the working array itself, which later
                // rounds overwrite.
                if (results == null) {
                    @Suppress("UNCHECKED_CAST")
                    collector.transformer(latestValues as Array<T?>)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val source = latestValues as Array<T>
                    source.copyInto(results)
                    @Suppress("UNCHECKED_CAST")
                    collector.transformer(results as Array<T?>)
                }
            }
        }
    }
}
