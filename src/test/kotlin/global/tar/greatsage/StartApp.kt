package global.tar.greatsage

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.HardwareRenderer
import android.graphics.PixelFormat
import android.graphics.RenderNode
import android.hardware.HardwareBuffer
import android.media.ImageReader
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.widget.WidgetIntents
import global.tar.greatsage.ui.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/**
 * The start command (README): runs the app under Robolectric, GreatSageApplication then MainActivity, with the
 * optional `navigate_to` value or deep link given as -Dnavigate_to=... / -Ddeep_link=..., and saves a PNG of what
 * the screen shows (target/start.png), printing its path. Not a test: surefire runs it only when named (-Dtest=StartApp).
 * -Dsign_in=true signs in on the first screen (the stand-in account, exchanged at the stand-in backend) and enters the
 * app; -Droom=<a navigation.Category key> opens that layer as a widget tap does (WidgetIntents.buildIntent).
 * It draws on a common phone's screen (411x914dp at 420dpi, 1078x2399 pixels), not on Robolectric's small default.
 */
@Config(qualifiers = "w411dp-h914dp-port-420dpi")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val app = GreatSageApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, context)
        app.onCreate()

        val room = System.getProperty("room")
        val intent = if (room != null) WidgetIntents.buildIntent(WidgetIntents.INSTANCE, context, room, null, null, 12)
        else Intent(context, MainActivity::class.java)
        System.getProperty("navigate_to")?.let { intent.putExtra("navigate_to", it) }
        System.getProperty("deep_link")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        if (System.getProperty("sign_in") == "true") {
            StubServer.ensureStarted()
            compose.onNodeWithText("SIGN IN WITH NEXUS").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("ENTER").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("ENTER").performClick()
            compose.waitForIdle()
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(System.getProperty("settle")?.toLong() ?: 2))

        // Compose draws its layers through render nodes, which a software Canvas refuses: the window is
        // recorded into a render node and drawn by the hardware renderer (native graphics) into an image.
        val view = activity.window.decorView
        val w = view.width.coerceAtLeast(1)
        val h = view.height.coerceAtLeast(1)
        val node = RenderNode("start").apply { setPosition(0, 0, w, h) }
        view.draw(node.beginRecording())
        node.endRecording()
        val reader = ImageReader.newInstance(w, h, PixelFormat.RGBA_8888, 1,
            HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT)
        HardwareRenderer().apply { setSurface(reader.surface); setContentRoot(node) }
            .createRenderRequest().setWaitForPresent(true).syncAndDraw()
        val plane = reader.acquireNextImage().planes[0]
        val bitmap = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, h, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(plane.buffer)
        val out = File("target/start.png").absoluteFile
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start screen: $out")
    }
}
