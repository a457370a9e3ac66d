package global.tar.greatsage.ui.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** GalleryViewModel: an upload from a file, its caption and its removal against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class GalleryViewModelBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun anUploadedPictureTakesATrimmedCaptionAndCanBeRemoved() {
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val picture = File(context.cacheDir, "harbour.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        val vm = GalleryViewModel(repo)
        awaitIdle { !vm.state.value.isLoading }
        vm.uploadMedia(context, Uri.fromFile(picture), "harbour")
        awaitIdle { !vm.state.value.isUploading && vm.state.value.items.isNotEmpty() }
        val item = vm.state.value.items.first()
        assertEquals("harbour", item.caption)

        vm.selectItem(item)
        vm.setCaptionDraft("  harbour at dusk ")
        vm.saveCaption()
        awaitIdle { vm.state.value.selectedItem?.caption == "harbour at dusk" }
        val reloaded = GalleryViewModel(repo)
        awaitIdle { reloaded.state.value.items.any { it.id == item.id && it.caption == "harbour at dusk" } }
        assertTrue(reloaded.state.value.items.any { it.id == item.id && it.caption == "harbour at dusk" })

        reloaded.deleteItem(item.id)
        awaitIdle { reloaded.state.value.items.none { it.id == item.id } }
        reloaded.refresh()
        awaitIdle { !reloaded.state.value.isLoading }
        assertTrue(reloaded.state.value.items.none { it.id == item.id })
    }

    @Test
    fun aCommentIsKeptOnItsPicture() {
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true) }
        val picture = File(context.cacheDir, "pier.png").apply { writeBytes(byteArrayOf(1, 2)) }
        val vm = GalleryViewModel(repo)
        awaitIdle { !vm.state.value.isLoading }
        vm.uploadMedia(context, Uri.fromFile(picture), "pier")
        awaitIdle { !vm.state.value.isUploading && vm.state.value.items.any { it.caption == "pier" } }
        val item = vm.state.value.items.first { it.caption == "pier" }

        vm.openComments(item.id)
        awaitIdle { !vm.state.value.commentsLoading }
        vm.addComment("lovely light")
        awaitIdle { vm.state.value.comments.singleOrNull()?.id?.startsWith("temp_") == false }
        val again = GalleryViewModel(repo)
        again.openComments(item.id)
        awaitIdle { !again.state.value.commentsLoading }
        assertEquals(listOf("lovely light"), again.state.value.comments.map { it.content })
    }
}
