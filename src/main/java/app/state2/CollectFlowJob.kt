package app.state2

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

// Mirrors every emission of the flow into the produced state.
suspend fun <T> ProduceStateScope<T>.collectFlowJob(flow: Flow<T>) {
    // Suspends until the flow completes, so a never-ending flow keeps this running.
    flow.collect { value = it }
}
