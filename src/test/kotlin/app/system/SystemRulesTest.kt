package app.system

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.dashboard.SystemViewModel
import app.ui.screens3.QuestDropCheck
import app.ui.screens3.ReliquaryNotifier
import global.tar.greatsage.data.ItemDrop
import global.tar.greatsage.data.ReliquaryState
import global.tar.greatsage.data.SystemQuest
import global.tar.greatsage.data.SystemUiState
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The system screen's rules: the day's new-quests overlay shows once a day and only over a loaded,
 * non-empty board (QuestDropCheck), and an item reply becomes the relic panel only for an ok reply
 * whose effect is known, every other reply a message (SystemViewModel.applyItemResponse); the
 * reliquary's notice rises only for a message that is new since the board was first seen and while
 * nothing else is pending (ReliquaryNotifier).
 */
@RunWith(RobolectricTestRunner::class)
class SystemRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val quest = SystemQuest(1L, "strength", "Fifty push-ups", "", 1, "photo", "pending", 20, false)

    private fun dropShows(state: SystemUiState, seen: String?): Boolean {
        context.getSharedPreferences("great_sage_settings", Context.MODE_PRIVATE).edit()
            .putString("system_quest_drop_last_seen_date", seen).commit()
        val show = mutableStateOf(false)
        QuestDropCheck(context, mutableStateOf(state), show, null).invokeSuspend(Unit)
        return show.value
    }

    @Test
    fun theNewQuestsShowOnceADayOverALoadedBoard() {
        val today = LocalDate.now().toString()
        val yesterday = LocalDate.now().minusDays(1).toString()
        val loaded = SystemUiState(loading = false, quests = listOf(quest))
        assertTrue(dropShows(loaded, yesterday))
        assertTrue(dropShows(loaded, null))
        // Seen today already: not again.
        assertFalse(dropShows(loaded, today))
        // Still loading, or nothing on the board: nothing to show yet.
        assertFalse(dropShows(SystemUiState(loading = true, quests = listOf(quest)), yesterday))
        assertFalse(dropShows(SystemUiState(loading = false), yesterday))
    }

    @Test
    fun anItemReplyIsThePanelOnlyWhenOkWithAKnownEffect() {
        val vm = SystemViewModel()
        vm.applyItemResponse("""{"ok":true,"stat":"strength","bonus":0.2}""")
        assertEquals("sigil", vm.uiState.value.relicResult?.key)
        assertNull(vm.uiState.value.itemMessage)

        vm._uiState.value = vm.uiState.value.copy(relicResult = null)
        // An ok reply nothing knows how to show is still a success, said plainly.
        vm.applyItemResponse("""{"ok":true,"effect":"mystery"}""")
        assertNull(vm.uiState.value.relicResult)
        assertEquals("Done.", vm.uiState.value.itemMessage)

        vm.applyItemResponse("""{"ok":false,"error":"not_enough_shards"}""")
        assertEquals("Not enough shards yet.", vm.uiState.value.itemMessage)
        vm.applyItemResponse("""{"ok":false,"error":"something new"}""")
        assertEquals("That did not work.", vm.uiState.value.itemMessage)
        // No answer at all (the network failed).
        vm.applyItemResponse(null)
        assertEquals("Could not reach the System.", vm.uiState.value.itemMessage)
        assertNull(vm.uiState.value.relicResult)
    }

    @Test
    fun theReliquaryNoticeRisesOnlyForANewMessageWithNothingElsePending() {
        val armed = mutableStateOf(false)
        val last = mutableStateOf<String?>(null)
        val notice = mutableStateOf(false)
        val board = mutableStateOf(SystemUiState(loading = false, reliquary = ReliquaryState(run = 3)))
        fun see(message: String?) = runBlocking { ReliquaryNotifier(message, armed, board, last, notice) }

        // The message already there when the reliquary is first seen is taken as read.
        see("The chest is ready.")
        assertTrue(armed.value)
        assertFalse(notice.value)
        see("The chest is ready.")
        assertFalse(notice.value)

        // A new message while the day's drops wait: not now.
        board.value = board.value.copy(pendingDrops = listOf(ItemDrop("shard", "Shard", "material", "common", 2)))
        see("A curse lifted.")
        assertFalse(notice.value)

        board.value = board.value.copy(pendingDrops = emptyList())
        see("A relic woke.")
        assertTrue(notice.value)
        assertEquals("A relic woke.", last.value)
    }
}
