package app.ui2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.scene3.SnowStation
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

/** The snowball screen's world: fetched, kept for the next start, and refused without a sign-in. */
@RunWith(RobolectricTestRunner::class)
class WorldRepositoryBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        for (s in listOf(
            """{"key":"a","title":"Savings","items":[{"title":"Open account","done":true},{"title":"First deposit","done":true}]}""",
            """{"key":"b","title":"Move","due":"2099-01-01","items":[{"title":"Find flat","done":true},{"title":"Sign lease","done":false}]}""",
            """{"key":"c","title":"Book","due":"2099-06-01"}""",
        )) Store.create("/snowball/stations", Json.parseToJsonElement(s) as JsonObject)
    }

    /** The next tests find the seeded store, not this test's records. */
    @After
    fun resetBackend() = Store.reset()

    @Test
    fun theWorldShowsWhereTheUserStandsAndIsKept() {
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val world = runBlocking { WorldRepository.fetchWorld(context, true) }.getOrThrow()
        val stations = world.stations.map { it as SnowStation }
        assertEquals(listOf("done", "here", "ahead"), stations.map { it.status })
        assertEquals(listOf(1.0, 0.5, 0.0), stations.map { it.p })
        assertEquals(listOf("Move", "Book", "2099-06-01"), listOf(world.youAreHere, world.nextGate, world.deadline))
        assertEquals(0.5, world.overall, 1e-9)
        // The next start shows the kept copy before any fetch.
        assertEquals(stations.map { it.key }, WorldRepository.loadWorld(context)!!.stations.map { (it as SnowStation).key })
    }

    @Test
    fun withoutASignInNothingIsFetched() {
        AuthStore.writeToken(context, null)
        assertEquals("Not signed in", runBlocking { WorldRepository.fetchWorld(context, false) }.exceptionOrNull()?.message)
    }
}
