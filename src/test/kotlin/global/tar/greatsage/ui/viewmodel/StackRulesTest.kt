package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.settle
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * StackViewModel's practice and navigation rules, fed the gateway's events as the socket listener emits them:
 * a wrong answer of the first pass is revised once (a wrong answer in the revision round is not queued again),
 * the session's XP never drops below zero, the exercise count stays the first pass's; an error or a disconnect
 * shows only while a request is loading; back goes from practice to the tech (with the default accent when no
 * detail came), from the tech home, and from a category home with its categories kept.
 */
@RunWith(RobolectricTestRunner::class)
class StackRulesTest {
    private val repo = SageRepository()
    private val store = ViewModelStore()

    @Suppress("UNCHECKED_CAST")
    private val events = SageRepository::class.java.getDeclaredField("_events").apply { isAccessible = true }
        .get(repo) as MutableSharedFlow<SageEvent>

    private val vm = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = StackViewModel(repo) as T
    })[StackViewModel::class.java]

    @After
    fun stop() = store.clear()

    private fun emit(event: SageEvent, until: (StackUiState) -> Boolean) {
        events.tryEmit(event)
        awaitIdle { until(vm.uiState.value) }
    }

    private fun feedback(id: String, correct: Boolean, xp: Int) =
        emit(SageEvent.StackFeedback(id, correct, "", "", xp)) { it.feedback?.exerciseId == id }

    private fun ex(id: String, n: Int) = StackExerciseData(id, n, "fill", "prompt $n", difficultyLevel = 1)

    @Test
    fun wrongAnswersAreRevisedOnceAndTheSessionXpNeverDropsBelowZero() {
        awaitIdle { true }
        emit(SageEvent.StackPracticeReady("s1", "kt", "Kotlin", "", listOf(ex("x1", 1), ex("x2", 2), ex("x3", 3)))) {
            it.screen is StackScreen.Practice
        }
        feedback("x1", false, -5)
        assertEquals(0, vm.uiState.value.totalXpThisSession)
        vm.nextExercise()
        feedback("x2", true, 10)
        assertEquals(10, vm.uiState.value.totalXpThisSession)
        vm.nextExercise()
        feedback("x3", false, 0)
        // At the last exercise next does nothing; the round ends with both wrong answers queued.
        vm.nextExercise()
        assertEquals(2, vm.uiState.value.currentExerciseIndex)
        val key = vm.uiState.value.currentAttemptKey
        assertTrue(vm.finishRound("s1"))
        val revision = vm.uiState.value
        assertEquals(listOf("x1", "x3"), revision.revisionQueue.map { it.id })
        assertEquals(0 to key + 1, revision.currentExerciseIndex to revision.currentAttemptKey)
        assertNull(revision.feedback)

        feedback("x1", false, 0)
        vm.nextExercise()
        assertEquals(listOf("x1", "x3"), vm.uiState.value.revisionQueue.map { it.id })
        feedback("x3", false, 0)
        assertFalse(vm.finishRound("s1"))
        assertEquals(3, vm.totalExercises())

        vm.goBack()
        assertEquals(StackScreen.TechDetail("kt", "Kotlin", "#4CAF50"), vm.uiState.value.screen)
        vm.goBack()
        assertEquals(StackScreen.Home, vm.uiState.value.screen)
    }

    @Test
    fun errorsShowOnlyWhileARequestIsLoading() {
        awaitIdle { true }
        // Marked as connected, so a request goes straight to the (absent) socket without dialling the gateway.
        SageRepository::class.java.getDeclaredField("connected").apply { isAccessible = true }.setBoolean(repo, true)
        events.tryEmit(SageEvent.Error("stale"))
        events.tryEmit(SageEvent.Disconnected)
        settle()
        assertNull(vm.uiState.value.error)

        val cat = StackCategoryData("lang", "languages", "Languages", "", "#000000", "", 1)
        vm.loadCategories()
        emit(SageEvent.StackCategories(listOf(cat))) { !it.isLoading }
        vm.openCategory(cat)
        assertTrue(vm.uiState.value.isLoading)
        emit(SageEvent.Disconnected) { !it.isLoading }
        assertEquals("Disconnected — tap to retry", vm.uiState.value.error)
        events.tryEmit(SageEvent.Error("later"))
        settle()
        assertEquals("Disconnected — tap to retry", vm.uiState.value.error)

        vm.goBack()
        assertEquals(StackScreen.Home, vm.uiState.value.screen)
        assertEquals(listOf(cat), vm.uiState.value.categories)
    }
}
