package app.pledge

import android.content.Context
import androidx.compose.runtime.MutableState
import app.scene.DrawOps
import app.scene2.BackdropScene
import org.json.JSONObject

/**
 * Give toward one open obligation. On success the selection is cleared
 * and the dial, if it is a [BackdropScene], is reset.
 */
suspend fun giveObligationAction(
    obligationId: String,
    amount: Double,
    txHash: String,
    notes: String,
    receipt: String?,
    context: Context,
    pledgeDial: DrawOps,
    pledge: MutableState<Any?>,
    pledgeError: MutableState<Any?>,
    pledgeSaving: MutableState<Any?>,
    pledgeDirty: MutableState<Any?>,
) {
    // A null receipt leaves the key out instead of sending a JSON null.
    val body = JSONObject()
        .put("amount", amount)
        .put("tx_hash", txHash)
        .put("notes", notes)
        .apply { if (receipt != null) put("receipt", receipt) }
    val response = PledgeApi.request(context, "POST", "/pledge/obligations/$obligationId/give", body)
    updateFromJson(pledge, pledgeError, response)
    // Saving ends on both outcomes, after the result or error is set.
    pledgeSaving.value = false
    if (response.isSuccess) {
        // Only success clears the selection; after a failure it is kept.
        pledgeDirty.value = null
        (pledgeDial as? BackdropScene)?.let { dial ->
            // Reset the dial after a successful give.
            dial.eventTime = 0.0
            dial.anchorX = 108.0
        }
    }
}

/**
 * The launched block of [giveObligationAction] as the give sheet's record handler constructs it (used by its caller
 * RecordSubmitHandler): the form's values, then the obligation (its id is the one given toward), the dial, the
 * room's pledge, error, saving and dirty states, and the (unused, always null) continuation of the compiled lambda
 * form.
 */
class GiveObligationAction(
    private val amount: Double,
    private val txHash: String,
    private val notes: String,
    private val receipt: String?,
    private val context: Context,
    private val obligation: PledgeObligation,
    private val pledgeDial: DrawOps,
    private val pledge: MutableState<Any?>,
    private val pledgeError: MutableState<Any?>,
    private val pledgeSaving: MutableState<Any?>,
    private val pledgeDirty: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        giveObligationAction(
            obligation.id.toString(), amount, txHash, notes, receipt, context, pledgeDial,
            pledge, pledgeError, pledgeSaving, pledgeDirty,
        )
    }
}
