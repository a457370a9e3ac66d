package app.gallery

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.dashboard.GalleryViewModel
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.SageRepository
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The museum's name prompt takes the focus as it shows (PlayerReleaseJob asks for it 120 ms on): a hall's sheet's
 * Rename opens the prompt with its field focused, ready for the keyboard.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MuseumNamePromptFocusBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theRenamePromptsFieldTakesTheFocus() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val outer = runBlocking { repo.createHall("Wing " + UUID.randomUUID(), null) }.getOrThrow()
        val hall = runBlocking { repo.createHall("Niche " + UUID.randomUUID(), outer.id) }.getOrThrow()
        val vm = GalleryViewModel(repo)
        vm.setSource(outer.id)
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { GalleryScreen(vm) }

        fun shows(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        compose.advanceUntil("the hall is on the wall") { shows(hasText(hall.name, substring = true)) }
        compose.onNode(hasText(hall.name, substring = true)).performTouchInput { longClick() }
        compose.advanceUntil("the hall's sheet is open") { shows(hasText("Rename")) }
        compose.onNode(hasText("Rename")).performClick()
        compose.advanceUntil("the name prompt's field did not take the focus") {
            shows(hasSetTextAction() and SemanticsMatcher.expectValue(SemanticsProperties.Focused, true))
        }
    }
}
