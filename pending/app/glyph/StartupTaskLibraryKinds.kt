// Kept out of the build: StartupTask's kinds 0 and 1, a copy of androidx.profileinstaller's
// ProfileInstallerInitializer (kind 0 runs kind 1 on a one-thread pool; kind 1 is
// ProfileInstaller.writeProfile(context, direct executor, empty diagnostics, false) under the names
// CaptureResult/DirectExecutor). The real profileinstaller runs its own initializer through
// androidx.startup, and nothing in the tree constructs these kinds. Kept here.
package app.glyph

import android.content.Context
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class StartupTaskLibraryKinds(val context: Context, val oldRunnable: Int) : Runnable {
    override fun run() {
        when (oldRunnable) {
            // Zero core threads and at most one worker run mode 1 off the calling thread, and with
            // zero keep-alive the worker ends once the queue drains.
            0 -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()).execute(StartupTask(context, 1))
            1 -> CaptureResult.install(context, DirectExecutor(0), CaptureResult.defaultExecutor, false)
        }
    }
}
