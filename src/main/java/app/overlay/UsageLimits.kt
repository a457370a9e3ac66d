/*
 * Holds per-app daily minute caps and today's usage in volatile process-wide fields, and decides
 * whether a package is locked. loadLimits fills limits from the app_limits prefs once.
 * refreshUsage fills minutesByPackage and stamps usageDay. getActiveLimit compares the two through
 * getUsedMinutes. Usage only counts on the local date it was read, so after midnight every package
 * reads 0 minutes until the next refresh.
 */
package app.overlay

import android.content.Context
import global.tar.greatsage.device.UsageStatsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.TimeUnit

object UsageLimits {
    // Shared HTTP client with 15 s and 20 s timeouts.
    @JvmField val client: Y7.s_2 = Y7.r_2().let { builder ->
        val unit = TimeUnit.SECONDS
        builder.b(15L, unit)
        com.google.mediapipe.tasks.components.containers.a_2.e(builder, 20L, unit, builder)
    }

    /**
     * Keyed by package name and replaced as a whole map rather than edited in place.
     */
    @Volatile @JvmField var limits: Map<String, CapabilityInfo> = emptyMap()
    @Volatile var minutesByPackage: Map<String, Int> = emptyMap()
    @Volatile var usageDay: String = ""
    @Volatile var lastRefreshMillis: Long = 0L
    @Volatile var loaded = false

    /** Synchronous read of the cached caps from prefs; runs only once. */
    @JvmStatic fun loadLimits(context: Context) {
        // loaded is set even when reading or parsing throws. A bad stored value leaves limits
        // unchanged and is not retried.
        if (loaded) return
        runCatching {
            val prefs = context.applicationContext
                .getSharedPreferences("app_limits", Context.MODE_PRIVATE)
            limits = parseLimits(prefs.getString("caps", null) ?: "")
        }
        loaded = true
    }

    /** The cap for this package if it is now locked, else null. */
    fun getActiveLimit(pkg: String): CapabilityInfo? {
        val limit = limits[pkg] ?: return null
        val used = getUsedMinutes(pkg)
        // This locks at equality: with minSize 30, 30 used minutes return the cap and 29 return
        // null.
        return if (used >= limit.minSize) limit else null
    }

    /** Parse the cap list JSON, keyed by package name. */
    @JvmStatic fun parseLimits(s: String): Map<String, CapabilityInfo> {
        // A blank string skips parsing; malformed JSON makes JSONObject throw to the caller.
        if (s.isBlank()) return emptyMap()
        val arr = JSONObject(s).optJSONArray("limits") ?: return emptyMap()
        val list = buildList {
            for (i in 0 until arr.length()) {
                val o = arr.getJSONObject(i)
                val pkg = o.optString("packageName")
                if (pkg.isBlank()) continue
                // Entries with a missing or non-positive daily limit are dropped, as are blank
                // package names.
                val daily = o.optInt("dailyLimitMin", 0).takeIf { it > 0 }
                    ?: continue
                val cap = CapabilityInfo(
                    pkg,
                    o.optString("appLabel").ifBlank { pkg },
                    daily,
                    if (o.isNull("pendingLimitMin")) null else o.optInt("pendingLimitMin"),
                    if (o.isNull("pendingFrom")) null else o.optString("pendingFrom"),
                )
                add(cap)
            }
        }
        // If a package appears twice, the later entry wins.
        return list.associateBy { it.packageName }
    }

    /**
     * An ISO local date in the device's zone, such as 2000-01-31; a zone change can move the day.
     */
    fun currentDay(): String =
        Instant.ofEpochMilli(System.currentTimeMillis())
            .atZone(ZoneId.systemDefault())
            .toLocalDate().toString()

    /** Re-pull the limits on the IO dispatcher. Returns the outcome as a Result. */
    @Suppress("UNCHECKED_CAST")
    suspend fun syncLimits(context: Context): Result<Unit> =
        withContext(Dispatchers.IO, WellbeingLimitsFetcher(context, null) as suspend CoroutineScope.() -> Result<Unit>)

    /**
     * Refresh today's per-app minutes from UsageStats. Throttled to once per 15s
     * unless forced.
     */
    fun refreshUsage(context: Context, force: Boolean) {
        val now = System.currentTimeMillis()
        // Unless forced, calls within 15000 ms of the last attempt do nothing.
        if (!force && now - lastRefreshMillis < 15000) return
        val map = runCatching {
            UsageStatsHelper.todayUsage(context).associate { it.packageName to it.minutes }
        }.getOrNull()
        // A failed read keeps the previous minutes and day.
        if (map != null) {
            minutesByPackage = map
            usageDay = currentDay()
        }
        // The stamp moves even after a failure, so the next unforced try waits another 15 s.
        lastRefreshMillis = System.currentTimeMillis()
    }

    /**
     * Minutes from an earlier day read as 0 rather than carrying over.
     */
    fun getUsedMinutes(pkg: String): Int =
        if (usageDay != currentDay()) 0 else (minutesByPackage[pkg] ?: 0)
}
