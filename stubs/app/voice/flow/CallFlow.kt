// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow, the read-only view that
// MutableStateFlow.asStateFlow() returns; the decompiled code constructs it directly as
// app.voice.flow.CallFlow(mutableStateFlow).
package app.voice.flow

import kotlinx.coroutines.flow.StateFlow

class CallFlow<T>(flow: StateFlow<T>) : StateFlow<T> by flow
