package crash

import android.content.Context
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.auth.AuthStore
import global.tar.greatsage.GreatSageApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Routes.str
import stubs.server.Store
import stubs.server.StubServer

/**
 * A crash is kept by the Application's CrashHandler, and the next start's background upload (DispatchRunnable
 * kind 12) sends it to the crash-report host and deletes the file.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReportUploadBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val before = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun start() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        // The handler the Application replaces: here it only swallows the crash.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
    }

    @After
    fun end() {
        Thread.setDefaultUncaughtExceptionHandler(before)
        Store.reset()
    }

    private fun startApp() {
        val app = GreatSageApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(app, context)
        app.onCreate()
    }

    @Test(timeout = 120_000)
    fun aCrashIsSentOnTheNextStart() {
        startApp()
        val crashing = Thread({ throw IllegalStateException("walk tracker lost its fix") }, "tracker")
        crashing.start()
        crashing.join()

        startApp()
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end &&
            (Store.list("/app/crash").none { it.str("text")!!.contains("walk tracker lost its fix") } ||
                dir.listFiles { f -> f.name.startsWith("crash-") }!!.isNotEmpty())) Thread.sleep(50)
        val sent = Store.list("/app/crash").filter { it.str("text")!!.contains("walk tracker lost its fix") }
        assertTrue(sent.isNotEmpty())
        assertTrue(sent.all { it.str("text")!!.contains("crashed on tracker") && (it.str("at")?.toDouble() ?: 0.0) > 0 })
        assertTrue(dir.listFiles { f -> f.name.startsWith("crash-") }!!.isEmpty())
    }
}
