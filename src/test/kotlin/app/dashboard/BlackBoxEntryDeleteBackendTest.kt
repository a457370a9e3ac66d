package app.dashboard

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.actions.UiActionLambda
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The black box sheet's delete (UiActionLambda kind 3 -> CatalogViewModel.deleteBlackBoxEntry) runs
 * BlackBoxEntryDeleter: the entry is deleted on the stand-in and leaves the list, with no error.
 */
@RunWith(RobolectricTestRunner::class)
class BlackBoxEntryDeleteBackendTest {
    @Test
    fun aDeletedEntryLeavesTheBackendAndTheList() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val content = "the night the lights went out " + System.nanoTime()
        val created = runBlocking { repo.createBlackBoxEntry(content, emptyList()) }.getOrThrow()
        val vm = CatalogViewModel(repo)
        runBlocking { EntryLoadJob(vm, null).invoke(this) }
        val entries = { (vm.state.value as BlackBoxUiState).entries.map { (it as BlackBoxEntry).id } }
        assertTrue(created.id in entries())

        val shown = mutableStateOf<BlackBoxEntry?>((vm.state.value as BlackBoxUiState).entries.first { (it as BlackBoxEntry).id == created.id } as BlackBoxEntry)
        UiActionLambda(3, vm, shown).invoke()
        val end = System.currentTimeMillis() + 30_000
        while (created.id in entries() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertFalse(created.id in entries())
        assertEquals(null, (vm.state.value as BlackBoxUiState).error)
        assertFalse(runBlocking { repo.getBlackBoxEntries() }.getOrThrow().any { it.id == created.id })
    }
}
