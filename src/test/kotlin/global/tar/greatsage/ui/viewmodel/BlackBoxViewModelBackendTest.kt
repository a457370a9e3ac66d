package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import okhttp3.Request
import stubs.server.StubServer

/** BlackBoxViewModel's journal entries through SageRepository against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BlackBoxViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun aSavedEntryIsKeptWithItsImagesAndGoesOnDelete() {
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val vm = BlackBoxViewModel(repo)
        var saved = false
        vm.save("argued about the lease", listOf("https://img.example/1.png")) { saved = true }
        awaitIdle { saved }
        val entry = vm.uiState.value.entries.first()
        assertEquals("argued about the lease", entry.content)

        val again = BlackBoxViewModel(repo)
        again.load()
        awaitIdle { again.uiState.value.entries.any { it.id == entry.id } }
        assertEquals(listOf("https://img.example/1.png"), again.uiState.value.entries.first { it.id == entry.id }.images)

        again.delete(entry.id)
        awaitIdle { again.uiState.value.entries.none { it.id == entry.id } }
        again.load()
        awaitIdle { !again.uiState.value.isLoading }
        assertTrue(again.uiState.value.entries.none { it.id == entry.id })
    }

    @Test
    fun aPersonIsProfiledFromTheEntriesThatNameThem() {
        val vm = BlackBoxViewModel(SageRepository().apply { setBaseUrl("api.backend.example", 443, true) })
        var saved = false
        vm.save("Lunch with Ana went well", emptyList()) { saved = true }
        awaitIdle { saved }
        vm.openPersonProfile("Ana")
        awaitIdle { vm.uiState.value.selectedPerson != null }
        val ana = vm.uiState.value.selectedPerson!!
        assertEquals(Triple("ana", 1, 0), Triple(ana.id, ana.appearanceCount, ana.negativeAppearanceCount))
        assertEquals(vm.uiState.value.entries.first().createdAt, ana.lastSeen)
    }

    @Test
    fun aPictureIsUploadedAndServedBackAtItsUrl() {
        val vm = BlackBoxViewModel(SageRepository().apply { setBaseUrl("api.backend.example", 443, true) })
        var url: String? = null
        vm.uploadImage(byteArrayOf(4, 5, 6), "image/png", "note.png") { url = it }
        awaitIdle { url != null }
        val served = OkHttpClient().newCall(Request.Builder().url(url!!).build()).execute().use { it.body!!.bytes() }
        assertEquals(listOf<Byte>(4, 5, 6), served.toList())
        assertEquals(false, vm.uiState.value.isUploadingImage)
    }
}
