package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * app.dashboard.DelayedEnableLambda, as its two callers use it (a water drop of the
 * nutrition layer's glass, LambdaDispatch kind 12, and a plate scan's water, EvolutionActions kind 2), which launch it
 * in the nutrition view model's scope with the amount: LogWaterJob posts the amount off the main thread (as
 * RequestCallback runs LogMealCall), then the day's board loads again, so the glass shows it; a failed post (offline)
 * reloads nothing, as DisconnectTask does for the board's water.
 */
class DelayedEnableLambda(
    private val amountMl: Int,
    private val viewModel: NutritionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // As DisconnectTask logs the board's water: a failed post skips the reload.
        try {
            withContext(Dispatchers.IO) { (LogWaterJob(amountMl, viewModel, null).invokeSuspend(Unit) as okhttp3.Response).close() }
        } catch (_: Exception) {
            return
        }
        viewModel.refreshDashboard(true)
    }
}
