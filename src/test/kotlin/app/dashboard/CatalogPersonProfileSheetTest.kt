package app.dashboard

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.settle
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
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
 * A person named on a black box entry (the list row's chip -> UnaryCallbackLambda kind 0 -> CatalogViewModel.searchByName) opens
 * that person's profile sheet (SceneHostContent -> ScreenComposables.personProfileSheet), whose body is PersonProfileContent:
 * the classification over the Appearances and Negative pills.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CatalogPersonProfileSheetTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aPersonNamedOnAnEntryOpensTheirProfile() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val person = "Ines" + System.nanoTime()
        val text = "argued about the lease " + System.nanoTime()
        val entry = runBlocking { repo.createBlackBoxEntry(text, emptyList()) }.getOrThrow()
        Store.update("/blackbox", entry.id, mapOf("people" to JsonArray(listOf(JsonPrimitive(person)))))
        val vm = CatalogViewModel(repo)
        // The loader and the sheets' glass bodies animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { CatalogScreen(vm, null) }
        compose.settle { compose.onAllNodesWithText(person).fetchSemanticsNodes().isNotEmpty() }
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("Appearances").assertDoesNotExist()

        compose.onAllNodesWithText(person).onLast().performClick()
        compose.settle { compose.onAllNodesWithText("Appearances").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Appearances").assertExists()
        compose.onNodeWithText("Negative").assertExists()
        compose.onNodeWithText("NEUTRAL").assertExists()
    }
}
