package app.mobility

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.anim.MarkerPoint
import app.auth.AuthStore
import app.ui.kit.OfferResult
import global.tar.greatsage.data.SystemQuest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * The mobility room's rules: which quest opens it, each stretch's pose check on the camera's
 * landmarks (a point seen from visibility 0.35, the clearer of a pair standing for both, image y
 * growing downward), the halfway point seen only as well as its fainter end; and the offer's
 * answers: signed out, a quest Sage does not hold, the XP of an accepted one, and no second award.
 */
@RunWith(RobolectricTestRunner::class)
class MobilityRulesBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
    }

    @After
    fun signOut() {
        AuthStore.writeToken(context, null)
        Store.reset()
    }

    /** 33 landmarks all seen at (0.5, 0.5), with [set] placing some. */
    private fun body(vararg set: Pair<Int, MarkerPoint>): List<MarkerPoint> {
        val lm = MutableList(33) { MarkerPoint(0.5f, 0.5f, 0.9f) }
        set.forEach { (i, p) -> lm[i] = p }
        return lm
    }

    private fun at(x: Float, y: Float, seen: Float = 0.9f) = MarkerPoint(x, y, seen)
    private fun check(name: String, lm: List<MarkerPoint>) = poses.first { it.name == name }.inPose.invoke(lm) as Boolean

    private fun quest(id: Long, subject: String?) =
        SystemQuest(id, "vitality", "Stretch", "", 1, "PHOTO_PROOF", "pending", 40, false, kind = "move", subject = subject)

    @Test
    fun onlyAMobilityMoveQuestOpensTheRoomAndEachStretchIsCheckedOnTheBody() {
        assertTrue(MobilityQuests.isMobilityQuest(quest(1, "mobility")))
        assertFalse(MobilityQuests.isMobilityQuest(quest(1, "walk")))
        assertEquals(listOf(120, 120, 90, 120, 120, 120), poses.map { it.seconds })

        // Forward fold: shoulders below the hips.
        assertTrue(check("Forward fold", body(11 to at(0.4f, 0.8f), 12 to at(0.6f, 0.8f), 23 to at(0.4f, 0.5f), 24 to at(0.6f, 0.5f))))
        assertFalse(check("Forward fold", body(11 to at(0.4f, 0.2f), 12 to at(0.6f, 0.2f))))
        // The same fold with one shoulder barely seen is not judged at all.
        assertFalse(check("Forward fold", body(11 to at(0.4f, 0.8f, 0.34f), 12 to at(0.6f, 0.8f), 23 to at(0.4f, 0.5f), 24 to at(0.6f, 0.5f))))
        // The clearer shoulder of the pair speaks for both: a fainter one standing high does not count.
        assertTrue(check("Forward fold", body(11 to at(0.4f, 0.1f, 0.5f), 12 to at(0.6f, 0.8f, 0.95f), 23 to at(0.4f, 0.5f), 24 to at(0.6f, 0.5f))))

        // Long reach: both wrists above the nose.
        assertTrue(check("Long reach", body(0 to at(0.5f, 0.3f), 15 to at(0.4f, 0.1f), 16 to at(0.6f, 0.1f))))
        assertFalse(check("Long reach", body(0 to at(0.5f, 0.3f), 15 to at(0.4f, 0.1f), 16 to at(0.6f, 0.4f))))
        // Side bend: the head past either hip, not between them.
        assertTrue(check("Side bend", body(0 to at(0.2f, 0.2f), 23 to at(0.4f, 0.6f), 24 to at(0.6f, 0.6f))))
        assertTrue(check("Side bend", body(0 to at(0.7f, 0.2f), 23 to at(0.4f, 0.6f), 24 to at(0.6f, 0.6f))))
        assertFalse(check("Side bend", body(0 to at(0.5f, 0.2f), 23 to at(0.4f, 0.6f), 24 to at(0.6f, 0.6f))))
        // Deep squat: hips level with or under the knees.
        assertTrue(check("Deep squat", body(23 to at(0.4f, 0.7f), 24 to at(0.6f, 0.7f), 25 to at(0.4f, 0.7f), 26 to at(0.6f, 0.7f))))
        assertFalse(check("Deep squat", body(23 to at(0.4f, 0.5f), 24 to at(0.6f, 0.5f), 25 to at(0.4f, 0.7f), 26 to at(0.6f, 0.7f))))
        // Child's pose: the head lower than the hips.
        assertTrue(check("Child's pose", body(0 to at(0.5f, 0.8f), 23 to at(0.4f, 0.6f), 24 to at(0.6f, 0.6f))))

        assertEquals(MarkerPoint(0.5f, 0.4f, 0.4f), midpoint(body(23 to at(0.4f, 0.2f, 0.4f), 24 to at(0.6f, 0.6f, 0.9f)), 23, 24))
    }

    @Test
    fun anOfferIsRefusedSignedOutOrForAnUnknownQuestAndPaysOnlyOnce() {
        AuthStore.writeToken(context, null)
        assertEquals(OfferResult(false, 0, "Not signed in"), runBlocking { offerMobility(context, quest(5, "mobility"), null, "", emptyList()) })

        AuthStore.saveTokenIfValid(context, "h.p.s")
        assertEquals(OfferResult(false, 0, "quest not found"), runBlocking { offerMobility(context, quest(987654, "mobility"), null, "", emptyList()) })

        val id = Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Stretch"), "stat" to JsonPrimitive("vitality"), "status" to JsonPrimitive("pending"),
            "reward_xp" to JsonPrimitive(40), "kind" to JsonPrimitive("move"), "subject" to JsonPrimitive("mobility"),
        )))["id"].toString().toLong()
        val first = runBlocking { offerMobility(context, quest(id, "mobility"), null, "  held them all  ", listOf(120_000, 90_000)) }
        assertEquals(OfferResult(true, 40, null), first)
        assertEquals("\"held them all\"", Store.get("/system/quests", id.toString())!!["proofText"].toString())
        assertEquals(OfferResult(false, 0, "already completed"), runBlocking { offerMobility(context, quest(id, "mobility"), null, "", emptyList()) })
    }
}
