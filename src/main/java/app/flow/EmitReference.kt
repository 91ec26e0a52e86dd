package app.flow

import flows.FlowCollector

// Suspending reference to the collector's emit.
object EmitReference : suspend (FlowCollector, Any?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector, value: Any?) {
        // Suspends exactly as long as the collector's emit does, with no buffering of its own.
        collector.emit(value)
    }
}
