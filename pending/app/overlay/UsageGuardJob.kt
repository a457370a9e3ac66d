/*
 * Runs an endless polling loop that keeps overlays in step with app locks and daily usage limits
 * until the given scope is cancelled. Each pass refreshes limits and locks on their own timers,
 * then handles the lock overlay before the limit overlay. Lock and limit state is read and written
 * through the shared MastGuard object, so a lock shown in a pass stops the limit branch from also
 * showing an overlay. The pass ends by sleeping until the next lock expiry or local midnight,
 * within fixed bounds.
 */
package app.overlay

import android.content.Context
import global.tar.greatsage.service.SageAccessibilityService
import java.time.Instant
import java.time.ZoneId
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class UsageGuardJob(
    private val context: Context,
    private val service: SageAccessibilityService
) {
    /**
     * Cached limits and locks are loaded once before the loop, so the first pass has data even
     * before any sync.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        UsageLimits.loadLimits(context)
        LockStore.loadLocks(context)

        // Starting these at zero makes the first pass sync and fetch at once, since now minus zero
        // passes every threshold.
        var lastLimitSync = 0L
        var lastLockFetch = 0L
        var lastUsageFetch = 0L

        while (scope.isActive) {
            val now = System.currentTimeMillis()

            if (now - lastLimitSync > 5 * 60_000L) {
                UsageLimits.syncLimits(context)
                lastLimitSync = now
            }
            if (now - lastLockFetch > 2 * 60_000L) {
                LockStore.fetchLocks(context)
                lastLockFetch = now
            }

            if (MastGuard.overlayView != null && MastGuard.state == "lock") {
                // A missing rule counts as expired, because null becomes 0, which is never after
                // now.
                if ((MastGuard.matchedRule?.untilMs ?: 0L) <= now) {
                    MastGuard.matchedRule = null
                    MastGuard.removeOverlay(service)
                }
            } else if (MastGuard.overlayView == null) {
                // Only when no overlay is up does a pending package get checked for an active
                // lock.
                MastGuard.pendingPackage?.let { pkg ->
                    LockStore.findActiveLock(now, pkg)?.let {
                        MastGuard.matchedRule = it
                        MastGuard.showOverlay(service, "lock", pkg)
                    }
                }
            }

            // Whether a limit overlay was up at this point; also decides the delay below
            val limitShown = MastGuard.overlayView != null && MastGuard.state == "limit"

            if (limitShown) {
                val pkg = MastGuard.overlayPackage
                if (pkg == null) {
                    MastGuard.removeOverlay(service)
                } else {
                    // While a limit overlay stays up, usage is refreshed at most once per 45 s
                    // rather than on every pass.
                    if (now - lastUsageFetch > 45_000L) {
                        withContext(Dispatchers.IO) { MenuSection(context) }
                        lastUsageFetch = now
                    }

                    val limitConfig = UsageLimits.limits[pkg]

                    val shouldKeepOverlay =
                        if (limitConfig != null) {
                            val overlayDay = MastGuard.limitText ?: UsageLimits.todayKey()
                            val today = UsageLimits.todayKey()
                            val usedMinutes = UsageLimits.getUsedMinutes(pkg)
                            // The overlay stays only if it belongs to today, the limit is
                            // positive, and used minutes have reached it. For example, a 30 minute
                            // limit with 31 used keeps it, and a limit of 0 removes it.
                            overlayDay == today &&
                                limitConfig.minSize > 0 &&
                                usedMinutes >= limitConfig.minSize
                        } else false

                    if (!shouldKeepOverlay) {
                        MastGuard.removeOverlay(service)
                    }
                }
            } else {
                val pkg = MastGuard.pendingPackage
                if (pkg != null &&
                    UsageLimits.limits.containsKey(pkg) &&
                    MastGuard.overlayView == null
                ) {
                    // Usage is refreshed on the IO dispatcher before deciding, and the later
                    // throttle counts from this fetch.
                    withContext(Dispatchers.IO) { FamiliarComponents(context) }
                    lastUsageFetch = now
                    // The pending package is checked again because it may have changed while the
                    // IO work was suspended.
                    if (MastGuard.pendingPackage == pkg &&
                        UsageLimits.getActiveLimit(pkg) != null
                    ) {
                        MastGuard.showOverlay(service, "limit", pkg)
                    }
                }
            }

            // Wake up when a lock expires, at most every 20 s, and never sooner than 1 s
            val lockDelay =
                if (MastGuard.overlayView != null && MastGuard.state == "lock") {
                    (MastGuard.matchedRule?.untilMs ?: now) - now
                } else Long.MAX_VALUE

            // With a limit overlay up, the job wakes at local midnight, clamped to 1–20 s. At
            // 23:59:50 that gives 10 000 ms, while five hours before midnight gives 20 000 ms.
            val limitDelay =
                if (limitShown) {
                    val tomorrow = Instant.ofEpochMilli(now)
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                        .plusDays(1)
                    val midnight = tomorrow
                        .atStartOfDay(ZoneId.systemDefault())
                        .toInstant()
                        .toEpochMilli()
                    (midnight - now).coerceAtLeast(0L).coerceIn(1_000L, 20_000L)
                } else 20_000L

            // The shorter wait wins: a lock ending in 3 s against a limit wait of 20 s gives a
            // delay of 3000 ms.
            delay(min(limitDelay, lockDelay.coerceAtLeast(1_000L)))
        }
    }
}
