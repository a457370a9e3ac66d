package app.pledge

import android.content.Context
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The room API calls the pledge room makes, each a [PledgeApi.request] on its path, and the request
 * itself.
 */

/** Loads the pledge: GET `/pledge`. */
suspend fun PledgeApi.room(context: Context): Result<JSONObject> =
    request(context, "GET", "/pledge", null)

/** Gives toward one open obligation: POST `/pledge/obligations/{id}/give`. */
suspend fun PledgeApi.give(context: Context, obligationId: Int, amount: Double, txHash: String, notes: String, receipt: String? = null): Result<JSONObject> {
    // A null receipt leaves the key out instead of sending a JSON null.
    val body = JSONObject()
        .put("amount", amount)
        .put("tx_hash", txHash)
        .put("notes", notes)
        .apply { if (receipt != null) put("receipt", receipt) }
    return request(context, "POST", "/pledge/obligations/$obligationId/give", body)
}

/** Records an income with its source: POST `/pledge/income`. */
suspend fun PledgeApi.recordIncome(context: Context, amount: Double, source: String): Result<JSONObject> {
    val body = JSONObject()
        .put("basis_amount", amount)
        .put("source", source)
    return request(context, "POST", "/pledge/income", body)
}

/**
 * Runs [RoomRequest], the request coroutine (token check, the call, the response JSON or the
 * failure), in this scope and hands back its Result.
 */
internal suspend fun CoroutineScope.postRoomRequest(context: Context, path: String, method: String, body: JSONObject?): Result<JSONObject> =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        RoomRequest(context, path, method, body, continuation).invoke(this, continuation)
    }
