package app.dashboard

import global.tar.greatsage.data.SageEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The chat view model's state collector, used by SageChatViewModel's init, which runs it in
 * viewModelScope: the connection and the thread list the chat's top bar and days sheet read. A
 * Connected event marks the chat connected with its session and clears the error; Disconnected
 * marks it offline; a thread list replaces the days.
 */
suspend fun Flow<SageEvent>.collectEvolutionCard(state: MutableStateFlow<ChatUiState>) {
    collect { event ->
        when (event) {
            is SageEvent.Connected -> state.value = state.value.copy(
                isConnected = true,
                sessionId = event.sessionId,
                error = null,
            )
            is SageEvent.Disconnected -> state.value = state.value.copy(isConnected = false)
            is SageEvent.ThreadList -> state.value = state.value.copy(threads = event.threads)
            else -> Unit
        }
    }
}
