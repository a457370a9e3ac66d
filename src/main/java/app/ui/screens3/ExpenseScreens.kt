package app.ui.screens3

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector
import global.tar.greatsage.ui.components.CkIcons

/**
 * The expense screens' category look, used by the category colour and icon function references,
 * CategoryColorRef and CategoryIconFunction2, that the ledger rows take: a colour and a line icon
 * per expense category, matched on the category's name (any case); a category outside the table gets
 * the neutral grey and the money icon.
 */
object ExpenseScreens {
    /** The month names the expense screens head their pages with (the island's list, January first). */
    @JvmField
    val MONTH_NAMES: List<String> = app.island.IslandFaces.monthNames

    private class Look(val words: List<String>, val color: Color, val icon: ImageVector)

    private val looks by lazy {
        listOf(
            Look(listOf("food", "dining", "meal", "restaurant", "grocer"), Color(0xFF8FE3A6), CkIcons.Nutrition),
            Look(listOf("transport", "commute", "travel", "fuel", "taxi"), Color(0xFF5AC8FA), CkIcons.Route),
            Look(listOf("shop", "cloth", "gift"), Color(0xFFFF9EC2), CkIcons.Bag),
            Look(listOf("bill", "utilit", "rent", "home"), Color(0xFFFFB978), CkIcons.Energy),
            Look(listOf("health", "medic", "fitness"), Color(0xFF9BD49B), CkIcons.Activity),
            Look(listOf("subscription", "app", "software", "game", "entertain"), Color(0xFFC2A5FF), CkIcons.Play),
        )
    }

    private fun lookOf(category: String): Look? {
        val name = category.lowercase()
        return looks.firstOrNull { look -> look.words.any { name.contains(it) } }
    }

    /** The category's colour, packed as the compiled callers pass colours. */
    @JvmStatic
    fun categoryColor(category: String): Long = (lookOf(category)?.color ?: Color(0xFF8E8E93)).value.toLong()

    /** The category's line icon. */
    @JvmStatic
    fun categoryIcon(category: String): ImageVector = lookOf(category)?.icon ?: CkIcons.Money

    /**
     * The expense screen's watch-face scene kept in step with the month (used by RecomposeWrapperLambda
     * kind 15, its restart, which hands it the screen's backdrop scene, a WatchFaceRenderer, and the
     * expense state, and from CalendarStateLambda, the effect that takes exactly those two and a count
     * state): each new [state] runs CalendarStateLambda, which hands [scene] the month's level, budget,
     * category shares, today's count, trend and the month's elapsed fraction, and rings the scene's reset
     * when the count grew. The count it keeps starts at -1, so the first load rings nothing. It draws
     * nothing itself: the scene is drawn by the SceneHost the expense screen puts it in.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun expenseContent(scene: app.scene2.WatchFaceRenderer, state: app.dashboard.ExpenseUiState) {
        val count = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(-1) }
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.LaunchedEffect(state,
            CalendarStateLambda(state, scene, count, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * The expense list's header (used by the list's first item): a back button, the month and year between
     * the previous / next month buttons, and a loading line.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ExpenseHeader(month: Int, year: Int, isLoading: Boolean, onBack: () -> Unit, onPrev: () -> Unit, onNext: () -> Unit) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.TextButton(onClick = onBack) { androidx.compose.material3.Text("Back") }
            androidx.compose.material3.TextButton(onClick = onPrev) { androidx.compose.material3.Text("‹") }
            androidx.compose.material3.Text("${MONTH_NAMES.getOrElse(month - 1) { "$month" }} $year")
            androidx.compose.material3.TextButton(onClick = onNext) { androidx.compose.material3.Text("›") }
            if (isLoading) androidx.compose.material3.Text("Loading…")
        }
    }
}
