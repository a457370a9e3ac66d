package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Starts the meal challenge of a meal quest, used by CallbackAction kind 14: the quest's id and meal slot, a
 * (fingers, expiresAt, expectedDish) callback: MealChallengeRequest posts `/system/meal/challenge` with the meal
 * slot ("meal" when none) and the quest id; a reply with a finger count hands [onResult] the count, the expiry
 * and the expected dish (a JSON null dish as ""). A failed call or a reply without fingers calls nothing.
 */
class MealQuestJob(
    private val model: SystemViewModel,
    private val onResult: (Int, String, String) -> Unit,
    private val mealSlot: String?,
    private val questId: Long?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Request (MealChallengeRequest): the reply's text on success, else null.
            val raw = withContext(Dispatchers.IO) {
                MealChallengeRequest(model, mealSlot, questId, null).invokeSuspend(Unit) as String?
            } ?: return
            val o = model.json.parseToJsonElement(raw).jsonObject
            val fingers = o["fingers"]?.jsonPrimitive?.intOrNull ?: return
            val expiresAt = o["expiresAt"]?.jsonPrimitive?.content ?: ""
            val dish = o["expectedDish"]?.jsonPrimitive?.contentOrNull ?: ""
            onResult(fingers, expiresAt, dish)
        } catch (_: Exception) {
        }
    }
}
