package app.gallery

import android.os.Looper
import app.dashboard.GalleryViewModel
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.GalleryHall
import global.tar.greatsage.data.SageRepository
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The museum's name prompt saves through ItemActionHandler: a hall sheet's Rename (RenamePromptAction kind 1)
 * hands the prompt a draft whose save renames the hall through the gallery's view model, and the hall shows
 * under its new name once the museum reloads.
 */
@RunWith(RobolectricTestRunner::class)
class MuseumRenamePromptBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun theRenamePromptSavesTheHallsNewName() {
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val hall = runBlocking { repo.createHall("Prompt hall " + UUID.randomUUID(), null) }.getOrThrow()
        try {
            val vm = GalleryViewModel(repo)
            awaitIdle { !vm.state.value.isLoading }
            var draft: NameDraft? = null
            RenamePromptAction({ draft = it as NameDraft }, HallSheet(hall), vm, 1).invoke()
            assertEquals("Rename hall", draft!!.title)
            assertEquals(hall.name, draft!!.initial)

            draft!!.save("Renamed hall")
            val renamed = { vm.state.value.halls.any { (it as GalleryHall).id == hall.id && it.name == "Renamed hall" } }
            awaitIdle(until = renamed)
            assertTrue(renamed())
        } finally {
            runBlocking { repo.deleteHall(hall.id) }
        }
    }
}
