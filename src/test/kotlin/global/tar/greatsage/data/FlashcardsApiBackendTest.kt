package global.tar.greatsage.data

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.auth.AuthStore
import java.io.OutputStream
import java.util.function.Function
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** FlashcardsApi against the stand-in backend at https://api.flashcards-service.example. */
@RunWith(RobolectricTestRunner::class)
class FlashcardsApiBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        AuthStore.saveTokenIfValid(context, "h.p.s")
    }

    @Test
    fun reviewMovesACardOutOfTheFreshCount() = runBlocking {
        val before = FlashcardsApi.overview(context)!!
        val deck = before.decks.single { it.slug == "kana" }
        val sitting = FlashcardsApi.sitting(context, deck = "kana")!!
        val fresh = sitting.filter { it.isNew }
        assertEquals(deck.fresh, fresh.size)
        assertEquals("Hiragana", sitting.first().deckTitle)

        assertTrue(FlashcardsApi.review(context, fresh.first().id, "good"))

        val after = FlashcardsApi.overview(context)!!
        val deckAfter = after.decks.single { it.slug == "kana" }
        assertEquals(deck.fresh - 1, deckAfter.fresh)
        assertEquals(before.today + 1, after.today)
        assertEquals(1, after.streak)
        val again = FlashcardsApi.sitting(context, deck = "kana", all = true)!!
        assertEquals(1, again.single { it.id == fresh.first().id }.box)
    }

    @Test
    fun unknownCardIsRefusedAndDeckMakingIsReported() = runBlocking {
        assertEquals(false, FlashcardsApi.review(context, 999_999L, "good"))
        assertTrue(FlashcardsApi.make(context, "walden"))
        val making = FlashcardsApi.overview(context)!!.making.single { it.slug == "walden" }
        assertNotNull(making.error)
    }

    @Test
    fun anEmptyOkReplyToAReviewCountsAsSuccess() = runBlocking {
        // The stand-in's listener hands each request to the handler claimed last; this one answers 200 with no body.
        System.getProperties()["stubs.server.handler"] = Function<Array<Any?>, Boolean> { args ->
            (args[5] as OutputStream).run { write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".toByteArray()); flush() }
            false
        }
        try {
            assertTrue(FlashcardsApi.review(context, 1L, "good"))
        } finally {
            StubServer.claim()
        }
    }
}
