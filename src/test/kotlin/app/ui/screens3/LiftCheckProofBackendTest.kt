package app.ui.screens3

import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.dashboard.SystemViewModel
import app.system.loadedSystemViewModel
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SystemQuest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/**
 * The system screen's lift check (ListUtils: a quest with lifts, ScreenContentLambda kind 0) records each lift's count
 * with ExerciseAnswerHandler: the first moves on to the next lift, the last sends the counts (per lift and summed) as
 * the quest's proof (submitProof: ProofCompleter) and marks the quest as the one the verdict concerns.
 */
@RunWith(RobolectricTestRunner::class)
class LiftCheckProofBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun theLastLiftsCountSendsEveryLiftsCountAsTheProof() {
        val vm = loadedSystemViewModel()
        // The quest's lifts, as the backend gives them in its verify_params.
        val id = vm.uiState.value.quests.first().id.toString()
        Store.update("/system/quests", id, mapOf("verify_params" to Json.parseToJsonElement(
            """{"exercises":[{"exercise":"pushup","target":2},{"exercise":"squat","target":3}]}""") as JsonObject))
        vm.reloadState(true)
        awaitIdle { !vm.uiState.value.loading && vm.uiState.value.quests.first().lifts.isNotEmpty() }
        val quest = vm.uiState.value.quests.first { it.id.toString() == id }
        assertEquals(listOf("pushup", "squat"), quest.lifts.map { it.exercise })

        val index = mutableStateOf(0)
        val mode = mutableStateOf<String?>("manual")
        val answers = mutableStateListOf<Pair<String, Int>>()
        val selected = mutableStateOf<SystemQuest?>(null)
        val open = mutableStateOf<SystemQuest?>(quest)
        ExerciseAnswerHandler(answers, quest.lifts[0], quest.lifts, vm, quest, index, mode, selected, open).invoke(2)
        assertEquals(Triple(1, null, quest), Triple(index.value, mode.value, open.value))

        ExerciseAnswerHandler(answers, quest.lifts[1], quest.lifts, vm, quest, index, mode, selected, open).invoke(3)
        assertEquals(quest to null, selected.value to open.value)
        awaitIdle { vm.uiState.value.pendingNotice != null }
        val kept = Store.get("/system/quests", id)!!
        assertEquals("\"completed\"", kept["status"].toString())
        assertEquals("5", kept["verifiedCount"].toString())
        assertEquals("""[{"exercise":"pushup","count":2},{"exercise":"squat","count":3}]""", kept["verifiedExercises"].toString())
    }
}
