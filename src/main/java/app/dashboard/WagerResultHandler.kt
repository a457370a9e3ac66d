/*
 * Places a wager of stake XP through WagerCall on the IO dispatcher and turns the JSON reply into
 * _uiState changes. An ok reply becomes a RelicResult describing the bet and any other reply
 * becomes an item message from commandMessage, both followed by a reload; a thrown exception shows
 * a fixed message with no reload.
 */
package app.dashboard

import global.tar.greatsage.data.RelicResult
import global.tar.greatsage.data.SystemUiState

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class WagerResultHandler(
    private val viewModel: SystemViewModel,
    private val stake: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SystemViewModel, stake: Int, completion: Continuation<*>?) : this(viewModel, stake)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val currentState = viewModel._uiState
        try {
            val message = withContext(Dispatchers.IO) {
                WagerCall(viewModel, stake, null).invokeSuspend(Unit) as String?
            }
            // A null, unparsable or non-object reply gives null, which counts as not ok.
            val parsed = runCatching { viewModel.jsonParser.parseToJsonElement(message.orEmpty()).jsonObject }.getOrNull()
            val ok = parsed?.get("ok")?.let { it.jsonPrimitive.booleanOrNull } == true
            if (ok) {
                // The reply's stake wins when it is an integer: asked 50 and replied 40 shows 40
                // XP and promises 80 back.
                val parsedStake = parsed!!["stake"]?.let { it.jsonPrimitive.intOrNull }
                val effectiveStake = parsedStake ?: stake
                val day = parsed["day"]?.let { it.jsonPrimitive.contentOrNull }
                // With no day in the reply the label reads tomorrow.
                val dateLabel = day?.let { viewModel.formatDay(it) } ?: "tomorrow"
                val result = RelicResult(
                    key = "wager",
                    title = "The wager is laid",
                    lines = listOf(
                        Pair("$effectiveStake XP on the board of $dateLabel.", false),
                        Pair("Clear every quest and ${effectiveStake * 2} comes back.", false),
                        Pair("Leave one open and it is gone.", true),
                    ),
                )
                currentState.value = currentState.value.copy(relicResult = result)
                viewModel.reloadState(false)
            } else {
                // The raw reply, possibly null, goes to commandMessage for the text.
                currentState.value = currentState.value.copy(itemMessage = viewModel.commandMessage(message))
                viewModel.reloadState(false)
            }
        } catch (e: Exception) {
            // Covers failures in the call, the parsing and the reload alike.
            currentState.value = currentState.value.copy(itemMessage = "Could not reach the System.")
        }
    }
}
