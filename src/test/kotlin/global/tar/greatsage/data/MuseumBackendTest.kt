package global.tar.greatsage.data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Museum halls and gallery pieces of SageRepository against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MuseumBackendTest {

    @Test
    fun piecesMoveUpWhenTheirHallIsTakenDown() = runBlocking {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository()
        repo.setBaseUrl("api.backend.example", 443, true)

        val wing = repo.createHall("Wing", null).getOrThrow()
        val room = repo.createHall("Room", wing.id).getOrThrow()
        val piece = repo.uploadGalleryMedia(byteArrayOf(1, 2, 3), "image/png", "p.png", null, null, room.id).getOrThrow()
        assertEquals(room.id, piece.hallId)

        val (halls, items) = repo.museum(room.id).getOrThrow()
        assertEquals(listOf(piece.id), items.map { it.id })
        assertEquals(1, halls.first { it.id == wing.id }.halls)

        repo.deleteHall(room.id).getOrThrow()
        val (after, inWing) = repo.museum(wing.id).getOrThrow()
        assertTrue(after.none { it.id == room.id })
        assertEquals(listOf(piece.id), inWing.map { it.id })
    }
}
