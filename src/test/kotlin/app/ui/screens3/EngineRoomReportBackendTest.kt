package app.ui.screens3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import global.tar.greatsage.settle
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The Engine Room reads /engine through ConfigRefresher and draws the reading's time in its header and the
 * server's memory from "server"/"host": the stand-in reports its own process and machine, so the header carries
 * the time of the reading and "Her memory" the stand-in's resident memory (the generic list answer left both
 * blank: "The ship · read only · " and "0 MB").
 */
@RunWith(RobolectricTestRunner::class)
class EngineRoomReportBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun texts(): List<String> = compose.onAllNodesWithText("", substring = true).fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    @Test
    fun theRoomShowsTheStandInsOwnReading() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        // The scene behind animates without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { EngineRoomScreen({}, null) }
        val stamped = Regex("The ship · read only · \\d\\d:\\d\\d")
        compose.settle("the header names the time of the reading") { texts().any { stamped.matches(it) } }
        assertTrue("the server's memory is read: ${texts()}", texts().any { Regex("[1-9]\\d* MB").matches(it) })
    }
}
