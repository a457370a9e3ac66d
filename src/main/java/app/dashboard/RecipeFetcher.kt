/*
 * Loads one meal template as JSON on the IO dispatcher, parses it leniently and publishes a
 * MealTemplateDetail to the view model's _historyState. A null lookup result or any exception
 * leaves the previous state unchanged.
 */
package app.dashboard

import global.tar.greatsage.ui.viewmodel.TemplateIngredient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json as buildJson
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class RecipeFetcher(
    private val viewModel: NutritionViewModel,
    private val recipeId: String,
) : suspend (CoroutineScope) -> Unit {
    /** The launched form (DispatchLambda kind 8): the view model, the plan item's name, then the (unused) continuation. */
    constructor(viewModel: NutritionViewModel, recipeId: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, recipeId)

    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        try {
            // The lookup is cast to a receiver-style suspend block so withContext can run it on
            // Dispatchers.IO. A null result ends fetch early.
            @Suppress("UNCHECKED_CAST")
            val json = withContext(Dispatchers.IO, MealTemplateLookup(viewModel, recipeId, null) as suspend CoroutineScope.() -> String?) ?: return
            // jsonObject throws if the root is not an object, and the catch absorbs that.
            val obj = buildJson { isLenient = true }.parseToJsonElement(json).jsonObject

            val ingredients = obj["ingredients"]?.jsonArray?.mapNotNull { el ->
                val o = el.jsonObject
                // Entries without ingredientName are dropped. Missing or unparsable numbers become
                // 0, so a quantityG of "12.5" fails toIntOrNull and becomes 0.
                TemplateIngredient(
                    o["ingredientName"]?.jsonPrimitive?.content ?: return@mapNotNull null,
                    o["quantityG"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    o["calories"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    o["protein"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                    o["carbs"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                    o["fat"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                )
            } ?: emptyList()

            // A step that is not a primitive throws and aborts the whole update.
            val steps = obj["recipeSteps"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()

            // name falls back to recipeId and mealType to an empty string.
            viewModel._historyState.value = MealTemplateDetail(
                obj["name"]?.jsonPrimitive?.content ?: recipeId,
                obj["mealType"]?.jsonPrimitive?.content ?: "",
                ingredients,
                steps,
                obj["totalCalories"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                obj["totalProtein"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                obj["totalCarbs"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                obj["totalFat"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
            )
        } catch (_: Exception) {}
    }
}
