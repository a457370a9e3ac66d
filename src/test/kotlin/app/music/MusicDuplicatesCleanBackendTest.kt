package app.music

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.advanceUntil
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The music room's duplicates chip opens the duplicate groups; a group's "Keep one" runs the clean callback
 * (ActionCallback2 mode 3, RemoveDuplicatesJob): the stand-in keeps one copy of the group.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MusicDuplicatesCleanBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun keepOneLeavesASingleCopyOfTheGroup() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val hash = "h-" + UUID.randomUUID()
        val title = "Echo " + UUID.randomUUID().toString().take(8)
        repeat(2) {
            Store.create("/music/songs", Json.parseToJsonElement(
                """{"title":"$title","artist":"","seconds":0,"source":"file","hash":"$hash"}""") as JsonObject)
        }
        val copies = { Store.list("/music/songs").count { it.str("hash") == hash } }

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { musicScreen() }
        compose.advanceUntil("the room shows its duplicates chip", idleLooper = false) {
            compose.onAllNodesWithContentDescription("Duplicates").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Duplicates").performClick()
        val keepOne = hasText("Keep one") and hasAnySibling(hasText(title))
        compose.advanceUntil("the group is listed", idleLooper = false) { compose.onAllNodes(keepOne).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(keepOne).performClick()
        compose.advanceUntil("one copy is left", idleLooper = false) { copies() == 1 }
    }
}
