package app.ui.surface

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.auth.AuthStore
import app.ui.components2.ThinkingOrbsKt
import app.ui.screens3.QuestSelectAction
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.SystemQuest
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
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
import stubs.server.Quests
import stubs.server.Store
import stubs.server.StubServer

/**
 * The before-and-after room (the app content's SurfacePage, for a quest of kind "surface" as the board routes it) through the body, SurfaceRoomContent:
 * the before shot from the viewfinder, the after shot with the ghost, then the note and "Offer it" (EvolutionActions kind 7, SurfaceCoroutine: both
 * photos uploaded through UploadProofImage, then POST /system/quest/complete with their urls), whose result line shows the XP; Done closes the room.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SurfaceRoomBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    /** The counted quest's (id, XP) stays in QuestRepository.eventFlow for the system screen to claim: not a later test's. */
    @org.junit.After
    fun clearAward() {
        app.observe.QuestRepository.eventFlow.value = null
    }

    /** Drives the clock by hand until [condition] holds, the camera and the request running meanwhile. */
    private fun advanceUntil(what: String, condition: () -> Boolean) =
        compose.advanceUntil("the surface room did not get to: $what", turns = 200, sleepMs = 20, condition = condition)

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun bothShotsAreOfferedAndTheQuestIsCounted() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AuthStore.saveTokenIfValid(activity, "h.p.s")
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // What the stand-in camera sees.
        ProcessCameraProvider.setSourceImage(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF806040.toInt()) })
        val row = Quests.today().first { it["status"]!!.jsonPrimitive.content == "pending" }
        val id = row["id"]!!.jsonPrimitive.content
        val quest = SystemQuest(
            id = id.toLong(), stat = "discipline", title = "Clear the desk", description = "Before and after.",
            difficulty = 1, verifyMethod = "photo", status = "pending", rewardXp = 40, isPenalty = false, kind = "surface",
        )

        compose.mainClock.autoAdvance = false
        activity.setContent { ThinkingOrbsKt.SurfacePage() }
        // The board's routing of a surface quest (QuestSelectAction kind 2: SurfaceRules.flow).
        QuestSelectAction(quest, 2).invoke()
        advanceUntil("the before") { shows("Take the before") }
        compose.onNodeWithText("Clear the desk").assertExists()

        // The shot waits for the viewfinder's first frame; pressing again is harmless.
        advanceUntil("the after") {
            if (shows("Take the before")) compose.onNodeWithText("Take the before").performClick()
            shows("Now clear it")
        }
        compose.onNodeWithText("Ghost on").performClick()
        advanceUntil("the ghost switch") { shows("Ghost off") }
        compose.onNodeWithText("Take the after").performClick()
        advanceUntil("the review") { shows("Drag across to see it change") }

        compose.onNode(hasSetTextAction()).performTextInput("Desk cleared, cables tied.")
        compose.onNodeWithText("Offer it").performClick()
        advanceUntil("the result") { shows("Counted · +" + Store.get(Quests.QUESTS, id)?.get("awardedXp")?.jsonPrimitive?.content + " XP") }
        val done = Store.get(Quests.QUESTS, id)!!
        assertEquals("completed", done["status"]!!.jsonPrimitive.content)
        assertEquals("Desk cleared, cables tied.", done["proofText"]!!.jsonPrimitive.content)
        // The shots went up first (UploadProofImage, POST /upload), the quest holding their urls.
        val shots = Store.list("/upload").takeLast(2)
        assertEquals(listOf("quest-$id-before.jpg", "quest-$id-after.jpg"), shots.map { it["filename"]!!.jsonPrimitive.content })
        assertEquals(shots.map { "upload/" + it["id"]!!.jsonPrimitive.content },
            done["proofImageUrls"]!!.jsonArray.map { it.jsonPrimitive.content.split("/").takeLast(2).joinToString("/") })

        compose.onNodeWithText("Done").performClick()
        advanceUntil("the room closed") { SurfaceRules.flow.value == null && !shows("Drag across to see it change") }
    }
}
