package app.ui.forge

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The forge room's working line (ForgeRoom -> MessageListContent -> ForgeGlassKt.glassWorking, shown while the agent
 * runs) keeps its clock with TimeTicker and writes the time with its formatDuration: an agent busy for over a minute
 * shows "1m 5s" (and on) beside its tokens.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class GlassWorkingLineTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theLineShowsHowLongTheAgentHasWorked() {
        // Busy for 65 s when the line is first drawn (the activity's start may take seconds).
        val busySince = System.currentTimeMillis() - 65_000L
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ForgeGlassKt.glassWorking(busySince, 1200L, null, Modifier, currentComposer, 0)
        }
        repeat(5) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val line = compose.onAllNodes(hasText("Working\u2026", substring = true)).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString { it.text }
        assertTrue(line, Regex("Working\u2026 1m \\d{1,2}s  \u00b7  1200 tokens").matches(line))
    }
}
