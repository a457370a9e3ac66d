/*
 * Loads the health-insights summary for one page index on the IO dispatcher and parses it. It then
 * stores the result both in the per-page cache and in the live summary value.
 */
package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class PageLoadTask(
    private val pageIndex: Int,
    private val owner: NutritionViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is dropped, and the task is built from the page index and owner
     * alone.
     */
    constructor(pageIndex: Int, owner: NutritionViewModel, completion: Continuation<*>?) : this(pageIndex, owner)

    override suspend fun invoke(scope: CoroutineScope) {
        // Load or parse failures become null, so a failed page leaves both the cache and the shown
        // summary unchanged.
        val raw = try {
            withContext(kotlinx.coroutines.Dispatchers.IO) { HealthInsightsLoad(pageIndex, owner, null).invokeSuspend(Unit) as String? }
        } catch (e: Throwable) { null }
        if (raw != null) {
            val parsed = try { NutritionViewModel.parseSummary(owner, raw) } catch (e: Throwable) { null }
            if (parsed != null) {
                owner.summaryCache[pageIndex] = parsed
                owner._summaryData.value = parsed
            }
        }
    }
}
