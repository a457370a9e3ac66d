package app.ui.screens3

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.dashboard.FocusAppRow
import app.dashboard.FocusUiState
import app.dashboard.SageViewModel2
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * An app picked in the focus list opens its cap sheet (ScreenLambda4 kind 14 -> S3.r_2.d -> ThinkingOrbsKt.showCapSheet)
 * through the body, CapSheetContent: the app's name and today's use, the button waiting for a number; a preset picked and
 * confirmed caps the app at the stand-in backend and the sheet's selection clears.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CapSheetTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aPickedPresetCapsTheAppAtTheBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = SageViewModel2(ApplicationProvider.getApplicationContext<Application>())
        vm.authToken = "a.b.c"
        val selected = mutableStateOf<FocusAppRow?>(FocusAppRow("com.example.clips", "Clips", 42, null, null, 0, null))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // As the focus screen hosts its detail: shown while an app is picked.
            AnimatedVisibility(selected.value != null) { ScreenLambda4(14, selected, vm).invoke(this, currentComposer, 0) }
        }
        compose.onNodeWithText("Cap Clips").assertExists()
        compose.onNodeWithText("42m so far today").assertExists()
        compose.onNodeWithText("Pick a number").assertExists()
        compose.onNodeWithText("30m").performClick()
        compose.onNodeWithText("Cap at 30m a day").performClick()
        compose.waitUntil(30_000) {
            // The cap job resumes on the main looper after its post, and then reloads the list there.
            shadowOf(Looper.getMainLooper()).idle()
            (vm.mutableState.value as FocusUiState).limits
                .any { (it as FocusAppRow).packageName == "com.example.clips" && it.minutes == 30 }
        }
        assertNull(selected.value)
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/wellbeing/limits") }
        assertTrue(targets.toString(), targets.size >= 2 && targets.none { "token=" in it })
    }
}
