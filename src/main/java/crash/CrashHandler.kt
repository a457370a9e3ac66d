package crash

import android.content.Context
import android.util.Log
import java.io.File
import global.tar.greatsage.GreatSageApplication
import global.tar.greatsage.data.CrashNotes

/**
 * The process's uncaught-exception handler, installed first thing by the Application: logs the
 * crash, redacted, with the trail of the app's last steps, and keeps it as crash-<millis>.txt where
 * the next start's upload (DispatchRunnable kind 12) looks for it, then hands the exception on to the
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
            val text = GreatSageApplication.redact(report)
            Log.e("CrashHandler", text)
            val dir = context.getExternalFilesDir(null) ?: context.filesDir
            File(dir, "crash-${System.currentTimeMillis()}.txt").writeText(text)
        }
        previous?.uncaughtException(thread, throwable)
    }
}
