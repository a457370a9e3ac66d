/*
 * Publishes update details at most once per version code: it stores the code in private
 * preferences, asks AppUpdater for remote notes, and after 400 ms sets info to the installed
 * version name with those notes.
 */
package app.ui.components3

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.AppUpdater
import kotlinx.coroutines.delay

class UpdateInfoLoader(
    private val context: Context,
    private val versionCode: Long,
    private val info: MutableState<Pair<String, List<String>>?>
) {
    suspend fun load() {
        val ctx = context
        val prefs = ctx.getSharedPreferences("sage_update_seen", Context.MODE_PRIVATE)
        val lastShown = prefs.getLong("code", 0L)
        // A non-positive code or one already stored ends here; stored 12 with versionCode 12
        // leaves info untouched.
        if (versionCode <= 0L || lastShown >= versionCode) return
        // Stored before the check, so a failed or cancelled check still counts as shown.
        prefs.edit().putLong("code", versionCode).apply()
        val result = AppUpdater.check("https://updates.example")
        val remote = result.getOrNull()
        // A failed check or a different remote code gives an empty notes list.
        val notes = if (remote != null && remote.versionCode.toLong() == versionCode) remote.notes else emptyList()
        kotlinx.coroutines.delay(400)
        info.value = Pair(AppUpdater.installedVersionName(ctx), notes)
    }
}
