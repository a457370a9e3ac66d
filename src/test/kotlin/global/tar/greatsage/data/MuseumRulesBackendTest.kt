package global.tar.greatsage.data

import global.tar.greatsage.ui.viewmodel.ScriptedBackend
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gallery and museum's rules in SageRepository (the REST call's 401 and error rules they share:
 * GatewayRestRulesBackendTest): a hall or piece with missing fields takes the defaults (a photo, ready),
 * a stray non-object in a list is skipped and a missing list is empty; the gallery's "all" filter
 * asks for everything, and the hall asked for is sent encoded.
 */
@RunWith(RobolectricTestRunner::class)
class MuseumRulesBackendTest {
    private val backend = ScriptedBackend()
    private val repo = SageRepository().apply {
        setBaseUrl("127.0.0.1", URI(backend.url).port, false)
        setAuthToken("old")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun sparseHallsAndPiecesTakeTheirDefaults() = runBlocking {
        backend.answer("/museum", 200 to """{"halls":[{"id":"h1","name":"Wing","items":3},7,
            {"id":"h2","parentId":"h1"}],"items":[{"id":"p1","hallId":"h2"},{"id":"p2","type":"video","ready":false,"durationMs":4000}]}""")
        val (halls, items) = repo.museum("h 2").getOrThrow()
        assertEquals("hall=h%202", backend.hitsOf("/museum").last().query)
        assertEquals(listOf(GalleryHall("h1", null, "Wing", 3, 0, null, null), GalleryHall("h2", "h1", "", 0, 0, null, null)), halls)
        assertEquals(listOf("photo" to true, "video" to false), items.map { it.type to it.ready })
        assertEquals(4000L, items[1].durationMs)
        assertNull(items[0].durationMs)

        backend.answer("/museum", 200 to "{}")
        assertEquals(emptyList<GalleryHall>() to emptyList<GalleryItem>(), repo.museum(null).getOrThrow())
        assertNull(backend.hitsOf("/museum").last().query)

        // A new hall comes back wrapped or bare.
        backend.answer("/museum/halls", 200 to """{"hall":{"id":"h3","name":"Annex"}}""", 200 to """{"id":"h4","name":"Loft"}""")
        assertEquals("h3", repo.createHall("Annex", "h1").getOrThrow().id)
        assertEquals("h4", repo.createHall("Loft", null).getOrThrow().id)
        assertEquals("""{"name":"Annex","parentId":"h1"}""", backend.hitsOf("/museum/halls", "POST").first().body)

        backend.answer("/gallery", 200 to """{"items":[{"id":"p1"}]}""")
        repo.listGallery("all")
        repo.listGallery("video")
        assertEquals(listOf(null, "type=video"), backend.hitsOf("/gallery").map { it.query })
    }
}
