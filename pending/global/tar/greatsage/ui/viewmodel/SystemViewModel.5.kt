package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.SystemUiState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class SystemViewModel : ViewModel() {
    private val httpLong = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .callTimeout(120, TimeUnit.SECONDS)
        .build()

    /**
     * baseUrl has no trailing slash, so path should start with "/".
     */
    private fun httpGet(path: String): String? {
        val req = Request.Builder()
            .url("$baseUrl$path")
            .header("Authorization", "Bearer $authToken")
            .get().build()
        // This is a blocking call, so callers must be off the main thread.
        val resp = httpLong.newCall(req).execute()
        return if (resp.isSuccessful) resp.body?.string() else null
    }

    private val _uiState = MutableStateFlow(SystemUiState())

    private var baseUrl   = "https://api.backend.example"
    private var authToken = ""

    private fun habitPost(path: String, body: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { submitHabit(path, body) }
            } catch (_: Exception) { return@launch /* non-fatal */ }
            try { loadStreak() } catch (_: Exception) { /* non-fatal */ }
        }
    }

    fun clearProofError() { _uiState.value = _uiState.value.copy(proofError = null) }

    fun completeQuest(
        id: Long,
        proofUrl: String?       = null,
        proofText: String?      = null,
        proofImageUrl: String?  = null,
        proofImageUrls: List<String> = emptyList(),
    ) {
        viewModelScope.launch {
            // Captured before the loading flag is set so buildNotice can diff the state before the
            // completion against the state after it.
            val prevState = _uiState.value
            _uiState.value = _uiState.value.copy(isLoading = true, proofError = null)
            try {
                // Filled in by the completion request: item drops and a rejection reason, if any
                var drops: List<String> = emptyList()
                var failReason: String? = null
                val xpDelta = withContext(Dispatchers.IO) {
                    requestXpDelta(
                        proofImageUrls, proofImageUrl, proofUrl, id, proofText,
                        onDrops = { drops = it },
                        onFail = { failReason = it },
                    )
                }
                val rawJson = withContext(Dispatchers.IO) { fetchRawState() }
                // If the state fetch returns null, the current state is kept and only the flags
                // below change.
                val newState = if (rawJson != null) parseSystemState(rawJson) else _uiState.value
                // A rejection still publishes the refreshed server state but skips the notice and
                // drops, so the proof error is the only feedback.
                if (failReason != null) {
                    _uiState.value = newState.copy(isLoading = false, proofError = failReason)
                    return@launch
                }
                val notice = buildNotice(prevState, newState, xpDelta, id)
                val jaNotice = attachJa(notice)
                _uiState.value = newState.copy(
                    isLoading    = false,
                    xpGainedLast = if (jaNotice != null) null else xpDelta,
                    pendingDrills = drops,
                    systemNotice = jaNotice,
                    proofError   = null,
                )
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false, proofError = e.message ?: "Network error")
            }
        }
    }

    // ── Japanese drills ───────────────────────────────────────────────────────

    fun fetchJapaneseCards(limit: Int, onResult: (List<JaDrillCard>, String) -> Unit) {
        viewModelScope.launch { loadJaDrills(limit, onResult) }
    }

}
