// SageViewModel2.refresh's job.
package app.dashboard

import global.tar.greatsage.device.UsageStatsHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The focus screen's refresh as SageViewModel2.refresh launches it (view model, then the unused
 * continuation of the compiled lambda form). Used by its caller and the view model's own helpers,
 * on the pattern of the same refresh in FocusViewModel: today's usage from the device (with usage
 * access), the caps from LoadWellbeingLimits (with a token), each app's cap matched by package, by
 * bare name, then by the view model's alias table (findUsage); the state is published, and
 * today's usage is uploaded afterwards (UploadAppUsage), best effort. A failure keeps the lists and
 * shows the error.
 */
class LoadAppUsageAction(
    private val viewModel: SageViewModel2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val ctx = vm.application
        val hasPerm = UsageStatsHelper.hasUsagePermission(ctx)
        vm.mutableState.value = FocusUiState.copy(vm.mutableState.value as FocusUiState, hasPerm, true, null, 0)
        try {
            val (start, end) = UsageStatsHelper.todayWindowMs()
            val raw = if (hasPerm) withContext(Dispatchers.Default) { UsageStatsHelper.todayUsage(ctx) } else emptyList()
            val limitRows = if (vm.authToken.isBlank()) emptyList() else fetchLimits(vm)
            val limitByPkg = LinkedHashMap<String, Int>()
            limitRows.forEach { limitByPkg[it.packageName] = it.minutes }
            val merged = raw.map { a ->
                val cap = limitByPkg[a.packageName]
                    ?: limitByPkg.entries.firstOrNull { samePackage(a.packageName, it.key) }?.value
                    ?: SageViewModel2.findUsage(vm, a.packageName, limitByPkg)
                FocusAppRow(a.packageName, a.appLabel, a.minutes, cap, UsageStatsHelper.appIcon(ctx, a.packageName), 0, null)
            }.sortedByDescending { it.minutes }
            // A limit row carries its cap in minutes; limitMin shows today's use of that app.
            val limits = limitRows.map { lim ->
                val used = merged.firstOrNull { it.packageName == lim.packageName }?.minutes
                    ?: merged.firstOrNull { samePackage(it.packageName, lim.packageName) }?.minutes
                    ?: 0
                FocusAppRow(lim.packageName, lim.appLabel, lim.minutes, used, UsageStatsHelper.appIcon(ctx, lim.packageName), lim.lockDaysLeft, lim.pendingMin)
            }
            vm.mutableState.value = FocusUiState(
                hasPerm, false, merged.sumOf { it.minutes }, merged, limits, null,
                if (hasPerm) "device ${time(end)}" else null, "since ${time(start)} · device local day", "device",
            )
            if (hasPerm && raw.isNotEmpty() && vm.authToken.isNotBlank()) {
                scope.launch { runCatching { upload(vm, raw) } }
            }
        } catch (e: Exception) {
            vm.mutableState.value = FocusUiState.copy(vm.mutableState.value as FocusUiState, false, false, e.message, 1)
        }
    }

    private fun samePackage(a: String, b: String): Boolean =
        ('.' !in b && a.contains(b, true)) || ('.' !in a && b.contains(a, true))

    private fun time(epochMs: Long): String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(epochMs))

    // The limits come from the view model's own LoadWellbeingLimits job, the upload from its UploadAppUsage job.
    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchLimits(vm: SageViewModel2): List<FocusAppRow> = withContext(Dispatchers.IO) {
        LoadWellbeingLimits(vm, null).invokeSuspend(Unit) as List<FocusAppRow>
    }

    private suspend fun upload(vm: SageViewModel2, apps: List<UsageStatsHelper.AppUsage>) = withContext(Dispatchers.IO) {
        UploadAppUsage(vm, apps, null).invokeSuspend(Unit)
    }
}
