package app.ui.screens3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.MealEntry
import app.dashboard.MealPlanInfo
import app.dashboard.MealPlanItem
import app.dashboard.MealTemplateDetail
import global.tar.greatsage.ui.viewmodel.TemplateIngredient
import java.util.Locale

/**
 * The meal plan of the nutrition screen, used by the plan's sort by meal type, the nutrition content's
 * plan grid and the plan card's restart: the meal types in the day's order, the plan's meals as cards
 * two to a row in that order, and one card per planned meal, marked done once a meal of its type has
 * been logged.
 */
object MealPlanScreen {
    /** The meal types in the day's order; a type outside the list sorts after them. */
    @JvmField
    val mealTypes: List<String> = listOf("breakfast", "lunch", "dinner", "snack")

    private fun order(item: MealPlanItem): Int =
        mealTypes.indexOf(item.mealType.lowercase(Locale.ROOT)).let { if (it < 0) mealTypes.size else it }

    /** The plan's meals, two to a row in the day's order; a tap hands the meal to [onSelect]. */
    @Composable
    @JvmStatic
    fun MealPlanGrid(plan: MealPlanInfo, eaten: List<*>, onSelect: (MealPlanItem) -> Unit) {
        val items = (plan.items as List<*>).filterIsInstance<MealPlanItem>().sortedBy { order(it) }
        val eatenTypes = eaten.filterIsInstance<MealEntry>().map { it.mealType.lowercase(Locale.ROOT) }.toSet()
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(plan.name, style = MaterialTheme.typography.titleSmall)
            items.chunked(2).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    row.forEach { item ->
                        PlanCard(item, item.mealType.lowercase(Locale.ROOT) in eatenTypes, Modifier.weight(1f)) { onSelect(item) }
                    }
                    if (row.size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
    }

    /** One planned meal: its type, dish and calories; [done] once a meal of its type was logged. */
    @Composable
    @JvmStatic
    fun PlanCard(item: MealPlanItem, done: Boolean, modifier: Modifier, onClick: () -> Unit) {
        Card(
            modifier.clickable(onClick = onClick),
            colors = if (done) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else CardDefaults.cardColors(),
        ) {
            Column(Modifier.fillMaxWidth().padding(12.dp)) {
                Text(item.mealType.uppercase(Locale.ROOT) + if (done) "  \u2713" else "", style = MaterialTheme.typography.labelSmall)
                Text(item.templateName, style = MaterialTheme.typography.bodyMedium)
                Text("${item.calories} kcal", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }

    /**
     * A planned meal's recipe sheet (used by its restart, ComposeSheet kind 0, and from the nutrition screen's plan tap,
     * DispatchLambda kind 8, which picks the [item] and has RecipeFetcher load its template into the view model's historyState,
     * handed here as [detail], null until it stands): the meal's type and name, its totals as [SheetLabel]s (the template's
     * once loaded, else the plan item's), the loaded template's ingredients and recipe steps, and a log button running [onLog],
     * busy while [logging] and marked once a meal of its type was logged today ([done], as the plan's cards mark it); a swipe
     * away runs [onDismiss].
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun MealSheet(item: MealPlanItem, detail: MealTemplateDetail?, logging: Boolean, done: Boolean, onLog: () -> Unit, onDismiss: () -> Unit) {
        androidx.compose.material3.ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(bottom = 28.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(item.mealType.uppercase(Locale.ROOT), style = MaterialTheme.typography.labelSmall)
                Text(detail?.name ?: item.templateName, style = MaterialTheme.typography.titleLarge)
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    SheetLabel("KCAL", "${detail?.totalCalories ?: item.calories}", androidx.compose.runtime.currentComposer, 0)
                    SheetLabel("PROTEIN", "${(detail?.totalProtein ?: item.protein).toInt()} g", androidx.compose.runtime.currentComposer, 0)
                    SheetLabel("CARBS", "${(detail?.totalCarbs ?: item.carbs).toInt()} g", androidx.compose.runtime.currentComposer, 0)
                    SheetLabel("FAT", "${(detail?.totalFat ?: item.fat).toInt()} g", androidx.compose.runtime.currentComposer, 0)
                }
                if (detail != null) {
                    val ingredients = detail.getIngredients().filterIsInstance<TemplateIngredient>()
                    if (ingredients.isNotEmpty()) {
                        Text("Ingredients", style = MaterialTheme.typography.titleSmall)
                        ingredients.forEach { Text("${it.name} \u00b7 ${it.quantityG} g \u00b7 ${it.calories} kcal", style = MaterialTheme.typography.bodyMedium) }
                    }
                    val steps = detail.getRecipeSteps().map { it.toString() }
                    if (steps.isNotEmpty()) {
                        Text("Recipe", style = MaterialTheme.typography.titleSmall)
                        steps.forEachIndexed { i, step -> Text("${i + 1}. $step", style = MaterialTheme.typography.bodyMedium) }
                    }
                }
                androidx.compose.material3.Button(onClick = onLog, enabled = !logging && !done, modifier = Modifier.fillMaxWidth()) {
                    Text(if (logging) "Logging\u2026" else if (done) "Logged \u2713" else "Log this meal")
                }
            }
        }
    }

    /**
     * A labelled value of the meal sheet (used by its restart lambda, ComposeRetryLambda kind 5): the [label] small over the [value].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SheetLabel(label: String, value: String, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(label, style = androidx.compose.material3.MaterialTheme.typography.labelSmall, color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant)
                androidx.compose.material3.Text(value, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
}
