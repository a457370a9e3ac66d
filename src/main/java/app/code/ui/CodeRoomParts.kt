// Small pieces of the code room used by their callers in CodeRoomComponents: the loading dots, a
// drawable icon, the add button of the MCP form and the body of the usage sheet.
package app.code.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.code.ui.compose.AppTheme
import global.tar.greatsage.data.code.CodeUsage
import java.util.Locale

/** Three muted dots that fade in turn while something loads. */
@Composable
fun LoadingDots() {
    val transition = rememberInfiniteTransition(label = "dots")
    val phase by transition.animateFloat(
        0f, 3f,
        infiniteRepeatable(tween(900), RepeatMode.Restart),
        label = "phase",
    )
    Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
        for (i in 0 until 3) {
            // The dot whose turn it is shows fully; the others stay faint.
            val lit = phase.toInt() == i
            Box(
                Modifier.size(6.dp).clip(CircleShape).alpha(if (lit) 1f else 0.35f)
                    .background(AppTheme.textMutedColor)
            )
        }
    }
}

/** The drawable [resId] as an icon of [size], tinted [tint]. */
@Composable
fun ResIcon(resId: Int, tint: Color, size: Dp, modifier: Modifier = Modifier) {
    Icon(painterResource(resId), contentDescription = null, modifier = modifier.size(size), tint = tint)
}

/** The MCP form's "Add" button: filled in the primary colour when [enabled], dimmed and inert otherwise. */
@Composable
fun ActionButton(enabled: Boolean, onClick: () -> Unit) {
    Box(
        Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (enabled) AppTheme.primaryColor else AppTheme.backgroundElementColor)
            .then(if (enabled) Modifier.noRippleClickable(onClick) else Modifier)
            .padding(horizontal = 14.dp, vertical = 7.dp),
    ) {
        Text(
            "Add",
            style = AppTheme.createTextStyle(
                12.sp,
                if (enabled) AppTheme.backgroundPanelColor else AppTheme.textMutedColor,
                FontWeight.SemiBold,
            ),
        )
    }
}

private fun dollars(value: Double): String = String.format(Locale.US, "$%.2f", value)

private fun tokens(value: Long): String = when {
    value >= 1_000_000 -> String.format(Locale.US, "%.1fM", value / 1_000_000.0)
    value >= 1_000 -> String.format(Locale.US, "%.1fk", value / 1_000.0)
    else -> value.toString()
}

/**
 * The usage sheet's body: the plan limits as bars of their utilization, the spend of today, this
 * week and this month (each bar against the month), then the models and projects by cost.
 */
@Composable
fun UsageDetails(usage: CodeUsage) {
    Column {
        Text("Usage", style = AppTheme.createTextStyle(15.sp, AppTheme.textColor, FontWeight.SemiBold))
        Spacer(Modifier.height(8.dp))
        for (limit in usage.plan) {
            val used = (limit.utilization ?: 0.0) / 100.0
            UsageBar(
                limit.kind,
                used.toFloat(),
                limit.utilization?.let { "${it.toInt()}%" } ?: limit.status,
                if (used >= 0.9) AppTheme.errorColor else AppTheme.primaryColor,
            )
        }
        val month = usage.month.opencode + usage.month.claude
        listOf("Today" to usage.today, "This week" to usage.week, "This month" to usage.month).forEach { (label, t) ->
            val spent = t.opencode + t.claude
            UsageBar(
                label,
                if (month > 0) (spent / month).toFloat() else 0f,
                "${dollars(spent)} · ${tokens(t.tokens)} tokens",
                AppTheme.accentColor,
            )
        }
        for ((title, rows) in listOf("Models" to usage.models, "Projects" to usage.projects)) {
            if (rows.isEmpty()) continue
            Spacer(Modifier.height(10.dp))
            Text(title, style = AppTheme.createTextStyle(11.sp, AppTheme.textMutedColor, FontWeight.Medium))
            val top = rows.maxOf { it.cost }
            for (row in rows) {
                UsageBar(
                    row.name,
                    if (top > 0) (row.cost / top).toFloat() else 0f,
                    "${dollars(row.cost)} · ${row.sessions} sessions",
                    AppTheme.secondaryColor,
                )
            }
        }
    }
}
