package global.tar.greatsage

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
import app.island.IslandManager
import app.overlay.FloatingBubble
import app.overlay.IslandHost
import global.tar.greatsage.data.SageTTSManager
import java.lang.reflect.Method
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import stubs.server.Store
import stubs.server.StubServer

/**
 * The Application the tests run under (robolectric.properties), a plain one as before, that keeps Compose's
 * AndroidUiDispatcher.Main running from one test to the next. Between tests Robolectric empties the main looper's
 * queue and the Choreographer's callbacks, but that dispatcher lives as long as the JVM: a dispatch still posted when
 * a test ends is dropped with the dispatcher's scheduled flag left set, and it never runs again: nor does the
 * GlobalSnapshotManager on it, so global snapshot writes stay pending and every later Compose test waits for an idle
 * that never comes. So the main looper runs once more when a test ends (afterTest comes before Robolectric's reset),
 * and a dispatch dropped all the same (a background thread's write between the two) is posted again before the next.
 * The stand-in backend lives as long as the JVM too: its store is loaded from seed.json again before each test, so
 * what one test sent it (a quest completed, a day marked done) is not what the next one finds; and as each sandbox
 * (graphics mode, SDK) has its own copy of that store, the sandbox of the test about to run claims the listeners, so
 * that test's requests reach its store even when an earlier test of another sandbox started them. FileProvider keeps the
 * roots it resolved in a static cache, under the first test's files directory, while each test has its own: the
 * cache is emptied before each test, so a later test's content URIs are made under its own directories.
 * The island (IslandManager's list, and IslandHost's overlay window) lives as long as the JVM too. A test that leaves
 * an island in the list hands it to every later test, and a window composed outside a compose rule (IslandHost's,
 * attached by SageOverlayManager.initialize or the accessibility service) stays composed on AndroidUiDispatcher.Main after its test, as Robolectric never
 * detaches it. The island surface draws the first-ranked island's faces, and a meeting face's ring turns on an
 * infinite transition: each frame it asks for moves Robolectric's clock on (ShadowChoreographer, not paused) and asks
 * for the next, so the next idle() never ends (AssistEntryTest's ServiceController.create, after MeetingStoreBackendTest
 * left its island). So the island's window is taken down when a test ends, and the list starts empty for each test.
 * The speech engine (SageTTSManager, which MainActivity starts) lives as long as the JVM too, holding the Application of
 * the test that started it; each test begins as a fresh start, with none: the engine is shut down when a test ends.
 * A later test that grades a kaiwa line in runBlocking on the main thread (KaiwaGradingRulesBackendTest) otherwise had the
 * line's hint spoken (DelayedCounterIncrement -> a0_2.z -> speakJapanese), whose end SageTTS posts to the main looper
 * that runBlocking holds, and it never ended.
 */
class TestApplication : Application(), TestLifecycleApplication {
    /**
     * The app plays its update ceremony over everything on the first start of each installed version
     * (UpdateInfoLoader): the tests start on a device that has seen this version's, and a test of the ceremony
     * clears the mark.
     */
    override fun onCreate() {
        super.onCreate()
        getSharedPreferences("sage_update_seen", MODE_PRIVATE).edit().putLong("code", Long.MAX_VALUE).commit()
    }

    override fun beforeTest(method: Method) {
        Store.reset()
        StubServer.claim()
        val roots = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>
        synchronized(roots) { roots.clear() }
        repostDroppedUiDispatch()
        clearIslands()
    }

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        FloatingBubble.getInstance(this).run { handler.removeCallbacksAndMessages(null); hide() }
        SageTTSManager.INSTANCE.shutdown()
        shadowOf(Looper.getMainLooper()).idle()
        // Detaching the window disposes its composition, with the island's running transitions.
        IslandHost.hide()
        clearIslands()
    }

    companion object {
        /**
         * Empties IslandManager: its posted shows and timed hides are cancelled, its islands and opened island cleared.
         * A test whose islands animate calls it in its own @After, before afterTest's idle() would draw them.
         */
        fun clearIslands() {
            val handler = IslandManager.getHandler()
            IslandManager.pendingShows.values.forEach { handler.removeCallbacks(it) }
            IslandManager.pendingShows.clear()
            IslandManager.pendingHides.values.forEach { handler.removeCallbacks(it) }
            IslandManager.pendingHides.clear()
            handler.removeCallbacks(IslandManager.autoHideTask)
            IslandManager.islands.clear()
            IslandManager.currentId.value = null
        }
    }

    private fun repostDroppedUiDispatch() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher)
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
        val handler = field("handler") as Handler
        val callback = field("dispatchCallback")
        synchronized(field("lock")!!) {
            if (field("scheduledTrampolineDispatch") == true && !handler.hasCallbacks(callback as Runnable)) {
                System.err.println("TestApplication: the main looper's reset dropped AndroidUiDispatcher.Main's dispatch of ${field("toRunTrampolined")}; posted again")
                handler.post(callback)
            }
            if (field("scheduledFrameDispatch") == true) {
                dispatcher.choreographer.removeFrameCallback(callback as Choreographer.FrameCallback)
                dispatcher.choreographer.postFrameCallback(callback)
            }
        }
    }
}
