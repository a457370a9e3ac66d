/*
 * Holds the whole course browser and practice flow as one immutable StackUiState in a StateFlow.
 * Every change replaces the state with a copy. Browse methods set a loading flag, and sometimes a
 * target screen, then send a JSON message through the repository. Replies come back later as
 * events on repository.events, and the collector started in init merges them into the state and
 * clears loading. Practice progress (exercise index, revision queue, session XP, feedback) is
 * tracked locally: submitAnswer sends an answer, and a StackFeedback event shows the result. The
 * UI then calls nextExercise, or finishRound on the last item, and finally completeSession.
 */
package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Manages Stack Course state and gateway communication.
 * Sends typed messages to the gateway; responses return as SageEvents.
 */
class StackViewModel(private val repository: SageRepository) : ViewModel() {

    /**
     * Every update below reads the current value and writes back a copy, so any field a copy does
     * not name keeps its previous value.
     */
    private val _uiState = MutableStateFlow(StackUiState())
    val uiState: StateFlow<StackUiState> = _uiState.asStateFlow()

    private val gatewayUrl = "wss://api.gateway.example"

    /**
     * The collector starts when the view model is created, so it is already running before any
     * request method below sends a message.
     */
    init {
        observeEvents()
    }

    // ── Connection ────────────────────────────────────────────────────────

    private fun connectAndSend(action: String) {
        // Runs in viewModelScope, so callers return at once and the work is cancelled when the
        // view model is cleared. The one-second delay is a fixed wait, not a check: the send goes
        // ahead whether or not the connection has opened by then.
        viewModelScope.launch {
            if (!repository.isConnected()) {
                repository.connectAsync(gatewayUrl)
                delay(1000)
            }
            repository.sendDojoAction(action)
        }
    }

    // ── Event observer ────────────────────────────────────────────────────

    private fun observeEvents() {
        viewModelScope.launch {
            // Runs for the life of viewModelScope. Each event type writes only its own fields, and
            // event types not listed fall through to else and are ignored.
            repository.events.collect { event ->
                when (event) {
                    is SageEvent.StackCategories -> _uiState.value = _uiState.value.copy(
                        categories = event.categories,
                        isLoading  = false,
                        error = null,
                    )
                    is SageEvent.StackTechs -> _uiState.value = _uiState.value.copy(
                        techs     = event.techs,
                        isLoading = false,
                        error = null,
                    )
                    is SageEvent.StackTechDetail -> _uiState.value = _uiState.value.copy(
                        techDetail = event.tech,
                        isLoading  = false,
                        error = null,
                    )
                    is SageEvent.StackPracticeReady -> _uiState.value = _uiState.value.copy(
                        screen             = StackScreen.Practice(
                            sessionId = event.sessionId,
                            techId    = event.techId,
                            techName  = event.techName,
                            tagline   = event.tagline,
                            exercises = event.exercises,
                        ),
                        currentExerciseIndex = 0,
                        revisionQueue        = emptyList(),
                        isRevisionRound      = false,
                        totalXpThisSession   = 0,
                        feedback             = null,
                        isFeedbackVisible    = false,
                        isLoading            = false,
                        error         = null,
                    )
                    is SageEvent.StackFeedback -> {
                        // Kept in state so the UI can show the explanation and correct answer.
                        // nextExercise and finishRound read its correct flag to decide which
                        // exercises go into the revision queue.
                        val fb = StackFeedbackData(
                            exerciseId    = event.exerciseId,
                            correct       = event.correct,
                            explanation   = event.explanation,
                            correctAnswer = event.correctAnswer,
                            xpDelta       = event.xpDelta,
                        )
                        // The running total never goes below zero. For example, a total of 5 with
                        // an xpDelta of -10 becomes 0. isLoading is left untouched, because
                        // submitAnswer never sets it.
                        _uiState.value = _uiState.value.copy(
                            totalXpThisSession = (_uiState.value.totalXpThisSession + event.xpDelta).coerceAtLeast(0),
                            feedback           = fb,
                            isFeedbackVisible  = true,
                        )
                    }
                    is SageEvent.StackSessionComplete -> _uiState.value = _uiState.value.copy(
                        screen = StackScreen.SessionComplete(
                            summary = StackSessionSummary(
                                sessionId = event.sessionId,
                                xpEarned  = event.xpEarned,
                                accuracy  = event.accuracy,
                                perfect   = event.perfect,
                            )
                        ),
                        isLoading = false,
                    )
                    is SageEvent.Error -> {
                        // Only surface errors while a Stack request is loading.
                        if (_uiState.value.isLoading) {
                            // Because of the isLoading check, an error that arrives while idle,
                            // such as during practice, leaves the state unchanged.
                            _uiState.value = _uiState.value.copy(
                                isLoading    = false,
                                error = event.message,
                            )
                        }
                    }
                    is SageEvent.Disconnected -> {
                        // Uses the same rule as errors: a disconnect only shows the retry message
                        // while a request is pending.
                        if (_uiState.value.isLoading) {
                            _uiState.value = _uiState.value.copy(
                                isLoading    = false,
                                error = "Disconnected — tap to retry",
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    // ── Browse ────────────────────────────────────────────────────────────

    fun loadCategories() {
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)
        // The reply arrives as a StackCategories event, which fills categories and clears loading.
        connectAndSend("""{"type":"stack_get_categories"}""")
    }

    fun openCategory(category: StackCategoryData) {
        // The screen switches at once, and the old tech list is cleared so it is not shown while
        // the new one loads.
        _uiState.value = _uiState.value.copy(
            screen       = StackScreen.TechList(category.id, category.displayName,
                                                category.accentColor, category.iconEmoji),
            techs        = emptyList(),
            isLoading    = true,
            error = null,
        )
        connectAndSend("""{"type":"stack_get_techs","categoryId":"${category.id}"}""")
    }

    fun openTech(tech: StackTechSummary) {
        // The previous techDetail is cleared so the detail screen cannot show another tech's data
        // before the StackTechDetail reply arrives.
        _uiState.value = _uiState.value.copy(
            screen       = StackScreen.TechDetail(tech.id, tech.displayName, tech.accentColor),
            techDetail   = null,
            isLoading    = true,
            error = null,
        )
        connectAndSend("""{"type":"stack_get_tech","techId":"${tech.id}"}""")
    }

    fun startPractice(techId: String) {
        // The screen does not change yet. Only the StackPracticeReady event switches to Practice
        // and resets index, queue, XP and feedback.
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)
        connectAndSend("""{"type":"stack_start_practice","techId":"$techId"}""")
    }

    // ── Practice ──────────────────────────────────────────────────────────

    fun submitAnswer(sessionId: String, exerciseId: String, answer: String) {
        // Escapes the answer so it can sit inside a JSON string. Backslashes are replaced first so
        // the backslashes added by later replacements are not doubled. For example, a"b becomes
        // a\"b.
        val escaped = answer
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\t", "\\t")
        // Unlike the browse methods, this skips the connect step and leaves isLoading false. As a
        // result, the collector ignores any Error or Disconnected event during a submission.
        repository.sendDojoAction(
            """{"type":"stack_submit","sessionId":"$sessionId","exerciseId":"$exerciseId","answer":"$escaped"}"""
        )
    }

    /**
     * Increment the attempt key so exercise composables remount fresh,
     * and hide the current feedback.
     */
    fun retryExercise() {
        _uiState.value = _uiState.value.copy(
            currentAttemptKey  = _uiState.value.currentAttemptKey + 1,
            feedback           = null,
            isFeedbackVisible  = false,
        )
    }

    fun nextExercise() {
        val state   = _uiState.value
        // Returns silently if not on the Practice screen.
        val screen  = state.screen as? StackScreen.Practice ?: return
        // Active exercise list: round exercises if in revision, else original session exercises
        val activeEx = if (state.isRevisionRound) state.revisionQueue else screen.exercises

        // Add current exercise to revision queue if it was wrong (outside a revision round)
        val currentWrongEx = if (state.feedback?.correct == false && !state.isRevisionRound) activeEx.getOrNull(state.currentExerciseIndex) else null
        // A wrong answer in the first round is queued for revision. For example, with exercises
        // [a,b,c] and a wrong at index 0, the queue becomes [a] and the index moves to 1.
        val newRevisionQueue = if (currentWrongEx != null) state.revisionQueue + currentWrongEx else state.revisionQueue

        val nextIndex = state.currentExerciseIndex + 1
        // On the last index nothing changes, not even the queue. Recording the last wrong answer
        // is left to finishRound.
        if (nextIndex < activeEx.size) {
            _uiState.value = state.copy(
                currentExerciseIndex = nextIndex,
                revisionQueue        = newRevisionQueue,
                feedback             = null,
                isFeedbackVisible    = false,
            )
        }
        // On last exercise: do nothing — caller must use finishRound(sessionId) instead
    }

    /**
     * Call on the last exercise of a round.
     * Returns true  → a revision round was started; caller should NOT navigate away.
     * Returns false → no revision round was started.
     */
    fun finishRound(sessionId: String): Boolean {
        val state  = _uiState.value
        val screen = state.screen as? StackScreen.Practice ?: return false
        val activeEx = if (state.isRevisionRound) state.revisionQueue else screen.exercises
        // Here a wrong answer is appended in either round. It only matters in the first round,
        // because a revision round never starts another.
        val currentWrongEx = if (state.feedback?.correct == false) activeEx.getOrNull(state.currentExerciseIndex) else null
        val finalQueue = if (currentWrongEx != null) state.revisionQueue + currentWrongEx else state.revisionQueue

        // If [a,b,c] had a and c wrong, finalQueue is [a,c], a revision round starts at index 0,
        // and true is returned. During a revision round the result is always false, so wrong
        // revision answers are not retried.
        return if (finalQueue.isNotEmpty() && !state.isRevisionRound) {
            // The attempt key is bumped so exercise composables remount even though the index may
            // already be 0.
            _uiState.value = state.copy(
                currentExerciseIndex = 0,
                currentAttemptKey    = state.currentAttemptKey + 1,
                revisionQueue        = finalQueue,
                isRevisionRound      = true,
                feedback             = null,
                isFeedbackVisible    = false,
            )
            true
        } else {
            false
        }
    }

    fun completeSession(sessionId: String) {
        // The StackSessionComplete reply replaces the screen with the summary and clears loading.
        _uiState.value = _uiState.value.copy(isLoading = true)
        connectAndSend("""{"type":"stack_complete_session","sessionId":"$sessionId"}""")
    }

    // ── Navigation ────────────────────────────────────────────────────────

    /** Navigate back one step (for in-app back button). */
    fun goBack() {
        // No message is sent for any of these steps except the full resets. Going back from
        // TechDetail shows Home and drops techDetail. Going back from Practice returns to
        // TechDetail while keeping the loaded techDetail.
        val state = _uiState.value
        when (state.screen) {
            is StackScreen.Practice -> {
                // Exit practice → back to tech detail
                val tech = state.screen as StackScreen.Practice
                // The accent colour falls back to a fixed value when techDetail is null.
                _uiState.value = _uiState.value.copy(
                    screen = StackScreen.TechDetail(
                        tech.techId,
                        tech.techName,
                        state.techDetail?.accentColor ?: "#4CAF50",
                    ),
                )
            }
            is StackScreen.TechDetail -> {
                // Back to home
                _uiState.value = _uiState.value.copy(
                    screen = StackScreen.Home,
                    techDetail = null,
                )
            }
            is StackScreen.TechList -> {
                // Categories loaded earlier stay in state, so Home shows them without a new
                // request.
                _uiState.value = _uiState.value.copy(screen = StackScreen.Home)
            }
            is StackScreen.SessionComplete -> {
                // Back home
                _uiState.value = StackUiState()
                // Resets every field, including any leftover error, then requests categories
                // again.
                loadCategories()
            }
            else -> {
                // Covers Home and any screen not listed above.
                _uiState.value = StackUiState()
                loadCategories()
            }
        }
    }

    /** Navigate to home (category list), clearing all stack state. */
    fun goHome() {
        // Unlike goBack, this always discards all state, even mid-practice.
        _uiState.value = StackUiState()
        loadCategories()
    }

    /** Clear inline feedback panel (exercise advances via next button). */
    fun dismissFeedback() {
        // Unlike retryExercise, this keeps the attempt key, so the current exercise is not
        // remounted.
        _uiState.value = _uiState.value.copy(feedback = null, isFeedbackVisible = false)
    }

    fun totalExercises(): Int {
        // Counts the original session exercises, not the revision queue, and returns 0 outside
        // practice.
        val screen = _uiState.value.screen as? StackScreen.Practice ?: return 0
        return screen.exercises.size
    }
}
