/*
 * Loads the user's contacts into the view model's UI state. It flips the state's boolean flag to
 * true before the fetch. The fetch runs on the IO dispatcher and returns a JSON body, which is
 * turned into a list of ContactItem. Every exit path (no body, success or exception) sets the flag
 * back to false.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import util.stringOrNull

class LoadContactsJob(
    private val viewModel: MealPlanViewModel,
    private val userId: String
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: MealPlanViewModel, userId: String, completion: Continuation<*>?) : this(viewModel, userId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.uiState.value = ContactUiState.`copy$default`(viewModel.uiState.value as ContactUiState, null, true, null, null, 9)
        try {
            val responseBody = withContext(Dispatchers.IO) {
                // A null result means there is no body, so the block below clears the flag and
                // returns without touching the list.
                SearchContacts(viewModel, userId, null).invokeSuspend(Unit) as String?
            } ?: run {
                viewModel.uiState.value = ContactUiState.`copy$default`(viewModel.uiState.value as ContactUiState, null, false, null, null, 9)
                return
            }

            // Malformed JSON, a non-object body or a null "contacts" value throws, and the catch
            // below records the exception message.
            val json = Json.parseToJsonElement(responseBody).jsonObject
            val rawContacts = json["contacts"]
            val contactsList = if (rawContacts != null) {
                rawContacts.jsonArray.map { el ->
                    val obj = el.jsonObject
                    // Missing strings default to "" for id and name and to "unknown" for
                    // relationship; a JSON null or non-integer messageCount, such as 3.5, gives 0
                    // via intOrNull.
                    ContactItem(
                        obj["id"].stringOrNull() ?: "",
                        obj["name"].stringOrNull() ?: "",
                        obj["description"].stringOrNull(),
                        obj["telegram"].stringOrNull(),
                        obj["telegramId"].stringOrNull(),
                        obj["telegramChatId"]?.let { e -> if (e is kotlinx.serialization.json.JsonNull) null else e.jsonPrimitive.intOrNull },
                        obj["pfpUrl"].stringOrNull(),
                        obj["email"].stringOrNull(),
                        obj["phone"].stringOrNull(),
                        obj["whatsapp"].stringOrNull(),
                        obj["instagram"].stringOrNull(),
                        obj["relationship"].stringOrNull() ?: "unknown",
                        obj["messageCount"]?.let { e -> if (e is kotlinx.serialization.json.JsonNull) null else e.jsonPrimitive.intOrNull } ?: 0,
                        obj["lastMessageAt"].stringOrNull()
                    )
                }
            } else emptyList()

            // On success the parsed list is stored, and the list is empty when "contacts" is
            // absent.
            viewModel.uiState.value = ContactUiState.`copy$default`(viewModel.uiState.value as ContactUiState, contactsList, false, null, null, 8)
        } catch (e: Exception) {
            viewModel.uiState.value = ContactUiState.`copy$default`(viewModel.uiState.value as ContactUiState, null, false, e.message, null, 9)
        }
    }
}
