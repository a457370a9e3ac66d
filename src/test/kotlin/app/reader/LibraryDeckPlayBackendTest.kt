package app.reader

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.dashboard.LibraryUiState
import app.dashboard.LibraryViewModel
import app.glyph.StartupTask
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.settle
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.server.Routes.int
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * The book overlay's flashcards row makes the book's deck ("Make flashcards from this book", startDeckCreation, then
 * pollDeckState until the making is over) and plays it (ChatActionHandler kind 7, which opens FlashcardOverlay over
 * FlashcardPlay): the deck's card from the stand-in shows, a tap turns it, and "Got it" is kept at the stand-in as the
 * card's grade.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class LibraryDeckPlayBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<ComponentActivity>? = null

    @After
    fun close() {
        StartupTask(context, 2).run()
        compose.mainClock.autoAdvance = true
        controller?.pause()?.stop()?.destroy()
        controller = null
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theBooksDeckIsMadeShownTurnedAndGraded() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.writeToken(context, "h.p.s")
        compose.mainClock.autoAdvance = false
        val vm = LibraryViewModel()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller!!.get().setContent {
            LibraryScreen(vm, SageRepository(), null, null, null, null, null, null, {}, { _, _ -> }, null, null,
                emptyList(), false, {}, {}, {})
        }
        compose.settle("the shelf did not load") { (vm.state.value as LibraryUiState).books.isNotEmpty() }
        // An earlier making of the book's deck failed: its error shows once the sheet's first load has landed, and only
        // then is the press given, since a first load that lands after the press reads the making as over.
        Store.put("/flashcards/making", "the-quiet-hour", Json.parseToJsonElement(
            """{"slug":"the-quiet-hour","title":"The Quiet Hour","line":"","error":"The model was busy"}""") as JsonObject)
        vm.selectBook("the-quiet-hour")
        compose.settle("the earlier making's error was not shown") { shown("The model was busy") }
        compose.onNode(hasText("Make flashcards from this book")).performClick()
        // The poll's first load comes 2.5 s of the held clock after the press, which a busy machine's turns pass before
        // the make's request has come back: the deck is made at the stand-in first, as it is on a device's clock.
        awaitIdle { Store.list("/flashcards/decks").any { it.str("slug") == "the-quiet-hour" } }
        compose.settle("the book's deck was not shown") { shown("Flashcards: 3 cards, 0 due") }
        compose.onNode(hasText("Flashcards: 3 cards, 0 due")).performClick()
        compose.settle("the deck's card was not shown") { shown("The hour") }
        compose.onNode(hasText("The hour")).performClick()
        compose.settle("the card did not turn") { shown("Choose one hour and keep it free of every screen.") }
        compose.onNode(hasText("Got it")).performClick()
        val id = Store.list("/flashcards/cards").single { it.str("front") == "The hour" }.str("id")
        compose.settle("the grade was not kept") { Store.list("/flashcards/reviews").any { it.str("card") == id } }
        assertEquals("good", Store.list("/flashcards/reviews").single { it.str("card") == id }.str("grade"))
        assertEquals(1, Store.get("/flashcards/cards", id!!)!!.int("box"))
        assertNotNull("each review under its own id", Store.list("/flashcards/reviews").single { it.str("card") == id }.str("id"))
    }
}
