package app.ui.screens3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import global.tar.greatsage.settle
import java.net.UnknownHostException
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The Engine Room reads the engine through ConfigRefresher (EngineRequestJob every 15 s), which sets the body's
 * unreachable flag while a read fails: with the network gone (the shared client's name lookups fail) its header says
 * "Can't reach the server" rather than reading on without end.
 */
@RunWith(RobolectricTestRunner::class)
class EngineRoomUnreachableTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aFailedReadShowsTheServerUnreachable() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val holder = HttpClientHolder.client
        val field = holder.javaClass.getDeclaredField("client").apply { isAccessible = true }
        val real = field.get(holder) as OkHttpClient
        field.set(holder, real.newBuilder().dns(object : okhttp3.Dns { override fun lookup(hostname: String): List<java.net.InetAddress> = throw UnknownHostException(hostname) }).build())
        try {
            // The scene behind animates without end: the clock is driven by hand.
            compose.mainClock.autoAdvance = false
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { EngineRoomScreen({}, null) }
            compose.settle { compose.onAllNodesWithText("Can't reach the server").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Can't reach the server").assertExists()
        } finally {
            field.set(holder, real)
        }
    }
}
