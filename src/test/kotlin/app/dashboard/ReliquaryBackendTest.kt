package app.dashboard

import android.os.Looper
import global.tar.greatsage.awaitIdle
import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** The quest board's reliquary through SystemViewModel: the wager, items and chests. */
@RunWith(RobolectricTestRunner::class)
class ReliquaryBackendTest {
    private val vm = SystemViewModel().apply { authToken = "h.p.s" }
    private val yesterday = LocalDate.now().minusDays(1).toString()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        // Yesterday's board was cleared: 100 XP earned, and its chest waits.
        Store.create("/system/quests", JsonObject(mapOf("title" to JsonPrimitive("Run"), "stat" to JsonPrimitive("strength"),
            "reward_xp" to JsonPrimitive(100), "status" to JsonPrimitive("completed"), "date" to JsonPrimitive(yesterday))))
    }

    /** The next tests find the seeded store, not this test's records. */
    @After
    fun resetBackend() = Store.reset()

    private fun hold(key: String) =
        Store.create("/system/items", JsonObject(mapOf("key" to JsonPrimitive(key), "name" to JsonPrimitive(key), "quantity" to JsonPrimitive(1))))

    @Test
    fun aWagerIsLaidOnTomorrowAndOnlyOneAtATime() {
        vm.placeWager(80, 0)
        awaitIdle { vm.uiState.value.relicResult != null && vm.uiState.value.reliquary?.wager?.openDay != null }
        val tomorrow = vm.formatDay(LocalDate.now().plusDays(1).toString())
        assertEquals("80 XP on the board of $tomorrow.", vm.uiState.value.relicResult!!.lines.first().first)
        // 20 of the 100 XP are left to stake.
        assertEquals(80 to 20, vm.uiState.value.reliquary!!.wager!!.let { it.openStake to it.max })

        vm.placeWager(50, 0)
        awaitIdle { vm.uiState.value.itemMessage != null }
        assertEquals("One wager at a time. The last one is still on the table.", vm.uiState.value.itemMessage)
    }

    @Test
    fun anItemIsSpentOnUseAndRestDaySetsTodaysQuestsDown() {
        hold("double_down")
        vm.useItem("double_down")
        awaitIdle { vm.uiState.value.reliquary?.boons?.isNotEmpty() == true }
        assertEquals("Double Down is armed", vm.uiState.value.relicResult!!.title)
        assertEquals(listOf("double_down"), vm.uiState.value.reliquary!!.boons.map { it.key })

        vm.useItem("double_down")
        awaitIdle { vm.uiState.value.itemMessage != null }
        assertEquals("You don't hold that item.", vm.uiState.value.itemMessage)

        hold("rest_day")
        vm.useItem("rest_day")
        // The board loaded at the start has quests too: wait for the reload after the rest.
        awaitIdle { vm.uiState.value.relicResult?.title == "Today is a Rest Day" && vm.uiState.value.quests.let { q -> q.isNotEmpty() && q.all { it.status == "rested" } } }
        assertEquals("2 quests set down. None of them is missed.", vm.uiState.value.relicResult!!.lines.first().first)
        assertTrue(vm.uiState.value.quests.all { it.status == "rested" })
    }

    @Test
    fun aKeyOpensTheWaitingChestOneKeyADay() {
        hold("chest_key")
        vm.useItem("chest_key")
        awaitIdle { vm.uiState.value.relicResult?.chest != null }
        val result = vm.uiState.value.relicResult!!
        assertEquals("chest_wood" to "Wooden Chest", result.key to result.title)
        assertEquals(listOf(Triple("shard", "strength", 1)), result.chest!!.contents.map { Triple(it.kind, it.key, it.quantity) })

        hold("chest_key")
        vm.useItem("chest_key")
        awaitIdle { vm.uiState.value.itemMessage != null }
        assertEquals("One key a day. Tomorrow.", vm.uiState.value.itemMessage)
    }
}
