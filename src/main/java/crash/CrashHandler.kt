package crash

import android.content.Context
import android.util.Log
import global.tar.greatsage.GreatSageApplication
import global.tar.greatsage.data.CrashNotes

/**
 * The process's uncaught-exception handler, installed first thing by the Application: logs the
 * crash, redacted, with the trail of the app's last steps, then hands the exception on to the
 * handler it replaced, so the process still ends the usual way.
 */
class CrashHandler(
    private val context: Context,
    private val previous: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Reporting must never stop the hand-over below.
        runCatching {
            val report = "${context.packageName} crashed on ${thread.name}\n" +
                Log.getStackTraceString(throwable) + "\nlast steps:\n" + CrashNotes.text()
            Log.e("CrashHandler", GreatSageApplication.redact(report))
        }
        previous?.uncaughtException(thread, throwable)
    }
}
