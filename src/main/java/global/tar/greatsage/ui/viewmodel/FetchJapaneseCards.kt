/*
 * Loads a Japanese drill session on the IO dispatcher, parses its "cards" array and hands the
 * caller either a card list or an error message through onResult, never both.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

suspend fun fetchJapaneseCards(
    limit: Int,
    onResult: (List<SystemViewModel.JaDrillCard>?, String?) -> Unit,
    model: SystemViewModel
) {
    try {
        // Clamps the requested size, so a limit of 3 asks for 5 cards and a limit of 50 asks for
        // 20.
        val count = limit.coerceIn(5, 20)
        val path = "/japanese/session?new_cards=$count"
        val raw = withContext(Dispatchers.IO) {
            model.fetchJapaneseCardsRaw(path)
        }
        if (raw == null) {
            onResult(null, "Could not load Japanese cards")
            return
        }
        // A body that is not a JSON object, or a "cards" value that is not an array, throws here
        // and ends in the catch below.
        val arr = model.json.parseToJsonElement(raw).jsonObject["cards"]?.jsonArray
        if (arr.isNullOrEmpty()) {
            onResult(null, "No cards ready — open Japanese study once to seed curriculum")
            return
        }
        val cards = arr.take(count).mapNotNull { el ->
            val o = el.jsonObject
            // Entries without a vocabId string are dropped rather than failing the batch, while
            // the other fields fall back to defaults.
            val vocabId = o["vocabId"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
            SystemViewModel.JaDrillCard(
                vocabId = vocabId,
                drillType = o["drillType"]?.jsonPrimitive?.contentOrNull ?: "recognition",
                japanese = o["japanese"]?.jsonPrimitive?.contentOrNull ?: "",
                reading = o["reading"]?.jsonPrimitive?.contentOrNull ?: "",
                english = o["english"]?.jsonPrimitive?.contentOrNull ?: "",
                showFurigana = o["showFurigana"]?.jsonPrimitive?.booleanOrNull ?: true
            )
        }
        onResult(cards, null)
    } catch (e: Exception) {
        onResult(null, e.message ?: "Japanese session failed")
    }
}
