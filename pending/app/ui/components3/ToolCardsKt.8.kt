package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.serialization.json.JsonObject
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun dayDial(
    done: ArrayList<Boolean>,
    label: String,
    color: Color,
    modifier: Modifier,
) {
    // Sweep animation restarted whenever the day list changes
    val sweep = remember { Animatable(0f) }
    // Keyed on the list by equals, so the sweep replays from 0 only when a recomposition passes
    // contents that differ from the previous ones.
    LaunchedEffect(done) {
        sweep.snapTo(0f)
        sweep.animateTo(1f, tween(900, easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)))
    }
    // An empty list counts as one day, so p is 0 instead of dividing by zero. Partial completion
    // is capped at 0.999, so tallyColor gets 1 only when the count reaches the size. For example,
    // 6 of 7 gives 0.857.
    val p = done.size.coerceAtLeast(1).let { total ->
        val n = done.count { it }
        (n.toFloat() / total).let { if (it >= 1f) 1f else it.coerceAtMost(0.999f) }
    }
    val tally = ComposeTheme.styles.tallyColor(p)
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            val d = done.size.coerceAtLeast(1)
            done.forEachIndexed { i, isDone ->
                val a = Math.toRadians(-90.0 + 360.0 * i / d)
                // The outer radius is inset 1px and the inner radius sits 15% of the short side
                // further in. Each tick runs from the inner radius to the midpoint; on a 100px
                // canvas that is 34 to 41.5.
                val rOut = size.minDimension / 2f - 1f
                val rIn = rOut - size.minDimension * 0.15f
                val cx = center.x + cos(a).toFloat() * (rOut + rIn) / 2f
                val cy = center.y + sin(a).toFloat() * (rOut + rIn) / 2f
                // The stroke is 15% of the short side but never thinner than 8px.
                val lw = (size.minDimension * 0.15f).coerceAtLeast(8f)
                // Done segments appear in index order as sweep rises from 0 to 1. With 7 days at
                // sweep 0.5, only indices 0 to 3 (i < 3.5) can be coloured; the rest stay faint.
                drawLine(
                    if (isDone && i < sweep.value * d) tally else Color.White.copy(alpha = 0.06f),
                    Offset(center.x + cos(a).toFloat() * rIn, center.y + sin(a).toFloat() * rIn),
                    Offset(cx, cy), strokeWidth = lw, cap = StrokeCap.Round
                )
            }
        }
        // Only the first two characters of the label are shown, in upper case.
        Text(
            label.take(2).uppercase(),
            color = color,
            style = ComposeTheme.styles.displayLarge().copy(fontSize = 22.sp)
        )
    }
}

@Composable
fun uploadsCard(c: JsonObject) {
    val q = c.jsonObjectList("items")
    shell {
        // Without an items list the shell stays empty.
        if (q == null) return@shell
        Column(Modifier.graphicsLayer(alpha = ComposeTheme.std.alpha)) {
            Row(Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.Bottom) {
                Text(
                    "${q.size} uploads", style = ComposeTheme.styles.headline(),
                    color = Theme.primaryContainer
                )
            }
            // The list is capped at 164dp and scrolls beyond that.
            LazyColumn(Modifier.heightIn(max = 164.dp)) {
                items(q) { rec ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The dot is flagged for any status other than "done" in any case,
                        // including a missing status.
                        statusDot(
                            getJsonString(rec, "status")?.lowercase() != "done",
                            Modifier.padding(end = 6.dp), size = 8.dp
                        )
                        Text(
                            getJsonString(rec, "filename") ?: "",
                            style = ComposeTheme.styles.tabularLabelStyle(),
                            color = Theme.primary, maxLines = 1, overflow = TextOverflow.Ellipsis
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            getJsonString(rec, "status") ?: "",
                            style = ComposeTheme.styles.small,
                            color = Theme.secondary
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun delivered(text: String = "Sent") {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null content description marks the icon as decorative, since the text beside it
        // carries the meaning.
        Icon(
            painterResource(2131231055),
            null,
            Modifier.size(13.dp),
            Theme.current.info
        )
        // The leading spaces act as the gap after the icon.
        Text("  $text", color = Theme.current.info, style = ComposeTheme.styles.tabularLabelStyle())
    }
}

@Composable
fun waterCard(c: JsonObject) {
    val total = c.jsonDouble("total") ?: 0.0
    // The target is floored at 1.0 to avoid dividing by zero. With no target, pct equals the raw
    // total.
    val target = (c.jsonDouble("target") ?: 0.0).coerceAtLeast(1.0)
    val pct = (total / target).toFloat()
    shell {
        Column {
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    "${total}", style =
                    ComposeTheme.styles.body(),
                    color = Theme.primaryContainer
                )
                Text(
                    " / ${target} mL", style = ComposeTheme.styles.tabularLabelStyle(),
                    color = Theme.secondary, modifier = Modifier.padding(start = 2.dp)
                )
            }
            Spacer(Modifier.height(8.dp))
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(14.dp)
            ) {
                Row(
                    Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(7.dp))
                ) {
                    // Four equal track segments form the background under the fill.
                    for (i in 0 until 4) {
                        Box(
                            Modifier
                                .weight(1f)
                                .fillMaxHeight()
                                .padding(horizontal = 0.5.dp)
                                .background(Theme.outline.copy(alpha = 0.3f))
                        )
                    }
                }
                // Drawn after the track so it sits on top. The fill is capped at full width, so
                // going over target shows a full bar, e.g. 2500 of 2000 mL.
                Box(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(pct.coerceAtMost(1f))
                        .clip(RoundedCornerShape(7.dp))
                        .background(Theme.info)
                )
            }
        }
    }
}

@Composable
fun diagnosticsCard(c: JsonObject) = shell {
    val rawFail = c.jsonObjectList("failed") ?: emptyList()
    val rawSlow = c.jsonObjectList("slowest") ?: emptyList()
    // Slow entries count as issues just like failures, so a single slow call turns the header to
    // the error colour.
    val errs = rawFail.size + rawSlow.size
    val zBase = if (errs > 0) Theme.error else Theme.secondary
    val zCol = zBase.copy(alpha = 0.85f * ComposeTheme.std.alpha)
    Column {
        Text(
            (if (errs > 0) "$errs issues" else "Healthy"), style = ComposeTheme.styles.body(),
            color = zCol
        )
        getJsonString(c, "summaryLine")?.let {
            Text(
                it, style = ComposeTheme.styles.small,
                color = Theme.secondary
            )
        }
        if (errs > 0) {
            // Fixed at 96dp, so longer issue lists scroll inside the card.
            LazyColumn(Modifier.height(96.dp)) {
                items(rawFail) { f ->
                    Text(
                        "[FAIL] ${getJsonString(f, "shortId")} ${getJsonString(f, "tool")}",
                        style = ComposeTheme.styles.tabularLabelStyle(),
                        color = Theme.primary.copy(alpha = 0.8f),
                        maxLines = 1, overflow = TextOverflow.Ellipsis
                    )
                }
                items(rawSlow) { s ->
                    Column(Modifier.padding(bottom = 4.dp)) {
                        Row {
                            Text(
                                "[SLOW] ${getJsonString(s, "tool")}",
                                style = ComposeTheme.styles.tabularLabelStyle(),
                                color = Theme.primary
                            )
                            // Durations of 1000 ms or more show as seconds with one decimal, so
                            // 1530 becomes "1.5s". Shorter ones print the raw double, such as
                            // "250.0ms". The format uses the default locale's decimal separator.
                            Text(
                                " ${if ((s.jsonDouble("ms")
                                        ?: 0.0) >= 1000
                                ) "${"%.1f".format((s.jsonDouble("ms") ?: 0.0) / 1000)}s" else "${s.jsonDouble("ms") ?: 0.0}ms"}",
                                style = ComposeTheme.styles.tabularLabelStyle(),
                                color = Theme.primary
                            )
                        }
                        // Signals longer than 60 characters are cut and given "..."; the ellipsis
                        // overflow still applies if even that does not fit.
                        getJsonString(s, "signal")?.let { sig ->
                            Text(
                                if (sig.length > 60) sig.take(60) + "..." else sig, style =
                                ComposeTheme.styles.tabularLabelStyle(), color = Theme.secondary,
                                maxLines = 1, overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun weightCard(c: JsonObject) = shell {
    // Without a kg value the card body renders nothing.
    val ks = c.jsonDouble("kg") ?: return@shell
    // 2.20462 lb per kg, so 70 kg shows as 154.3 lb.
    val pnd = ks * 2.20462
    getJsonString(c, "timeStr")?.let {
        Text(
            it, style = ComposeTheme.styles.tabularLabelStyle(),
            color = Theme.secondary.copy(alpha = 0.6f)
        )
    }
    Row(verticalAlignment = Alignment.Bottom) {
        Text(
            " %.1f kg".format(ks), style = ComposeTheme.styles.headline(),
            color = Theme.primaryContainer
        )
        Text(
            "  %.1f lb".format(pnd), style = ComposeTheme.styles.body(),
            color = Theme.secondary, modifier = Modifier.padding(start = 4.dp)
        )
    }
}

@Composable
fun eventCard(c: JsonObject) = shell {
    val eventC = Theme.primary
    val col =
        if ("red" == getJsonString(c, "status")) Theme.error else Theme.secondary
    Column {
        Text("${c.jsonDouble("total") ?: 0.0}", style = ComposeTheme.styles.body(), color = col)
        Text(
            "${c.jsonDouble("completed") ?: 0.0}/${c.jsonDouble("total") ?: 0.0}",
            style = ComposeTheme.styles.tabularLabelStyle(), color = col
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "${c.jsonDouble("percent") ?: 0.0}%",
                style = ComposeTheme.styles.tabularLabelStyle(), color = eventC
            )
            Spacer(Modifier.width(8.dp))
            Box(
                Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Theme.outline.copy(alpha = 0.2f))
            ) {
                Box(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(((c.jsonDouble("percent") ?: 0.0) / 100).toFloat())
                        .clip(RoundedCornerShape(2.dp))
                        .background(eventC)
                )
            }
        }
        c.jsonObjectList("segments")?.let { segs ->
            if (segs.isNotEmpty()) {
                Row {
                    for (s in segs) {
                        // Done segments use the secondary colour, and the rest use the outline
                        // variant.
                        val detailC =
                            if (s.jsonBoolean("done")) Theme.secondary else Theme.current.outlineVariant
                        // Minutes are floored at 1 so missing or zero durations still get a
                        // visible share, since a row weight must be positive. For example, 30 and
                        // 0 minutes split 30:1.
                        Box(
                            Modifier.weight(
                                (s.jsonDouble("minutes")
                                    ?: 0.0).toFloat().coerceAtLeast(1f)
                            )
                        ) {
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .height(3.dp)
                                    .background(detailC)
                            )
                            Text(
                                getJsonString(s, "name") ?: "",
                                style = ComposeTheme.styles.contentHeavy,
                                color = detailC,
                                maxLines = 1,
                                overflow = TextOverflow.Clip
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun workoutCard(c: JsonObject) =
    shell {
        val w = Theme.primary
        Column {
            val cat = getJsonString(c, "category") ?: ""
            // The badge is hidden only for exactly "DEFAULT". A missing category becomes "" and
            // still shows an empty badge.
            if (cat != "DEFAULT") Surface(
                Modifier
                    .background(
                        w,
                        RoundedCornerShape(10.dp)
                    )
                    .padding(bottom = 4.dp)
            ) {
                Row(
                    Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(cat, style = ComposeTheme.styles.contentHeavy, color = w)
                }
            }
            // The sets label is added only when sets is above zero.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    (c.jsonDouble("duration") ?: 0.0).toString(),
                    style = ComposeTheme.styles.body(),
                    color = Theme.primaryContainer
                )
                Text(
                    " min", style = ComposeTheme.styles.tabularLabelStyle(),
                    color = Theme.secondary, modifier = Modifier.padding(
                        start = 2.dp,
                        bottom = 4.dp
                    )
                )
                (c.jsonDouble("sets") ?: 0.0).takeIf { it > 0 }?.let { s ->
                    Spacer(Modifier.width(8.dp)); Text(
                    "$s sets", style = ComposeTheme.styles.tabularLabelStyle(), color =
                    Theme.secondary, modifier = Modifier.padding(bottom = 4.dp)
                )
                }
            }
        }
    }

@Composable
fun eventRow(c: JsonObject) =
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The raw start string is passed through and may be null.
        dateTile(getJsonString(c, "start"))
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                getJsonString(c, "title") ?: "",
                color = Theme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The start shows an English weekday with the time, and the end shows only the time,
            // e.g. "Tue 09:00 – 10:30". An unparsable part is dropped and no dash is left behind.
            val timeline = listOf(
                parseDateTime(getJsonString(c, "start"))?.format(
                    DateTimeFormatter.ofPattern(
                        "EEE HH:mm", Locale.ENGLISH
                    )
                ),
                parseDateTime(getJsonString(c, "end"))?.format(DateTimeFormatter.ofPattern("HH:mm"))
            ).filterNotNull().joinToString(" – ")
            // A blank timeline, missing location or missing recurrence is left out. Recurrence
            // gets a ↻ prefix and the parts are joined with a spaced middle dot.
            Text(
                listOfNotNull(
                    timeline.takeIf { it.isNotBlank() },
                    getJsonString(c, "location"),
                    getJsonString(c, "recurrence")?.let { "\u21bb $it" }
                ).joinToString("  ·  "), style = ComposeTheme.styles.tabularLabelStyle(),
                color = Theme.onSurface,
                maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
    }
