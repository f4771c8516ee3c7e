package flow.combine

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reference to [FlowCollector.emit] that takes the collector and the value.
 */
internal object EmitReference {
    /**
     * Forwards the value to emit on the given collector unchanged.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(value = value)
    }
}
