package app.dashboard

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
) {
    suspend fun run() {
        // Loading is raised and any previous error cleared before the request, so an old message
        // is not shown while a reload is in progress.
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true, error = null)
        try {
            val responseBody = withContext(Dispatchers.IO) {
                searchContacts(viewModel, userId)
            } ?: return

            val json = Json.parseToJsonElement(responseBody).jsonObject
            val rawContacts = json["contacts"]
            // A missing "contacts" key gives an empty list. A value that is not an array makes
            // jsonArray throw, which reports an error instead.
            val contactsList = if (rawContacts != null) {
                rawContacts.jsonArray.map { el ->
                    val obj = el.jsonObject
                    // Required text fields fall back to "", relationship to "unknown" and
                    // messageCount to 0. Every other field stays null when it is absent or JSON
                    // null.
                    ContactItem(
                        id = obj["id"].stringOrNull() ?: "",
                        name = obj["name"].stringOrNull() ?: "",
                        description = obj["description"].stringOrNull(),
                        telegram = obj["telegram"].stringOrNull(),
                        telegramId = obj["telegramId"].stringOrNull(),
                        telegramChatId = obj["telegramChatId"]?.let { e -> if (e is kotlinx.serialization.json.JsonNull) null else e.jsonPrimitive.intOrNull },
                        pfpUrl = obj["pfpUrl"].stringOrNull(),
                        email = obj["email"].stringOrNull(),
                        phone = obj["phone"].stringOrNull(),
                        whatsapp = obj["whatsapp"].stringOrNull(),
                        instagram = obj["instagram"].stringOrNull(),
                        relationship = obj["relationship"].stringOrNull() ?: "unknown",
                        messageCount = obj["messageCount"]?.let { e -> if (e is kotlinx.serialization.json.JsonNull) null else e.jsonPrimitive.intOrNull } ?: 0,
                        lastMessageAt = obj["lastMessageAt"].stringOrNull()
                    )
                }
            } else emptyList()

            viewModel.uiState.value = viewModel.uiState.value.copy(contacts = contactsList, isLoading = false, error = null)
        } catch (e: Exception) {
            // The previous contacts are kept. The error may be null when the exception has no
            // message.
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, error = e.message)
        }
    }
}
