/*
 * Collects repository events without end and applies each one, by its type string, to the view
 * model's expense list, chat or error message, ignoring types it does not know. Every payload is
 * first turned into a plain map by jsonToPlainMap, and missing or wrongly typed fields fall back
 * to defaults. Expense ids in delete and update events are positions in the current list, so each
 * prepend shifts the meaning of later ids.
 */
package app.dashboard

import java.time.LocalDate

internal suspend fun ExpenseViewModel.EventsCollectJob() {
    repository.getEvents().collect { ev ->
        when (ev.type) {
            "expense_added" -> {
                val map = jsonToPlainMap(ev.payload)
                val added = Expense(
                    category = (map["category"] as? String) ?: "Other",
                    amount = (map["amount"] as? Number ?: 0).toDouble(),
                    description = (map["description"] as? String) ?: "",
                    date = LocalDate.now()
                )
                // Prepending moves every existing expense up one index, so any id computed before
                // this event now points at a different entry.
                expenses = listOf(added) + expenses
            }
            "expenses_deleted" -> {
                val map = jsonToPlainMap(ev.payload)
                // Only elements that are Int count as ids; other values are dropped.
                val ids = (map["ids"] as? List<*>)?.mapNotNull { it as? Int } ?: emptyList()
                // Filtering uses pre-delete indices, so ids [0, 2] on four expenses keep the
                // former entries 1 and 3.
                expenses = expenses.filterIndexed { idx, _ -> idx !in ids }
            }
            "expenses_updated" -> {
                val map = jsonToPlainMap(ev.payload)
                @Suppress("UNCHECKED_CAST")
                val ups = (map["expenses"] as? List<Map<String, Any>>) ?: emptyList()
                val list = expenses.toMutableList()
                ups.forEach { u ->
                    val id = (u["id"] as? Number)?.toInt() ?: return@forEach
                    // Ids outside the list are skipped, and fields absent from the update keep
                    // their old values.
                    if (id in list.indices) list[id] = list[id].copy(
                        category = (u["category"] as? String) ?: list[id].category,
                        amount = (u["amount"] as? Number)?.toDouble() ?: list[id].amount,
                        description = (u["description"] as? String) ?: list[id].description
                    )
                }
                expenses = list
            }
            "expenses_batch_added" -> {
                val map = jsonToPlainMap(ev.payload)
                @Suppress("UNCHECKED_CAST")
                val added = (map["expenses"] as? List<Map<String, Any>>) ?: emptyList()
                // The batch keeps its payload order and goes ahead of the existing expenses.
                expenses = added.map {
                    Expense(
                        category = (it["category"] as? String) ?: "Other",
                        amount = (it["amount"] as? Number ?: 0).toDouble(),
                        description = (it["description"] as? String) ?: "",
                        date = LocalDate.now()
                    )
                } + expenses
            }
            "chat_response" -> {
                val map = jsonToPlainMap(ev.payload)
                appendChat(ChatMessage(0, (map["text"] as? String) ?: "", false))
            }
            "error" -> {
                val map = jsonToPlainMap(ev.payload)
                errorMessage = (map["message"] as? String) ?: "error"
            }
        }
    }
}
