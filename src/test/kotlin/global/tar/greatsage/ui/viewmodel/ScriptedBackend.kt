package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * A local HTTP server whose answers a test writes per path (status and body), for the view models
 * that take a base URL: it gives the answers the stand-in backend never gives (missing or odd
 * fields, 4xx/5xx). Each path answers its queued replies in turn, the last one again and again.
 */
class ScriptedBackend {
    class Hit(val method: String, val path: String, val query: String?, val body: String, val auth: String? = null)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val replies = ConcurrentHashMap<String, MutableList<Pair<Int, String>>>()
    private val holds = ConcurrentHashMap<String, CountDownLatch>()
    val hits = CopyOnWriteArrayList<Hit>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            hits += Hit(ex.requestMethod, path, ex.requestURI.rawQuery, ex.requestBody.readBytes().decodeToString(),
                ex.requestHeaders.getFirst("Authorization"))
            holds[path]?.await(10, TimeUnit.SECONDS)
            val queue = replies[path]
            val (status, body) = when {
                queue == null -> 404 to """{"error":"not scripted"}"""
                queue.size > 1 -> queue.removeAt(0)
                else -> queue[0]
            }
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
        }
        server.start()
    }

    /** [path] answers these replies in order. */
    fun answer(path: String, vararg r: Pair<Int, String>) {
        replies[path] = r.toMutableList()
    }

    /** [path]'s replies wait until the returned latch is counted down, so a test can act while one is in flight. */
    fun hold(path: String) = CountDownLatch(1).also { holds[path] = it }

    fun hitsOf(path: String, method: String = "GET") = hits.filter { it.path == path && it.method == method }

    fun stop() = server.stop(0)

    companion object {
        fun awaitIdle(millis: Long = 5000, until: () -> Boolean) {
            val end = System.currentTimeMillis() + millis
            while (!until() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Lets queued work run for [millis] when the test checks that nothing more happens. */
        fun settle(millis: Long = 300) = awaitIdle(millis) { false }
    }
}
