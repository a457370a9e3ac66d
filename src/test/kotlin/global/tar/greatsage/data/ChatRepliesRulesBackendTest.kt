package global.tar.greatsage.data

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.ui.viewmodel.ScriptedBackend
import java.io.File
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A chat attachment's upload in SageRepository gives the server's file id, and a reply without one fails rather
 * than passing on nothing. (A quick prompt's reply fields: GatewayRestRulesBackendTest.)
 */
@RunWith(RobolectricTestRunner::class)
class ChatRepliesRulesBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = ScriptedBackend()
    private val repo = SageRepository().apply {
        setBaseUrl("127.0.0.1", URI(backend.url).port, false)
        setAuthToken("h.p.s")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aReplyWithoutItsFieldFailsRatherThanPassingOnNothing() = runBlocking {
        val file = File(context.cacheDir, "note.txt").apply { writeText("hello") }
        backend.answer("/files/upload", 200 to """{"fileId":"f-1"}""", 200 to """{"ok":true}""")
        assertEquals("f-1", repo.uploadFile(context, Uri.fromFile(file), "text/plain", "note.txt").getOrThrow())
        assertEquals("No file id", repo.uploadFile(context, Uri.fromFile(file), "text/plain", "note.txt").exceptionOrNull()?.message)
    }
}
