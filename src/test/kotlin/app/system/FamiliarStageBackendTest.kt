package app.system

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.dashboard.SystemViewModel
import app.scene2.SceneRenderer7
import global.tar.greatsage.data.FamiliarState
import global.tar.greatsage.data.ReliquaryState
import global.tar.greatsage.data.SystemUiState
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
import stubs.server.StubServer

/**
 * The system screen hands the reliquary familiar's stage and mood to the fox (UiActionLambda kind 23): the
 * "kitsune" preferences that the activity's kitsune layer reads, and SceneRenderer7's stage and mood.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class FamiliarStageBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    // SceneRenderer7's stage is the preferences' default in every later test of this JVM: back to the stone.
    @After fun backToTheStone() {
        SceneRenderer7.frameIndex = 0
        SceneRenderer7.phaseIndex = 0
    }

    @Test
    fun aFamiliarAtAStageIsStoredForTheFox() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        vm._uiState.value = SystemUiState(reliquary = ReliquaryState(familiar = FamiliarState(stage = 2, tails = 3, mood = "glad")))
        // The veil and the loading spinner animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ListUtils.SystemScreen(vm, {}, {}, { _, _ -> }, {}) }
        repeat(5) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val prefs = context.getSharedPreferences("kitsune", 0)
        assertEquals(2, prefs.getInt("stage", -1))
        assertEquals(1, prefs.getInt("mood", -1))
        assertEquals(2, SceneRenderer7.frameIndex)
        assertEquals(1, SceneRenderer7.phaseIndex)
    }
}
