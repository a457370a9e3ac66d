package global.tar.greatsage.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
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

/** MastStore against the stand-in backend at https://api.app.example/mast: an access request, a quest's away clock. */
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
