/*
 * Turns every value of source into the same arg, so count and order match source: invoke collects
 * source through MapToCollector, which ignores each value and emits arg downstream.
 */
package raltefen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits [arg] once for every value of [source]. */
class MapToTransform<T, R>(
    private val source: Flow<T>,
    private val arg: R?,
) {
    suspend operator fun invoke(collector: FlowCollector<R?>) {
        source.collect(MapToCollector(collector, arg))
    }

    private class MapToCollector<T, R>(
        private val collector: FlowCollector<R?>,
        private val arg: R?,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit(arg)
        }
    }
}
