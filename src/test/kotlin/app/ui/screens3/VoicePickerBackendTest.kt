package app.ui.screens3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The settings' voice picker (drawVoicePicker) sends a pace or a voice picked through the handlers: a pace button is
 * LaunchFloatAnimation, a pick in a voice list SearchFieldHandler (kind 0 English, 1 Japanese), each launching
 * sendSpeechSettings with both voices and the speed; the stand-in keeps what it is sent.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class VoicePickerBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() = Store.reset()

    private fun choice(field: String) = Store.get("/voice", "voices")?.get(field)?.jsonPrimitive?.content

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aPaceAndAJapaneseVoiceAreSentWithTheOtherChoices() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        fun voice(key: String, name: String) = JsonObject(mapOf("key" to JsonPrimitive(key), "name" to JsonPrimitive(name)))
        Store.put("/voice", "voices", JsonObject(mapOf(
            "voices" to JsonArray(listOf(voice("daikenja", "Daikenja"), voice("aoi", "Aoi"))),
            "choice" to JsonObject(mapOf("english" to JsonPrimitive("daikenja"), "japanese" to JsonPrimitive("daikenja"),
                "speed" to JsonPrimitive(1.0))),
        )))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { drawVoicePicker() }
        waitFor { compose.onAllNodesWithText("Brisk").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Brisk").performSemanticsAction(SemanticsActions.OnClick)
        waitFor { choice("speed") != null }
        assertEquals(1.15f, choice("speed")!!.toFloat())
        assertEquals("daikenja", choice("english"))

        // The second "Aoi" is the Japanese list's row.
        compose.onAllNodesWithText("Aoi")[1].performSemanticsAction(SemanticsActions.OnClick)
        waitFor { choice("japanese") == "aoi" }
        assertEquals("aoi", choice("japanese"))
        assertEquals("daikenja", choice("english"))
    }
}
