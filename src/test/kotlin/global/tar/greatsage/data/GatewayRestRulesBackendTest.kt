package global.tar.greatsage.data

import global.tar.greatsage.ui.viewmodel.ScriptedBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gateway's REST rules (SageRepository.call): the origin leaves out the scheme's default port; a 401 calls
 * the refresh hook once and repeats the request with the token the provider then gives, a second 401 failing
 * without another refresh; a failure carries the body's "error" or else "HTTP <code>"; a quick reply takes
 * "reply", then "message", and an answer with neither is an error.
 */
@RunWith(RobolectricTestRunner::class)
class GatewayRestRulesBackendTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun repository(): Pair<SageRepository, IntArray> {
        val port = backend.url.substringAfterLast(':').toInt()
        val refreshes = intArrayOf(0)
        val repo = SageRepository()
        repo.setBaseUrl("127.0.0.1", port, false)
        repo.setAuthToken("old")
        repo.setTokenProvider { if (refreshes[0] > 0) "new${refreshes[0]}" else null }
        repo.setTokenRefreshFn { refreshes[0]++ }
        return repo to refreshes
    }

    @Test
    fun theOriginDropsOnlyTheSchemesDefaultPort() {
        val repo = SageRepository()
        repo.setBaseUrl("sage.example", 443, true)
        assertEquals("https://sage.example", repo.httpBase)
        repo.setBaseUrl("sage.example", 80, true)
        assertEquals("https://sage.example:80", repo.httpBase)
        repo.setBaseUrl("sage.example", 80, false)
        assertEquals("http://sage.example", repo.httpBase)
    }

    @Test
    fun a401RefreshesOnceAndRepeatsWithTheNewToken() {
        val (repo, refreshes) = repository()
        backend.answer("/chat/quick", 401 to "", 200 to """{"reply":"hi"}""")
        assertEquals("hi", runBlocking { repo.quickChat("hello") }.getOrThrow())
        assertEquals(1, refreshes[0])
        assertEquals(listOf("Bearer old", "Bearer new1"), backend.hitsOf("/chat/quick", "POST").map { it.auth })

        // Still refused after the refresh: no second refresh, the status is the error.
        backend.hits.clear()
        backend.answer("/chat/quick", 401 to "")
        val refused = runBlocking { repo.quickChat("hello") }
        assertEquals("HTTP 401", refused.exceptionOrNull()?.message)
        assertEquals(2, refreshes[0])
        assertEquals(2, backend.hitsOf("/chat/quick", "POST").size)
    }

    @Test
    fun failuresAndRepliesAreReadFromTheBody() {
        val (repo, refreshes) = repository()
        fun ask() = runBlocking { repo.quickChat("hello") }
        backend.answer("/chat/quick", 503 to """{"error":"model asleep"}""")
        assertEquals("model asleep", ask().exceptionOrNull()?.message)
        backend.answer("/chat/quick", 502 to "<html>bad gateway</html>")
        assertEquals("HTTP 502", ask().exceptionOrNull()?.message)
        backend.answer("/chat/quick", 200 to """{"reply":"Hai","message":"ignored"}""")
        assertEquals("Hai", ask().getOrThrow())
        backend.answer("/chat/quick", 200 to """{"message":"from message"}""")
        assertEquals("from message", ask().getOrThrow())
        backend.answer("/chat/quick", 200 to """{"reply":null,"message":"fallback"}""")
        assertEquals("fallback", ask().getOrThrow())
        backend.answer("/chat/quick", 200 to """{"ok":true}""")
        assertEquals("Empty reply", ask().exceptionOrNull()?.message)
        assertEquals(0, refreshes[0])
    }
}
