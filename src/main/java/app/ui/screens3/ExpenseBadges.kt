package app.ui.screens3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * The category lookup and the recurring item's badge of the expense pages. Used by their callers in
 * ExpenseParts.kt, beside it because they read its category list (getCategoryDataList).
 * accentColor3Value hands ExpenseParts' accentColor3 to the compiled drawers, which read colours as
 * packed longs (a Compose Color property is out of Java's reach).
 */

/** ExpenseParts' accentColor3 as the packed colour long the compiled drawers use (BarChartDrawLambda). */
fun accentColor3Value(): Long = accentColor3.value.toLong()

/** The general category entry named [category] (case ignored); an unknown name gets a plain dot. */
@Composable
fun getCategoryDataString(category: String): CategoryData =
    getCategoryDataList("general").firstOrNull { it.name.equals(category, ignoreCase = true) }
        ?: CategoryData(0xFFB0B0B0, "\u2022", category, "\u2022")

/**
 * A recurring item's badge: its initial on a circle [sizeDp] wide, tinted by its category; a tap
 * runs [onClick] and a long press [onLongClick].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ItemBadge(name: String, category: String, onClick: () -> Unit, onLongClick: () -> Unit, sizeDp: Float) {
    val tint = markTint(Color(getCategoryDataString(category).color.toInt()))
    Box(
        modifier = Modifier.size(sizeDp.dp).clip(CircleShape).background(tint.copy(alpha = 0.18f))
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(name.take(1).uppercase(), color = tint, fontSize = (sizeDp * 0.42f).sp, fontWeight = FontWeight.SemiBold)
    }
}
