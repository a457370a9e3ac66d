package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import java.net.URI
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * GalleryViewModel's error paths against answers the stand-in never gives: a refused list keeps the items shown
 * and names the server's error, and "all" asks for no type; a caption is sent trimmed and a blank one kept as
 * none, a refused save or delete changes nothing; a comment shows at once and goes again when the server refuses
 * it, or gives way to the saved one.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryRulesTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun vm(): GalleryViewModel {
        val repo = SageRepository()
        val url = URI(backend.url)
        repo.setBaseUrl(url.host, url.port, false)
        repo.setAuthToken("a.b.c")
        return GalleryViewModel(repo)
    }

    private fun GalleryViewModel.settleAfter(path: String, method: String, action: GalleryViewModel.() -> Unit) {
        val asked = backend.hitsOf(path, method).size
        action()
        awaitIdle {
            backend.hitsOf(path, method).size > asked && !state.value.isLoading && !state.value.isSavingCaption &&
                !state.value.commentsLoading &&
                state.value.comments.none { it.id.startsWith("temp_") }
        }
    }

    @Test
    fun aRefusedListKeepsTheItemsAndARefusedSaveOrDeleteChangesNothing() {
        backend.answer(
            "/gallery",
            200 to """{"items":[{"id":"g1","filename":"a.jpg","caption":"old"},{"id":"g2","type":"video"}]}""",
            500 to """{"error":"museum closed"}""",
        )
        val vm = vm()
        awaitIdle { vm.state.value.items.size == 2 }
        vm.settleAfter("/gallery", "GET") { setFilter("video") }
        assertEquals("type=video", backend.hitsOf("/gallery").last().query)
        assertEquals("museum closed", vm.state.value.error)
        assertEquals(listOf("g1", "g2"), vm.state.value.items.map { it.id })
        vm.settleAfter("/gallery", "GET") { setFilter("all") }
        assertNull(backend.hitsOf("/gallery").last().query)

        val g1 = vm.state.value.items[0]
        backend.answer("/gallery/g1", 200 to "{}", 500 to """{"error":"locked"}""")
        vm.selectItem(g1)
        assertEquals("old", vm.state.value.captionDraft)
        vm.setCaptionDraft("   ")
        vm.settleAfter("/gallery/g1", "PATCH") { saveCaption() }
        assertEquals("", Json.parseToJsonElement(backend.hitsOf("/gallery/g1", "PATCH").last().body).jsonObject["caption"]!!.jsonPrimitive.content)
        assertNull(vm.state.value.items[0].caption)
        assertNull(vm.state.value.selectedItem!!.caption)

        vm.setCaptionDraft(" sunset ")
        vm.settleAfter("/gallery/g1", "PATCH") { saveCaption() }
        assertFalse(vm.state.value.isSavingCaption)
        assertNull(vm.state.value.items[0].caption)

        vm.settleAfter("/gallery/g1", "DELETE") { deleteItem("g1") }
        assertEquals(listOf("g1", "g2"), vm.state.value.items.map { it.id })
        assertEquals("g1", vm.state.value.selectedItem?.id)
    }

    @Test
    fun aRefusedCommentIsTakenBackAndASavedOneTakesItsPlace() {
        backend.answer("/gallery", 200 to """{"items":[{"id":"g1"}]}""")
        backend.answer(
            "/gallery/g1/comments",
            200 to """{"comments":[{"id":"c1","content":"first"}]}""",
            500 to """{"error":"slow down"}""",
            200 to """{"comment":{"id":"c2","content":"nice","createdAt":"2026-12-17T04:00:00Z"}}""",
        )
        val vm = vm()
        awaitIdle { vm.state.value.items.isNotEmpty() }
        vm.settleAfter("/gallery/g1/comments", "GET") { openComments("g1") }
        assertEquals(listOf("c1"), vm.state.value.comments.map { it.id })

        vm.settleAfter("/gallery/g1/comments", "POST") { addComment("too fast") }
        assertEquals(listOf("c1"), vm.state.value.comments.map { it.id })

        vm.settleAfter("/gallery/g1/comments", "POST") { addComment("nice") }
        assertEquals(listOf("c1" to "", "c2" to "2026-12-17T04:00:00Z"), vm.state.value.comments.map { it.id to it.createdAt })
    }
}
