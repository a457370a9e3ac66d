package app.ui2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * The snowball world's progress rules (WorldRepository, SnowWorldState): where the user stands is
 * the first station "here", else the last one "done", else nowhere; a station takes its defaults
 * (ahead, on the snowball plan, no progress); a refused fetch says why and keeps the world kept
 * from the last good one; a kept copy that no longer parses is no world.
 */
@RunWith(RobolectricTestRunner::class)
class WorldRulesBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        context.getSharedPreferences("snowball_world", 0).edit().clear().commit()
    }

    @After
    fun forget() {
        AuthStore.writeToken(context, null)
        context.getSharedPreferences("snowball_world", 0).edit().clear().commit()
        Store.reset()
    }

    private fun world(vararg statuses: String?) = WorldRepository.parseWorld(JSONObject().put("stations",
        org.json.JSONArray(statuses.mapIndexed { i, s -> JSONObject().put("key", "s$i").apply { if (s != null) put("status", s) } })))

    @Test
    fun theUserStandsAtTheFirstHereElseTheLastDoneAndAStationStartsAhead() {
        assertEquals("s2", world("done", "done", "here", "here").findHereStation()!!.key)
        assertEquals("s1", world("done", "done", "ahead").findHereStation()!!.key)
        assertNull(world(null, "ahead").findHereStation())
        assertNull(world().findHereStation())

        val bare = world(null).stations.single() as app.scene3.SnowStation
        assertEquals(listOf("ahead", "snowball"), listOf(bare.status, bare.plan))
        assertEquals(0.0, bare.p, 0.0)
        assertTrue(bare.items.isEmpty())
        val top = WorldRepository.parseWorld(JSONObject())
        assertEquals(0 to 0.0, top.daysLeft to top.overall)
        assertEquals(false, top.stale)
    }

    @Test
    fun aRefusedFetchSaysWhyAndKeepsTheLastGoodWorld() {
        Store.create("/snowball/stations", Json.parseToJsonElement("""{"key":"a","title":"Savings"}""") as JsonObject)
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val good = runBlocking { WorldRepository.fetchWorld(context, true) }.getOrThrow()
        assertEquals(listOf("a"), good.stations.map { (it as app.scene3.SnowStation).key })

        // A token the server does not take: its "error" text comes back, the kept world stays.
        AuthStore.writeToken(context, "")
        assertEquals("no token", runBlocking { WorldRepository.fetchWorld(context, false) }.exceptionOrNull()?.message)
        assertEquals(good, WorldRepository.loadWorld(context))

        context.getSharedPreferences("snowball_world", 0).edit().putString("world", "{\"stations\":[1]}").commit()
        assertNull(WorldRepository.loadWorld(context))
    }
}
