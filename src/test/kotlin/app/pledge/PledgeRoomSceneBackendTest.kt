package app.pledge

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.AuthStore
import app.scene2.VillageScene
import app.scene3.GlassState
import app.theme.GreatSageTheme
import app.ui3.ComposableSingletons
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The Grey Sparrow layer as the app root draws it (SceneInk over the tier's room): the room stands on the tier's own
 * scene, the Foundation's village the tier builds (ActionDispatcher kind 18), set from the served pledge (SwitchFunction
 * kind 11: what was given, the open months, the gifts) and drawn by the scene host at the tier's size.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class PledgeRoomSceneBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    /** Drives the clock by hand (the scene animates without end) until [condition] holds. */
    private fun advanceUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        var turn = 0
        while (turn++ < 150 || System.currentTimeMillis() < end) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(100)
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("the Grey Sparrow room did not get to: $what", condition())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theFoundationsVillageFollowsTheServedPledgeBehindTheRoom() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AuthStore.saveTokenIfValid(activity, "h.p.s")
        // An income owes the Foundation $50; $20 of it is given.
        val owed = Pledge.fromJson(runBlocking { PledgeApi.recordIncome(activity, 1000.0, "salary") }.getOrThrow())
        runBlocking { PledgeApi.give(activity, owed.obligationsFor("grey_sparrow").single().id, 20.0, "", "") }.getOrThrow()

        // The scenes the tier's own factory builds, seen on their way to the room.
        val tier = PledgeScreensKt.greySparrowTier
        val factory = tier.action as () -> Any?
        val built = mutableListOf<Any?>()
        tier.action = { factory().also { built += it } }
        try {
            compose.mainClock.autoAdvance = false
            activity.setContent { GreatSageTheme.SceneInk(true, ComposableSingletons.greySparrowContent, currentComposer, 54) }
            advanceUntil("the served pledge on its scene") { (built.singleOrNull() as? VillageScene)?.sparrowCount == 1 }

            val village = built.single() as VillageScene
            assertEquals(20.0, village.savings, 0.0)
            assertEquals(1, village.workerCount)
            assertEquals(1, village.sparrowCount)
            // The host draws it at the tier's size (216 pixels across).
            val host = app.chart.SceneHost.activeScenes.last() as GlassState
            advanceUntil("the scene drawn") { host.wobbleDisplacementMap.value != null }
            val frame = host.wobbleDisplacementMap.value!!.asAndroidBitmap()
            assertEquals(216, frame.width)
            assertTrue((0 until frame.width).any { x -> frame.getPixel(x, frame.height / 2) != 0 })
        } finally {
            tier.action = factory
        }
    }

    /** A receipt picked in the give sheet goes with the gift that Record sends. */
    @Test
    fun aReceiptPickedInTheGiveSheetGoesWithTheGift() {
        Store.reset()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AuthStore.saveTokenIfValid(activity, "h.p.s")
        runBlocking { PledgeApi.recordIncome(activity, 1000.0, "salary") }.getOrThrow()
        val receipt = Uri.parse("content://receipts/1")
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(receipt, png.toByteArray().inputStream())
        try {
            compose.mainClock.autoAdvance = false
            activity.setContent { GreatSageTheme.SceneInk(true, ComposableSingletons.greySparrowContent, currentComposer, 54) }
            advanceUntil("an owed row") { compose.onAllNodesWithText("Give").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Give")[0].performClick()
            advanceUntil("the give sheet") { compose.onAllNodesWithText("Attach receipt").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Attach receipt").performClick()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(receipt))
            advanceUntil("the receipt attached") { compose.onAllNodesWithText("Receipt attached").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Record").performClick()
            advanceUntil("the gift recorded") { Store.list("/icarus/room/pledge/gifts").isNotEmpty() }
            assertEquals("true", Store.list("/icarus/room/pledge/gifts").single()["has_receipt"].toString())
        } finally {
            Store.reset()
        }
    }
}
