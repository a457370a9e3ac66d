package app.pledge

import android.content.Context
import androidx.compose.runtime.MutableState
import org.json.JSONObject

/**
 * Record an income with its basis amount and source via POST
 * `/pledge/income`.
 */
suspend fun submitIncomeAction(
    context: Context,
    basisAmount: Double,
    source: String,
    incomeResult: MutableState<Any?>,
    incomeError: MutableState<Any?>,
    incomeSaving: MutableState<Any?>,
    incomeDirty: MutableState<Any?>,
) {
    val body = JSONObject()
        .put("basis_amount", basisAmount)
        .put("source", source)
    val response = PledgeApi.request(context, "POST", "/pledge/income", body)
    updateFromJson(incomeResult, incomeError, response)
    // Saving ends on both outcomes, after the result or error is set.
    incomeSaving.value = false
    // Dirty becomes false, not null, and only after success, so failed input stays marked.
    if (response.isSuccess) incomeDirty.value = false
}
