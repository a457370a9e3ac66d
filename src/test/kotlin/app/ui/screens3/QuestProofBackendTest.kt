package app.ui.screens3

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.dashboard.SystemViewModel
import app.system.loadedSystemViewModel
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.runBlocking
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
 * A passed coding check (QuestTapHandler2 kind 1) sends its answers as the quest's proof (submitProof:
 * SystemNoticeLoader, ProofCompleter) and the system screen's QuestCompletionHandler lets the quest go once it is done.
 */
@RunWith(RobolectricTestRunner::class)
class QuestProofBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun aPassedCodingCheckSendsItsAnswersAndTheDoneQuestIsLetGo() {
        val vm = loadedSystemViewModel()
        val quest = vm.uiState.value.quests.first()
        val selected = mutableStateOf<SystemQuest?>(null)
        val checked = mutableStateOf<SystemQuest?>(quest)

        QuestTapHandler2(1, selected, checked, vm, quest).invoke(2, mapOf("ex1" to "print(2)"))
        assertEquals(quest to null, selected.value to checked.value)
        awaitIdle { vm.uiState.value.pendingNotice != null }
        val notice = vm.uiState.value.pendingNotice!!
        assertEquals(quest.title to quest.rewardXp, notice.questTitle to notice.xpGained)
        val kept = Store.get("/system/quests", quest.id.toString())!!
        assertEquals("\"completed\"", kept["status"].toString())
        assertEquals("2", kept["verifiedCount"].toString())
        assertEquals("""[{"id":"ex1","answer":"print(2)"}]""", kept["codingAnswers"].toString())

        // The screen's effect sees the selected quest done: it holds the completion, then clears the selection.
        val completing = mutableStateOf(false)
        runBlocking { QuestCompletionHandler(vm, selected, mutableStateOf(vm.uiState.value), completing) }
        assertEquals(null to false, selected.value to completing.value)

        // A second proof for the same quest is refused, and the refusal is what the quest layer shows.
        QuestTapHandler2(1, selected, checked, vm, quest).invoke(2, mapOf("ex1" to "print(2)"))
        awaitIdle { vm.uiState.value.proofError != null }
        assertEquals("already completed" to false, vm.uiState.value.proofError to vm.uiState.value.loading)
    }
}
