package app.ui.screens3

/**
 * The expense screen's default spending categories, as plain data. Used by ExpenseScreen and
 * ScreenLambda4's ledger page read [categories]. The names are the general theme's list of
 * getCategoryDataList (ExpenseParts), in the same order.
 */
object ExpenseDefaults {
    @JvmField
    val categories: List<String> = listOf(
        "Groceries", "Food & Dining", "Transport", "Gaming & Apps", "Utilities & Bills", "Health"
    )
}
