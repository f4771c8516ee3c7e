package app.sequence

import kotlinx.coroutines.flow.FlowCollector as k

// Emits the source's slot values in chain order; bits 31..61 of each entry hold the next index,
// and Int.MAX_VALUE ends the chain.
class SlotEmitter internal constructor(
    private val source: SlotSource,
    private val sink: SlotSink
) {
    suspend operator fun invoke(collector: k<Any?>) {
        val s = source
        val k = sink
        val entries = s.holder.offsets
        var idx = s.holder.index
        while (idx != Int.MAX_VALUE) {
            // The shift and mask keep bits 31..61, so 7L shl 31 yields 7.
            val nxt = (entries[idx] shr 31 and Int.MAX_VALUE.toLong()).toInt()
            // The sink names the slot being emitted.
            k.index = idx
            collector.emit(s.holder.values[idx])
            idx = nxt
        }
    }
}
