/*
 * Fetches the contract list with a GET to the contracts path under baseUrl, sending authToken as a
 * bearer header, then turns the JSON by hand into ContractItem and ReferralPayoutItem values and
 * publishes them through a StateFlow of ContractsUiState. refresh skips the request while a
 * non-empty list is less than five minutes old, unless forced. The HTTP call runs on
 * Dispatchers.IO, while parsing and state updates run after it in viewModelScope. HTTP and parse
 * failures become error text and leave the list shown before untouched.
 */
package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * ContractsViewModel.kt
 *
 * Loads the contracts list from the API and exposes it as UI state.
 */

data class ContractItem(
    val id: String,
    val clientName: String,
    val clientEmail: String,
    val projectType: String,
    val description: String?,
    val notes: String?,
    val valueUsd: Double,
    val amountPaidUsd: Double,
    val currency: String,
    val status: String,
    val source: String,
    val refCode: String?,
    val refCommissionPercent: Double,
    val refCommissionUsd: Double?,
    val signedAt: String?,
    val completedAt: String?,
    val createdAt: String,
    val payouts: List<ReferralPayoutItem>,
)

/**
 * Payout entry nested in a contract; when parsed, a missing paymentMethod becomes "crypto", status
 * "pending" and amountUsd 0.0, while the other optional fields stay null.
 */
data class ReferralPayoutItem(
    val id: String,
    val paymentMethod: String,
    val cryptoCurrency: String?,
    val cryptoNetwork: String?,
    val amountUsd: Double,
    val amountNaira: Double?,
    val status: String,
    val txHash: String?,
    val bankName: String?,
    val accountNumber: String?,
    val accountHolder: String?,
    val sentAt: String?,
)

/**
 * One immutable snapshot of the screen; every change copies it and replaces the whole value, so
 * collectors see each transition as a single emission.
 */
data class ContractsUiState(
    val contracts: List<ContractItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)

class ContractsViewModel : ViewModel() {

    /**
     * Only this class writes the state; outside code reads the read-only view below.
     */
    private val _uiState = MutableStateFlow(ContractsUiState())
    val uiState: StateFlow<ContractsUiState> = _uiState.asStateFlow()

    /**
     * Zero until the first successful parse and set nowhere else, so failed loads never open the
     * five-minute cache window.
     */
    private var lastLoadedMs: Long = 0L

    /** Base URL of the API */
    private var baseUrl: String = "https://api.app.example"

    /** Auth token sent with API requests */
    private var authToken: String = ""

    /**
     * Read when the request is built inside the coroutine, so it must be set before refresh for
     * that call to use it.
     */
    fun setBaseUrl(url: String) { baseUrl = url }

    fun setAuthToken(token: String) { authToken = token }

    /**
     * Example: a list loaded at 1,000,000 ms and refresh at 1,200,000 ms gives 200,000 < 300,000,
     * so it returns; an empty list always refetches.
     */
    fun refresh(force: Boolean = false) {
        // Cache for 5 minutes (300,000ms) unless force-refresh
        if (!force && _uiState.value.contracts.isNotEmpty()
            && System.currentTimeMillis() - lastLoadedMs < 300_000L) return

        viewModelScope.launch {
            // Clears any earlier error as the new load starts, so the UI does not show a stale
            // failure beside the spinner.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            try {
                val result = withContext(Dispatchers.IO) {
                    // A new client is built on every refresh.
                    val client = OkHttpClient()
                    val request = Request.Builder()
                        .url("$baseUrl/contracts")
                        .header("Authorization", "Bearer $authToken")
                        .get()
                        .build()
                    // use closes the response; a non-2xx status throws and is caught below, e.g.
                    // "Error: HTTP 404".
                    client.newCall(request).execute().use { response ->
                        if (response.isSuccessful) {
                            response.body?.string()
                        } else {
                            throw Exception("HTTP ${response.code}")
                        }
                    }
                }
                // Parsing runs after withContext returns, back on the scope's dispatcher rather
                // than IO.
                if (result != null) parseContracts(result)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false, error = "Error: ${e.message}")
            }
        }
    }

    /**
     * Walks the top-level "contracts" array; any exception, such as an element that is not an
     * object, is reported as "Parse error" and the previous list is kept.
     */
    private fun parseContracts(jsonStr: String) {
        try {
            val json = Json { ignoreUnknownKeys = true }.parseToJsonElement(jsonStr).jsonObject
            // An answer without a contract list ends the load and keeps the contracts shown.
            val arr = json["contracts"]?.jsonArray ?: run { _uiState.value = _uiState.value.copy(isLoading = false); return }
            val contracts = arr.mapNotNull { el ->
                val o = el.jsonObject
                // Contracts with a missing or null id are dropped rather than shown without one.
                val id = o["id"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null

                // Contracts with no "payouts" key get an empty payout list instead of failing.
                val payoutsArr = o["payouts"]?.jsonArray ?: JsonArray(emptyList())
                val payouts = payoutsArr.mapNotNull { pe ->
                    val po = pe.jsonObject
                    // Payouts without an id are dropped the same way as contracts.
                    val pid = po["id"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
                    ReferralPayoutItem(
                        id = pid,
                        paymentMethod = po["paymentMethod"]?.jsonPrimitive?.contentOrNull ?: "crypto",
                        cryptoCurrency = po["cryptoCurrency"]?.jsonPrimitive?.contentOrNull,
                        cryptoNetwork = po["cryptoNetwork"]?.jsonPrimitive?.contentOrNull,
                        amountUsd = po["amountUsd"]?.jsonPrimitive?.doubleOrNull ?: 0.0,
                        amountNaira = po["amountNaira"]?.jsonPrimitive?.doubleOrNull,
                        status = po["status"]?.jsonPrimitive?.contentOrNull ?: "pending",
                        txHash = po["txHash"]?.jsonPrimitive?.contentOrNull,
                        bankName = po["bankName"]?.jsonPrimitive?.contentOrNull,
                        accountNumber = po["accountNumber"]?.jsonPrimitive?.contentOrNull,
                        accountHolder = po["accountHolder"]?.jsonPrimitive?.contentOrNull,
                        sentAt = po["sentAt"]?.jsonPrimitive?.contentOrNull,
                    )
                }

                ContractItem(
                    id = id,
                    clientName = o["clientName"]?.jsonPrimitive?.contentOrNull ?: "",
                    clientEmail = o["clientEmail"]?.jsonPrimitive?.contentOrNull ?: "",
                    projectType = o["projectType"]?.jsonPrimitive?.contentOrNull ?: "",
                    description = o["description"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() },
                    notes = o["notes"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() },
                    valueUsd = o["valueUsd"]?.jsonPrimitive?.doubleOrNull ?: 0.0,
                    amountPaidUsd = o["amountPaidUsd"]?.jsonPrimitive?.doubleOrNull ?: 0.0,
                    currency = o["currency"]?.jsonPrimitive?.contentOrNull ?: "USD",
                    status = o["status"]?.jsonPrimitive?.contentOrNull ?: "pending",
                    source = o["source"]?.jsonPrimitive?.contentOrNull ?: "direct",
                    refCode = o["refCode"]?.jsonPrimitive?.contentOrNull,
                    refCommissionPercent = o["refCommissionPercent"]?.jsonPrimitive?.doubleOrNull ?: 3.0,
                    refCommissionUsd = o["refCommissionUsd"]?.jsonPrimitive?.doubleOrNull,
                    signedAt = o["signedAt"]?.jsonPrimitive?.contentOrNull,
                    completedAt = o["completedAt"]?.jsonPrimitive?.contentOrNull,
                    createdAt = o["createdAt"]?.jsonPrimitive?.contentOrNull ?: "",
                    payouts = payouts,
                )
            }
            // The cache clock starts only here, after the whole list has parsed.
            lastLoadedMs = System.currentTimeMillis()
            _uiState.value = _uiState.value.copy(isLoading = false, contracts = contracts, error = null)
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(isLoading = false, error = "Parse error: ${e.message}")
        }
    }

    /**
     * Resets only the error text; contracts and the loading flag are left unchanged.
     */
    fun clearError() { _uiState.value = _uiState.value.copy(error = null) }
}
