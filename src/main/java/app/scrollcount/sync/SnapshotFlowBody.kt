package app.scrollcount.sync

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/** snapshotFlow's flow body: emits the block's value each time a snapshot it read changes. */
class SnapshotFlowBody(private val block: () -> Any?, completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(snapshotFlow(block))
}
