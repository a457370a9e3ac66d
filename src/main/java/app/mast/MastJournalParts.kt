package app.mast

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mast.compose.RebuildColors
import app.theme.TextStyles
import java.util.Locale
import kotlin.math.abs

/*
 * The mast journal's small parts, used by MastJournal: the trade filter, fact labels, chips, prices
 * and the ghost button.
 */

/** Which trades the journal lists. */
enum class Filter(val label: String) {
    All("All"),
    Win("Wins"),
    Loss("Losses"),
    Mast("Mast"),
}

/**
 * A small dim upper-case label (over a fact, or a section); the journal labels its stats with the
 * analytics reply's keys (total_trades, win_rate ...), whose underscores read as spaces.
 */
@Composable
fun Label(text: String, modifier: Modifier = Modifier) {
    Text(
        text.replace('_', ' ').uppercase(Locale.ROOT),
        modifier = modifier,
        color = RebuildColors.muted,
        style = TextStyles.caps.copy(fontSize = 10.sp),
    )
}

/**
 * A pill to pick one of several: [text] (with the drawable [icon] before it), filled while
 * [selected], smaller when [compact]; runs [onClick] when tapped.
 */
@Composable
fun Chip(text: String, selected: Boolean, icon: Int?, compact: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(50)
    val ink = if (selected) Color.Black else RebuildColors.accent
    Row(
        Modifier.clip(shape)
            .background(if (selected) RebuildColors.accent else Color.Transparent)
            .border(1.dp, RebuildColors.line, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = if (compact) 9.dp else 12.dp, vertical = if (compact) 4.dp else 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        if (icon != null) Icon(painterResource(icon), contentDescription = null, tint = ink, modifier = Modifier.size(12.dp))
        Text(text, color = ink, style = TextStyles.caption.copy(fontSize = if (compact) 11.sp else 12.sp))
    }
}

/**
 * A price as a chart shows it: two decimals with separators from 100 up, else up to five decimals
 * without trailing zeros (1.08450 -> "1.0845").
 */
fun price(value: Double): String =
    if (abs(value) >= 100.0) String.format(Locale.US, "%,.2f", value)
    else String.format(Locale.US, "%.5f", value).trimEnd('0').trimEnd('.')

/**
 * A quiet full-line action: [text] (with the drawable [icon] before it) on a hairline outline,
 * running [onClick] when tapped.
 */
@Composable
fun GhostButton(text: String, modifier: Modifier = Modifier, icon: Int? = null, onClick: () -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    Row(
        modifier.clip(shape).border(1.dp, RebuildColors.line, shape).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
    ) {
        if (icon != null) Icon(painterResource(icon), contentDescription = null, tint = RebuildColors.accent, modifier = Modifier.size(16.dp))
        Text(text, color = RebuildColors.accent, style = TextStyles.body.copy(fontSize = 14.sp))
    }
}
