package app.ui.components3

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.navigation.Category
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The root's menu (GreatSageAppContent -> MenuOverlay) over its starfield (MenuUniverse.SpaceBackdrop, whose looping
 * angle restarts its scope every frame through FloatContentLambda): the menu shows its rooms while the backdrop
 * turns, and a tapped room is handed on once the leave animation has run.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class MenuOverlayBackdropTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun frame() {
        compose.mainClock.advanceTimeBy(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMenuTurnsItsBackdropAndHandsOnTheTappedRoom() {
        val chosen = mutableListOf<Category>()
        var dismissed = 0
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MenuOverlay(true, { chosen += it }, { dismissed++ }, null)
        }
        // The backdrop's angle moves on each frame, so its restart runs again and again.
        repeat(30) { frame() }
        compose.onNodeWithText("Engine Room").performSemanticsAction(SemanticsActions.OnClick)
        repeat(20) { frame() }
        assertEquals(listOf(Category.Engine), chosen)
        assertEquals(1, dismissed)
    }
}
