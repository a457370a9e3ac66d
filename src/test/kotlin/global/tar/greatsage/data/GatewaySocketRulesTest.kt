package global.tar.greatsage.data

import java.io.DataInputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gateway socket's rules (SageRepository.connect and its listener) against a bare WebSocket peer: the first
 * frame is the hello with the token and the route; frames that are not JSON, have no type, an unknown type or
 * lack the part their event needs are dropped, and missing fields take their defaults; a connect while open opens
 * nothing; a dropped connection reports a CONNECTION error and Disconnected, and the next connect opens afresh.
 */
@RunWith(RobolectricTestRunner::class)
class GatewaySocketRulesTest {
    private val server = ServerSocket(0)
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val repo = SageRepository()
    private val events = CopyOnWriteArrayList<SageEvent>()

    @After
    fun stop() {
        repo.disconnect()
        scope.cancel()
        server.close()
    }

    /** Accepts one client, completes the handshake and reads its first frame. */
    private fun accept(): Pair<Socket, String> {
        server.soTimeout = 5000
        val s = server.accept()
        val input = DataInputStream(s.getInputStream())
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.readUnsignedByte().toChar())
        val key = head.lines().first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(':').trim()
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
        input.readUnsignedByte()
        var len = (input.readUnsignedByte() and 0x7f).toLong()
        if (len == 126L) len = input.readUnsignedShort().toLong() else if (len == 127L) len = input.readLong()
        val mask = ByteArray(4).also { input.readFully(it) }
        val body = ByteArray(len.toInt()).also { input.readFully(it) }
        return s to String(ByteArray(body.size) { (body[it].toInt() xor mask[it % 4].toInt()).toByte() })
    }

    private fun OutputStream.text(t: String) {
        val b = t.toByteArray()
        write(0x81)
        if (b.size < 126) write(b.size) else { write(126); write(b.size shr 8); write(b.size and 0xff) }
        write(b)
        flush()
    }

    private fun waitFor(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun theHelloGoesFirstAndOnlyCompleteFramesBecomeEvents() {
        scope.launch { repo.events.collect { events += it } }
        repo.setAuthToken("tok-1")
        repo.setRoute("dojo")
        val url = "ws://127.0.0.1:${server.localPort}/ws"
        repo.connect(url)
        val (peer, hello) = accept()
        val h = Json.parseToJsonElement(hello).jsonObject
        assertEquals(listOf("hello", "tok-1", "dojo"), listOf("type", "token", "routeId").map { h[it]!!.jsonPrimitive.content })
        waitFor { repo.isConnected() }
        assertTrue(repo.isConnected())

        val out = peer.getOutputStream()
        listOf("not json", """{"text":"no type"}""", """{"type":"weather"}""", """{"type":"permissive_audio","sessionId":7}""",
            """{"type":"permissive_metrics","sessionId":7}""", """{"type":"thread_changed"}""", """{"type":"error"}""",
            """{"type":"thinking"}""", """{"type":"delta","text":"hi","routeId":"dojo"}""").forEach { out.text(it) }
        waitFor { events.size >= 3 }
        Thread.sleep(100)
        assertEquals(listOf(SageEvent.Error("Unknown error", null, null), SageEvent.Thinking(true, null), SageEvent.Delta("hi", "dojo")),
            events.toList())

        // Already open: a second connect opens nothing.
        repo.connect(url)
        server.soTimeout = 300
        assertNull(runCatching { server.accept() }.getOrNull())

        // The peer goes away: a connection error and the drop are reported, and the next connect opens afresh.
        events.clear()
        peer.close()
        waitFor { SageEvent.Disconnected in events }
        assertFalse(repo.isConnected())
        assertEquals("CONNECTION", (events.first() as SageEvent.Error).code)
        assertEquals(SageEvent.Disconnected, events.last())
        repo.setAuthToken("tok-2")
        repo.connect(url)
        val (second, hello2) = accept()
        assertEquals("tok-2", Json.parseToJsonElement(hello2).jsonObject["token"]!!.jsonPrimitive.content)
        second.close()
    }
}
