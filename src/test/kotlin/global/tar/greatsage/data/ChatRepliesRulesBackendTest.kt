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
 * The chat's one-off replies in SageRepository: a quick prompt's answer is its "reply", else its
 * "message", and a reply with neither fails as empty; an attachment's upload gives the server's
 * file id, and a reply without one fails rather than passing on nothing.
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
        backend.answer("/chat/quick", 200 to """{"reply":"Hai","message":"ignored"}""", 200 to """{"message":"Yes"}""", 200 to """{"ok":true}""")
        assertEquals("Hai", repo.quickChat("say hi").getOrThrow())
        assertEquals("Yes", repo.quickChat("say yes").getOrThrow())
        assertEquals("Empty reply", repo.quickChat("say nothing").exceptionOrNull()?.message)

        val file = File(context.cacheDir, "note.txt").apply { writeText("hello") }
        backend.answer("/files/upload", 200 to """{"fileId":"f-1"}""", 200 to """{"ok":true}""")
        assertEquals("f-1", repo.uploadFile(context, Uri.fromFile(file), "text/plain", "note.txt").getOrThrow())
        assertEquals("No file id", repo.uploadFile(context, Uri.fromFile(file), "text/plain", "note.txt").exceptionOrNull()?.message)
    }
}
