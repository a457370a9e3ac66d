package app.ui.forge

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.system.openSystemScreen
import app.system.systemsQuest
import global.tar.greatsage.awaitStill
import global.tar.greatsage.settle
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Routes.arr
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * In the forge room (opened from a SYSTEMS quest on the system screen, as in ForgeRoomBackendTest) the
 * input bar's picture button opens the image picker; the picked image is read by picker callback
 * (ActionLambda kind 20, UriTextReader, ImageToDataUri) into the message's attachments, and the message
 * sent with it reaches the stand-in with the image as its file image-1.jpg.
 * The rule's effects run on the main thread, as on a device (see ForgeRoomBackendTest).
 */
@Config(qualifiers = "w411dp-h2400dp")
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ForgeAttachImagesBackendTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    @After
    fun resetBackend() = Store.reset()

    @Test
    fun aPickedImageGoesOutWithTheForgeMessage() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        val quest = systemsQuest("Forge the gallery", "A gallery of the sketches.", project = "Gallery")
        val id = quest.str("id")!!
        val (vm, activity) = compose.openSystemScreen()
        // The screen's other loads (the streak, the habits) may land late and move the rows: the click waits for the row to stand still.
        compose.awaitStill("the quest's row did not show", hasText("Forge the gallery"))
        compose.onNodeWithText("Forge the gallery").performClick()
        compose.settle("the forge room did not open") {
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
        compose.settle("the picked image was not attached") {
            compose.onAllNodes(hasText("1")).fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNode(hasSetTextAction()).performTextInput("Use this sketch.")
        compose.settle("the input bar did not take the text") {
            compose.onAllNodes(hasSetTextAction() and hasText("Use this sketch.")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasText("Send")).performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the message was not sent") {
            Store.list("/code/messages").any { it.str("sessionID") == "ses_forge_$id" && it.str("text") == "Use this sketch." }
        }
        val sent = Store.list("/code/messages").first { it.str("text") == "Use this sketch." }
        val files = sent.arr("files").map { it as JsonObject }
        assertEquals(listOf("image-1.jpg"), files.map { it.str("filename") })
        assertTrue("the image did not go as a JPEG data URI", files[0].str("url")!!.startsWith("data:image/jpeg;base64,"))
    }
}
