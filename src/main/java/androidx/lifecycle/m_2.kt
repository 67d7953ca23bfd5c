/*
 * Forwards each emitted value either to a LiveDataScopeImpl when type is 0, or to another
 * FlowCollector for any other type. The delegate must match the type, or the first emit throws
 * ClassCastException.
 */
package androidx.lifecycle

import kotlinx.coroutines.flow.FlowCollector

internal class m_2<T>(
    @JvmField val type: Int,
    @JvmField val delegate: Any
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (type) {
            0 -> {
                val liveDataImpl: LiveDataScopeImpl<T> = delegate as LiveDataScopeImpl<T>
                liveDataImpl.emit(value)
            }
            else -> {
                val flowCollector: FlowCollector<T> = delegate as FlowCollector<T>
                // Null values are dropped
                if (value != null) {
                    flowCollector.emit(value)
                }
            }
        }
    }
}
