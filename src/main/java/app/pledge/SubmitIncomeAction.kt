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

/**
 * The launched block of [submitIncomeAction] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class SubmitIncomeAction(
    private val context: Context,
    private val basisAmount: Double,
    private val source: String,
    private val incomeResult: MutableState<Any?>,
    private val incomeError: MutableState<Any?>,
    private val incomeSaving: MutableState<Any?>,
    private val incomeDirty: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        submitIncomeAction(context, basisAmount, source, incomeResult, incomeError, incomeSaving, incomeDirty)
    }
}
