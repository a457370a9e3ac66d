/*
 * Keeps a task list in a StateFlow of TaskUiState, loads it over HTTP and sends add, complete and
 * delete requests to the same backend. The main path is refreshTasks: it fetches "$baseUrl/tasks"
 * on the IO dispatcher, and parseTasks turns the JSON into SageTask objects and publishes them.
 * The other actions call refreshTasks when they finish, and repository TaskReminder and TaskUpdate
 * events also force a reload. completeTask and deleteTask change the list before the request is
 * sent, then reload from the server if the request throws. Every request reads baseUrl and
 * authToken when it is built, so the setters affect only later calls.
 */
package global.tar.greatsage.ui.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import global.tar.greatsage.auth.NexusAuth
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Tasks ViewModel: loads and manages tasks from the SAGE backend. */
class TaskViewModel(
    private val repository: SageRepository,
    /** Application context (optional). When non-null, a 401 response triggers
     *  a transparent token refresh and one retry before surfacing the error. */
    private val appContext: Context? = null
) : ViewModel() {

    /**
     * Every update replaces the whole state through copy, so fields that are not named keep their
     * current values.
     */
    private val _uiState = MutableStateFlow(TaskUiState())
    val uiState: StateFlow<TaskUiState> = _uiState.asStateFlow()

    /**
     * Set only after a parse succeeds, so failed loads never start the five-minute throttle.
     */
    private var lastLoadedMs = 0L
    /**
     * 300_000 ms is five minutes.
     */
    private val REFRESH_INTERVAL_MS = 300_000L

    private var baseUrl: String = "https://backend.example"
    /**
     * Sent as "Bearer <token>" on every request; the 401 retry path in refreshTasks can also
     * overwrite it.
     */
    private var authToken: String = ""

    init {
        // Starts collecting at construction, so events trigger reloads for as long as
        // viewModelScope is active.
        observeEvents()
    }

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setAuthToken(token: String) {
        authToken = token
    }

    private fun observeEvents() {
        viewModelScope.launch {
            repository.events.collect { event ->
                when (event) {
                    is SageEvent.TaskReminder -> refreshTasks(force = true)
                    is SageEvent.TaskUpdate -> refreshTasks(force = true)
                    else -> { /* ignore */ }
                }
            }
        }
    }

    fun refreshTasks(force: Boolean = false) {
        val now = System.currentTimeMillis()
        // Returns early only when the call is not forced, tasks are already loaded and the last
        // load is under five minutes old. Example: loaded at 1_000_000 and called at 1_200_000
        // gives 200_000 < 300_000, so nothing is fetched; an empty list always fetches.
        if (!force && _uiState.value.tasks.isNotEmpty() && now - lastLoadedMs < REFRESH_INTERVAL_MS) return

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                val json = withContext(Dispatchers.IO) {
                    val client = OkHttpClient()
                    val request = Request.Builder()
                        .url("$baseUrl/tasks")
                        .header("Authorization", "Bearer $authToken")
                        .get()
                        .build()
                    val response = client.newCall(request).execute()
                    when {
                        response.isSuccessful -> response.body?.string()
                        // The refresh and retry happen only when appContext is given; otherwise a
                        // 401 falls to the else branch and fails as "HTTP 401".
                        response.code == 401 && appContext != null -> {
                            response.close()
                            // Token expired — refresh once and retry
                            val refreshed = NexusAuth.refreshTokens(appContext)
                            if (refreshed == true) {
                                // If the refresh succeeds but no new token is returned, the retry
                                // sends the old token again.
                                authToken = NexusAuth.getAccessToken(appContext) ?: authToken
                                val retryReq = Request.Builder()
                                    .url("$baseUrl/tasks")
                                    .header("Authorization", "Bearer $authToken")
                                    .get()
                                    .build()
                                val retryResp = OkHttpClient().newCall(retryReq).execute()
                                // use closes the retry response both after the body is read and
                                // when the exception is thrown.
                                retryResp.use {
                                    if (retryResp.isSuccessful) retryResp.body?.string()
                                    else throw Exception("HTTP ${retryResp.code}")
                                }
                            } else {
                                throw Exception("HTTP 401")
                            }
                        }
                        else -> {
                            response.close()
                            throw Exception("HTTP ${response.code}")
                        }
                    }
                }
                // A null body skips parsing, and the state is left as it was.
                json?.let { parseTasks(it) }
            } catch (e: Exception) {
                // The existing tasks are kept and only the flags change, giving text such as
                // "Error: HTTP 500".
                _uiState.value = _uiState.value.copy(isLoading = false, error = "Error: ${e.message}")
            }
        }
    }

    private fun parseTasks(jsonStr: String) {
        try {
            val root = Json { ignoreUnknownKeys = true }.parseToJsonElement(jsonStr).jsonObject
            // A missing "tasks" key gives an empty list. An element that is not an object throws,
            // so the whole parse fails and the old list stays.
            val tasks = root["tasks"]?.jsonArray?.mapNotNull { element ->
                val obj = element.jsonObject
                // Entries without id or title are dropped. deadline and completedAt use
                // contentOrNull so that a JSON null becomes a Kotlin null; the other fields fall
                // back to defaults only when the key is absent.
                val id = obj["id"]?.jsonPrimitive?.content ?: return@mapNotNull null
                val title = obj["title"]?.jsonPrimitive?.content ?: return@mapNotNull null
                SageTask(
                    id = id,
                    title = title,
                    deadline = obj["deadline"]?.jsonPrimitive?.contentOrNull,
                    priority = obj["priority"]?.jsonPrimitive?.content ?: "medium",
                    status = obj["status"]?.jsonPrimitive?.content ?: "active",
                    recurrence = obj["recurrence"]?.jsonPrimitive?.content ?: "none",
                    createdAt = obj["createdAt"]?.jsonPrimitive?.content ?: "",
                    completedAt = obj["completedAt"]?.jsonPrimitive?.contentOrNull
                )
            } ?: emptyList()

            lastLoadedMs = System.currentTimeMillis()
            // Clearing error here means one successful load removes any earlier message.
            _uiState.value = _uiState.value.copy(isLoading = false, tasks = tasks, error = null)
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(isLoading = false, error = "Failed to parse tasks: ${e.message}")
        }
    }

    fun quickAddTask(title: String, priority: String = "medium", recurrence: String = "none") {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The body is built as a JsonObject rather than by string concatenation, so
                    // quotes in the title are escaped.
                    val jsonBody = JsonObject(
                        mapOf(
                            "title" to JsonPrimitive(title),
                            "priority" to JsonPrimitive(priority),
                            "recurrence" to JsonPrimitive(recurrence)
                        )
                    ).toString()
                    val requestBody = jsonBody.toRequestBody("application/json".toMediaType())
                    val request = Request.Builder()
                        .url("$baseUrl/tasks/quick")
                        .header("Authorization", "Bearer $authToken")
                        .post(requestBody)
                        .build()
                    OkHttpClient().newCall(request).execute().close()
                }
                // Runs after the POST returns and is forced, so the new task appears at once.
                refreshTasks(force = true)
            } catch (e: Exception) {
                // Only the error is set; isLoading is not changed because this path never sets it.
                _uiState.value = _uiState.value.copy(error = "Error: ${e.message}")
            }
        }
    }

    fun completeTask(id: String) {
        // Read before the optimistic change so that a failure can restore it. It is null when the
        // id is not in the list, and the rollback then changes nothing.
        val previousStatus = _uiState.value.tasks.find { it.id == id }?.status
        _uiState.value = _uiState.value.copy(
            tasks = _uiState.value.tasks.map {
                if (it.id == id) it.copy(status = "completed") else it
            }
        )
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val requestBody = "{}".toRequestBody("application/json".toMediaType())
                    val request = Request.Builder()
                        .url("$baseUrl/tasks/$id/complete")
                        .header("Authorization", "Bearer $authToken")
                        .post(requestBody)
                        .build()
                    OkHttpClient().newCall(request).execute().use {
                        // A non-2xx status is turned into an exception so that it takes the same
                        // rollback path as a network failure.
                        if (!it.isSuccessful) throw Exception("HTTP ${it.code}")
                    }
                }
            } catch (_: Exception) {
                _uiState.value = _uiState.value.copy(
                    tasks = _uiState.value.tasks.map {
                        // Restores only the one task; every other task keeps whatever state it has
                        // now.
                        if (it.id == id && previousStatus != null) it.copy(status = previousStatus) else it
                    }
                )
                // The rollback is local, so a forced reload then brings the list back in line with
                // the server.
                refreshTasks(force = true)
                return@launch
            }
            // Not forced: if the list was loaded less than five minutes ago, the reload is skipped
            // and the optimistic "completed" status stays as it is.
            refreshTasks(force = false)
        }
    }

    fun deleteTask(id: String) {
        // The task is removed from the list at once; if the request throws, the forced reload
        // brings it back from the server.
        _uiState.value = _uiState.value.copy(tasks = _uiState.value.tasks.filter { it.id != id })
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val request = Request.Builder()
                        .url("$baseUrl/tasks/$id")
                        .header("Authorization", "Bearer $authToken")
                        .delete()
                        .build()
                    OkHttpClient().newCall(request).execute().close()
                }
            } catch (_: Exception) {
                refreshTasks(force = true)
            }
        }
    }

    fun clearError() {
        // Only error is reset; tasks and isLoading are kept.
        _uiState.value = _uiState.value.copy(error = null)
    }
}
