package global.tar.greatsage.ui

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.dashboard.KaiwaLine
import app.ui.screens3.CallbackAction
import global.tar.greatsage.data.SageTTSManager
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.StubServer

/**
 * The launcher starts the speech engine (SageTTSManager.initialize -> SageTTS), so a kaiwa line's "Hear it"
 * (CallbackAction kind 3 as KaiwaPanel builds it: ReadyMarker speaking through a0_2.z) is spoken: the stand-in's
 * /voice/tts audio reaches the player, and the line is ready again once it has played.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivitySpeechBackendTest {
    @After
    fun stopEngine() = SageTTSManager.INSTANCE.shutdown()

    @Test
    fun theLauncherStartsTheSpeechEngineAndAKaiwaLineIsHeard() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        // An engine left by an earlier start in this JVM is cleared, so the one checked is this start's.
        SageTTSManager.INSTANCE.shutdown()
        Robolectric.buildActivity(MainActivity::class.java).create()
        assertNotNull(SageTTSManager.get())

        // What the player is handed: the engine's temp file of the fetched speech, played for 300 ms.
        var heard: ByteArray? = null
        ShadowMediaPlayer.setMediaInfoProvider {
            heard = context.cacheDir.listFiles()?.firstOrNull { it.name.startsWith("tts_") }?.readBytes()
            ShadowMediaPlayer.MediaInfo(300, 0)
        }
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val line = KaiwaLine("you", "こんにちは", "こんにちは", "konnichiwa", "Hello", "")
        val retry = mutableStateOf(false)
        val stage = mutableStateOf("ready")
        CallbackAction(3, retry, stage, CoroutineScope(Dispatchers.Main), line).invoke()
        assertEquals("listen" to true, stage.value to retry.value)
        val end = System.currentTimeMillis() + 20000
        while (stage.value != "ready" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals("ready", stage.value)
        assertEquals("RIFF", heard?.copyOf(4)?.toString(Charsets.US_ASCII))
        assertFalse(SageTTSManager.isPlaying().value)
        val tts = seen.toList().filter { it.startsWith("/voice/tts") }
        assertTrue(tts.toString(), tts.isNotEmpty() && tts.none { "token=" in it })
    }

    @Test
    fun speechStoppedWhileItsAudioDownloadsIsNotPlayed() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        SageTTSManager.INSTANCE.shutdown()
        Robolectric.buildActivity(MainActivity::class.java).create()
        var played = false
        ShadowMediaPlayer.setMediaInfoProvider { played = true; ShadowMediaPlayer.MediaInfo(300, 0) }
        SageTTSManager.get()!!.speak("こんにちは", "ja")
        SageTTSManager.get()!!.stop()
        val end = System.currentTimeMillis() + 5000
        while (!played && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertFalse(played)
        assertFalse(SageTTSManager.isPlaying().value)
    }
}
