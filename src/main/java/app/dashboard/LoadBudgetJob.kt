/*
 * Fetches expense data through ExpensesFetch on the IO dispatcher and folds its summary, budget,
 * top category and monthly trend into the dashboard's expenses state. Missing or non-numeric
 * fields fall back to 0, 0.0 or null, and any exception leaves the state unchanged.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal suspend fun loadBudgetJob(viewModel: DashboardViewModel) {
    try {
        val response = withContext(Dispatchers.IO) {
            ExpensesFetch(viewModel, null).invokeSuspend(Unit) as kotlinx.serialization.json.JsonObject?
        }

        if (response != null) {
            // A summary that is present but is not an object throws here, and the catch below
            // swallows it.
            val summary = response["summary"]?.let { it.jsonObject }
            // An explicit JSON null budget becomes null, so its amount and percent fall back to
            // zero.
            val budget = response["budget"]?.let {
                if (it !is JsonNull) it.jsonObject else null
            }
            // byCategory maps each category to its usd and count (as the expense screen reads it);
            // only the one with the most spent is used, as the top category.
            val byCategory = summary?.get("byCategory")?.let { it.jsonObject }
                ?.maxByOrNull {
                    // An absent or non-numeric usd ranks as 0.0, and an empty byCategory gives
                    // null.
                    it.value.jsonObject["usd"]?.jsonPrimitive?.content?.toDoubleOrNull() ?: 0.0
                }?.let {
                    // Example: {food:{usd:"12.5"}, rent:{usd:"900"}} picks rent and yields
                    // {usd:"900", category:"rent"}.
                    JsonObject(it.value.jsonObject + ("category" to JsonPrimitive(it.key)))
                }
            val monthlyTrend = response["monthlyTrend"]?.let { it.jsonArray }
                ?.map {
                    // Entries whose totalUsd is missing or not numeric are dropped, so the list
                    // can be shorter than monthlyTrend.
                    it.jsonObject["totalUsd"]?.let { it.jsonPrimitive.content }?.let {
                        it.toDoubleOrNull()
                    }
                }?.filterNotNull() ?: emptyList()

            // This is written only when the response is non-null, and the copy keeps every other
            // dashboard field.
            viewModel.state.value = (viewModel.state.value as DashboardUiState).copy(
                expenses = DashboardExpense(
                    summary?.get("totalUsd")?.let { it.jsonPrimitive.content }
                        ?.let {
                            it.toDoubleOrNull()
                        }
                        ?: 0.0,
                    summary?.get("count")?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    budget?.get("usdAmount")?.let { it.jsonPrimitive.content }
                        ?.let {
                            it.toDoubleOrNull()
                        }
                        ?: 0.0,
                    budget?.get("percentUsed")
                        ?.let {
                            it.jsonPrimitive.intOrNull
                        } ?: 0,
                    byCategory?.get("category")?.let { it.jsonPrimitive.contentOrNull },
                    byCategory?.get("usd")?.let { it.jsonPrimitive.content }
                        ?.let {
                            it.toDoubleOrNull()
                        }
                        ?: 0.0,
                    monthlyTrend
                )
            )
        }
    } catch (e: Exception) {
        // Silent fail for dashboard stats
    }
}
