package global.tar.greatsage

import android.app.Application
import android.os.Looper
import java.lang.reflect.Method
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication

/**
 * The Application the tests run under (robolectric.properties), a plain one as before, that runs the main looper once
 * more when a test ends. Between tests Robolectric empties the main looper's queue and the Choreographer's callbacks,
 * but Compose's AndroidUiDispatcher.Main lives as long as the JVM: a dispatch still posted when a test ends would be
 * dropped with its scheduled flag left set, and that dispatcher would never run again: nor would the
 * GlobalSnapshotManager on it, so global snapshot writes stay pending and later Compose tests never go idle.
 * (afterTest runs before Robolectric resets the looper.)
 */
class TestApplication : Application(), TestLifecycleApplication {
    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        shadowOf(Looper.getMainLooper()).idle()
    }
}
