package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.ItemDrop
import global.tar.greatsage.data.SystemHistoryPoint
import global.tar.greatsage.data.SystemUiState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request

class SystemViewModel : ViewModel() {

    // ── State ─────────────────────────────────────────────────────────────────

    private val _uiState = MutableStateFlow(SystemUiState())
    private var baseUrl    = "https://api.backend.example"
    private var authToken  = ""
    private val json       = Json { ignoreUnknownKeys = true }
    /**
     * The 120-second call timeout caps the whole request, even though the read alone may take up
     * to 90 seconds.
     */
    private val httpLong = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .callTimeout(120, TimeUnit.SECONDS)
        .build()

    // ── Meal challenge ────────────────────────────────────────────────────────

    /** Start a meal challenge; reports finger count, expiry and expected dish. Not called on failure. */
    fun issueMealChallenge(
        questId:  Long?   = null,
        mealSlot: String? = null,
        onResult: (fingers: Int, expiresAt: String, expectedDish: String) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // Blocking HTTP runs on the IO dispatcher. Parsing and the callback run back on
                // the launching context.
                val raw = withContext(Dispatchers.IO) { issueMealChallengeRaw(mealSlot, questId) } ?: return@launch
                val o = json.parseToJsonElement(raw).jsonObject
                // A missing or non-integer finger count ends the call here, so onResult never
                // runs. A JSON null dish becomes an empty string.
                val fingers = o["fingers"]?.jsonPrimitive?.intOrNull ?: return@launch
                val exp     = o["expiresAt"]?.jsonPrimitive?.content ?: ""
                val dish    = o["expectedDish"]?.jsonPrimitive?.contentOrNull ?: ""
                onResult(fingers, exp, dish)
            } catch (_: Exception) { }   // silent
        }
    }

    // ── Meal-quest fuel ───────────────────────────────────────────────────────

    /** Enable or disable meal fuel on the backend, then reload the state. */
    fun setMealFuelEnabled(enabled: Boolean) {
        viewModelScope.launch {
            try {
                // If posting fails, the reload is skipped and the state stays as it was. A failed
                // reload after a successful post is ignored.
                withContext(Dispatchers.IO) { postMealFuel(enabled) }
            } catch (_: Exception) { return@launch }
            try { loadState() } catch (_: Exception) { }
        }
    }

    // ── Drop helpers ──────────────────────────────────────────────────────────

    fun clearPendingDrops() {
        // Only drops is emptied; other state fields are kept.
        _uiState.value = _uiState.value.copy(drops = emptyList())
    }

    // ── History ───────────────────────────────────────────────────────────────

    fun loadHistory() {
        viewModelScope.launch {
            try {
                val raw = withContext(Dispatchers.IO) { fetchHistoryRaw() } ?: return@launch
                val history = json.parseToJsonElement(raw).jsonObject["history"]
                    ?.jsonArray ?: return@launch
                val points = history.map { el ->
                    val obj = el.jsonObject
                    val statsObj = obj["stats"]?.jsonObject
                    SystemHistoryPoint(
                        snapshotDate = obj["snapshot_date"]?.jsonPrimitive?.content ?: "",
                        ovr          = obj["ovr"]?.jsonPrimitive?.intOrNull ?: 0,
                        stats        = statsObj?.entries?.associate { (k, v) ->
                            k to (v.jsonPrimitive.intOrNull ?: 0)
                        } ?: emptyMap()
                    )
                }
                // Runs only after every entry parsed, so one malformed entry leaves the previous
                // history in place rather than a partial list.
                _uiState.value = _uiState.value.copy(history = points)
            } catch (_: Exception) { }
        }
    }

    // ── Internal HTTP ─────────────────────────────────────────────────────────

    private fun fetchSystemState(): String? {
        val req = Request.Builder()
            .url("$baseUrl/system/state")
            .header("Authorization", "Bearer $authToken")
            .get()
            .build()
        val resp = httpLong.newCall(req).execute()
        // Any non-2xx status returns null, which callers treat as "nothing to apply".
        return if (resp.isSuccessful) resp.body?.string() else null
    }

    /**
     * Missing fields fall back to defaults: rarity "common", quantity 1, text fields empty. A
     * missing drops array yields no drops.
     */
    private fun parseDrops(obj: JsonObject): List<ItemDrop> {
        val arr = obj["drops"]?.jsonArray ?: return emptyList()
        return arr.map { el ->
            val d = el.jsonObject
            ItemDrop(
                key      = d["key"]?.jsonPrimitive?.content ?: "",
                name     = d["name"]?.jsonPrimitive?.content ?: "",
                type     = d["type"]?.jsonPrimitive?.content ?: "",
                rarity   = d["rarity"]?.jsonPrimitive?.content ?: "common",
                quantity = d["quantity"]?.jsonPrimitive?.intOrNull ?: 1
            )
        }
    }

}
