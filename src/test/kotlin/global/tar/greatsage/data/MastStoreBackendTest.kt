package global.tar.greatsage.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/** MastStore's access request against the stand-in backend at https://api.app.example/mast. */
@RunWith(RobolectricTestRunner::class)
class MastStoreBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @Test
    fun anAccessRequestIsRecordedWithItsReason() = runBlocking {
        MastStore.requestAccess(context, "review the journal")
        val (access, code) = MastStore.code(context)
        assertEquals("review the journal", access.purpose)
        assertNotNull(access.waitingFrom)
        assertEquals(null, code)
    }

    @Test
    fun aRebuildStartsTodayWithTheWholeAmountLeft() = runBlocking {
        val view = MastStore.setRebuild(context, JSONObject().put("owed", 120.0))
        assertEquals(120.0, view.getDouble("owed"), 0.0)
        assertEquals(120.0, view.getDouble("left"), 0.0)
        assertEquals(LocalDate.now().toString(), MastStore.rebuild(context).getString("since"))
    }

    /** A quest's away clock (the quest start's MastStore.awayStart) runs for the minutes of the quest's verify_params. */
    @Test
    fun anAwayQuestRunsForItsOwnMinutes() = runBlocking {
        val quest = Store.create("/system/quests", Json.parseToJsonElement(
            """{"title":"Read away","reward_xp":30,"status":"pending","verify_params":{"kind":"block","minutes":20}}""").jsonObject)
        val away = MastStore.awayStart(context, quest.str("id")!!.toLong(), "reading")
        assertEquals(20, away.getInt("minutes"))
        Store.reset()
    }
}
