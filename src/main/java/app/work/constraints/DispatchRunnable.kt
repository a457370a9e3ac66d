package app.work.constraints

import kotlinx.coroutines.Job as h0_2
import app.auth.AuthStore as TokenStore
import global.tar.greatsage.GreatSageApplication
import java.io.FileFilter
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import android.media.AudioManager
import app.overlay.VolumeGesture as VolumeDucker

/**
 * Runnable that performs one of several actions on [target], selected by [kind].
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Each kind casts target to a different type, so a target of the wrong type throws
     * ClassCastException here. Any kind outside 0..28 falls to the last branch.
     */
    override fun run() {
        when (kind) {
            // Kinds 0, 2-10 and 20-28 (library copies) are in DispatchRunnableLibraryKinds.kt, kinds 1
            // and 13-17 in DispatchRunnableAppKinds.kt; both stay outside the build.
            11 -> (target as h0_2).cancel(null)
            12 -> {
                val app = target as GreatSageApplication
                // Any failure here, including a timeout, is swallowed. Files that were not deleted
                // stay for a later run.
                try {
                    // External storage can be unavailable (a null result), so the internal files
                    // dir is used instead.
                    val dir = app.getExternalFilesDir(null) ?: app.filesDir
                    // With no token or an unreadable directory, nothing is sent.
                    val token = TokenStore.getToken(app) ?: return
                    val files = dir.listFiles(FileFilter { file -> file.name.startsWith("crash-") }) ?: return
                    // At most five files are sent per run, in file-name order.
                    for (f in files.sortedBy { file -> file.name }.take(5)) {
                        // The time comes from the file name. A null parse result is sent as 0.
                        val at = f.name.removePrefix("crash-").removeSuffix(".txt").toLongOrNull() ?: 0L
                        val body = JSONObject().put("text", f.readText()).put("at", at).toString()
                        val conn = (URL("https://api.crash-reports.example/app/crash").openConnection() as HttpURLConnection).apply {
                            requestMethod = "POST"
                            // An 8-second timeout on both connecting and reading makes a stalled
                            // server throw into the catch.
                            connectTimeout = 8000
                            readTimeout = 8000
                            doOutput = true
                            setRequestProperty("Content-Type", "application/json")
                            setRequestProperty("Authorization", "Bearer $token")
                        }
                        val code = try {
                            conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                            conn.responseCode
                        } finally {
                            conn.disconnect()
                        }
                        // A file is removed only after a 2xx reply. The first other reply stops
                        // the batch, leaving that file and any later ones.
                        if (code in 200..299) f.delete() else return
                    }
                } catch (e: Throwable) {
                }
            }
            18 -> (target as Function0<*>).invoke()
            19 -> {
                // The volume goes up one step for each lowered step. For example, 3 gives three
                // ADJUST_RAISE calls. Then the count and the requests are reset, even when target
                // is null.
                val pending = VolumeDucker.pressCount
                if (pending > 0) {
                    val am = target as AudioManager?
                    repeat(pending) { am?.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0) }
                }
                VolumeDucker.pressCount = 0
                VolumeDucker.presses.clear()
            }
        }
    }
}
