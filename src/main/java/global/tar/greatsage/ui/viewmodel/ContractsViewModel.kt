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

/**
 * Money fields are Double, so sums can round; nullable fields like signedAt and refCode may be
 * absent.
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
 * Crypto and bank fields are all nullable; nothing here ties them to paymentMethod.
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
 * The defaults give an empty list, not loading, with no error.
 */
data class ContractsUiState(
    val contracts: List<ContractItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)

class ContractsViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(ContractsUiState())
    val uiState: StateFlow<ContractsUiState> = _uiState.asStateFlow()

    private var lastLoadedMs: Long = 0L

    /** Base URL of the API */
    private var baseUrl: String = "https://api.app.example"

    /** Auth token sent with API requests */
    private var authToken: String = ""

    fun setBaseUrl(url: String) { baseUrl = url }

    fun setAuthToken(token: String) { authToken = token }

    fun refresh(force: Boolean = false) {
        // Cache for 5 minutes (300,000ms) unless force-refresh
        if (!force && _uiState.value.contracts.isNotEmpty()
            && System.currentTimeMillis() - lastLoadedMs < 300_000L) return

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            try {
                val result = withContext(Dispatchers.IO) {
                    val client = OkHttpClient()
                    val request = Request.Builder()
                        .url("$baseUrl/contracts?token=$authToken")
                        .get()
                        .build()
                    val response = client.newCall(request).execute()
                    if (response.isSuccessful) {
                        response.body?.string()
                    } else {
                        throw Exception("HTTP ${response.code}")
                    }
                }
                if (result != null) parseContracts(result)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false, error = "Error: ${e.message}")
            }
        }
    }

    private fun parseContracts(jsonStr: String) {
        try {
            val json = Json { ignoreUnknownKeys = true }.parseToJsonElement(jsonStr).jsonObject
            val arr = json["contracts"]?.jsonArray ?: return
            val contracts = arr.mapNotNull { el ->
                val o = el.jsonObject
                val id = o["id"]?.jsonPrimitive?.content ?: return@mapNotNull null

                val payoutsArr = o["payouts"]?.jsonArray ?: JsonArray(emptyList())
                val payouts = payoutsArr.mapNotNull { pe ->
                    val po = pe.jsonObject
                    val pid = po["id"]?.jsonPrimitive?.content ?: return@mapNotNull null
                    ReferralPayoutItem(
                        id = pid,
                        paymentMethod = po["paymentMethod"]?.jsonPrimitive?.content ?: "crypto",
                        cryptoCurrency = po["cryptoCurrency"]?.jsonPrimitive?.content,
                        cryptoNetwork = po["cryptoNetwork"]?.jsonPrimitive?.content,
                        amountUsd = po["amountUsd"]?.jsonPrimitive?.doubleOrNull ?: 0.0,
                        amountNaira = po["amountNaira"]?.jsonPrimitive?.doubleOrNull,
                        status = po["status"]?.jsonPrimitive?.content ?: "pending",
                        txHash = po["txHash"]?.jsonPrimitive?.content,
                        bankName = po["bankName"]?.jsonPrimitive?.content,
                        accountNumber = po["accountNumber"]?.jsonPrimitive?.content,
                        accountHolder = po["accountHolder"]?.jsonPrimitive?.content,
                        sentAt = po["sentAt"]?.jsonPrimitive?.content,
                    )
                }

                ContractItem(
                    id = id,
                    clientName = o["clientName"]?.jsonPrimitive?.content ?: "",
                    clientEmail = o["clientEmail"]?.jsonPrimitive?.content ?: "",
                    projectType = o["projectType"]?.jsonPrimitive?.content ?: "",
                    description = o["description"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() },
                    notes = o["notes"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() },
                    valueUsd = o["valueUsd"]?.jsonPrimitive?.doubleOrNull ?: 0.0,
                    amountPaidUsd = o["amountPaidUsd"]?.jsonPrimitive?.doubleOrNull ?: 0.0,
                    currency = o["currency"]?.jsonPrimitive?.content ?: "USD",
                    status = o["status"]?.jsonPrimitive?.content ?: "pending",
                    source = o["source"]?.jsonPrimitive?.content ?: "direct",
                    refCode = o["refCode"]?.jsonPrimitive?.content,
                    refCommissionPercent = o["refCommissionPercent"]?.jsonPrimitive?.doubleOrNull ?: 3.0,
                    refCommissionUsd = o["refCommissionUsd"]?.jsonPrimitive?.doubleOrNull,
                    signedAt = o["signedAt"]?.jsonPrimitive?.content,
                    completedAt = o["completedAt"]?.jsonPrimitive?.content,
                    createdAt = o["createdAt"]?.jsonPrimitive?.content ?: "",
                    payouts = payouts,
                )
            }
            lastLoadedMs = System.currentTimeMillis()
            _uiState.value = _uiState.value.copy(isLoading = false, contracts = contracts, error = null)
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(isLoading = false, error = "Parse error: ${e.message}")
        }
    }

    fun clearError() { _uiState.value = _uiState.value.copy(error = null) }
}
