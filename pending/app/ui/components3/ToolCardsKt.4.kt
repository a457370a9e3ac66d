package app.ui.components3

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import app.theme.ThemeColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.serialization.json.JsonObject

@Composable
fun Shell(content: @Composable ColumnScope.() -> Unit) {
    // This is the common card frame: full width, 22dp rounded skin, and 16dp inner padding, with
    // children laid out as a column.
    Column(
        Modifier
            .fillMaxWidth()
            .cardSkin(RoundedCornerShape(22.dp))
            .padding(16.dp),
        content = content
    )
}

/**
 * Body text is ellipsized after maxLines lines, 3 by default.
 */
@Composable
fun Body(text: String, maxLines: Int = 3, color: Color = ThemeColors.activeScheme.j) {
    Text(
        text,
        color = color,
        fontSize = 13.sp,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        lineHeight = 19.sp
    )
}

// --- shopping list -----------------------------------------------------------

@Composable
fun ShoppingCard(data: JsonObject) {
    val items = data.getJsonObjectList("items")
    val bought = data.getJsonBoolean("bought")
    Shell {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Kicker(if (bought) "已采购清单" else "购物清单")
            Spacer(Modifier.weight(1f))
            Text(
                "${items.size} 项",
                color = ThemeColors.activeScheme.k,
                fontSize = 11.sp
            )
        }
        // Two-column flow so a long list reads as a compact sheet.
        items.chunked(2).forEach { pair ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each cell takes weight 1f, so two cells split the row evenly.
                pair.forEach { item ->
                    val name = item.jsonString("item").orEmpty()
                    val note = item.jsonString("note").orEmpty()
                    // A cell shows as checked when its own "purchased" flag is true or when the
                    // whole list is marked bought.
                    val checked = item.getJsonBoolean("purchased") == true || bought
                    Row(
                        Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(12))
                            .background(Color.White.copy(alpha = 0.05f))
                            .padding(horizontal = 10.dp, vertical = 9.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Box(
                            Modifier
                                .size(18.dp)
                                .clip(CircleShape)
                                .border(
                                    1.dp,
                                    if (checked) ThemeColors.activeScheme.i
                                    else ThemeColors.activeScheme.k,
                                    CircleShape
                                )
                                .then(
                                    if (checked) Modifier.background(
                                        ThemeColors.activeScheme.i.copy(alpha = 0.25f)
                                    ) else Modifier
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            if (checked) {
                                Text("✓", color = ThemeColors.activeScheme.i, fontSize = 10.sp)
                            }
                        }
                        Column(Modifier.weight(1f)) {
                            Text(
                                name,
                                color = if (checked) ThemeColors.activeScheme.k else ThemeColors.activeScheme.j,
                                fontSize = 12.5.sp,
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                textDecoration = if (checked) TextDecoration.LineThrough else null
                            )
                            // The note line is omitted for blank notes, which keeps those cells
                            // one line tall.
                            if (note.isNotBlank()) {
                                Text(
                                    note,
                                    color = ThemeColors.activeScheme.k,
                                    fontSize = 10.sp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                }
                // Pad out an odd final row so cells stay aligned.
                if (pair.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

// --- sources -----------------------------------------------------------------

@Composable
fun SourcesCard(data: JsonObject) {
    val context = LocalContext.current
    val items = data.getJsonObjectList("items")
    Shell {
        // One row is drawn per item. An empty "items" list leaves an empty card.
        items.forEach { item ->
            SourceRow(item, context)
        }
    }
}

/**
 * A single source entry shows a site mark, the site name, an optional title, and a trailing arrow.
 */
@Composable
private fun SourceRow(item: JsonObject, context: Context) {
    val href = item.jsonString("href").orEmpty()
    val site = item.jsonString("site").orEmpty()
    val title = item.jsonString("title").orEmpty()

    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12))
            .then(
                if (href.isNotEmpty()) Modifier.clickable {
                    // Any exception from launching the viewer, such as no app handling the URI, is
                    // swallowed so a tap cannot crash the screen.
                    runCatching {
                        context.startActivity(Intent(Intent.ACTION_VIEW, href.toUri()))
                    }
                } else Modifier
            )
            .padding(horizontal = 10.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SiteMark(site)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(
                site,
                color = ThemeColors.activeScheme.i,
                fontSize = 11.5.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The title line is skipped when it would only repeat the site name.
            if (title.isNotEmpty() && title != site) {
                Text(
                    title,
                    color = ThemeColors.activeScheme.k,
                    fontSize = 10.5.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        Text("↗", color = ThemeColors.activeScheme.k, fontSize = 13.sp)
    }
}

/**
 * The square site badge has a size that scales both the box and the fallback letter.
 */
@Composable
fun SiteMark(host: String, size: Dp = 18.dp) {
    val context = LocalContext.current
    Box(
        Modifier
            .size(size)
            .clip(RoundedCornerShape(5.dp))
            .background(ThemeColors.e),
        contentAlignment = Alignment.Center
    ) {
        // The initial letter is drawn first, so the favicon layered above covers it whenever the
        // icon draws. An empty host yields an empty letter.
        Text(
            host.take(1).uppercase(),
            color = ThemeColors.activeScheme.k,
            fontSize = (size.value * 0.5f).sp,
            fontWeight = FontWeight.Black
        )
        if (host.isNotBlank()) {
            AsyncImage(
                model = ImageRequest.Builder(context).data("https://$host/favicon.ico")
                    .crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(2.dp)
            )
        }
    }
}

// --- alarm -------------------------------------------------------------------

@Composable
fun AlarmCard(data: JsonObject) {
    Shell {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                data.stringArg("time", "--:--"),
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.Black
            )
            Spacer(Modifier.width(10.dp))
            Column {
                Kicker(data.stringArg("kind", "闹钟"), color = ThemeColors.activeScheme.i)
                Text(
                    data.stringArg("name", "提醒"),
                    color = ThemeColors.activeScheme.j,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // The repeat line appears only when "repeatDays" is present and non-blank.
        data.jsonString("repeatDays")?.takeIf { it.isNotBlank() }?.let {
            Text("重复：$it", color = ThemeColors.activeScheme.k, fontSize = 11.sp)
        }
        Body(data.stringArg("speech", "到时间啦。"), maxLines = 2)
    }
}

// --- sleep ---------------------------------------------------------------------

@Composable
fun SleepCard(data: JsonObject) {
    val nights = data.getJsonObjectList("nights")
    Shell {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Kicker("睡眠报告")
            Spacer(Modifier.weight(1f))
            data.jsonDouble("avg")?.let {
                NumberLabel(
                    it, 1,
                    suffix = " 小时 均值",
                    numberSize = 15.sp,
                    suffixSize = 10.5.sp
                )
            }
        }
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only the last 7 entries of "nights" are drawn. An empty list leaves this row empty.
            nights.takeLast(7).forEach { night ->
                val hours = (night.jsonDouble("hours") ?: 0.0)
                // Bar height is hours out of a 10-hour scale, clamped to 5%–100% of the 46dp
                // track. For example, 7.5 h gives 0.75 (about 34.5dp), 0 h still gives a 5% stub,
                // and 12 h caps at full height.
                val fraction = (hours / 10.0).coerceIn(0.05, 1.0).toFloat()
                // Nights under 7 hours use colour o for both the value label and the bar.
                val short = hours < 7
                // Labels sit in a FIXED-height row (15dp, both lines always present) above a
                // bottom-aligned fixed-height bar track — so bars line up on one baseline no matter
                // how long the day name or value is.
                Column(
                    Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Both lines are always emitted, even when "day" is missing, so the label
                    // block height never changes.
                    Column(
                        Modifier.height(15.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            night.jsonString("day").orEmpty(),
                            color = ThemeColors.activeScheme.k,
                            fontSize = 9.sp
                        )
                        Text(
                            "%.1f".format(hours),
                            color = if (short) ThemeColors.activeScheme.o
                            else ThemeColors.activeScheme.k,
                            fontSize = 9.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    // The fixed 46dp track is bottom-aligned, so each bar grows upward from a
                    // shared baseline.
                    Box(Modifier.fillMaxWidth().height(46.dp), contentAlignment = Alignment.BottomCenter) {
                        Box(
                            Modifier
                                .fillMaxHeight(fraction)
                                .clip(RoundedCornerShape(6))
                                .background(
                                    if (short) ThemeColors.activeScheme.o
                                    else ThemeColors.activeScheme.h.copy(alpha = 0.7f)
                                )
                        )
                    }
                }
            }
        }
        val grade = data.jsonString("grade").orEmpty()
        val advice = data.jsonString("advice").orEmpty()
        // The line appears when either part is non-blank, and the " · " separator is always
        // included between them.
        if (grade.isNotBlank() || advice.isNotBlank()) {
            Text(
                "$grade · $advice",
                color = ThemeColors.activeScheme.k,
                fontSize = 11.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

// --- bills ----------------------------------------------------------------------

@Composable
fun BillsCard(data: JsonObject) {
    Shell {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Kicker("账单")
            Spacer(Modifier.weight(1f))
            data.jsonString("period")?.let {
                Text(it, color = ThemeColors.activeScheme.k, fontSize = 10.sp)
            }
        }
        data.jsonDouble("spent")?.let {
            // Spent is shown with no decimal places and a "¥ " prefix, left-aligned.
            NumberLabel(it, 0, prefix = "¥ ", numberSize = 26.sp, justifyEnd = false)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            data.jsonDouble("income")?.let {
                // Income is always rendered with a leading "+".
                StatPair("收入", "+${it.fmtMoney()}", ThemeColors.activeScheme.i)
            }
            data.jsonDouble("saved")?.let {
                // Saved is shown without a sign prefix, unlike income.
                StatPair("省下", it.fmtMoney(), ThemeColors.activeScheme.lut)
            }
        }
        Body(data.stringArg("summary", "争取再省一点点喵。"))
    }
}

/**
 * The label is small and muted above a bold value drawn in the given colour.
 */
@Composable
private fun StatPair(label: String, value: String, color: Color) {
    Column {
        Text(label, color = ThemeColors.activeScheme.k, fontSize = 10.sp)
        Text(value, color = color, fontSize = 12.5.sp, fontWeight = FontWeight.Bold)
    }
}
