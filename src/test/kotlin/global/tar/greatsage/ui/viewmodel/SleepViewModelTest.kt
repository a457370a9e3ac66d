package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SleepViewModelTest {
    private lateinit var server: HttpServer
    private val entries = mutableListOf<String>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/sleep") { ex ->
            if (ex.requestMethod == "POST") entries += ex.requestBody.readBytes().decodeToString()
            val history = entries.mapIndexed { i, body -> body.replaceFirst("{", "{\"id\":\"$i\",") }
            val out = """{"history":[${history.joinToString(",")}],"last":${history.lastOrNull() ?: "null"}}""".toByteArray()
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun awaitIdle(vm: SleepViewModel, until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun logsSleepAndReadsItBack() {
        val vm = SleepViewModel()
        vm.setBaseUrl("http://127.0.0.1:${server.address.port}")
        vm.logSleep("23:10", "07:05", "good")
        awaitIdle(vm) { vm.uiState.value.history.isNotEmpty() }
        val state = vm.uiState.value
        assertNull(state.error)
        assertEquals(1, state.history.size)
        assertEquals("23:10", state.last?.bedtime)
        assertEquals("07:05", state.last?.wakeTime)
        assertEquals("good", state.last?.quality)
    }

    @Test
    fun serverErrorKeepsHistoryAndReportsIt() {
        server.removeContext("/sleep")
        val vm = SleepViewModel()
        vm.setBaseUrl("http://127.0.0.1:${server.address.port}")
        vm.refreshSleep(force = true)
        awaitIdle(vm) { vm.uiState.value.error != null }
        assertEquals("Error: HTTP 404", vm.uiState.value.error)
        assertEquals(emptyList<SleepEntry>(), vm.uiState.value.history)
    }
}
