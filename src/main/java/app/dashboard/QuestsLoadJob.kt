/*
 * Fetches the system state JSON on the IO dispatcher and sums up its daily quests as a
 * DashboardSystem in the dashboard state. A thrown fetch, a null answer or any parse error leaves
 * the state unchanged.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class QuestsLoadJob(private val vm: DashboardViewModel) {
    suspend fun run() {
        val obj = try {
            withContext(Dispatchers.IO) { SystemStateFetch(vm, null).invokeSuspend(Unit) as kotlinx.serialization.json.JsonObject? }
        } catch (e: Exception) {
            // A failed fetch ends the job silently, and no error reaches the state.
            return
        }
        try {
            if (obj == null) return

            val quests = obj["quests"]?.jsonArray?.map { it.jsonObject } ?: emptyList()
            // Only quests whose isPenalty() is exactly false count toward done and total.
            val daily = quests.filter { it.isDailyHorizon() }.filter { it.isPenalty() == false }

            // Both "done" and "completed" count, while a missing status counts as not done; for
            // example, statuses done, pending and completed give 2 of 3.
            val done = daily.count { it["status"]?.jsonPrimitive?.contentOrNull.let { s -> s == "done" || s == "completed" } }
            val total = daily.size
            // Penalty quests are excluded from the counts but set the flag while one is still
            // pending.
            val penalty = quests.any {
                it.isDailyHorizon() && it.isPenalty() == true &&
                    it["status"]?.jsonPrimitive?.contentOrNull == "pending"
            }
            // At most the first three pending titles are kept, in array order, and quests without
            // a title are skipped.
            val activeTitles = daily
                .filter { it["status"]?.jsonPrimitive?.contentOrNull == "pending" }
                .mapNotNull { it["title"]?.jsonPrimitive?.contentOrNull }
                .take(3)

            // A missing rank, ovr or streak falls back to "E", 0 and 0.
            vm.state.value = (vm.state.value as DashboardUiState).copy(
                system = DashboardSystem(
                    done,
                    total,
                    activeTitles,
                    penalty,
                    obj["rank"]?.jsonPrimitive?.contentOrNull ?: "E",
                    obj["ovr"]?.jsonPrimitive?.intOrNull ?: 0,
                    obj["streak"]?.jsonPrimitive?.intOrNull ?: 0,
                )
            )
        } catch (e: Exception) {
            // lenient: on error the state stays as it is
        }
    }
}
