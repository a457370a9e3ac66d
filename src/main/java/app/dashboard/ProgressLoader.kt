/*
 * Fetches snowball progress JSON on the IO dispatcher and stores it in the dashboard state as a
 * DashboardSnowball. A null response returns without touching state. Each field falls back to a
 * default when it is missing or cannot be converted, so a partial response still yields a complete
 * object.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

class ProgressLoader(private val viewModel: DashboardViewModel) {
    suspend fun load() {
        val json = withContext(Dispatchers.IO) { SnowballFetch(viewModel, null).invokeSuspend(Unit) as kotlinx.serialization.json.JsonObject? } ?: return

        // Arguments are positional: a response without siren_target gives 25000.0, and one without
        // phase gives 1. A field holding an object or array makes jsonPrimitive throw, and that
        // exception leaves this method uncaught.
        val snowballData = DashboardSnowball(
            json["phase"]?.jsonPrimitive?.intOrNull ?: 1,
            json["phase_name"]?.jsonPrimitive?.contentOrNull ?: "",
            json["you_are_here"]?.jsonPrimitive?.contentOrNull ?: "",
            json["next_gate"]?.jsonPrimitive?.contentOrNull ?: "",
            json["deadline"]?.jsonPrimitive?.contentOrNull ?: "",
            json["days_left"]?.jsonPrimitive?.intOrNull ?: 0,
            json["ads_rung"]?.jsonPrimitive?.doubleOrNull ?: 10.0,
            json["moved"]?.jsonPrimitive?.booleanOrNull ?: false,
            json["siren"]?.jsonPrimitive?.doubleOrNull ?: 0.0,
            json["siren_target"]?.jsonPrimitive?.doubleOrNull ?: 25000.0,
            json["apartment"]?.jsonPrimitive?.doubleOrNull ?: 0.0,
            json["apartment_target"]?.jsonPrimitive?.doubleOrNull ?: 10000.0,
            json["book"]?.jsonPrimitive?.doubleOrNull ?: 0.0,
            json["book_target"]?.jsonPrimitive?.doubleOrNull ?: 100000.0,
        )
        // Only the snowball field changes. The cast assumes the state holds a DashboardUiState.
        viewModel.state.value = (viewModel.state.value as DashboardUiState).copy(snowball = snowballData)
    }
}
