/*
 * Opens a chest for the given user and world on the IO dispatcher, parses the JSON reply and
 * writes either a proofError or a RelicResult describing the unopened chest into the view model's
 * UI state. The reply counts as a success only when "ok" is the boolean true. Tier and contents
 * are read leniently, with defaults in place of missing or mistyped values. Any exception other
 * than cancellation replaces all of this with a fixed connection error and skips the reload.
 */
package app.dashboard

import global.tar.greatsage.data.ChestState
import global.tar.greatsage.data.RelicResult
import global.tar.greatsage.data.ReliquaryParse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class FetchChestCoroutine(
    private val viewModel: SystemViewModel,
    private val defaultTier: String,
    private val userId: String,
    private val worldName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val input = withContext(Dispatchers.IO) { OpenChestCoroutine(viewModel, userId, worldName, null).invokeSuspend(Unit) as String? }
            // A null or non-object reply leaves body null and so takes the error branch, where
            // commandMessage builds the text from the raw reply.
            val body = runCatching { viewModel.json.parseToJsonElement(input ?: "").jsonObject }.getOrNull()
            if (body?.get("ok")?.jsonPrimitive?.booleanOrNull != true) {
                viewModel._uiState.value = viewModel._uiState.value.copy(proofError = viewModel.commandMessage(input))
            } else {
                val tier = body?.get("tier")?.jsonPrimitive?.contentOrNull ?: defaultTier
                // A contents value that is not an array becomes an empty list, and elements that
                // are not objects are dropped by mapNotNull.
                val contents = runCatching { body?.get("contents")?.jsonArray }.getOrNull() ?: emptyList()
                val loot = contents.mapNotNull { element ->
                    runCatching { element.jsonObject }.getOrNull()?.let { ReliquaryParse.loot(it) }
                }
                // Any tier outside the three named ones gets the wooden label, so "gold" shows
                // "Wooden Chest" while the key stays "chest_gold".
                val label = when (tier) {
                    "jade" -> "Jade Chest"
                    "iron" -> "Iron Chest"
                    "star" -> "Star Chest"
                    else -> "Wooden Chest"
                }
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    relicResult = RelicResult(
                        key = "chest_$tier",
                        title = label,
                        lines = emptyList(),
                        chest = ChestState(
                            day = userId,
                            source = worldName,
                            tier = tier,
                            name = label,
                            words = "",
                            opened = false,
                            contents = loot,
                        ),
                    ),
                )
            }
            // Runs after both branches, so state reloads even when the chest did not open.
            viewModel.reloadState(true)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of showing the error.
            if (e is CancellationException) throw e
            viewModel._uiState.value = viewModel._uiState.value.copy(proofError = "Could not reach the System.")
        }
    }
}
