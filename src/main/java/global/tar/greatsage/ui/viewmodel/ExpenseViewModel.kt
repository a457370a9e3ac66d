/*
 * Drives the expense screen by fetching one page of a month's expenses plus the budget list over
 * HTTP, parsing the JSON into ExpenseUiState and publishing it through uiState. Recurring items
 * are fetched separately by loadRecurring and merged into the same state. Navigation, sync retries
 * and repository ExpenseUpdate events all reach load, where loadGen lets only the newest call
 * write its result. setBaseUrl and setAuthToken should be called before any load, since each
 * request reads both values when it is built.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

private const val PAGE_SIZE = 20

// Null-safe accessors for primitive JSON values; missing or JSON null yields null.
private fun JsonElement?.str(): String? = if (this == null || this is JsonNull) null else this.jsonPrimitive.content
/**
 * doubleOrNull turns a non-numeric string into null rather than throwing, so callers fall back to
 * their defaults.
 */
private fun JsonElement?.dbl(): Double? = if (this == null || this is JsonNull) null else this.jsonPrimitive.doubleOrNull
private fun JsonElement?.int_(): Int? = if (this == null || this is JsonNull) null else this.jsonPrimitive.intOrNull

class ExpenseViewModel(private val repository: SageRepository) : ViewModel() {

    /**
     * Every update replaces the whole state with copy, so collectors of uiState always see a
     * complete snapshot.
     */
    private val _uiState = MutableStateFlow(ExpenseUiState())
    val uiState: StateFlow<ExpenseUiState> = _uiState.asStateFlow()

    private var baseUrl = "https://backend.example"
    private var authToken = ""
    /**
     * Each load takes the next number from loadGen and writes its result or error only if no newer
     * load has started since.
     */
    private var loadGen = 0

    init {
        // Any ExpenseUpdate event from the repository forces a reload of the shown month and page
        // and of the recurring list, for as long as the view model's scope lives.
        viewModelScope.launch {
            repository.events.collect { evt ->
                if (evt is SageEvent.ExpenseUpdate) refresh(force = true)
            }
        }
    }

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setAuthToken(token: String) {
        authToken = token
    }

    /**
     * Reloads whatever month, year and page the state currently shows, then starts a separate
     * recurring-items fetch.
     */
    fun refresh(force: Boolean = false) {
        load(_uiState.value.month, _uiState.value.year, _uiState.value.page, force)
        loadRecurring()
    }

    /**
     * Any failure, including a non-2xx response, leaves recurringItems and recurringTotals as they
     * were.
     */
    private fun loadRecurring() {
        viewModelScope.launch {
            try {
                val client = OkHttpClient()
                val json = withContext(Dispatchers.IO) {
                    val req = Request.Builder().url("$baseUrl/expenses/recurring").header("Authorization", "Bearer $authToken").get().build()
                    val resp = client.newCall(req).execute()
                    // Closing the response on failure releases the connection; on success, reading
                    // the body with string() consumes it.
                    if (resp.isSuccessful) resp.body?.string() else { resp.close(); null }
                }
                json?.let { parseRecurring(it) }
            } catch (_: Exception) {}
        }
    }

    /**
     * Reads snake_case keys, unlike parseResponse; missing fields get defaults such as USD and
     * monthly, and an error anywhere discards the whole result.
     */
    private fun parseRecurring(json: String) {
        try {
            val root = Json.parseToJsonElement(json).jsonObject
            val items = root["items"]?.jsonArray?.map { el ->
                val o = el.jsonObject
                RecurringItem(
                    id = o["id"].str() ?: "",
                    name = o["name"].str() ?: "",
                    amount = o["amount"].dbl() ?: 0.0,
                    currency = o["currency"].str() ?: "USD",
                    usdAmount = o["usd_amount"].dbl() ?: 0.0,
                    recurrence = o["recurrence"].str() ?: "monthly",
                    nextDueAt = o["next_due_at"].str() ?: "",
                    daysUntilDue = o["days_until_due"].int() ?: 0,
                    category = o["category"].str(),
                    active = o["active"]?.jsonPrimitive?.content?.toBoolean() ?: true
                )
            } ?: emptyList()
            val totals = root["totals"]?.jsonObject?.let { t ->
                RecurringTotals(monthlyUsd = t["monthly_usd"].dbl() ?: 0.0, yearlyUsd = t["yearly_usd"].dbl() ?: 0.0,
                    perCurrency = t["per_currency"]?.jsonObject?.mapValues { it.value.jsonPrimitive.doubleOrNull ?: 0.0 } ?: emptyMap())
            }
            _uiState.value = _uiState.value.copy(recurringItems = items, recurringTotals = totals)
        } catch (_: Exception) {}
    }

    /**
     * Steps back one month, wrapping month 1 to month 12 of the previous year, and always resets
     * to page 0.
     */
    fun prevMonth() {
        val s = _uiState.value
        load(
            if (s.month == 1) 12 else s.month - 1,
            if (s.month == 1) s.year - 1 else s.year, 0
        )
    }

    /**
     * Example: if the current month is 5 and the state shows month 5 of the current year, the call
     * returns without loading; otherwise month 12 wraps to month 1 of the next year.
     */
    fun nextMonth() {
        val s = _uiState.value
        val now = Calendar.getInstance()
        // Never navigate past the current month
        if (s.year > now.get(Calendar.YEAR) || (s.year == now.get(Calendar.YEAR) && s.month >= now.get(Calendar.MONTH) + 1)) return
        load(
            if (s.month == 12) 1 else s.month + 1,
            if (s.month == 12) s.year + 1 else s.year, 0
        )
    }

    /**
     * Keeps the shown month and year and loads only the requested page.
     */
    fun goToPage(page: Int) = load(_uiState.value.month, _uiState.value.year, page)

    /**
     * Posts an empty body to the expense's sync endpoint without checking the status code, then
     * forces a full refresh; a network exception skips the refresh.
     */
    fun retrySyncExpense(id: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val req = Request.Builder().url("$baseUrl/expenses/$id/sync").header("Authorization", "Bearer $authToken")
                        .post(ByteArray(0).toRequestBody()).build()
                    OkHttpClient().newCall(req).execute().close()
                }
                refresh(force = true)
            } catch (_: Exception) {}
        }
    }

    /**
     * Writes month, year and page into the state before fetching so the UI shows the target period
     * while loading, then fetches expenses and budgets one after another on the IO dispatcher.
     */
    private fun load(month: Int, year: Int, page: Int, forceRefresh: Boolean = false) {
        viewModelScope.launch {
            val gen = ++loadGen
            _uiState.value = _uiState.value.copy(month = month, year = year, page = page, isLoading = true, error = null)
            try {
                // 20 expenses per page
                val offset = page * 20
                val client = OkHttpClient()
                val pair = withContext(Dispatchers.IO) {
                    // offset is page times 20, so page 2 requests the expenses at offsets 40
                    // through 59.
                    val expUrl = "$baseUrl/expenses?month=$month&year=$year&limit=20&offset=$offset"
                    val expResp = client.newCall(Request.Builder().url(expUrl).header("Authorization", "Bearer $authToken").get().build()).execute()
                    // A failed expenses request aborts the whole load, and the catch below shows
                    // its HTTP code as the error.
                    if (!expResp.isSuccessful) { expResp.close(); throw Exception("HTTP ${expResp.code}") }
                    val expBody = expResp.body?.string()

                    val budUrl = "$baseUrl/budgets"
                    val budResp = client.newCall(Request.Builder().url(budUrl).header("Authorization", "Bearer $authToken").get().build()).execute()
                    // A failed budgets request is not fatal: budBody becomes null and
                    // parseResponse keeps the previous budget history.
                    val budBody = if (budResp.isSuccessful) budResp.body?.string() else { budResp.close(); null }

                    Pair(expBody, budBody)
                }
                // Results of a superseded load are dropped here; exceptions thrown while parsing
                // also land in the catch and set error.
                if (gen == loadGen) parseResponse(pair.first ?: return@launch, pair.second, month, year, page)
            } catch (e: Exception) {
                if (gen == loadGen) _uiState.value = _uiState.value.copy(isLoading = false, error = e.message)
            }
        }
    }

    /**
     * Expects camelCase keys; summary, byCategory, byCurrency, budget and monthlyTrend may be
     * absent or JSON null, which yields zeros, empty lists or a null budget.
     */
    private fun parseResponse(json: String, budgetsJson: String?, month: Int, year: Int, page: Int) {
        val root = Json.parseToJsonElement(json).jsonObject

        val expenses = root["expenses"]?.jsonArray?.map { el ->
            val o = el.jsonObject
            ExpenseItem(
                id = o["id"].str() ?: "",
                amount = o["amount"].dbl() ?: 0.0,
                currency = o["currency"].str() ?: "USD",
                usdAmount = o["usdAmount"].dbl() ?: 0.0,
                category = o["category"].str() ?: "other",
                description = o["description"].str() ?: "",
                notes = o["notes"].str() ?: "",
                receiptUrl = o["receiptUrl"].str()?.takeIf { it.isNotBlank() },
                date = o["date"].str() ?: "",
                icarusSynced = o["icarusSynced"].str() == "true"
            )
        } ?: emptyList()

        // total counts the month's expenses across all pages and drives totalPages below.
        val total = root["total"].int() ?: 0
        val summary = root["summary"]?.takeIf { it !is JsonNull }?.jsonObject

        val totalUsd = summary?.get("totalUsd").dbl() ?: 0.0
        val count = summary?.get("count").int() ?: 0

        val byCategory = summary?.get("byCategory")?.takeIf { it !is JsonNull }?.jsonObject
            ?.map { (cat, v) -> CategoryBreakdown(cat, v.jsonObject["usd"].dbl() ?: 0.0, v.jsonObject["count"].int() ?: 0) }
            ?.sortedByDescending { it.usd } ?: emptyList()

        val byCurrency = summary?.get("byCurrency")?.takeIf { it !is JsonNull }?.jsonObject
            ?.map { (cur, v) -> CurrencyBreakdown(cur, v.jsonObject["amount"].dbl() ?: 0.0, v.jsonObject["usd"].dbl() ?: 0.0, v.jsonObject["count"].int() ?: 0) }
            ?.sortedByDescending { it.usd } ?: emptyList()

        val budget = root["budget"]?.takeIf { it !is JsonNull }?.jsonObject?.let { b ->
            ExpenseBudget(
                amount = b["amount"].dbl() ?: 0.0,
                currency = b["currency"].str() ?: "USD",
                usdAmount = b["usdAmount"].dbl() ?: 0.0,
                remaining = b["remaining"].dbl(),
                spent = b["spent"].dbl(),
                period = b["period"].str() ?: "monthly",
                recurring = b["recurring"].str() == "true",
                percentUsed = b["percentUsed"].int()
            )
        }

        val trend = root["monthlyTrend"]?.takeIf { it !is JsonNull }?.jsonArray?.map { el ->
            val o = el.jsonObject
            MonthlySpend(year = o["year"].int() ?: 0, month = o["month"].int() ?: 0,
                totalUsd = o["totalUsd"].dbl() ?: 0.0, count = o["count"].int() ?: 0)
        } ?: emptyList()

        // Budget history keeps the previous list when the budgets request failed, but becomes
        // empty when its JSON cannot be parsed.
        val budHistory = budgetsJson?.let {
            try {
                val bRoot = Json.parseToJsonElement(it).jsonObject
                bRoot["budgets"]?.jsonArray?.map { el ->
                    val o = el.jsonObject
                    // History entries carry their own month and year but no remaining, spent or
                    // percentUsed.
                    ExpenseBudget(amount = o["amount"].dbl() ?: 0.0, currency = o["currency"].str() ?: "USD",
                        usdAmount = o["usdAmount"].dbl() ?: 0.0, remaining = null, spent = null,
                        period = o["period"].str() ?: "monthly",
                        recurring = o["recurring"].str() == "true", percentUsed = null,
                        month = o["month"].int(), year = o["year"].int())
                } ?: emptyList()
            } catch (_: Exception) { emptyList() }
        } ?: _uiState.value.budgetHistory

        // recurringItems and recurringTotals are left as they are; totalPages is a ceiling
        // division, so a total of 45 gives (45 + 19) / 20 = 3 pages and a total of 0 still gives
        // 1.
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            expenses = expenses,
            totalUsd = totalUsd,
            count = count,
            byCategory = byCategory,
            byCurrency = byCurrency,
            budget = budget,
            budgetHistory = budHistory,
            monthlyTrend = trend,
            month = month,
            year = year,
            page = page,
            totalPages = if (total == 0) 1 else (total + 20 - 1) / 20,
            error = null
        )
    }
}
