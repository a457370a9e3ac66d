/*
 * Draws a product revenue panel in a scrolling column: product icon, name and tagline,
 * month-to-date, ARR and all-time figures, an ownership-share line, a monthly line chart, and a
 * close control. The class is a (Composer, Int) function whose `index` picks what to compose.
 * Index 1 draws this panel, and every other index composes nothing. `payload` must be an
 * IcarusProductRevenue, `color` a packed Compose color used as the accent, and `extra` the close
 * callback.
 */
package app.ui.screens3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.IcarusProductRevenue
import app.ui.screens3.SectionLabel
import modifiers.surfaceBackground
import revenue.AxisLineChart
import widgets.ProductBadge as ProductIcon
import app.ui.components3.StatLine
import revenue.formatCurrency
import revenue.monthAbbreviation
import app.theme.compose.ThemeColors
import kotlin.math.roundToInt

class ComposeSlot(val index: Int, val color: Long, val payload: Any?, val extra: Any?) : Function2<Composer, Int, Unit> {

    @Composable
    private fun renderContent() {
        // These three casts run on every composition; a wrong argument type throws
        // ClassCastException here.
        val revenue = payload as IcarusProductRevenue
        val accentColor = Color(color.toULong())
        val onClose = extra as () -> Unit

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .surfaceBackground()
                .padding(18.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ProductIcon(revenue.product, 48)
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // Only the first character is capitalised, so "siren" becomes "Siren" and the
                    // rest keeps its case.
                    val n = revenue.product.replaceFirstChar { c -> c.uppercase() }
                    // The tagline is matched on the lowercased product name, so case doesn't
                    // matter; unlisted products get the generic line.
                    val d = when (revenue.product.lowercase()) {
                        "incursian" -> "Investigation. Facts before the story."
                        "kranth" -> "Synthetic audience. How would they react?"
                        "siren" -> "Creative video. Posts that ship."
                        "mailstrel" -> "Cold outreach that books the meeting."
                        "anastasis" -> "A city of commitments."
                        else -> "Hexahedral product."
                    }

                    Text(n, fontSize = 18.sp, color = ThemeColors.activeScheme.textPrimary, fontWeight = FontWeight.SemiBold)
                    Text(d, fontSize = 12.sp, color = ThemeColors.activeScheme.textSecondary)
                }
            }

            Spacer(Modifier.height(16.dp))

            val mtdLabel        = revenue.totals.revenueMtd.formatCurrency()
            val arrLabel        = revenue.totals.arr.formatCurrency()
            val allTimeLabel    = revenue.totals.revenueAllTime.formatCurrency()
            StatLine(label = "This month", value = mtdLabel, color = accentColor)
            StatLine(label = "ARR", value = arrLabel, color = accentColor)
            StatLine(label = "All cash", value = allTimeLabel, color = accentColor)

            val team = revenue.grossTotals
            // Converts the ownership fraction to a whole percent, so 0.345 becomes 35 and 0.004
            // becomes 0.
            val sharePct = (revenue.ownershipShare * 100).roundToInt()
            // The line shows only when gross totals exist and the share is strictly between 0 and
            // 100 percent, so full ownership and shares that round to 0 hide it.
            if (team != null && sharePct in 1..99) {
                Spacer(Modifier.height(4.dp))
                SectionLabel(
                    text = "$sharePct% YOURS · ${team.revenueMtd.formatCurrency()} TOTAL THIS MONTH",
                    color = ThemeColors.activeScheme.textMuted,
                    fontSize = 8,
                )
            }

            // The chart needs at least two monthly points; with fewer it and its label are
            // skipped.
            if (revenue.monthly.size >= 2) {
                Spacer(Modifier.height(10.dp))
                SectionLabel(text = "MONTHLY", color = ThemeColors.activeScheme.textMuted, fontSize = 9)
                Spacer(Modifier.height(8.dp))
                val values = revenue.monthly.map { it.revenue }
                val labels = revenue.monthly.map { it.month.monthAbbreviation() }
                AxisLineChart(
                    values = values,
                    labels = labels,
                    color = accentColor,
                    modifier = Modifier.fillMaxWidth().height(120.dp),
                    showYLabels = true,
                )
            }

            Spacer(Modifier.height(14.dp))

            // The whole full-width text row is the click target for the close callback.
            Text(
                "CLOSE",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClose)
                    .padding(vertical = 8.dp),
                color = ThemeColors.activeScheme.textMuted,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 1.5.sp,
            )
        }
    }

    /**
     * Only index 1 composes content; any other index produces an empty composition.
     */
    private val content: @Composable () -> Unit = {
        when (index) {
            1 -> {
                renderContent()
            }
            // Kinds 0 (a chat message) and any other (the walk panel) wait in ComposeSlotUnbuiltKinds (pending/):
            // nothing in the tree constructs them.
        }
    }

    /**
     * Both arguments go on unchanged to the content lambda, whose compiled form takes the same
     * (Composer, Int).
     */
    override fun invoke(p1: Composer, p2: Int) {
        // A composable lambda compiles to a (Composer, Int) function.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1, p2)
    }
}
