package app.gallery

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.dashboard.GalleryViewModel
import global.tar.greatsage.data.SageRepository
import java.time.Duration
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The museum's notice runs the timer (MessageDismissJob): a change's notice shows above the wall and is
 * cleared again after a short while.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class MuseumNoticeTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aNoticeIsClearedAfterAWhile() {
        val vm = GalleryViewModel(SageRepository())
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { GalleryScreen(vm) }
        vm.onResult(Result.success(Unit), "Hall saved")
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("Hall saved").fetchSemanticsNodes().isNotEmpty()
        }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(500)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.onAllNodesWithText("Hall saved").fetchSemanticsNodes().isEmpty()
        }
        assertNull(vm.state.value.notice)
    }
}
