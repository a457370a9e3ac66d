/*
 * Loads a contact list from an HTTP JSON API into a StateFlow of ContactUiState, and sends create,
 * update and delete requests for single contacts. Every request runs on the IO dispatcher against
 * baseUrl with a bearer header from authToken, so setBaseUrl and setAuthToken must be called
 * before the requests that should use them. search stores the query and reloads, refresh reloads
 * with the stored query, and each successful write calls refresh. A new load cancels the previous
 * load's job, so the older result is not applied. Failures land in the error field until
 * clearError or the next load clears it.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import androidx.lifecycle.viewModelScope
import java.net.URLEncoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.lifecycle.ViewModel

/**
 * Gives a primitive's text, so the number 5 becomes "5", and null for a missing key or JSON null;
 * an object or array throws.
 */
private fun JsonElement?.str(): String? =
    if (this == null || this is JsonNull) null else jsonPrimitive.content

/**
 * Gives null for text that is not an integer, such as "abc" or 1.5; an object or array throws.
 */
fun JsonElement?.int(): Int? =
    if (this == null || this is JsonNull) null else jsonPrimitive.intOrNull

class ContactViewModel : ViewModel() {

    /**
     * Each write replaces the whole state through copy, so collectors always see one consistent
     * value.
     */
    private val _uiState = MutableStateFlow(ContactUiState())
    val uiState: StateFlow<ContactUiState> = _uiState.asStateFlow()

    private var baseUrl = "https://api.service.example"
    private var authToken = ""
    /**
     * Kept only so that the next load can cancel a load that is still running.
     */
    private var loadJob: Job? = null

    fun setBaseUrl(url: String) { baseUrl = url }
    fun setAuthToken(token: String) { authToken = token }

    fun refresh() = load(_uiState.value.search)

    fun search(query: String) {
        // The query is stored before loading, so a later refresh repeats the same search.
        _uiState.value = _uiState.value.copy(search = query)
        load(query)
    }

    private fun load(search: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Starting a load clears any earlier error.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            try {
                val json = withContext(Dispatchers.IO) {
                    // A blank query sends no parameter at all; URLEncoder form-encodes the query,
                    // so "ann lee" becomes "ann+lee".
                    val q = if (search.isNotBlank()) "?search=${URLEncoder.encode(search, "UTF-8")}" else ""
                    val url = "$baseUrl/contacts$q"
                    val req = Request.Builder().url(url)
                        .header("Authorization", "Bearer $authToken")
                        .get().build()
                    // use closes the response; a non-2xx reply throws, and the catch below stores
                    // its message, such as "HTTP 404".
                    OkHttpClient().newCall(req).execute().use { resp ->
                        if (!resp.isSuccessful) throw Exception("HTTP ${resp.code}")
                        // With no body, withContext yields null and the launch returns without
                        // writing any new state.
                        resp.body?.string() ?: return@withContext null
                    }
                } ?: return@launch

                // A body that is not a JSON object throws, and its message becomes the error.
                val root = Json.parseToJsonElement(json).jsonObject
                // A missing "contacts" key gives an empty list, and each element must itself be an
                // object.
                val contacts = root["contacts"]?.jsonArray?.map { el ->
                    val o = el.jsonObject
                    // Defaults: id and name become "", relationship becomes "unknown" and
                    // messageCount becomes 0; all other fields stay null.
                    ContactItem(
                        id = o["id"].str() ?: "",
                        name = o["name"].str() ?: "",
                        description = o["description"].str(),
                        telegram = o["telegram"].str(),
                        telegramId = o["telegramId"].str(),
                        telegramChatId = o["telegramChatId"].int(),
                        pfpUrl = o["pfpUrl"].str(),
                        email = o["email"].str(),
                        phone = o["phone"].str(),
                        whatsapp = o["whatsapp"].str(),
                        instagram = o["instagram"].str(),
                        relationship = o["relationship"].str() ?: "unknown",
                        messageCount = o["messageCount"].int() ?: 0,
                        lastMessageAt = o["lastMessageAt"].str()
                    )
                } ?: emptyList()
                _uiState.value = _uiState.value.copy(isLoading = false, contacts = contacts, error = null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false, error = e.message)
            }
        }
    }

    /**
     * A null optional field becomes "", which buildJsonBody then drops, so it is left out of the
     * request; the Telegram name is sent under "telegram_username".
     */
    fun createContact(name: String, description: String?, email: String?, phone: String?,
                      whatsapp: String?, instagram: String?, telegramUsername: String?, relationship: String,
                      onDone: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val body = buildJsonBody(
                        "name" to name, "description" to (description ?: ""),
                        "email" to (email ?: ""), "phone" to (phone ?: ""),
                        "whatsapp" to (whatsapp ?: ""), "instagram" to (instagram ?: ""),
                        "telegram_username" to (telegramUsername ?: ""),
                        "relationship" to relationship
                    )
                    val req = Request.Builder()
                        .url("$baseUrl/contacts")
                        .header("Authorization", "Bearer $authToken")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                    OkHttpClient().newCall(req).execute().use { if (!it.isSuccessful) throw Exception("HTTP ${it.code}") }
                }
                // refresh only starts a new load, so onDone(true) runs before the list has
                // reloaded.
                refresh()
                onDone(true)
            } catch (e: Exception) {
                // A failed write leaves contacts and isLoading as they were and sets only error.
                _uiState.value = _uiState.value.copy(error = e.message)
                onDone(false)
            }
        }
    }

    /**
     * The field keys are sent as given, and blank values are dropped, so this body cannot set a
     * field to an empty string.
     */
    fun updateContact(id: String, fields: Map<String, String>, onDone: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val body = buildJsonBody(*fields.entries.map { it.key to it.value }.toTypedArray())
                    val req = Request.Builder()
                        .url("$baseUrl/contacts/$id")
                        .header("Authorization", "Bearer $authToken")
                        .put(body.toRequestBody("application/json".toMediaType()))
                        .build()
                    OkHttpClient().newCall(req).execute().use { if (!it.isSuccessful) throw Exception("HTTP ${it.code}") }
                }
                refresh()
                onDone(true)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(error = e.message)
                onDone(false)
            }
        }
    }

    /**
     * There is no callback here; success shows only in the reloaded list, and failure shows in
     * error.
     */
    fun deleteContact(id: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val req = Request.Builder()
                        .url("$baseUrl/contacts/$id")
                        .header("Authorization", "Bearer $authToken")
                        .delete().build()
                    OkHttpClient().newCall(req).execute().use { if (!it.isSuccessful) throw Exception("HTTP ${it.code}") }
                }
                refresh()
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(error = e.message)
            }
        }
    }

    fun clearError() { _uiState.value = _uiState.value.copy(error = null) }

    // Builds a flat JSON object of string values, leaving out blank ones.
    private fun buildJsonBody(vararg pairs: Pair<String, String>): String {
        return "{" + pairs.filter { it.second.isNotBlank() }
            .joinToString(",") { (k, v) -> "\"$k\":\"${v.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace(Regex("[\\u0000-\\u001f]")) { "\\u%04x".format(it.value[0].code) }}\"" } + "}"
    }
}
