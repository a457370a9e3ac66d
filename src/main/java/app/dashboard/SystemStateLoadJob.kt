/*
 * Loads today's workout, the workout records and the plan, turns each JSON body into a list of
 * model objects, and merges the three lists into the System screen state. A body that comes back
 * null leaves its field as it was, and any exception skips the state write entirely. The class
 * wraps the job as a suspend function value.
 */
package app.dashboard

import global.tar.greatsage.data.SystemUiState
import global.tar.greatsage.data.WorkoutItem
import global.tar.greatsage.data.WorkoutPlanEntry
import global.tar.greatsage.data.WorkoutRecord
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

private suspend fun SystemViewModel.SystemStateLoadJob() {
        try {
            // FetchTodayWorkout is stepped once through invokeSuspend with Unit and no completion,
            // and its result is taken as the JSON body or null.
            val todayWorkout = withContext(Dispatchers.IO) { FetchTodayWorkout(this@SystemStateLoadJob, null).invokeSuspend(Unit) as String? }
            // The three fetches run in sequence, each waiting for the previous one to finish.
            val records = withContext(Dispatchers.IO) { getJson("/workout/records") }
            val plan = withContext(Dispatchers.IO) { getJson("/workout/plan") }

            // Working copy of the current state; only its three workout fields are read back at
            // the end.
            var updated: SystemUiState = _uiState.value
            if (todayWorkout != null) {
                val data = jsonParser.parseToJsonElement(todayWorkout).jsonObject
                // A missing items key yields an empty list, but a present value that is not an
                // array, or an element that is not an object, throws and lands in the catch.
                val itemsArr = data["items"]?.jsonArray ?: JsonArray(emptyList())
                val items = itemsArr.map { el ->
                    val o = el.jsonObject
                    // Missing or non-integer numbers default to 0, except sets, which defaults to
                    // 1; e.g. {"exercise":"squat"} becomes "squat", 0, 1, 0, false.
                    WorkoutItem(
                        o["exercise"]?.jsonPrimitive?.content ?: "",
                        o["target"]?.jsonPrimitive?.intOrNull ?: 0,
                        o["sets"]?.jsonPrimitive?.intOrNull ?: 1,
                        o["doneToday"]?.jsonPrimitive?.intOrNull ?: 0,
                        o["verifiedToday"]?.jsonPrimitive?.booleanOrNull ?: false,
                    )
                }
                updated = updated.copy(workoutToday = items)
            }
            if (records != null) {
                val data = jsonParser.parseToJsonElement(records).jsonObject
                val recordsArr = data["records"]?.jsonArray ?: JsonArray(emptyList())
                val recs = recordsArr.map { el ->
                    val o = el.jsonObject
                    WorkoutRecord(
                        o["exercise"]?.jsonPrimitive?.content ?: "",
                        o["best"]?.jsonPrimitive?.intOrNull ?: 0,
                        o["verifiedBest"]?.jsonPrimitive?.intOrNull ?: 0,
                    )
                }
                updated = updated.copy(workoutRecords = recs)
            }
            // Parsed like the other two bodies; dayOfWeek falls back to 0 when it is absent or not
            // an integer.
            if (plan != null) {
                val data = jsonParser.parseToJsonElement(plan).jsonObject
                val entriesArr = data["entries"]?.jsonArray ?: JsonArray(emptyList())
                val entries = entriesArr.map { el ->
                    val o = el.jsonObject
                    WorkoutPlanEntry(
                        o["dayOfWeek"]?.jsonPrimitive?.intOrNull ?: 0,
                        o["exercise"]?.jsonPrimitive?.content ?: "",
                        o["target"]?.jsonPrimitive?.intOrNull ?: 0,
                        o["sets"]?.jsonPrimitive?.intOrNull ?: 1,
                    )
                }
                updated = updated.copy(workoutPlan = entries)
            }
            // Only the workout fields go into the state as it stands at the write: the reload publishes from the IO
            // thread meanwhile, and the whole state read before would put its loading and empty quests back.
            _uiState.update { it.copy(workoutToday = updated.workoutToday, workoutRecords = updated.workoutRecords, workoutPlan = updated.workoutPlan) }
        } catch (_: Exception) {}
    }

/** SystemStateLoadJob as the System screen's start launches it; the continuation argument is unused. */
class SystemStateLoadJob(private val viewModel: SystemViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and just runs the extension, which catches its own exceptions.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.SystemStateLoadJob()
}
