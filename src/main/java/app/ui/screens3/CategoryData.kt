package app.ui.screens3

/**
 * One spending category of an expense theme: its colour (packed ARGB), icon, name and emoji, as
 * getCategoryDataList builds them. Used by its callers in ExpenseParts.kt.
 */
data class CategoryData(val color: Long, val icon: String, val name: String, val emoji: String)
