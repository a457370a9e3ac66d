package global.tar.greatsage.ui.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dashboard.ScheduleEvent
import app.dashboard.ScheduleUiState

import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.notification.ScheduleAlarmManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Schedule ViewModel: the events of the backend's /schedule, a quick add, and the reminder alarms
 * kept matched to the last list that parsed (the Sage root's counterpart of app.dashboard.FocusViewModel).
 */
class ScheduleViewModel(
    private val repository: SageRepository,
    /** Application context; without one the events are still shown but no alarms are set. */
    private val appContext: Context? = null
) : ViewModel() {

    private val _uiState = MutableStateFlow(ScheduleUiState(emptyList<ScheduleEvent>(), false, null))
    val uiState: StateFlow<ScheduleUiState> = _uiState.asStateFlow()

    private var baseUrl: String = "https://api.service.example"
    private var authToken: String = ""

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setAuthToken(token: String) {
        authToken = token
    }

    fun refreshEvents() {
        viewModelScope.launch {
            // The loading flag is set before the fetch; a parsed list or an error clears it.
            _uiState.value = ScheduleUiState(_uiState.value.events, true, _uiState.value.error)
            try {
                val json = withContext(Dispatchers.IO) {
                    val request = Request.Builder()
                        .url("$baseUrl/schedule")
                        .header("Authorization", "Bearer $authToken")
                        .get()
                        .build()
                    OkHttpClient().newCall(request).execute().use { response ->
                        if (response.isSuccessful) response.body?.string()
                        else throw Exception("HTTP ${response.code}")
                    }
                }
                json?.let { parseEvents(it) }
            } catch (e: Exception) {
                // The events already shown stay in place.
                _uiState.value = ScheduleUiState(_uiState.value.events, false, "Error: ${e.message}")
            }
        }
    }

    /** Adds an event from a title, an ISO start date and a type, then reloads the list. */
    fun quickAddEvent(title: String, startDate: String, type: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Built as a JSON object so that quotes in the values are escaped.
                    val payload = buildJsonObject {
                        put("title", title)
                        put("startDate", startDate)
                        put("type", type)
                    }.toString()
                    val request = Request.Builder()
                        .url("$baseUrl/schedule/quick")
                        .header("Authorization", "Bearer $authToken")
                        .post(payload.toRequestBody("application/json".toMediaType()))
                        .build()
                    OkHttpClient().newCall(request).execute().use { response ->
                        if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
                    }
                }
                refreshEvents()
            } catch (e: Exception) {
                _uiState.value = ScheduleUiState(_uiState.value.events, false, "Error: ${e.message}")
            }
        }
    }

    fun clearError() {
        _uiState.value = ScheduleUiState(_uiState.value.events, _uiState.value.isLoading, null)
    }

    private fun parseEvents(body: String) {
        try {
            val obj = Json { ignoreUnknownKeys = true }.parseToJsonElement(body).jsonObject
            // An event needs an id and a title; entries missing either are skipped. Absent
            // fields fall back to startDate "", type "event", recurrence "none", status "upcoming".
            val events = obj["events"]?.jsonArray?.mapNotNull { el ->
                val e = el.jsonObject
                val id = e["id"]?.jsonPrimitive?.content ?: return@mapNotNull null
                val title = e["title"]?.jsonPrimitive?.content ?: return@mapNotNull null
                ScheduleEvent(
                    id,
                    title,
                    e["startDate"]?.jsonPrimitive?.content ?: "",
                    e["endDate"]?.jsonPrimitive?.contentOrNull,
                    e["description"]?.jsonPrimitive?.contentOrNull,
                    e["location"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content,
                    e["type"]?.jsonPrimitive?.content ?: "event",
                    e["recurrence"]?.jsonPrimitive?.content ?: "none",
                    e["status"]?.jsonPrimitive?.content ?: "upcoming"
                )
            } ?: emptyList()
            _uiState.value = ScheduleUiState(events, false, null)
            // Alarms follow the list just published, and only when a context was given.
            appContext?.let { ScheduleAlarmManager.scheduleEventAlarms(it, events) }
        } catch (e: Exception) {
            _uiState.value = ScheduleUiState(_uiState.value.events, false, "Parse error: ${e.message}")
        }
    }
}
