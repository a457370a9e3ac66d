package global.tar.greatsage.device

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Process
import android.provider.Settings
import java.util.Calendar

/** Today's per-app screen time from the system usage statistics, for the focus screen. */
object UsageStatsHelper {

    /** Foreground time of one app since local midnight (the Java uploads and sorts read its fields). */
    data class AppUsage(
        @JvmField val packageName: String,
        @JvmField val appLabel: String,
        @JvmField val minutes: Int,
    )

    /** True when the user has granted this app usage access in system settings. */
    fun hasUsagePermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /** Start of the device's local day and now, in epoch milliseconds. */
    fun todayWindowMs(): Pair<Long, Long> {
        val now = System.currentTimeMillis()
        val cal = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return cal.timeInMillis to now
    }

    /** Apps used for at least a minute today, most used first; this app itself is left out. */
    fun todayUsage(context: Context): List<AppUsage> {
        val (start, end) = todayWindowMs()
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val pm = context.packageManager
        return usm.queryAndAggregateUsageStats(start, end).values
            .filter { it.packageName != context.packageName }
            .map { stats -> stats.packageName to (stats.totalTimeInForeground / 60_000L).toInt() }
            .filter { (_, minutes) -> minutes > 0 }
            .map { (pkg, minutes) -> AppUsage(pkg, label(pm, pkg), minutes) }
            .sortedByDescending { it.minutes }
    }

    private fun label(pm: PackageManager, packageName: String): String = try {
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }

    /** The launcher icon of an installed app, or null when it is not installed. */
    fun appIcon(context: Context, packageName: String): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** Opens the system screen where usage access is granted. */
    fun openUsageAccessSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
