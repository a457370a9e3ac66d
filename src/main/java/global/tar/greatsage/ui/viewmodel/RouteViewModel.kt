/*
 * Keeps the chat state of a route screen in one StateFlow and updates it from the repository's
 * event stream, which is collected for the ViewModel's whole life. Reply-stream events count only
 * when their routeId matches the route set by enterRoute, so nothing streams into the conversation
 * until a route is active. sendMessage adds the user's message and raises isLoading. The
 * repository then emits Thinking, Delta and Done events that build the reply and clear the flag.
 * Every change replaces the whole immutable state through copy or a new RouteUiState.
 */
package global.tar.greatsage.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for route-based screens.
 * It doesn't connect on its own; connect() or sendMessage() opens the connection when needed.
 */
class RouteViewModel(
    private val repository: SageRepository,
    private val settingsRepository: SettingsRepository,
    private val appContext: Context? = null
) : ViewModel() {

    /**
     * Observers see a change only when a new value is assigned, which is why every handler builds
     * a copy instead of changing fields.
     */
    private val _uiState = MutableStateFlow(RouteUiState())
    val uiState: StateFlow<RouteUiState> = _uiState.asStateFlow()

    /**
     * This is the gateway address that connect() hands to the repository.
     */
    private var gatewayUrl = "wss://api.gateway.example"

    /**
     * Collection runs in viewModelScope, so it starts with the ViewModel and stops when the
     * ViewModel is cleared.
     */
    init {
        observeEvents()
    }

    private fun observeEvents() {
        viewModelScope.launch {
            repository.events.collect { event ->
                when (event) {
                    is SageEvent.Connected -> {
                        // A new connection also clears any error shown earlier.
                        _uiState.value = _uiState.value.copy(isConnected = true, error = null)
                    }

                    is SageEvent.Thinking -> {
                        // Events with no active route, or for another route, are dropped. A match
                        // resets the streaming buffer and the tool indicator for a new reply.
                        if (_uiState.value.activeRouteId != null && event.routeId == _uiState.value.activeRouteId) {
                            _uiState.value = _uiState.value.copy(isLoading = true, streamingText = "", runningTool = null)
                        }
                    }

                    is SageEvent.Delta -> {
                        if (_uiState.value.activeRouteId != null && event.routeId == _uiState.value.activeRouteId) {
                            // Chunks are joined in arrival order, so "Hel" followed by "lo" gives
                            // "Hello".
                            val newText = _uiState.value.streamingText + event.text
                            _uiState.value = _uiState.value.copy(streamingText = newText)
                        }
                    }

                    is SageEvent.Done -> {
                        if (_uiState.value.activeRouteId != null && event.routeId == _uiState.value.activeRouteId) {
                            // An empty final text falls back to the streamed buffer. For example,
                            // deltas "Hi" and " there" followed by Done("") store "Hi there" as
                            // the reply.
                            val finalText = event.text.ifEmpty { _uiState.value.streamingText }
                            _uiState.value = _uiState.value.copy(
                                messages = _uiState.value.messages + RouteMessage(content = finalText, isUser = false),
                                isLoading = false,
                                streamingText = "",
                                runningTool = null
                            )
                        }
                    }

                    is SageEvent.Error -> {
                        // Unlike the reply events, errors also show when no route is active. So an
                        // error that arrives outside a route screen is still shown.
                        if (_uiState.value.activeRouteId == null || event.routeId == _uiState.value.activeRouteId) {
                            _uiState.value = _uiState.value.copy(
                                isLoading = false,
                                streamingText = "",
                                error = event.message,
                                runningTool = null
                            )
                        }
                    }

                    is SageEvent.Disconnected -> {
                        // Disconnection applies whatever the route and ends any reply in progress,
                        // but it keeps the messages already shown.
                        _uiState.value = _uiState.value.copy(
                            isConnected = false,
                            isLoading = false,
                            streamingText = "",
                            runningTool = null
                        )
                    }

                    is SageEvent.ToolStatus -> {
                        // Tool status is not filtered by routeId; it is applied only while a reply
                        // is loading. Only the status "running" shows the tool, and any other
                        // status clears it.
                        if (_uiState.value.activeRouteId != null && _uiState.value.isLoading) {
                            _uiState.value = _uiState.value.copy(
                                runningTool = if (event.status == "running") event.tool else null
                            )
                        }
                    }

                    // Global events are ignored here
                    is SageEvent.TaskReminder,
                    is SageEvent.TaskUpdate,
                    is SageEvent.ExpenseUpdate,
                    is SageEvent.ReminderFired,
                    is SageEvent.PendingResponse,
                    is SageEvent.SendCommand,
                    is SageEvent.ActivityLog,
                    is SageEvent.ConsultationRequest,
                    is SageEvent.SageInsight,
                    is SageEvent.SkillAcquired,
                    is SageEvent.SkillProgress,
                    is SageEvent.LevelUp,
                    is SageEvent.AchievementEarned,
                    is SageEvent.TraitUpdate,
                    is SageEvent.HealthUpdate,
                    is SageEvent.DailyBriefing,
                    is SageEvent.NudgeReminder,
                    is SageEvent.ScheduleReminder,
                    is SageEvent.ActionChips -> {}

                    is SageEvent.SttPartial -> {}
                    is SageEvent.SttFinal -> {}
                    is SageEvent.SttSpeechStart -> {}
                    is SageEvent.PermissiveMetricsEvent -> {}
                    is SageEvent.Reasoning -> {}
                    // Events of the later protocol do not concern a route screen.
                    else -> {}
                }
            }
        }
    }

    /**
     * Called when navigating to a route screen.
     * Sets the active route and resets the conversation to the greeting.
     */
    fun enterRoute(routeId: String, routeName: String, greeting: String, studyMode: String? = null) {
        // The repository is given the route and study mode before the state is rebuilt.
        repository.setRoute(routeId)
        repository.setStudyMode(studyMode)
        // Replacing the state drops earlier messages, errors and partial text. isConnected is read
        // again so it reflects the current connection.
        _uiState.value = RouteUiState(
            messages = listOf(RouteMessage(content = greeting, isUser = false)),
            isConnected = repository.isConnected(),
            activeRouteId = routeId,
            activeRouteName = routeName,
            activeStudyMode = studyMode
        )
    }

    /**
     * Called when navigating away from a route screen.
     */
    fun exitRoute() {
        // With activeRouteId back to null, later Thinking, Delta, Done and ToolStatus events are
        // ignored, but Error events still show.
        repository.setRoute(null)
        repository.setStudyMode(null)
        _uiState.value = RouteUiState()
    }

    fun clearError() {
        // Only the error is removed; messages and loading state are left as they are.
        _uiState.value = _uiState.value.copy(error = null)
    }

    fun connect() {
        viewModelScope.launch {
            // The connection runs in a coroutine, so connect() returns before it finishes.
            repository.connectAsync(gatewayUrl, appContext)
        }
    }

    fun sendMessage(content: String) {
        // Empty or whitespace-only input changes nothing and sends nothing.
        if (content.isBlank()) return

        // The user's message appears at once. isLoading stays true until a matching Done or Error,
        // or a Disconnected event.
        _uiState.value = _uiState.value.copy(
            messages = _uiState.value.messages + RouteMessage(content = content, isUser = true),
            isLoading = true
        )

        // This value is null if no route was entered, and the message is then sent without a
        // route.
        val routeId = _uiState.value.activeRouteId
        // Settings are read once here, so a change made after sending does not affect this
        // message.
        val settings = settingsRepository.settings.value
        val responseMode = settings.responseMode
        val conversationLanguage = settings.conversationLanguage

        // When there is no connection, the send waits a fixed 1000 ms after starting connect(). It
        // does not wait for a Connected event.
        if (!repository.isConnected()) {
            connect()
            viewModelScope.launch {
                delay(1000)
                repository.sendMessage(
                    message = content,
                    routeId = routeId,
                    conversationLanguage = conversationLanguage,
                    responseMode = responseMode
                )
            }
        } else {
            // When already connected, the message is sent directly, with no coroutine.
            repository.sendMessage(
                message = content,
                routeId = routeId,
                conversationLanguage = conversationLanguage,
                responseMode = responseMode
            )
        }
    }
}
