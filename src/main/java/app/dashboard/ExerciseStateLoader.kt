/*
 * Fetches today's workout JSON on the IO dispatcher, maps each entry of its items array to a
 * DashboardLift, and writes that list with its done count into the dashboard state's workouts.
 * Other workouts fields are kept, or defaults are used when none exist yet. A null result or any
 * exception leaves the state unchanged.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Loads today's exercise state and updates the workouts' lifts and done count.
 * Any failure leaves the state unchanged.
 */
class ExerciseStateLoader(private val vm: DashboardViewModel) {

    suspend fun load() {
        try {
            val c = withContext(Dispatchers.IO) {
                WorkoutTodayLoad(vm, null).invokeSuspend(Unit) as JsonObject?
            } ?: return
            // Missing or null keys give an empty string.
            fun s(t: JsonObject, k: String) = t[k]?.jsonPrimitive?.contentOrNull.orEmpty()
            val lifts = (c["items"]?.jsonArray).orEmpty().map { e ->
                val o = e.jsonObject
                DashboardLift(
                    exercise = s(o, "exercise"), target = o["target"]?.jsonPrimitive?.intOrNull ?: 0,
                    sets = o["sets"]?.jsonPrimitive?.intOrNull ?: 1,
                    done = (o["doneToday"]?.jsonPrimitive?.intOrNull ?: 0) > 0,
                    verified = o["verifiedToday"]?.jsonPrimitive?.booleanOrNull ?: false,
                )
            }
            // The cast throws if state holds another type, which the catch absorbs.
            val workouts = (vm.state.value as DashboardUiState).workouts ?: DashboardWorkouts()
            vm.state.value = (vm.state.value as DashboardUiState).copy(workouts = workouts.copy(
                lifts = lifts, doneCount = lifts.count { it.done },
            ))
        } catch (_: Exception) {
        }
    }
}
