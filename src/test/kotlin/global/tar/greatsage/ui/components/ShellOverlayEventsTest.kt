package global.tar.greatsage.ui.components

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.dashboard.DashboardViewModel2
import app.ui.components3.AchievementEarned
import app.ui.components3.LevelUpEvent
import app.ui.components3.ReadingState
import app.ui.components3.ShellStateHolder
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SageTTS
import global.tar.greatsage.data.SageTTSManager
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A level-up from the gateway reaches Sage's overlay over the app's pages: the root's DashboardViewModel2 takes it
 * (EventSubscriber -> SageEventHandler, which sets the shell state), SageOverlayHost shows the level card while the waiter
 * (speechWaitJob) runs, and the waiter clears the shell once Sage has not started speaking within its 3 s; an
 * achievement likewise shows the achievement card (DictateScreenKt.showAchievementEarnedOverlay, with the badge the
 * handler builds) until ttsIdleWatcher clears it. A trait's rise waits in ReadingState and shows as a quiet notice
 * at the top.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class ShellOverlayEventsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val store = ViewModelStore()
    private val ttsField = SageTTSManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
    private var savedTts: SageTTS? = null

    @Before
    fun noSpeechEngine() {
        // An engine an earlier test started would speak the announcement through the stand-in; without one
        // Sage stays silent, which is the waiter's own fallback.
        savedTts = ttsField.get(null) as SageTTS?
        ttsField.set(null, null)
    }

    @After
    fun reset() {
        store.clear()
        ShellStateHolder.setState(null)
        ReadingState.notifications.value = emptyList()
        ttsField.set(null, savedTts)
    }

    private fun frame() {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The root's dashboard model over [repo], and the pages under Sage's overlay; returns the gateway's event flow. */
    private fun rootWithOverlay(repo: SageRepository): MutableSharedFlow<SageEvent> {
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DashboardViewModel2(repo) as T
        })[DashboardViewModel2::class.java]
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { SageOverlayHost { Text("pages") } }
        repeat(5) { frame() }
        @Suppress("UNCHECKED_CAST")
        return SageRepository::class.java.getDeclaredField("_events").apply { isAccessible = true }
            .get(repo) as MutableSharedFlow<SageEvent>
    }

    @Test
    fun aTraitRiseIsShownAsAQuietNotice() {
        val events = rootWithOverlay(SageRepository())
        events.tryEmit(SageEvent.TraitUpdate("warmth", 3, 5))
        val shownBy = System.currentTimeMillis() + 30_000
        while (ReadingState.notifications.value.isEmpty() && System.currentTimeMillis() < shownBy) frame()
        repeat(5) { frame() }
        compose.onNodeWithText("+2 WARMTH").assertExists()
        repeat(30) { frame() }
        compose.onNodeWithText("+2 WARMTH").assertDoesNotExist()
        assertEquals(emptyList<Any>(), ReadingState.notifications.value)
    }

    @Test
    fun aLevelUpIsShownUntilItsWaiterClearsIt() {
        val events = rootWithOverlay(SageRepository())
        events.tryEmit(SageEvent.LevelUp(7, "web_search", "S"))
        val shownBy = System.currentTimeMillis() + 30_000
        while (ShellStateHolder.state.value == null && System.currentTimeMillis() < shownBy) frame()
        assertEquals(LevelUpEvent(7, "web_search", "S"), ShellStateHolder.state.value)
        repeat(5) { frame() }
        compose.onNodeWithText("LEVEL 7").assertExists()
        compose.onNodeWithText("S · web_search").assertExists()

        val clearedBy = System.currentTimeMillis() + 20000
        while (ShellStateHolder.state.value != null && System.currentTimeMillis() < clearedBy) {
            frame()
            Thread.sleep(20)
        }
        assertNull(ShellStateHolder.state.value)
        repeat(5) { frame() }
        compose.onNodeWithText("LEVEL 7").assertDoesNotExist()
        compose.onNodeWithText("pages").assertExists()
    }

    @Test
    fun anAchievementIsShownWithItsCardUntilItsWaiterClearsIt() {
        val events = rootWithOverlay(SageRepository())
        events.tryEmit(SageEvent.AchievementEarned("First Step", "Spoke to Sage for the first time", "*", 50))
        val shownBy = System.currentTimeMillis() + 30_000
        while (ShellStateHolder.state.value == null && System.currentTimeMillis() < shownBy) frame()
        assertEquals("First Step", (ShellStateHolder.state.value as AchievementEarned).name)
        repeat(5) { frame() }
        compose.onNodeWithText("* First Step").assertExists()
        compose.onNodeWithText("Spoke to Sage for the first time").assertExists()
        compose.onNodeWithText("+50 XP").assertExists()

        val clearedBy = System.currentTimeMillis() + 20000
        while (ShellStateHolder.state.value != null && System.currentTimeMillis() < clearedBy) {
            frame()
            Thread.sleep(20)
        }
        assertNull(ShellStateHolder.state.value)
        repeat(5) { frame() }
        compose.onNodeWithText("+50 XP").assertDoesNotExist()
    }
}
