package app.ui.screens3

import android.content.ClipboardManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.dashboard.AssistantViewModel
import app.dashboard.BibleVerse
import global.tar.greatsage.settle
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * A picked Bible topic (the root's SettingsComposable2 kind 1 -> TopicVersesScreen) shows
 * TopicVersesSceneContent: its "A CHAPTER ON" header over the topic's verses; a held verse is copied, citing its
 * version, with its "Copied" notice, which clears, and a tapped verse goes to the study (the root's verse and topic states).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class TopicVersesSceneTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aTopicsVersesShowUnderItsHeaderAndATapOpensTheStudy() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.create("/bible/verses", JsonObject(mapOf(
            "reference" to JsonPrimitive("Hebrews 11:1"), "book" to JsonPrimitive("Hebrews"), "chapter" to JsonPrimitive(11),
            "verse" to JsonPrimitive(1), "text" to JsonPrimitive("Now faith is the substance of things hoped for."),
            "version" to JsonPrimitive("KJV"), "topics" to JsonArray(listOf(JsonPrimitive("faith"))), "sortOrder" to JsonPrimitive(1),
        )))
        val vm = AssistantViewModel().apply { authToken = "h.p.s" }
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val topic = mutableStateOf<Any?>("faith")
        val studyTopic = mutableStateOf<Any?>(null)
        val verse = mutableStateOf<Any?>(null)
        // The scene behind animates without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            remember { SettingsComposable2("faith", vm, topic, studyTopic, verse) }.invoke(currentComposer, 0)
        }
        compose.settle { compose.onAllNodesWithText("HEBREWS 11:1").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("A CHAPTER ON").assertExists()
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/bible/") }
        assertTrue(targets.toString(), targets.isNotEmpty() && targets.none { "token=" in it })

        compose.onNodeWithText("HEBREWS 11:1").performTouchInput { longClick() }
        compose.settle { compose.onAllNodesWithText("Copied").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Copied").assertExists()
        // The copy cites the verse's own version.
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.endsWith("Hebrews 11:1 (KJV)"))
        compose.settle { compose.onAllNodesWithText("Copied").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Copied").assertDoesNotExist()

        compose.onNodeWithText("HEBREWS 11:1").performClick()
        compose.settle { verse.value != null }
        assertEquals("Hebrews 11:1", (verse.value as BibleVerse).reference)
        assertEquals("faith", studyTopic.value)
    }
}
