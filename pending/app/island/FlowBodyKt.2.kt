package app.island

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import kotlinx.serialization.json.JsonObject
import java.time.Instant
import java.time.ZoneId

/** Dispatches a step's body by category. */
@Composable
fun renderFlowBody(
    step: IslandStep, category: SuggestionCategory, json: JsonObject?,
    appear: Float, settle: Float, accent: Color, money: Long,
) {
    // Kinds with a dedicated body draw it themselves; stop here once they have.
    if (json != null && json.getJsonString("kind") in settledBodyKinds && SettledKindBody(json, settle)) return
    // Timed kinds are tried only when no settled body was drawn. If either helper returns false,
    // the category body below is used instead.
    if (json != null && json.getJsonString("kind") in timedBodyKinds &&
        TimedKindBody(json, settle, appear, money)
    ) return

    when (category) {
        SuggestionCategory.Dm -> {
            // Items without a domain are dropped before the empty check.
            val avatars = json?.getJsonObjectList("items")?.mapNotNull { it.getJsonString("domain") }
                ?: emptyList()
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no domains, five placeholder dots fade in one after another, driven by
                // appear. At appear 0.2, dot 2 has alpha (0.32 − 0.24) × 3 = 0.24.
                if (avatars.isEmpty()) {
                    (0 until 5).forEach { i ->
                        Dot(clamp01((1.6f * appear - i * .12f) * 3f))
                    }
                } else {
                    // At most six icons are shown, each fading in 0.08 of settle after the one
                    // before. At settle 0.1, icon 1 has alpha (0.1 − 0.08) × 4 = 0.08.
                    avatars.take(6).forEachIndexed { i, domain ->
                        val at = clamp01((settle - i * .08f) * 4f)
                        Box(
                            Modifier.size(30.dp).clip(CircleShape).background(Color(0xFF1C1C1E)),
                            contentAlignment = Alignment.Center,
                        ) {
                            AsyncImage(
                                "https://www.google.com/s2/favicons?domain=" + domain + "&sz=64",
                                domain,
                                modifier = Modifier.size(16.dp).clip(RoundedCornerShape(4.dp)),
                                alpha = at,
                            )
                        }
                    }
                }
            }
        }
        SuggestionCategory.Money -> {
            // A missing amount shows as zero, not as a placeholder.
            val amount = json?.getJsonDouble("amount") ?: 0.0
            Row(verticalAlignment = Alignment.Bottom) {
                Column(Modifier.weight(1f)) {
                    Text(
                        formatUsd(amount * easeIn(settle)),
                        color = Clr.forest, fontSize = 34.sp, fontWeight = FontWeight.SemiBold,
                    )
                    json?.getJsonString("line")?.let {
                        Text(
                            it, color = Clr.ink3, fontSize = 13.sp,
                            overflow = TextOverflow.Ellipsis, maxLines = 1,
                        )
                    }
                }
                val bars = json?.getJsonDoubleList("bars") ?: emptyList()
                if (bars.isNotEmpty()) Bars(bars, settle, Clr.cyan)
            }
        }
        SuggestionCategory.Spend -> {
            val amount = json?.getJsonDouble("amount") ?: 0.0
            val currency = json?.getJsonString("currency") ?: "USD"
            // The amount counts up from zero as settle eases in. A Unicode minus sign is prefixed
            // to the formatted value.
            val shown = easeIn(settle) * amount
            val line = "\u2212" + formatCurrency(shown, currency)
            Text(line, color = Clr.forest, fontSize = 30.sp, fontWeight = FontWeight.SemiBold)
            // Budget is used only when it is a JSON object that has a pct.
            json?.get("budget")?.let { it as? JsonObject }?.let { budget ->
                val pct = budget.getJsonDouble("pct")
                if (pct != null) {
                    Spacer(Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // pct is a percentage, so 45 fills 0.45 of the bar once eased. Only values
                        // above 90 turn pink; exactly 90 stays peach.
                        Bar(
                            (pct / 100.0).toFloat() * easeIn(settle),
                            color = if (pct > 90) Clr.pink else Clr.peach,
                            modifier = Modifier.weight(1f),
                        )
                        Spacer(Modifier.width(10.dp))
                        Text(
                            "${pct.toInt()}% of budget",
                            color = Clr.ink3, fontSize = 12.5.sp,
                        )
                    }
                }
            }
        }
        SuggestionCategory.agent -> {
            val text = json?.getJsonString("text") ?: ""
            // Typing dots show until settle is positive and the text is non-blank.
            if (settle <= 0f || text.isBlank()) {
                Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                    (0 until 3).forEach { i ->
                        // One dot lit at a time, advancing every 300 ticks of money.
                        val on = ((money / 300 + i) % 3).let { (it == 0L) }
                        Dot((if (on) 1f else 0f) * .6f + .4f)
                    }
                }
            } else {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    Text(
                        text,
                        Modifier.widthIn(max = 280.dp).clip(RoundedCornerShape(18.dp))
                            .background(Color(0xFF0A84FF))
                            .padding(horizontal = 13.dp, vertical = 8.dp),
                        color = Color.White,
                        fontSize = 14.5.sp, overflow = TextOverflow.Ellipsis, maxLines = 3,
                    )
                }
            }
        }
        SuggestionCategory.digest -> {
            val items = json?.getJsonObjectList("items")?.take(3)
            Column(verticalArrangement = Arrangement.spacedBy(7.dp)) {
                // The bar stands in only when items is null. An empty list gives an empty column,
                // because forEachIndexed returns Unit and not null.
                items?.forEachIndexed { i, it ->
                    val at = clamp01((settle - i * .12f) * 4f)
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            Modifier.size(7.dp).clip(CircleShape)
                                .background(if (it.getJsonString("unread") == "true") Clr.blue else Color(0x55FFFFFF)),
                        )
                        Spacer(Modifier.width(9.dp))
                        Text(
                            it.getJsonString("from") ?: "", color = Color.White.copy(alpha = at),
                            fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1,
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            it.getJsonString("subject") ?: "",
                            color = Clr.ink3.copy(alpha = Clr.ink3.alpha * at),
                            fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1,
                        )
                    }
                } ?: Bar(appear, accent)
            }
        }
        SuggestionCategory.tasks -> {
            val items = json?.getJsonObjectList("items")?.take(4)
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // As with the digest, only a null list falls back to the bar. An empty list
                // renders nothing.
                items?.forEachIndexed { i, it ->
                    val done = it.getJsonString("done") == "true" && settle > i * .15f
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            Modifier.size(16.dp).clip(CircleShape)
                                .background(if (done) Clr.cyan else Color(0x22FFFFFF)),
                        )
                        Spacer(Modifier.width(9.dp))
                        Text(
                            it.getJsonString("title") ?: "",
                            color = (if (done) Clr.ink3 else Color.White),
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis, maxLines = 1,
                        )
                    }
                } ?: Bar(appear, accent)
            }
        }
        SuggestionCategory.next_up -> {
            val due = json?.getJsonString("due")
                ?.let {
                    // The time is always shown in one fixed zone, whatever the device zone.
                    // LocalTime.toString gives "HH:mm" or longer, so take(5) keeps hours and
                    // minutes. A missing or unparseable value shows an em dash.
                    runCatching {
                        Instant.parse(it)
                            .atZone(ZoneId.of("Africa/Lagos"))
                            .toLocalTime()
                            .toString()
                            .take(5)
                    }.getOrNull()
                } ?: "\u2014"
            Text(
                due,
                color = Clr.forest, fontSize = 32.sp, fontWeight = FontWeight.SemiBold,
            )
        }
        SuggestionCategory.meetings_today -> {
            val items = json?.getJsonObjectList("items")?.take(3)
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items?.forEachIndexed { i, it ->
                    val start = it.getJsonString("start")
                        ?.let { s ->
                            runCatching {
                                // A missing or unparseable start leaves the 48dp time column blank
                                // but still keeps its width.
                                Instant.parse(s)
                                    .atZone(ZoneId.of("Africa/Lagos"))
                                    .toLocalTime()
                                    .toString()
                                    .take(5)
                            }.getOrNull()
                        } ?: ""
                    // Rows stagger by 0.12 of settle. The row tint goes from alpha 0.04 to 0.26 as
                    // the row settles.
                    val at = clamp01((settle - i * .12f) * 4f)
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(start, Modifier.width(48.dp), color = Clr.ink3, fontSize = 13.sp)
                        Box(
                            Modifier.weight(1f).clip(RoundedCornerShape(8.dp))
                                .background(accent.copy(alpha = at * .22f + .04f))
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                        ) {
                            Text(
                                it.getJsonString("title") ?: "", color = Color.White, fontSize = 13.5.sp,
                                overflow = TextOverflow.Ellipsis, maxLines = 1,
                            )
                        }
                    }
                } ?: Bar(appear, accent)
            }
        }
        SuggestionCategory.image -> {
            val url = json?.getJsonString("url")
            Box(
                Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFF1C1C1E)),
            ) {
                if (url != null) {
                    AsyncImage(
                        url, json?.getJsonString("prompt"),
                        modifier = Modifier.fillMaxWidth().height(120.dp),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    // With no url, a tinted strip grows across the frame as appear rises.
                    Box(Modifier.fillMaxWidth(appear).height(120.dp).background(accent.copy(alpha = 0.25f)))
                }
            }
        }
        SuggestionCategory.metric -> {
            val total = json?.getJsonDouble("total")
            val target = json?.getJsonDouble("target")
            // A positive target keeps the ratio finite. Total 30 of target 40 fills the bar to
            // 0.75 at full settle.
            if (total != null && target != null && target > 0) {
                Text(
                    "${(total * easeIn(settle)).toInt()} / ${target.toInt()}",
                    color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(6.dp))
                Bar(easeIn(settle) * (total / target).toFloat(), Clr.blue)
            } else Bar(appear, accent)
        }
        SuggestionCategory.code -> {
            // The first present value wins: value, then text, then the step label.
            val value = json?.getJsonString("value")
                ?: json?.getJsonString("text")
                ?: step.label
            // Alpha runs from 0.4 at settle 0 to 1.0 at settle 1.
            Text(
                value, color = Color.White.copy(alpha = settle * .6f + .4f), fontSize = 14.5.sp,
                overflow = TextOverflow.Ellipsis, maxLines = 3,
            )
        }
        SuggestionCategory.motion -> {
            Bar(appear, accent)
        }
    }
}
