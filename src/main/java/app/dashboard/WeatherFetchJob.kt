package app.dashboard

import app.json2.JsonAccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ui.home.HomeWeather
import java.net.URLEncoder

/** Reads [key] from [obj] as a number, or null when it is missing or not numeric. */
private fun parseJsonDouble(obj: JsonObject, key: String): Double? =
    (obj[key] as? JsonPrimitive)?.let { JsonAccess.jsonStringOrNull(it) }?.toDoubleOrNull()

/**
 * Fetches the home lines, weather and city name from `/home` and merges them into the
 * dashboard state. Missing lines or weather keep the previous values.
 */
private suspend fun DashboardViewModel.weatherFetchJob(timezone: String, city: String, includeTip: Boolean) {
    val path = buildString {
        // The token goes in fetchBody's Authorization header, not in the query.
        append("/home?tz=")
        // The timezone and city are URL-encoded, so spaces or '&' in them cannot split the query.
        append(URLEncoder.encode(timezone, "UTF-8"))
        if (city.isNotBlank()) append("&city=${URLEncoder.encode(city, "UTF-8")}")
        if (includeTip) append("&fresh=1")
    }

    // A null response returns before any state change, so the previous lines, weather and city
    // remain.
    val payload: JsonObject = withContext(Dispatchers.IO) { FetchSuspendCall(this@weatherFetchJob, path, null).invokeSuspend(Unit) as JsonObject? } ?: return

    // Non-string and blank entries are dropped; an empty list keeps the current lines in the
    // update below.
    val lines: List<String> =
        (payload["lines"] as? JsonArray)
            ?.mapNotNull { it as? JsonPrimitive }
            ?.mapNotNull { JsonAccess.jsonStringOrNull(it) }
            ?.filter { it.isNotBlank() }
            ?: emptyList()

    // Missing numbers fall back to cloud 10, wind 8 and precipitation 0, while tempC stays null;
    // 21.7 becomes 21.
    val weather = (payload["weather"] as? JsonObject)?.let { w ->
        HomeWeather(
            kind = (w["kind"] as? JsonPrimitive)?.let { JsonAccess.jsonStringOrNull(it) } ?: "clear",
            tempC = parseJsonDouble(w, "tempC")?.toInt(),
            cloud = parseJsonDouble(w, "cloud")?.toInt() ?: 10,
            wind = parseJsonDouble(w, "wind")?.toFloat() ?: 8f,
            precipitation = parseJsonDouble(w, "precipitation")?.toFloat() ?: 0f,
        )
    }

    val cityName: String? =
        (payload["cityName"] as? JsonPrimitive)?.let { JsonAccess.jsonStringOrNull(it) }

    // Unlike lines and weather, cityName is always replaced, even with null.
    val board = state.value as DashboardUiState
    state.value = board.copy(
        homeLines = lines.ifEmpty { board.homeLines },
        homeCityName = cityName,
        homeWeather = weather ?: board.homeWeather,
    )

    // Push the updated state to the widget store.
    context?.let { ctx ->
        val snapshot = state.value as DashboardUiState
        // The snapshot is taken after the update, so the widget receives the merged state.
        withContext(Dispatchers.IO) { DashboardJson.save(ctx, snapshot) }
    }
}

/**
 * The place's home fetch as the dashboard launches it in the view model's scope (app.ui.screens3.DispatchLambda
 * kind 1: the zone id, the city and no fresh tip). the continuation argument is unused.
 */
class WeatherFetchJob(
    private val viewModel: DashboardViewModel,
    private val timezone: String,
    private val city: String,
    private val includeTip: Boolean,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.weatherFetchJob(timezone, city, includeTip)
}
