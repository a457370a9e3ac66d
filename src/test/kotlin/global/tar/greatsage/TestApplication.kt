package global.tar.greatsage

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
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
 */
class TestApplication : Application(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {
        Store.reset()
        StubServer.claim()
        val roots = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>
        synchronized(roots) { roots.clear() }
        repostDroppedUiDispatch()
    }

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        shadowOf(Looper.getMainLooper()).idle()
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
