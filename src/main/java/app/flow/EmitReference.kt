package app.flow

import kotlinx.coroutines.flow.FlowCollector

// Suspending reference to the collector's emit.
object EmitReference : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Suspends exactly as long as the collector's emit does, with no buffering of its own.
        collector.emit(value)
    }
}
