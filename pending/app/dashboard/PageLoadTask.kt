package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Any failure in loading or parsing is swallowed, so a failed page leaves both cache and visible
 * summary unchanged.
 */
internal class PageLoadTask(
    private val pageIndex: Int,
    private val owner: NutritionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val raw = try {
            withContext(kotlinx.coroutines.Dispatchers.IO) { HealthInsightsLoad(pageIndex, owner).invoke(this) }
        } catch (e: Throwable) { null }
        if (raw != null) {
            val parsed = try { owner.parseSummary(raw) } catch (e: Throwable) { null }
            if (parsed != null) {
                // The cache is filled before state is published, keyed by pageIndex.
                owner.summaryCache[pageIndex] = parsed
                owner.summaryState.value = parsed
            }
        }
    }
}
