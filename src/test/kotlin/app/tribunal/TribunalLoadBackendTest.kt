package app.tribunal

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/** The tribunal room's first load: the week's evidence, or "the records didn't come". */
@RunWith(RobolectricTestRunner::class)
class TribunalLoadBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
    }

    /** The next tests find the seeded store, not this test's records. */
    @After
    fun resetBackend() = Store.reset()

    private fun add(col: String, json: String) = Store.create(col, Json.parseToJsonElement(json) as JsonObject)

    @Test
    fun theWeeksEvidenceIsCountedFromTheRecords() {
        val today = LocalDate.now()
        add("/system/quests", """{"title":"Run","stat":"strength","status":"completed","date":"$today"}""")
        add("/system/quests", """{"title":"Read","stat":"intelligence","status":"pending","date":"${today.minusDays(1)}"}""")
        add("/system/quests", """{"title":"Old","stat":"strength","status":"pending","date":"${today.minusDays(9)}"}""")
        add("/sleep", """{"bedtime":"23:00","wakeTime":"04:00"}""")
        add("/sleep", """{"durationMin":480}""")
        add("/expenses", """{"amount":12.5,"currency":"USD"}""")
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val evidence = mutableStateOf<Any?>(null)
        val failed = mutableStateOf(true)
        runBlocking { SessionHolder(context, evidence, failed) }

        val e = evidence.value as Evidence
        assertEquals(false, failed.value)
        assertEquals(listOf(1, 1, 0), listOf(e.done, e.missed, e.rested))
        assertEquals(listOf("Read"), e.missedTitles)
        assertEquals(Stat("strength", 1, 1), e.getStats().first { it.stat == "strength" })
        assertEquals(Day(today.toString(), 1, 1), e.getDays().last())
        assertEquals(listOf(390, 2, 1), listOf(e.sleepMin, e.sleepNights, e.shortNights))
        assertEquals(12.5 to 0.0, e.spent to e.spentBefore)
    }

    @Test
    fun withoutASignInTheRecordsDoNotCome() {
        AuthStore.writeToken(context, null)
        val evidence = mutableStateOf<Any?>("old")
        val failed = mutableStateOf(false)
        runBlocking { SessionHolder(context, evidence, failed) }
        assertEquals(null to true, evidence.value to failed.value)
    }
}
