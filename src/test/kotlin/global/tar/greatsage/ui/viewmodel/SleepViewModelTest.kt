package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SleepViewModelTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun awaitIdle(vm: SleepViewModel, until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun serverErrorKeepsHistoryAndReportsIt() {
        val vm = SleepViewModel()
        vm.setBaseUrl("http://127.0.0.1:${server.address.port}")
        vm.refreshSleep(force = true)
        awaitIdle(vm) { vm.uiState.value.error != null }
        assertEquals("Error: HTTP 404", vm.uiState.value.error)
        assertEquals(emptyList<SleepEntry>(), vm.uiState.value.history)
    }
}
