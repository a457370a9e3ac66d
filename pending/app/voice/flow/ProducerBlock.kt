package app.voice.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class ProducerBlock(val flow: FlowBuilder) : suspend (CoroutineScope) -> Unit {
    /**
     * This suspends until the flow completes, and the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // collect the flow, discarding its values
        flow.collect()
    }
}
