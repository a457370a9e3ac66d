/*
 * Stand-in for the app's WebSocket gateways (wss://gateway.example, wss://api.gateway.example,
 * wss://api.dojo-gateway.example and GatewayConfig's port 18789, path /ws). It speaks the
 * WebSocket framing (RFC 6455), keeps every JSON message it is sent in the Store under
 * /ws/<type>, and acknowledges it. A client's hello is answered with the "connected" frame that opens
 * its session (the session id is the stored hello's id) and names the device's current thread. A chat turn gets a plain stand-in reply, no language model,
 * naming the uploaded files it carries;
 * Dojo and Stack actions are answered by Dojo.kt.
 */
package stubs.server

import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.util.Base64
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object Gateway {
    private const val GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"

    fun open(req: Req, input: InputStream, out: OutputStream) {
        val key = req.headers["sec-websocket-key"] ?: return
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + GUID).toByteArray())
        )
        out.write(
            ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray(Charsets.ISO_8859_1)
        )
        out.flush()
        while (true) {
            val (opcode, payload) = readFrame(input) ?: return
            when (opcode) {
                0x1 -> onText(req, payload.decodeToString()).forEach { send(out, 0x1, it.toByteArray()) }
                0x8 -> { send(out, 0x8, payload); return }
                0x9 -> send(out, 0xA, payload)
            }
        }
    }

    /** Stores the message and returns the replies. */
    private fun onText(req: Req, text: String): List<String> {
        val msg = Store.parseObject(text) ?: buildJsonObject { put("text", text) }
        val type = (msg["type"] as? JsonPrimitive)?.content ?: "message"
        val saved = Store.create("/ws/$type", msg)
        val replies = mutableListOf(buildJsonObject {
            put("type", "ack")
            put("of", type)
            put("id", saved["id"]!!)
            put("count", Store.list("/ws/$type").size)
        }.toString())
        if (type == "hello") replies += buildJsonObject {
            put("type", "connected")
            put("sessionId", "session-" + (saved["id"] as JsonPrimitive).content)
            put("thread", Threads.view(Threads.current()))
        }.toString()
        // Dojo and Stack actions are answered from the lessons and cards the store holds.
        Dojo.reply(type, msg)?.let { replies += it }
        // Thread frames (the chat's days) are answered by Threads.kt, which also counts each chat turn.
        Threads.reply(type, msg)?.let { replies += it }
        val content = msg["content"] as? JsonPrimitive
        if (type == "message" && content != null) {
            // stand-in: no language model here; the reply says what it received, streamed as the
            // app's client reads a turn (thinking, delta, done), on the turn's route.
            // Attachments name the files uploaded to /files/upload; the reply lists the ones found.
            val attached = ((msg["attachments"] as? kotlinx.serialization.json.JsonArray) ?: emptyList())
                .mapNotNull { a -> ((a as? JsonObject)?.get("fileId") as? JsonPrimitive)?.content?.let { Store.get("/files", it) } }
                .mapNotNull { (it["filename"] as? JsonPrimitive)?.content }
            val reply = "Stand-in gateway received: ${content.content}" +
                if (attached.isEmpty()) "" else " (attached: ${attached.joinToString()})"
            val route = msg["routeId"]
            for ((kind, field) in listOf("thinking" to null, "delta" to "text", "done" to "text")) {
                replies += buildJsonObject {
                    put("type", kind)
                    field?.let { put(it, reply) }
                    route?.let { put("routeId", it) }
                }.toString()
            }
        }
        return replies
    }

    private fun readFrame(input: InputStream): Pair<Int, ByteArray>? {
        val b0 = input.read()
        val b1 = input.read()
        if (b0 < 0 || b1 < 0) return null
        var len = (b1 and 0x7f).toLong()
        if (len == 126L) len = ((input.read() shl 8) or input.read()).toLong()
        else if (len == 127L) { len = 0; repeat(8) { len = (len shl 8) or input.read().toLong() } }
        val mask = if (b1 and 0x80 != 0) input.readNBytes(4) else null
        val data = input.readNBytes(len.toInt())
        if (mask != null) for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
        return (b0 and 0x0f) to data
    }

    @Synchronized
    private fun send(out: OutputStream, opcode: Int, data: ByteArray) {
        out.write(0x80 or opcode)
        when {
            data.size < 126 -> out.write(data.size)
            data.size < 65536 -> { out.write(126); out.write(data.size shr 8); out.write(data.size and 0xff) }
            else -> { out.write(127); for (i in 7 downTo 0) out.write(((data.size.toLong() shr (8 * i)) and 0xff).toInt()) }
        }
        out.write(data)
        out.flush()
    }
}
