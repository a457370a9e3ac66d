/*
 * Stand-in for the app's backend hosts (api.service.example, api.backend.example, backend.example,
 * api.app.example, music-api.example, api.flashcards-service.example, updates.example,
 * downloads.example and the others listed in hosts.txt beside this file), and for the WebSocket
 * gateways (wss://gateway.example, wss://api.gateway.example, wss://api.dojo-gateway.example,
 * port 18789 path /ws).
 *
 * One small HTTP/1.1 server over TLS. The app reaches it by name: hosts.txt maps every host to the
 * loopback, prepare.sh writes a certificate for all of them and a trust store that the test JVM
 * is given. It keeps what it is sent in memory (Store.kt) and answers in the shapes the app's
 * parsers read (Routes.kt). Answers that would need a language model, speech synthesis or
 * transcription are plain stand-ins (see Routes.kt, marked "stand-in").
 */
package stubs.server

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyStore
import java.security.Security
import java.util.concurrent.Executors
import java.util.function.Function
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** One request as the handlers see it. Header names are lower case. */
class Req(
    val method: String,
    val host: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
) {
    /** The device token, from "Authorization: Bearer ..." or from "?token=". */
    val token: String?
        get() = headers["authorization"]?.removePrefix("Bearer")?.trim()?.ifEmpty { null }
            ?: query["token"]?.ifEmpty { null }

    val text: String get() = body.decodeToString()
}

class Res(val status: Int, val type: String, val body: ByteArray, val headers: Map<String, String> = emptyMap()) {
    /** A file sent as the body instead of [body] (models, app updates). */
    var file: File? = null
}

object StubServer {
    const val PASSWORD = "changeit"

    /** The system property holding the request handler of the sandbox that called [claim] last. */
    private const val HANDLER = "stubs.server.handler"

    /**
     * This copy's request handler, in JVM-wide types only (another sandbox's listener calls it): it takes
     * [method, target, headers, body, input, output], answers on output and returns true when it took the
     * connection over (a WebSocket upgrade).
     */
    private val handler = Function<Array<Any?>, Boolean> { handle(it) }

    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
    private val sockets = mutableListOf<ServerSocket>()

    /** Directory of hosts.txt and seed.json. */
    val dir: File
        get() = File(System.getProperty("stubs.server.dir") ?: "stubs/stubs/server")

    /** Files the server hands out: models/<name> (downloads.example), updates/<name> (updates.example). */
    val files: File
        get() = File(System.getProperty("stubs.server.files") ?: File(dir, "files").path)

    private val keystore: File
        get() = File(System.getProperty("stubs.server.keystore") ?: "target/stub-tls/server.p12")

    /** The TLS ports: 443 for every https/wss host, 18789 for GatewayConfig's default port. */
    val tlsPorts: List<Int>
        get() = (System.getProperty("stubs.server.ports") ?: "443,18789").split(",").map { it.trim().toInt() }

    /**
     * Starts the listeners once per JVM. A port that is already bound (a server started by hand,
     * or by an earlier test sandbox) counts as running. Returns false when no keystore exists.
     */
    @Synchronized
    @JvmStatic
    fun ensureStarted(): Boolean {
        claim()
        if (sockets.isNotEmpty()) return true
        if (!keystore.isFile) return false
        val ctx = sslContext()
        for (port in tlsPorts) {
            val ss = try {
                ctx.serverSocketFactory.createServerSocket()
                    .apply { reuseAddress = true; bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64) }
            } catch (e: BindException) {
                continue
            }
            accept(ss)
        }
        System.getProperty("stubs.server.plainPort")?.toIntOrNull()?.let { port ->
            try {
                accept(ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64) })
            } catch (_: BindException) {
            }
        }
        if (sockets.isEmpty()) sockets += ServerSocket() // ports taken: another instance serves them
        return true
    }

    /**
     * Makes this copy of the server's classes (its Store, Routes and Gateway) the one that answers every request
     * from now on. Robolectric loads these classes once per sandbox (one per graphics mode, SDK, ...), each with its
     * own Store, while the listeners are started once per JVM, by the first sandbox that asks: they read each
     * request and hand it to the copy that claimed last, through the JVM-wide system properties. The claim is read
     * per request, not per connection, since a connection kept alive (OkHttp's pool, or the JDK's keep-alive cache,
     * which all sandboxes share) outlives the test that opened it. [ensureStarted] claims, and so does the test
     * application before each test, so a test's requests reach its own Store whatever ran before it.
     */
    @JvmStatic
    fun claim() {
        System.getProperties()[HANDLER] = handler
    }

    /** Runs the server in the foreground: `java ... stubs.server.StubServer`. */
    @JvmStatic
    fun main(args: Array<String>) {
        if (!ensureStarted()) {
            System.err.println("no keystore at $keystore: run stubs/stubs/server/prepare.sh first")
            return
        }
        println("stub backend on ${tlsPorts.joinToString()} (tls)")
        Thread.currentThread().join()
    }

    private fun sslContext(): SSLContext {
        val ks = KeyStore.getInstance("PKCS12")
        FileInputStream(keystore).use { ks.load(it, PASSWORD.toCharArray()) }
        val kmf = KeyManagerFactory.getInstance("SunX509")
        kmf.init(ks, PASSWORD.toCharArray())
        // Under Robolectric, Conscrypt stands first among the security providers and SunJSSE's
        // sessions cannot start beside it; the server then uses Conscrypt as the app's client does.
        val ctx = if (Security.getProvider("Conscrypt") != null) SSLContext.getInstance("TLS", "Conscrypt")
        else SSLContext.getInstance("TLS")
        ctx.init(kmf.keyManagers, null, null)
        return ctx
    }

    private fun accept(ss: ServerSocket) {
        sockets += ss
        pool.execute {
            while (!ss.isClosed) {
                val s = try { ss.accept() } catch (e: Exception) { break }
                pool.execute { serve(s) }
            }
        }
    }

    private fun serve(socket: Socket) {
        socket.use { s ->
            try {
                val input = BufferedInputStream(s.getInputStream())
                val out = s.getOutputStream()
                while (true) {
                    val head = readHead(input) ?: return
                    val lines = head.split("\r\n")
                    val parts = lines[0].split(" ")
                    if (parts.size < 2) return
                    val headers = lines.drop(1).filter { ':' in it }
                        .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
                    val body = readBody(input, headers)
                    @Suppress("UNCHECKED_CAST")
                    val current = System.getProperties()[HANDLER] as? Function<Array<Any?>, Boolean> ?: handler
                    if (current.apply(arrayOf(parts[0], parts[1], headers, body, input, out))) return
                    if (headers["connection"].equals("close", ignoreCase = true)) return
                }
            } catch (_: Exception) {
            }
        }
    }

    /** Answers one request read by a listener (see [handler]); true when a WebSocket took the connection over. */
    private fun handle(args: Array<Any?>): Boolean {
        val target = args[1] as String
        @Suppress("UNCHECKED_CAST")
        val headers = args[2] as Map<String, String>
        val input = args[4] as InputStream
        val out = args[5] as OutputStream
        val req = Req(
            method = (args[0] as String).uppercase(),
            host = (headers["host"] ?: "").substringBefore(':'),
            path = URLDecoder.decode(target.substringBefore('?'), "UTF-8").trimEnd('/').ifEmpty { "/" },
            query = parseQuery(target.substringAfter('?', "")),
            headers = headers,
            body = args[3] as ByteArray,
        )
        if (headers["upgrade"].equals("websocket", ignoreCase = true)) {
            Gateway.open(req, input, out)
            return true
        }
        val res = try {
            Routes.handle(req)
        } catch (e: Exception) {
            Routes.json(500, mapOf("error" to (e.message ?: e.toString())))
        }
        write(out, res)
        return false
    }

    fun parseQuery(q: String): Map<String, String> =
        q.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    private fun readHead(input: InputStream): String? {
        val buf = ByteArrayOutputStream()
        var last4 = 0
        while (true) {
            val b = input.read()
            if (b < 0) return null
            buf.write(b)
            last4 = (last4 shl 8) or b
            if (last4 == 0x0d0a0d0a) return buf.toString(Charsets.ISO_8859_1).trimEnd()
        }
    }

    private fun readLine(input: InputStream): String {
        val sb = StringBuilder()
        while (true) {
            val b = input.read()
            if (b < 0 || b == '\n'.code) return sb.toString().trimEnd('\r')
            sb.append(b.toChar())
        }
    }

    private fun readBody(input: InputStream, headers: Map<String, String>): ByteArray {
        headers["content-length"]?.toIntOrNull()?.let { n -> return input.readNBytes(n) }
        if (headers["transfer-encoding"]?.contains("chunked", ignoreCase = true) == true) {
            val out = ByteArrayOutputStream()
            while (true) {
                val size = readLine(input).substringBefore(';').trim().toInt(16)
                if (size == 0) {
                    while (readLine(input).isNotEmpty()) Unit
                    return out.toByteArray()
                }
                out.write(input.readNBytes(size))
                readLine(input)
            }
        }
        return ByteArray(0)
    }

    private fun write(out: OutputStream, res: Res) {
        val sb = StringBuilder("HTTP/1.1 ${res.status} ${reason(res.status)}\r\n")
        sb.append("Content-Type: ${res.type}\r\n")
        sb.append("Content-Length: ${res.file?.length() ?: res.body.size}\r\n")
        res.headers.forEach { (k, v) -> sb.append("$k: $v\r\n") }
        sb.append("\r\n")
        out.write(sb.toString().toByteArray(Charsets.ISO_8859_1))
        val file = res.file
        if (file != null) FileInputStream(file).use { it.copyTo(out, 128 * 1024) } else out.write(res.body)
        out.flush()
    }

    private fun reason(status: Int) = when (status) {
        200 -> "OK"; 201 -> "Created"; 204 -> "No Content"; 400 -> "Bad Request"; 401 -> "Unauthorized"
        403 -> "Forbidden"; 404 -> "Not Found"; 409 -> "Conflict"; else -> "Status"
    }
}
