package app.ui.forge

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.dashboard.SystemViewModel
import app.system.ListUtils
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Routes.arr
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * In the forge room (opened from a SYSTEMS quest on the system screen, as in ForgeRoomBackendTest) the
 * input bar's picture button opens the image picker; the picked image is read by the first commit's
 * picker callback (ActionLambda kind 20, UriTextReader, ImageToDataUri) into the message's attachments,
 * and the message sent with it reaches the stand-in with the image as its file image-1.jpg.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class ForgeAttachImagesBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() = Store.reset()

    private fun settle(what: String, until: () -> Boolean) {
        val end = System.currentTimeMillis() + 30000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
        assertTrue(what, until())
    }

    @Test
    fun aPickedImageGoesOutWithTheForgeMessage() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val quest = Store.create("/system/quests", JsonObject(mapOf(
            "title" to JsonPrimitive("Forge the gallery"), "description" to JsonPrimitive("A gallery of the sketches."),
            "stat" to JsonPrimitive("intelligence"), "verify_method" to JsonPrimitive("SYSTEMS"), "status" to JsonPrimitive("pending"),
            "reward_xp" to JsonPrimitive(40), "project" to JsonPrimitive("Gallery"),
        )))
        val id = quest.str("id")!!
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        settle("the quests did not load") { !vm.uiState.value.loading && vm.uiState.value.quests.isNotEmpty() }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("TAP TO BEGIN").performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText("Forge the gallery").performClick()
        settle("the forge room did not open") {
            compose.onAllNodes(hasContentDescription("Attach images")).fetchSemanticsNodes().isNotEmpty()
        }

        // The picture the picker hands back.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val picked = Uri.parse("content://forge.test/sketch.png")
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(png))
        compose.onNode(hasContentDescription("Attach images")).performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("the picture button did not open the picker", request)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        settle("the picked image was not attached") {
            compose.onAllNodes(hasText("1")).fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNode(hasSetTextAction()).performTextInput("Use this sketch.")
        settle("the input bar did not take the text") {
            compose.onAllNodes(hasSetTextAction() and hasText("Use this sketch.")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasText("Send")).performSemanticsAction(SemanticsActions.OnClick)
        settle("the message was not sent") {
            Store.list("/code/messages").any { it.str("sessionID") == "ses_forge_$id" && it.str("text") == "Use this sketch." }
        }
        val sent = Store.list("/code/messages").first { it.str("text") == "Use this sketch." }
        val files = sent.arr("files").map { it as JsonObject }
        assertEquals(listOf("image-1.jpg"), files.map { it.str("filename") })
        assertTrue("the image did not go as a JPEG data URI", files[0].str("url")!!.startsWith("data:image/jpeg;base64,"))
    }
}
