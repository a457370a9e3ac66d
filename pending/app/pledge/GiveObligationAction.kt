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
