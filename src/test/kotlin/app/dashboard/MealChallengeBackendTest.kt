package app.dashboard

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.ui.screens3.CallbackAction
import global.tar.greatsage.data.SystemQuest
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/**
 * A meal quest's challenge (CallbackAction 14 -> MealQuestJob) is asked for with
 * MealChallengeRequest: the stand-in receives the quest's meal slot and id.
 */
@RunWith(RobolectricTestRunner::class)
class MealChallengeBackendTest {
    @Test
    fun theChallengeIsAskedForTheQuestsMeal() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val vm = SystemViewModel().apply { authToken = "h.p.s" }
        val questId = System.nanoTime() % 1_000_000_000L
        val quest = SystemQuest(questId, "vitality", "Cook lunch", "", 1, "meal", "active", 20, false, mealSlot = "lunch")
        fun asked() = Store.list("/system/meal/challenge").filter { (it["questId"] as? JsonPrimitive)?.content == questId.toString() }

        CallbackAction(vm, quest, mutableStateOf<Int?>(null), mutableStateOf<String?>(null), 14).invoke()
        val end = System.currentTimeMillis() + 30_000
        while (asked().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertEquals(listOf("lunch"), asked().map { (it["mealSlot"] as JsonPrimitive).content })
    }
}
