package app.ui.screens3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.theme.compose.ThemeColors
import app.ui.screens3.Label as label
import app.ui.screens3.Muted as muted
import app.ui.screens3.RowLine as rowLine
import kotlinx.serialization.json.JsonObject

/**
 * The body of three engine room cards, picked by [kind]: 0 the tools (how many there are and how many
 * failed), 1 the changes (each change's component and when it landed), 2 the balances (each account's name
 * and amount; under 5 reads low). Used by app.chart.SceneContentLambda, which hands the tools object or the
 * whole engine object. Its compiled name is the one the caller builds; the chat tool cards' ToolCardContent
 * is a function.
 */
class ToolCardContent(
    private val source: JsonObject?,
    private val kind: Int,
) : @Composable (ColumnScope) -> Unit {
    @Composable override operator fun invoke(scope: ColumnScope): Unit = with(scope) {
        when (kind) {
            0 -> {
                label("TOOLS")
                val total = source.getJsonDouble("total")?.toInt() ?: 0
                val failed = source.getJsonDouble("failed")?.toInt() ?: 0
                rowLine("Tools", total.toString(), ThemeColors.activeScheme.text)
                rowLine("Failing", failed.toString(), if (failed > 0) ThemeColors.activeScheme.warning else ThemeColors.activeScheme.text)
            }
            1 -> {
                label("CHANGES")
                val changes = source.getJsonObjectArray("changes")
                if (changes.isEmpty()) {
                    muted("No changes yet.")
                }
                changes.forEach { c ->
                    val component = c.getJsonString("component")
                    rowLine(
                        label = when (component) {
                            "android" -> "Phone"
                            "desktop" -> "Laptop"
                            else -> component.replaceFirstChar { s -> s.uppercase() }
                        },
                        value = formatTimestamp(c.getJsonString("at"), true),
                        valueColor = ThemeColors.activeScheme.textMuted,
                    )
                }
            }
            else -> {
                label("BALANCES")
                val balances = source.getJsonObjectArray("balances")
                if (balances.isEmpty()) {
                    muted("No balance reported.")
                }
                balances.forEach { b ->
                    // A balance without an amount reads as a dash and never counts as low.
                    val amount = b.getJsonDouble("amount")
                    rowLine(
                        label = b.getJsonString("name"),
                        value = amount?.let { String.format("$%.2f", it) } ?: "\u2014",
                        valueColor = if (amount != null && amount < 5.0) ThemeColors.activeScheme.warning else ThemeColors.activeScheme.text,
                    )
                }
            }
        }
    }
}
