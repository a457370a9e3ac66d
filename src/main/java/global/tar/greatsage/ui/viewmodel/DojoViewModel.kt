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
 * ViewModel for the Dojo learning screen.
 *
 * Handles the full lifecycle:
 * - Loading Dojo languages and the lesson map over the gateway WebSocket
 * - Starting a lesson session
 * - Submitting exercise answers and receiving feedback + XP
 * - Completing sessions and receiving results
 *
 * @param repository The [SageRepository] used for gateway communication.
 */
class DojoViewModel(private val repository: SageRepository) : ViewModel() {

    private val _uiState = MutableStateFlow(DojoUiState())
    val uiState: StateFlow<DojoUiState> = _uiState.asStateFlow()

    private val gatewayUrl = "wss://api.dojo-gateway.example"

    init {
        // Event collection starts when the ViewModel is created and lasts for viewModelScope,
        // before any request is sent.
        observeEvents()
    }

    /** Ensure WebSocket is connected before sending an action. */
    private fun connectAndSend(action: String) {
        viewModelScope.launch {
            if (!repository.isConnected()) {
                repository.connectAsync(gatewayUrl)
                // The send follows a fixed one-second wait after connecting rather than a
                // connection event.
                delay(1000)
            }
            repository.sendDojoAction(action)
        }
    }

    /** Collect all SageEvents and route Dojo-related ones to state updates. */
    private fun observeEvents() {
        viewModelScope.launch {
            repository.events.collect { event ->
                when (event) {
                    is SageEvent.DojoLanguages -> {
                        _uiState.value = _uiState.value.copy(
                            languages = event.languages,
                            isLoading = false,
                            error = null
                        )
                    }
                    is SageEvent.DojoLessons -> {
                        _uiState.value = _uiState.value.copy(
                            chapters = event.chapters,
                            isLoading = false,
                            error = null
                        )
                    }
                    is SageEvent.DojoLessonReady -> {
                        // A new lesson resets the index, the revision round and its queue, the
                        // session XP and any feedback left from the previous lesson.
                        _uiState.value = _uiState.value.copy(
                            screen = DojoScreen.Exercise(
                                sessionId = event.sessionId,
                                lessonId = event.lessonId,
                                lessonTitle = event.lessonTitle,
                                concept = event.concept,
                                explanation = event.explanation,
                                exampleCode = event.exampleCode,
                                realWorldContext = event.realWorldContext,
                                exercises = event.exercises
                            ),
                            currentExerciseIndex = 0,
                            isRevisionRound = false,
                            revisionQueue = emptyList(),
                            totalXpThisSession = 0,
                            feedback = null,
                            showFeedback = false,
                            isLoading = false,
                            error = null
                        )
                    }
                    is SageEvent.DojoFeedback -> {
                        val fb = DojoFeedbackData(
                            exerciseId = event.exerciseId,
                            correct = event.correct,
                            explanation = event.explanation,
                            correctAnswer = event.correctAnswer,
                            xpDelta = event.xpDelta,
                            streakBonus = event.streakBonus,
                            consecutiveCorrect = event.consecutiveCorrect
                        )
                        // The session total never drops below zero. For example, a total of 5 with
                        // an xpDelta of -10 is stored as 0.
                        val newXp = _uiState.value.totalXpThisSession + event.xpDelta
                        _uiState.value = _uiState.value.copy(
                            feedback = fb,
                            showFeedback = true,
                            totalXpThisSession = newXp.coerceAtLeast(0)
                        )
                    }
                    is SageEvent.DojoSessionComplete -> {
                        // The loading flag set by completeSession is cleared once the summary
                        // arrives.
                        val summary = DojoSessionSummary(
                            sessionId = event.sessionId,
                            xpEarned = event.xpEarned,
                            accuracy = event.accuracy,
                            streakDays = event.streakDays,
                            perfect = event.perfect,
                            nextLessonId = event.nextLessonId,
                            nextLessonTitle = event.nextLessonTitle,
                            nextLessonConcept = event.nextLessonConcept
                        )
                        _uiState.value = _uiState.value.copy(
                            screen = DojoScreen.SessionComplete(summary),
                            isLoading = false
                        )
                    }
                    is SageEvent.Error -> {
                        // Errors only change state while a request is pending. Outside loading
                        // they are dropped, so the current exercise or summary screen stays as it
                        // is.
                        if (_uiState.value.isLoading) {
                            _uiState.value = _uiState.value.copy(
                                isLoading = false,
                                error = event.message
                            )
                        }
                    }
                    is SageEvent.Disconnected -> {
                        // As with errors, a disconnect only shows the retry message when a request
                        // was pending.
                        if (_uiState.value.isLoading) {
                            _uiState.value = _uiState.value.copy(
                                isLoading = false,
                                error = "Disconnected — tap to retry"
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /** Request available Dojo programming languages. */
    fun loadLanguages() {
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)
        connectAndSend("""{"type":"dojo_get_languages"}""")
    }

    /** Open a programming language to see its lesson map. */
    fun openLanguage(languageId: String, languageName: String, displayName: String, accentColor: String) {
        // Chapters are cleared so the previous language's lesson map is not shown while the new
        // one loads.
        _uiState.value = _uiState.value.copy(
            screen = DojoScreen.LanguagePath(languageId, displayName, accentColor),
            languageName = languageName,
            chapters = emptyList(),
            isLoading = true,
            error = null
        )
        connectAndSend("""{"type":"dojo_get_lessons","languageId":"$languageId"}""")
    }

    /** Start a lesson session. */
    fun startLesson(lessonId: String, languageId: String) {
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)
        connectAndSend("""{"type":"dojo_start_lesson","lessonId":"$lessonId","languageId":"$languageId"}""")
    }

    /** Submit a user's exercise answer. */
    fun submitAnswer(sessionId: String, exerciseId: String, answer: String) {
        // Backslashes are escaped first so the backslashes added by the later replacements are not
        // doubled again. For example, the answer a"b becomes a\"b, and a newline becomes the two
        // characters \n, so the answer stays one JSON string value.
        val safeAnswer = answer
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\t", "\\t")
        repository.sendDojoAction(
            """{"type":"dojo_submit","sessionId":"$sessionId","exerciseId":"$exerciseId","answer":"$safeAnswer"}"""
        )
    }

    /** Retry the current exercise: bump the attempt key and clear the feedback overlay. */
    fun retryExercise() {
        // The feedback is cleared and the index stays the same, so the same exercise is shown
        // again under a new attempt key.
        _uiState.value = _uiState.value.copy(
            currentAttemptKey = _uiState.value.currentAttemptKey + 1,
            feedback = null,
            showFeedback = false
        )
    }

    /** Advance past the feedback overlay to the next exercise. */
    fun nextExercise() {
        val current = _uiState.value
        val exerciseScreen = current.screen as? DojoScreen.Exercise ?: return
        // In a revision round currentExerciseIndex points into revisionQueue, so both methods must
        // pick the same list.
        val activeExercises = if (current.isRevisionRound) current.revisionQueue else exerciseScreen.exercises

        // If the previous exercise was wrong during the main round, add to revision queue.
        // During a revision round, the queue is left unchanged.
        val fb = current.feedback
        // Only wrong answers from the main round are queued. Answers given during revision never
        // add to the queue.
        val updatedQueue = if (fb != null && !fb.correct && !current.isRevisionRound) {
            val wrongExercise = activeExercises.getOrNull(current.currentExerciseIndex)
            if (wrongExercise != null) {
                current.revisionQueue + wrongExercise
            } else {
                current.revisionQueue
            }
        } else {
            current.revisionQueue
        }

        val nextIndex = current.currentExerciseIndex + 1
        // On the last exercise nothing changes and the feedback stays set; finishRound handles the
        // end of a round.
        if (nextIndex < activeExercises.size) {
            _uiState.value = current.copy(
                currentExerciseIndex = nextIndex,
                feedback = null,
                showFeedback = false,
                revisionQueue = updatedQueue
            )
        }
    }

    /**
     * Finish the current round (main or revision).
     * If there are wrong answers to revise and this is the main round, starts a revision round.
     * @return true if a revision round was triggered, false if session should complete.
     */
    fun finishRound(sessionId: String): Boolean {
        val current = _uiState.value
        val exerciseScreen = current.screen as? DojoScreen.Exercise ?: return false
        val activeExercises = if (current.isRevisionRound) current.revisionQueue else exerciseScreen.exercises

        // Capture any wrong answer from the last exercise before evaluating the revision queue.
        val fb = current.feedback
        // This repeats the capture in nextExercise because the last exercise of a round never
        // advances there: nextIndex equals the list size, so its wrong answer would otherwise be
        // missed.
        val postQueue = if (fb != null && !fb.correct && !current.isRevisionRound) {
            val wrongExercise = activeExercises.getOrNull(current.currentExerciseIndex)
            if (wrongExercise != null) current.revisionQueue + wrongExercise else current.revisionQueue
        } else {
            current.revisionQueue
        }

        // Only the main round can start a revision round. A revision round always returns false
        // here, so there is at most one revision round per session.
        if (postQueue.isNotEmpty() && !current.isRevisionRound) {
            // The index restarts at 0 and from now on indexes revisionQueue instead of the
            // lesson's exercises.
            _uiState.value = current.copy(
                currentExerciseIndex = 0,
                currentAttemptKey = current.currentAttemptKey + 1,
                isRevisionRound = true,
                feedback = null,
                showFeedback = false,
                revisionQueue = postQueue
            )
            return true
        }
        return false
    }

    /** Complete the current session and request its results. */
    fun completeSession(sessionId: String) {
        _uiState.value = _uiState.value.copy(isLoading = true)
        connectAndSend("""{"type":"dojo_complete_session","sessionId":"$sessionId"}""")
    }

    /** Go back to the home screen. */
    fun goHome() {
        // The whole state is reset, including any revision queue, and then loadLanguages sets
        // isLoading again.
        _uiState.value = DojoUiState()
        loadLanguages()
    }

    /** Dismiss the feedback overlay. */
    fun dismissFeedback() {
        _uiState.value = _uiState.value.copy(showFeedback = false, feedback = null)
    }

    /** Get the total number of exercises in the current session. */
    fun totalExercises(): Int {
        val exerciseScreen = _uiState.value.screen as? DojoScreen.Exercise
        // This counts only the lesson's exercises, not the revision queue. It returns 0 when no
        // exercise screen is shown.
        return exerciseScreen?.exercises?.size ?: 0
    }
}
