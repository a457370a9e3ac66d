/*
 * Draws the island's view of one tool-call step, plus small animated marks, and reads its JSON
 * card leniently. Outside inspection mode, IslandFlow ticks a wall clock every 16 ms. It turns the
 * step's start and completion times into a progress value and a fill that rises only after
 * completion, matches the tool name to a SuggestionCategory, and builds a status line from the
 * card's "kind". It passes progress, fill, clock and card to renderFlowBody, which draws a
 * per-category body from the card's fields. deadlineMillis gives the moment that same progress has
 * finished plus a margin. The other composables draw from their arguments and looping animations.
 */
@file:JvmMultifileClass
@file:JvmName("FlowBodyKt")

package app.island

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.max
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import java.time.Instant
import java.time.ZoneId
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalInspectionMode
import global.tar.greatsage.ui.components.toolColorForName as accentinkFor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import kotlin.math.sin
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.actions.AssistantState
import app.common.ComposeHelpers
import app.icons.render
import app.animation2.IconMapper as NavigationShortcuts
import app.ui.components3.OrbState
import kotlinx.serialization.json.jsonObject

/**
 * Seven packed colour ints built from Long literals with toInt(); the first and last entries hold
 * the same value.
 */
val islandColors =
        intArrayOf(
                0xFF5A_A2FF.toInt(),
                0xFFA7_8BFF.toInt(),
                0xFFFF_7FB8.toInt(),
                0xFFFF_C46B.toInt(),
                0xFF6F_E9B8.toInt(),
                0xFF59_D0FF.toInt(),
                0xFF5A_A2FF.toInt(),
        )

/**
 * Returns null until the step has completed. Otherwise it takes the same finish point as
 * IslandFlow, max(completion, start + 750 ms), adds the 700 ms the fill takes to climb to full
 * from there, then adds 400 ms more. Example: start 1000 and done 1200 give max(1200, 1750) + 1100
 * = 2850; done 3000 gives 3000 + 1100 = 4100.
 */
fun deadlineMillis(item: FlowItem): Long? =
        item.doneAt?.let { completedAt ->
            max(completedAt, item.at + 750L) + 700L + 400L
        }

/** The same deadline for a step in its IslandStep form (startedAtMs / completedAtMs). */
fun deadlineMillis(step: IslandStep): Long? =
        step.completedAtMs?.let { completedAt ->
            max(completedAt, step.startedAtMs + 750L) + 700L + 400L
        }

/**
 * Always formats with the "USD" code, so the result starts with "$".
 */
fun formatUsd(n: Double): String = formatCurrency(n, "USD")

/**
 * Known codes map to a symbol with no space; any other code is printed uppercased and followed by
 * a space. Examples: (1234.5, "eur") gives "€1,234.50", (1234.5, "jpy") gives "JPY 1,234.50", and
 * (-5.0, "usd") gives "$-5.00", with the sign after the symbol.
 */
fun formatCurrency(n: Double, cur: String): String {
    // Locale.ROOT keeps the uppercasing independent of the device language, so lowercase codes
    // still match the cases below.
    val code = cur.uppercase(Locale.ROOT)
    val symbol = when (code) {
        "USD" -> "$"
        "EUR" -> "€"
        "GBP" -> "£"
        "NGN" -> "₦"
        else -> "$code "
    }
    // The US locale fixes the separators whatever the device locale: "%,.2f" rounds to two places
    // and inserts a comma every three digits.
    return "$symbol${String.format(Locale.US, "%,.2f", n)}"
}

/**
 * Null when the key is missing, holds an object or array, or its text does not parse as a number.
 * A quoted numeric string such as "3.5" still yields 3.5, since doubleOrNull parses the
 * primitive's content.
 */
fun JsonObject.getJsonDouble(key: String): Double? = (this.get(key) as? JsonPrimitive)?.doubleOrNull

/**
 * A missing key or a non-array gives an empty list. Elements that are not primitives throw inside
 * jsonPrimitive and are caught, and non-numeric ones are dropped, so [1, "x", {}, "2"] yields
 * [1.0, 2.0].
 */
fun JsonObject.getJsonDoubleList(key: String): List<Double> = (this.get(key) as? JsonArray)?.mapNotNull { runCatching { it.jsonPrimitive.doubleOrNull }.getOrNull() } ?: emptyList()

fun androidx.compose.runtime.MutableState<Int>.getIntValue(): Int = this.value

/**
 * contentOrNull gives null for a JSON null and the raw text for any other primitive. A boolean
 * true and the string "true" therefore both read back as "true", which the "unread" and "done"
 * checks below rely on.
 */
fun JsonObject.getJsonString(key: String): String? = (this.get(key) as? JsonPrimitive)?.contentOrNull


/** Dispatches a step's body by category. */
@Composable
@JvmName("renderFlowBody")
fun renderFlowBody(
    step: IslandStep, category: SuggestionCategory, json: JsonObject?,
    appear: Float, settle: Float, accent: Color, money: Long,
) {
    // Kinds with a dedicated body draw it themselves; stop here once they have.
    if (json != null && json.getJsonString("kind") in settledBodyKinds && SettledKindBody(json, settle)) return
    // Same pattern for timed kinds, which also receive appear and the clock value; a false return
    // falls through to the category bodies.
    if (json != null && json.getJsonString("kind") in timedBodyKinds &&
        TimedKindBody(json, settle, appear, money)
    ) return

    // settle is IslandFlow's post-completion fill and appear its overall progress; each body
    // scales its counters, bars and fades by one or the other.
    when (category) {
        SuggestionCategory.Research -> {
            // Domains come from the card's "items" objects; items without a string "domain" are
            // skipped.
            val avatars = json?.getJsonObjectList("items")?.mapNotNull { it.getJsonString("domain") }
                ?: emptyList()
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no domains, five placeholder dots stagger on appear. At appear 0.5 the
                // argument for dot 0 is (0.8 − 0) × 3 = 2.4 and for dot 4 it is (0.8 − 0.48) × 3 =
                // 0.96, so later dots lag behind.
                if (avatars.isEmpty()) {
                    (0 until 5).forEach { i ->
                        Dot(clamp01((1.6f * appear - i * .12f) * 3f))
                    }
                } else {
                    // At most six favicons are shown. Each one's alpha starts 0.08 of settle after
                    // the previous one and is multiplied by 4, so favicon 2 gets (0.5 − 0.16) × 4
                    // = 1.36 at settle 0.5.
                    avatars.take(6).forEachIndexed { i, domain ->
                        val at = clamp01((settle - i * .08f) * 4f)
                        Box(
                            Modifier.size(30.dp).clip(CircleShape).background(Color(0xFF1C1C1E)),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Loaded asynchronously with the domain as content description, at 16
                            // dp inside a 30 dp dark circle.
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
            // A missing or non-numeric "amount" shows as $0.00.
            val amount = json?.getJsonDouble("amount") ?: 0.0
            Row(verticalAlignment = Alignment.Bottom) {
                Column(Modifier.weight(1f)) {
                    // The amount counts up as easeIn(settle) grows and is always formatted as USD,
                    // whatever currency the card carries.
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
                // The bar chart only appears when "bars" has at least one numeric entry.
                if (bars.isNotEmpty()) Bars(bars, settle, Clr.cyan)
            }
        }
        SuggestionCategory.Spend -> {
            val amount = json?.getJsonDouble("amount") ?: 0.0
            // Unlike Money, Spend honours the card's "currency" and defaults to USD.
            val currency = json?.getJsonString("currency") ?: "USD"
            val shown = easeIn(settle) * amount
            // Prefixed with U+2212 MINUS SIGN rather than a hyphen, so a fully settled spend of
            // 12.5 in "ngn" reads "−₦12.50".
            val line = "\u2212" + formatCurrency(shown, currency)
            Text(line, color = Clr.forest, fontSize = 30.sp, fontWeight = FontWeight.SemiBold)
            json?.get("budget")?.let { it as? JsonObject }?.let { budget ->
                val pct = budget.getJsonDouble("pct")
                // Without a numeric "pct" the budget object draws nothing, not even the spacer.
                if (pct != null) {
                    Spacer(Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The bar length is pct/100 scaled by the eased settle, so pct 45 gives
                        // 0.45 at full settle. It turns pink only above 90.
                        Bar(
                            (pct / 100.0).toFloat() * easeIn(settle),
                            color = if (pct > 90) Clr.pink else Clr.peach,
                            modifier = Modifier.weight(1f),
                        )
                        Spacer(Modifier.width(10.dp))
                        // pct is truncated, so 89.9 reads "89% of budget".
                        Text(
                            "${pct.toInt()}% of budget",
                            color = Clr.ink3, fontSize = 12.5.sp,
                        )
                    }
                }
            }
        }
        SuggestionCategory.Message -> {
            val text = json?.getJsonString("text") ?: ""
            // Typing dots show before the fill starts and whenever the text is blank, so an empty
            // bubble is never drawn.
            if (settle <= 0f || text.isBlank()) {
                Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                    (0 until 3).forEach { i ->
                        // One dot lit at a time, advancing every 300 ticks of money.
                        val on = ((money / 300 + i) % 3).let { (it == 0L) }
                        // money is IslandFlow's clock in ms, so k = money / 300 steps every 300
                        // ms, and dot i is bright when (k + i) % 3 == 0. So k = 3 lights dot 0, k
                        // = 4 lights dot 2 and k = 5 lights dot 1. The bright dot gets 1.0 and the
                        // others 0.4.
                        Dot((if (on) 1f else 0f) * .6f + .4f)
                    }
                }
            } else {
                // The bubble aligns to the end edge and is capped at 280 dp wide and three lines.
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
        SuggestionCategory.Inbox -> {
            // Only the first three items are used. A missing or non-array "items" leaves items
            // null and draws the fallback bar below; an empty array is not null, so it draws
            // nothing.
            val items = json?.getJsonObjectList("items")?.take(3)
            Column(verticalArrangement = Arrangement.spacedBy(7.dp)) {
                items?.forEachIndexed { i, it ->
                    val at = clamp01((settle - i * .12f) * 4f)
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // The dot is blue when "unread" reads "true", which covers both a JSON
                        // boolean and a string.
                        Box(
                            Modifier.size(7.dp).clip(CircleShape)
                                .background(if (it.getJsonString("unread") == "true") Clr.blue else Color(0x55FFFFFF)),
                        )
                        Spacer(Modifier.width(9.dp))
                        // Sender and subject fade in row after row, 0.12 of settle apart, each
                        // offset multiplied by 4.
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
        SuggestionCategory.Checklist -> {
            // Up to four items; as with Inbox, the fallback bar shows only when "items" is absent
            // or not an array.
            val items = json?.getJsonObjectList("items")?.take(4)
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items?.forEachIndexed { i, it ->
                    val done = it.getJsonString("done") == "true" && settle > i * .15f
                    // An item shows as done only when its flag reads "true" and settle has passed
                    // 0.15 × its index, so ticks appear in order. At settle 0.2, items 0 and 1 can
                    // be ticked but item 2 cannot.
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
        SuggestionCategory.Reminder -> {
            // Parses an ISO-8601 instant, converts it to the zone named in the call, and keeps the
            // first five characters of LocalTime.toString(). Those are HH:mm whether or not
            // seconds are printed, so 14:05:30 shows as 14:05. A missing or unparseable value
            // shows an em dash.
            val due = json?.getJsonString("due")
                ?.let {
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
        SuggestionCategory.Schedule -> {
            // Start times use the same parse and zone as Reminder but fall back to an empty
            // string, which leaves the 48 dp time column blank.
            val items = json?.getJsonObjectList("items")?.take(3)
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items?.forEachIndexed { i, it ->
                    val start = it.getJsonString("start")
                        ?.let { s ->
                            runCatching {
                                Instant.parse(s)
                                    .atZone(ZoneId.of("Africa/Lagos"))
                                    .toLocalTime()
                                    .toString()
                                    .take(5)
                            }.getOrNull()
                        } ?: ""
                    val at = clamp01((settle - i * .12f) * 4f)
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(start, Modifier.width(48.dp), color = Clr.ink3, fontSize = 13.sp)
                        // The chip background alpha is at × 0.22 + 0.04, so it goes from 0.04
                        // before the row's turn to 0.26 once fully in.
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
        SuggestionCategory.Image -> {
            val url = json?.getJsonString("url")
            Box(
                Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFF1C1C1E)),
            ) {
                // Without a "url", a placeholder in the accent colour grows across the frame with
                // appear.
                if (url != null) {
                    // ContentScale.Crop fills the 120 dp frame by cutting the image edges instead
                    // of letterboxing; the card's "prompt" serves as content description.
                    AsyncImage(
                        url, json?.getJsonString("prompt"),
                        modifier = Modifier.fillMaxWidth().height(120.dp),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Box(Modifier.fillMaxWidth(appear).height(120.dp).background(accent.copy(alpha = 0.25f)))
                }
            }
        }
        SuggestionCategory.Health -> {
            val total = json?.getJsonDouble("total")
            val target = json?.getJsonDouble("target")
            // Both numbers must be present and target positive, which keeps total / target from
            // dividing by zero; otherwise the generic progress bar shows.
            if (total != null && target != null && target > 0) {
                // Both values are truncated to integers, and total counts up with easeIn(settle).
                Text(
                    "${(total * easeIn(settle)).toInt()} / ${target.toInt()}",
                    color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(6.dp))
                // The ratio is not limited here, so a total above target passes a value above 1 to
                // Bar.
                Bar(easeIn(settle) * (total / target).toFloat(), Clr.blue)
            } else Bar(appear, accent)
        }
        SuggestionCategory.Memory -> {
            // Falls back from "value" to "text" to the step's own label, so some text always
            // shows.
            val value = json?.getJsonString("value")
                ?: json?.getJsonString("text")
                ?: step.label
            // Alpha runs from 0.4 at settle 0 to 1.0 at settle 1.
            Text(
                value, color = Color.White.copy(alpha = settle * .6f + .4f), fontSize = 14.5.sp,
                overflow = TextOverflow.Ellipsis, maxLines = 3,
            )
        }
        SuggestionCategory.Generic -> {
            Bar(appear, accent)
        }
    }
}


/**
 * Renders one step as a header row and a body that cross-fades when the step changes. Before
 * completion, settled only approaches 0.62. fill maps 0.62..1 onto 0..1, so it stays at zero until
 * the step is done and the 700 ms climb begins. The category chosen from the tool name selects the
 * status wording and the body, and fill drives the body's settle animations.
 */
@JvmName("islandFlow")
@Composable
fun IslandFlow(
  step: IslandStep,
  modifier: Modifier = Modifier,
) {
  // The fill eases toward 0.62 over the step's life (`at` onward) and, once
  // `doneAt` has passed, climbs the rest of the way to full.
  // In inspection mode the clock stands past the finish so the settled state shows.
  val finishMs = if (LocalInspectionMode.current) {
    System.currentTimeMillis() + 5_000L
  } else {
    // The clock is remembered state, so each write below recomposes this function and everything
    // derived from it.
    var clock by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on a constant, so the loop starts once when this enters composition and is cancelled
    // when it leaves. The 16 ms delay gives roughly one update per 60 Hz frame.
    LaunchedEffect(true) {
      while (true) {
        clock = System.currentTimeMillis()
        kotlinx.coroutines.delay(16L)
      }
    }
    clock
  }
  val stepAt = step.startedAtMs
  // Clamped at zero so a start time later than the clock cannot produce a negative duration.
  val running = max(0L, finishMs - stepAt).toFloat()
  // Exponential approach with a 900 ms time constant: life is about 0.632 at 900 ms and about
  // 0.950 at 2700 ms, and never reaches 1.
  val life = 1f - exp(-running / 900f)
  // Because life stays below 1, traveled stays below 0.62 until the step completes.
  val traveled = life * 0.62f
  val doneAt = step.completedAtMs
  val settled = if (doneAt != null) {
    // The finish is held at least 750 ms after the start, so a step that completes instantly still
    // shows some travel before it settles.
    val finishAt = max(doneAt, stepAt + 750L)
    if (finishMs >= finishAt) {
      // The ratio reaches 1 exactly 700 ms after finishAt; later times give ratios above 1, which
      // are not limited here.
      val p = easeIn(((finishMs - finishAt).toFloat() / 700f))
      // Blends from traveled up to 1: with traveled 0.6 and p 0.5 the result is 0.8.
      p * (1f - traveled) + traveled
    } else {
      traveled
    }
  } else traveled
  // Maps 0.62..1 of settled onto 0..1, so settled 0.8 gives 0.18 / 0.38 ≈ 0.47. Anything at or
  // below 0.62 gives a non-positive argument.
  val fill = clamp01((settled - 0.62f) / 0.38f)
  val tool = step.tool
  // The first matching rule wins, and containsMatchIn matches substrings, so order matters.
  // "calendar_reminder" becomes Reminder, not Schedule, and "manage_shopping_list" becomes Spend,
  // not Checklist. Only "revenue" is anchored to the whole name.
  val category = when {
    Regex("web_search|deep_research|fetch_url|brave|research|search_web").containsMatchIn(tool) ->
      SuggestionCategory.Research
    Regex("^revenue$|icarus_books|icarus_pledge").containsMatchIn(tool) -> SuggestionCategory.Money
    Regex("track_expense|company_expense|update_expense|manage_shopping|bills").containsMatchIn(tool) ->
      SuggestionCategory.Spend
    Regex("send_telegram|gmail_send|gmail_reply|send_email|whatsapp|send_message").containsMatchIn(tool) ->
      SuggestionCategory.Message
    Regex("gmail_list|gmail_search|gmail_get|inbox").containsMatchIn(tool) -> SuggestionCategory.Inbox
    Regex("manage_tasks|habits|quests|shopping_list").containsMatchIn(tool) -> SuggestionCategory.Checklist
    Regex("reminder|alarm|timer").containsMatchIn(tool) -> SuggestionCategory.Reminder
    Regex("schedule|calendar|event").containsMatchIn(tool) -> SuggestionCategory.Schedule
    Regex("generate_image|image").containsMatchIn(tool) -> SuggestionCategory.Image
    Regex("track_health|water|meal|workout|weight").containsMatchIn(tool) -> SuggestionCategory.Health
    Regex("remember|memory").containsMatchIn(tool) -> SuggestionCategory.Memory
    else -> SuggestionCategory.Generic
  }
  // A step counts as reading while its status is "running" or settled is below 1, so the reading
  // look lasts through the 700 ms climb after completion.
  val isReading = step.status == "running" || settled < 1f
  // The tool's own colour, or white when it has none.
  val phase = accentinkFor(step.tool) ?: ComposeV2IslandColor.White
  Column(modifier = Modifier.fillMaxWidth()) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      flowMark(step, 32.dp, isReading)
      Spacer(Modifier.width(10.dp))
      Column(modifier = Modifier.weight(1f)) {
        // labelFor may return null, in which case the step's raw label is used.
        Text(text = labelFor(step, category) ?: step.label, color = ComposeV2IslandColor.White, fontSize = 15.sp,
          fontWeight = FontWeight.SemiBold,
          maxLines = 1, overflow = TextOverflow.Ellipsis, softWrap = false)
        // Error outranks everything, then comes a reading-phase verb per category. While reading,
        // Reminder, Health, Memory and Generic show the step label instead.
        val status = when {
          step.status == "error" -> "Didn't work"
          isReading -> when (category) {
            SuggestionCategory.Research -> "Reading sources"
            SuggestionCategory.Money -> "Counting"
            SuggestionCategory.Spend -> "Logging"
            SuggestionCategory.Message -> "Typing"
            SuggestionCategory.Inbox -> "Opening mail"
            SuggestionCategory.Checklist -> "Checking"
            SuggestionCategory.Image -> "Painting"
            SuggestionCategory.Schedule -> "Reading your day"
            else -> step.label
          }
          else -> {
            val card = step.card
            // A card of a known kind summarizes itself; any other card falls
            // back to the loose reading, and without one the category decides.
            val typed = if (card != null) {
              // These are the two-argument readers taking the card, not the extensions defined in
              // this file.
              val summary = when (getJsonString(card, "kind")) {
                null -> null
                "expenses" -> "${(getJsonDouble(card, "count") ?: 0.0).toInt()} expenses"
                "icarus_trading" ->
                  "${formatSigned(getJsonDouble(card, "change") ?: 0.0)} over ${getJsonString(card, "range") ?: "30d"}"
                "budget" ->
                  if (getJsonString(card, "action") == "delete") {
                    "Removed"
                  } else {
                    (getJsonString(card, "period") ?: "monthly") +
                      if (getJsonBoolean(card, "recurring")) ", renews" else ""
                  }
                "icarus_payment" ->
                  if ((getJsonDouble(card, "remaining") ?: 0.0) <= 0.0) {
                    "Paid off"
                  } else {
                    formatCurrency(
                      getJsonDouble(card, "remaining") ?: 0.0,
                      getJsonString(card, "currency") ?: "USD"
                    ) + " left"
                  }
                "mast_journal" -> {
                  // Missing "pnl" values count as zero, so trades with pnl 10, -4 and none give "3
                  // trades · " followed by formatSigned(6.0).
                  val trades = getJsonObjectList(card, "trades")
                  var pnl = 0.0
                  for (trade in trades) {
                    pnl += getJsonDouble(trade, "pnl") ?: 0.0
                  }
                  "${trades.size} trades \u00b7 ${formatSigned(pnl)}"
                }
                "icarus_debt" ->
                  if ((getJsonDouble(card, "current") ?: 0.0) <= 0.0) {
                    "Paid off"
                  } else {
                    // A "current" of zero or less, or none, reads "Paid off" before "paid_pct" is
                    // consulted; otherwise "paid_pct" goes straight to formatPercent.
                    formatPercent(getJsonDouble(card, "paid_pct") ?: 0.0) + " paid"
                  }
                "icarus_snowball" -> getJsonString(card, "you_are_here") ?: "On the road"
                "bill" -> when (getJsonString(card, "action")) {
                  "pay" -> "Paid"
                  "stop" -> "Stopped"
                  else -> {
                    val every = getJsonString(card, "every") ?: "monthly"
                    val amount = getJsonDouble(card, "amount") ?: 0.0
                    "$every, ${formatCurrency(amount, getJsonString(card, "currency") ?: "USD")}"
                  }
                }
                "bills" -> formatCurrency(getJsonDouble(card, "monthlyUsd") ?: 0.0, "USD") + " a month"
                "mast_hold" -> "Hold the card to confirm"
                "mast_status" ->
                  if (getJsonBoolean(card, "trading_day")) {
                    // Defaults to 2 allowed trades when "max_trades" is absent, and both counts
                    // are truncated to integers.
                    val maxTrades = (getJsonDouble(card, "max_trades") ?: 2.0).toInt()
                    // Floored at zero, so 3 trades taken against a maximum of 2 reads "0 of 2
                    // trades left".
                    val left = (maxTrades - (getJsonDouble(card, "trades_today") ?: 0.0).toInt()).coerceAtLeast(0)
                    "$left of $maxTrades trades left \u00b7 " +
                      formatCurrency(getJsonDouble(card, "risk_left") ?: 0.0, "USD") + " risk left"
                  } else {
                    getJsonString(card, "next_trading_day")?.let { "Next: $it" } ?: "No trades today"
                  }
                "mast_preview" -> "Waiting for your approval"
                "icarus_debts" -> "${getJsonObjectList(card, "debts").size} debts"
                "icarus_trade" -> {
                  val timeframe = getJsonString(card, "timeframe")
                  val riskReward = getJsonString(card, "risk_reward")
                  // The parts that are present are joined with a middle dot, e.g. "4h · R:R 1:3";
                  // with only one present there is no separator.
                  listOfNotNull(timeframe, riskReward?.let { "R:R $it" }).joinToString(" \u00b7 ")
                }
                "mast_money" -> when (getJsonString(card, "mode")) {
                  "funded" -> "Booked as capital, not profit"
                  "window" -> "Copy the address, then send"
                  "watching" -> "It moves into MT5 the moment it lands"
                  "refused" -> getJsonString(card, "reason") ?: "Refused"
                  else -> "Beside MT5"
                }
                else -> null
              }
              // A typed summary wins whenever it is non-null.
              summary ?: summarizeLoosely(card)
            } else null
            // Reached only when there is no card or the card produced no summary.
            typed ?: when (category) {
              // "total" is truncated, so 12.7 reads "12 sources"; without it the status is "Done".
              SuggestionCategory.Research ->
                card?.let { getJsonDouble(it, "total") }?.let { "${it.toInt()} sources" } ?: "Done"
              SuggestionCategory.Money -> card?.let { getJsonString(it, "period") } ?: "Done"
              // "Logged" always shows, followed by the card's category after a middle dot when
              // present.
              SuggestionCategory.Spend ->
                listOfNotNull(
                  "Logged",
                  card?.let { getJsonString(it, "category") }
                ).joinToString(" \u00b7 ")
              SuggestionCategory.Inbox ->
                card?.let { getJsonDouble(it, "count") }?.let { "${it.toInt()} emails" } ?: "Done"
              SuggestionCategory.Message -> "Delivered"
              SuggestionCategory.Checklist ->
                card?.let { getJsonDouble(it, "count") }?.let { "${it.toInt()} items" } ?: "Done"
              SuggestionCategory.Reminder -> "Set"
              else -> "Done"
            }
          }
        }
        if (isReading) {
          // While reading, the status sweeps under the shimmer mask and may take up to 220 dp
          // instead of shimmer's default width.
          shimmer(status, 12.5.sp, 220.dp)
        } else {
          // Once reading ends, an error shows in pink and any other status in the translucent
          // colour.
          Text(text = status, color = if (step.status == "error") ComposeV2IslandColor.Pink else ComposeV2IslandColor.Translucent,
            fontSize = 12.5.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, softWrap = false)
        }
      }
      // fill goes into rightContent's size slot and isReading into its thin flag.
      rightContent(step, category, fill, isReading)
    }
    // The body below cross-fades only when its key changes; while the key stays the same, the body
    // recomposes in place on every clock tick.
    Spacer(Modifier.height(10.dp))
    // Keyed by the tool and the moment the call started.
    AnimatedContent(
      targetState = step.tool + ":" + step.startedAtMs,
      transitionSpec = { fadeIn() togetherWith fadeOut() },
      label = "flowBody",
      content = {             renderFlowBody(
              step = step,
              category = category,
              json = step.card,
              appear = settled,
              settle = fill,
              accent = phase,
              money = finishMs,
            )
          },
    )
  }
}


/**
 * Centres content in a filled circle of the given size. Clipping comes before the background so
 * the fill is round, and islandTap receives onTap last.
 */
@JvmName("islandRound")
@Composable
internal fun IslandRound(
  color: Color,
  size: Dp,
  onTap: () -> Unit,
  content: @Composable () -> Unit,
) {
  Box(
    Modifier
      .size(size)
      .clip(CircleShape)
      .background(color)
      .islandTap(onTap),
    contentAlignment = Alignment.Center,
    content = { content() },
  )
}

/** Shimmer text — a gradient-mask bar swept across the text. */
@JvmName("shimmer")
@Composable
internal fun shimmer(
  text: String,
  textSize: TextUnit = 13.5.sp,
  maxWidth: Dp = 110.dp,
) {
  // pais comes from islandLoop(-0.6f, 1.6f, 1700) and places the sweep's centre as a multiple of
  // the text width.
  val pais by islandLoop(-0.6f, 1.6f, 1700)
  // The 0.99 alpha layer makes the text draw into its own offscreen layer, so the DstIn rectangle
  // below masks only the text's pixels rather than what lies behind it.
  Text(
    text = text,
    color = Color.White,
    fontSize = textSize,
    fontWeight = FontWeight.Medium,
    letterSpacing = 0.005.em,
    overflow = TextOverflow.Ellipsis,
    softWrap = false,
    maxLines = 1,
    modifier =
      Modifier
        .widthIn(max = maxWidth)
        .graphicsLayer { alpha = 0.99f }
        .drawWithContent {
          drawContent()
          // Bright band centred at the current sweep position, dim elsewhere.
          val x = size.width * pais
          // DstIn keeps the text only as far as the gradient is opaque: full brightness within 0.3
          // widths of x and 35% elsewhere, since a horizontal gradient clamps its end colours
          // beyond startX and endX. With pais at −0.6 the band spans −0.9 to −0.3 widths, wholly
          // left of the text.
          drawRect(
            Brush.horizontalGradient(
              listOf(Color.White.copy(alpha = 0.35f), Color.White, Color.White.copy(alpha = 0.35f)),
              startX = x - size.width * 0.3f,
              endX = x + size.width * 0.3f,
            ),
            blendMode = BlendMode.DstIn,
          )
        },
  )
}

/** Tool bead — a faint full ring + a spinning accent arc, the tool glyph while expanded and a done / error mark otherwise. */
@JvmName("toolBead")
@Composable
internal fun IslandToolBead(
  toolName: String?,
  isExpanded: Boolean,
  isError: Boolean,
  accent: Color?,
  size: Dp = 24.dp,
) {
  // Error overrides any accent; without an accent the default accent colour is used.
  val baseTint = if (isError) ComposeV2IslandColor.Error else (accent ?: ComposeV2IslandColor.Accent)
  // spin supplies the arc's rotating start angle.
  val spin by islandLoop(0f, 360f, 1100)
  // collapse moves to 1 over 380 ms when the bead closes; it fades both the spinning arc and the
  // glyph.
  val collapse by
    animateFloatAsState(
      targetValue = if (isExpanded) 0f else 1f,
      animationSpec = tween(380, easing = FastOutSlowInEasing),
      label = "closed",
    )
  // Same targets as collapse but on a bouncy spring, so the done/error mark can pop slightly past
  // its target as it appears.
  val mark by
    animateFloatAsState(
      targetValue = if (isExpanded) 0f else 1f,
      animationSpec = spring(Spring.DampingRatioMediumBouncy, 400f),
      label = "mark",
    )
  Box(Modifier.size(size), contentAlignment = Alignment.Center) {
    Canvas(Modifier.size(size)) {
      val stroke = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round)
      // Insetting by half the stroke width keeps the stroke inside the canvas instead of clipping
      // at its edges.
      val inset = stroke.width / 2
      val arcSize = Size(this.size.width - stroke.width, this.size.height - stroke.width)
      // The faint full ring at 25% alpha always draws; the 90° accent arc drawn next rides on top
      // of it.
      drawArc(baseTint.copy(alpha = 0.25f), 0f, 360f, false, Offset(inset, inset), arcSize, style = stroke)
      // The accent arc stands still on error and fades out as the bead closes.
      drawArc(
        baseTint,
        if (isError) 0f else spin,
        90f,
        false,
        Offset(inset, inset),
        arcSize,
        alpha = 1f - collapse,
        style = stroke,
      )
    }
    // The glyph is only composed while expanded. On expanding, collapse animates from 1 to 0, so
    // the glyph fades in with it.
    if (isExpanded) {
      Box(Modifier.graphicsLayer { alpha = 1f - collapse }) {
        // At the default 24 dp the glyph is 17 dp; the status mark below is 19 dp with an 11 dp
        // font.
        ToolGlyph(
          toolIcon(toolName),
          toolName,
          null,
          size - 7.dp,
          baseTint,
          collapse2f = 0f,
        )
      }
    }
    // The 0.01 threshold keeps the mark out of composition while it is nearly invisible, and no
    // mark is drawn without a tool name.
    if (mark > 0.01f && toolName !=
      null
    ) {
      Box(Modifier.graphicsLayer { alpha = mark }) {
        ToolStatusMark(
          name = toolName,
          sizeDp = size - 5.dp,
          font = size - 13.dp,
          status = if (isError) "error" else "done",
          expandable = true,
        )
      }
    }
  }
}

/** Waveform — staggered bars bobbing on a shared phase, scaled by [level]. */
@JvmName("wave")
@Composable
internal fun IslandWave(
  level: () -> Float,
  tint: Color = ComposeV2IslandColor.WaveTint,
  bars: Int = 5,
  width: Dp = 22.dp,
  height: Dp = 16.dp,
) {
  // The range 0 to 6.2832 spans one full sine period, looping every 1100 ms.
  val phase by
    islandLoop(0f, 6.2832f, 1100)
  // Per-bar height multipliers, reused cyclically when there are more than seven bars.
  val stagger = floatArrayOf(0.55f, 0.85f, 1f, 0.8f, 0.5f, 0.7f, 0.45f)
  Canvas(Modifier.size(width, height)) {
    // Bars and gaps share one width, with bars in the even slots: 5 bars over 22 dp give 9 slots
    // of about 2.44 dp.
    val gap = this.size.width / (bars * 2 - 1)
    // level is called inside the draw block, so its value is read at draw time; anything outside
    // 0..1 is clamped.
    val amp = level().coerceIn(0f, 1f)
    for (i in 0 until bars) {
      // Neighbouring bars are 0.9 rad apart in phase, and bob maps the sine into 0..1.
      val bob = (sin(phase + i * 0.9f) + 1f) / 2f
      // Height stays between 20% of the canvas at level 0 and 100% when level, stagger and bob are
      // all 1. At level 1, stagger 0.5 and bob 0 it is 0.2 + 0.8 × 0.5 × 0.6 = 44%.
      val barHeight =
        this.size.height * (0.2f + 0.8f * amp * stagger[i % stagger.size] * (0.6f + 0.4f * bob))
      // Bars are centred vertically and fully rounded, since the corner radius is half the bar
      // width.
      drawRoundRect(
        tint,
        topLeft = Offset(i * gap * 2, (this.size.height - barHeight) / 2),
        size = Size(gap, barHeight),
        cornerRadius = CornerRadius(gap / 2),
      )
    }
  }
}


/**
 * Picks one mark for a name or a line of text. A given name goes straight to its brand icon;
 * otherwise keywords in the text pick a brand icon, then a navigation shortcut matching the text's
 * slug. If nothing matches, a breathing orb is drawn. Each found case returns early, so exactly
 * one mark is drawn.
 */
@JvmName("NewsMark")
@Composable
fun NewsMark(name: String?, color: Color, size: Int, text: String = "") {
    if (name != null) {
        ComposeHelpers.brandIcon(name, (size + 4).dp, (0.56f * size).dp, animate = true)
        return
    }
    val lower = text.lowercase()
    val entry = when {
        // "gmail" anywhere, or "mail", "email" or "inbox" as whole words, selects the mail icon;
        // "emails" alone does not match the word rule.
        lower.contains("gmail") ||
            Regex("\\b(e?mail|inbox)\\b").containsMatchIn(lower) -> "manage_gmail"

        // Checked in order, so text naming both telegram and github gets the telegram icon.
        lower.contains("telegram") -> "send_telegram"
        lower.contains("icarus") -> "icarus"
        lower.contains("github") -> "github"
        else -> null
    }
    if (entry != null) {
        ComposeHelpers.brandIcon(entry, size.dp, (0.74f * size).dp, animate = true)
        return
    }
    // Fall back to the shortcut whose keyword rule matches the text's slug.
    val slug = text
        .lowercase()
        .replace(Regex("[^a-z0-9]+"), "_")
        .trim('_')
    // Runs of anything but lowercase letters and digits become underscores, so "Open Settings!"
    // becomes "open_settings". Text with no letters or digits gives an empty slug and skips the
    // lookup.
    val navEntry = if (slug.isEmpty()) {
        null
    } else {
        // matches needs the whole slug to fit a rule, not a substring. The first matching rule
        // wins, and lookupEntry may still return null.
        NavigationShortcuts.keywordRules
            .firstOrNull { it.first.matches(slug) }
            ?.second
            ?.let(NavigationShortcuts::lookupEntry)
    }
    if (navEntry != null) {
        navEntry.render(
            size = (size + 4).dp,
            color = Color.White,
            intensity = 0.4f,
        )
        return
    }
    // White maps to a null colour; any other colour is passed as its packed value converted to
    // Long.
    islandOrb(
        OrbState.BREATHING,
        if (color != ComposeV2IslandColor.White) color.value.toLong() else null,
        (size + 2).toFloat(),
    )
}

/**
 * Fills the header's right-hand slot: a "!" on error, or the inbox count once an inbox step stops
 * reading. Otherwise it draws a Ring. While reading, the Ring gets thin = false and draws a small
 * dot in the tool's colour, or white without one. Afterwards it gets thin = true and draws the
 * rotating blue gradient ring.
 */
@Composable
fun rightContent(step: IslandStep, kind: SuggestionCategory, size: Float, thin: Boolean) {
    val card = step.card
    when {
        step.status == "error" -> Text(
            text = "!",
            color = ComposeV2IslandColor.Pink,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )

        // The null check on "count" here is what keeps the `!!` below from throwing.
        kind == SuggestionCategory.Inbox && card != null && card.getJsonDouble("count") != null && !thin -> Text(
            text = card.getJsonDouble("count")!!.toInt().toString(),
            color = ComposeV2IslandColor.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )

        else -> Ring(
            isBlue = if (thin) null else 1f,
            color = if (thin) ComposeHelpers.colorFor(step.tool) ?: ComposeV2IslandColor.White else ComposeV2IslandColor.Blue,
            thin = !thin,
        )
    }
}

/**
 * Draws two rotating sweep-gradient arcs when thin is true, or otherwise a 1.8 dp dot in the
 * centre.
 */
@JvmName("ring")
@Composable
fun Ring(isBlue: Float?, color: Color, thin: Boolean, diameter: Dp = 28.dp) {
    // The State itself is kept and its value is read inside rotate, so the angle is picked up
    // while drawing.
    val rotation = islandLoop(0f, 360f, 1_100)
    Canvas(modifier = Modifier.size(diameter)) {
        // The 3.8 dp inset leaves room for half of the widest 5.5 dp stroke, 2.75 dp, so neither
        // arc is clipped.
        val inset = 3.8.dp.toPx()
        val arcTopLeft = Offset(inset, inset)
        val arcSize = Size(size.width - inset * 2, size.height - inset * 2)
        if (thin) {
            rotate(rotation.value) {
                // A faint full ring with a bright head near angle 0 and a transparent gap between
                // 0.54 and 0.66 of the turn. The repeated stop positions make hard edges.
                drawArc(
                    brush = Brush.sweepGradient(
                        0f to color,
                        0.1f to color,
                        0.22f to color.copy(alpha = 0.13f),
                        0.54f to color.copy(alpha = 0.04f),
                        0.54f to Color.Transparent,
                        0.66f to Color.Transparent,
                        0.66f to color.copy(alpha = 0.28f),
                        1f to color.copy(alpha = 0.88f),
                        center = center,
                    ),
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = arcTopLeft,
                    size = arcSize,
                    style = Stroke(width = 2.7.dp.toPx(), cap = StrokeCap.Round),
                )
                // A thicker highlight between 0.36 and 0.62 of the turn, peaking at 0.50 and
                // tipped with translucent white, rotating with the base ring.
                drawArc(
                    brush = Brush.sweepGradient(
                        0f to Color.Transparent,
                        0.36f to Color.Transparent,
                        0.36f to color.copy(alpha = 0.82f),
                        0.50f to color.copy(alpha = 0.96f),
                        0.56f to Color.White.copy(alpha = 0.34f),
                        0.62f to Color.Transparent,
                        1f to Color.Transparent,
                        center = center,
                    ),
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = arcTopLeft,
                    size = arcSize,
                    style = Stroke(width = 5.5.dp.toPx(), cap = StrokeCap.Round),
                )
            }
        } else {
            drawCircle(
                color = color,
                radius = 1.8.dp.toPx(),
                center = center,
            )
        }
    }
}

/**
 * Maps the assistant state from args to an orb, checking branches in order. ERROR wins over
 * everything, and THINKING takes the tool's colour only when a tool text is present and useColor()
 * is true.
 */
@JvmName("voiceOrb")
@Composable
fun VoiceOrb(args: RuleCheck, size: Int) {
    val state = args.state()
    val tool = args.text()
    when {
        state == AssistantState.ERROR -> Box(
            modifier = Modifier.size(size.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Clipped to a circle before its rectangular background, so the 9 dp pink dot shows
            // round.
            Box(
                modifier = Modifier
                    .size(9.dp)
                    .clip(CircleShape)
                    .background(ComposeV2IslandColor.Pink, RectangleShape),
            )
        }

        state == AssistantState.LISTENING -> islandOrb(
            OrbState.LISTENING,
            IslandColors.Cyan,
            size.toFloat(),
        )

        state == AssistantState.SPEAKING -> islandOrb(
            OrbState.COMPOSING,
            IslandColors.White,
            size.toFloat(),
        )

        // When the tool has no colour, the orb stays white.
        state == AssistantState.THINKING && tool != null && args.useColor() -> islandOrb(
            OrbState.WORKING,
            ComposeHelpers.colorFor(tool)?.value?.toLong() ?: IslandColors.White,
            size.toFloat(),
        )

        state == AssistantState.THINKING -> islandOrb(
            OrbState.WORKING,
            IslandColors.White,
            size.toFloat(),
        )

        else -> islandOrb(
            OrbState.BREATHING,
            IslandColors.White,
            size.toFloat(),
        )
    }
}

/**
 * Shows streaming text capped at 132 dp tall, scrolling inside that height. When the text, count
 * or layout changes and the laid-out text is taller than the cap, it jumps to the bottom.
 */
@JvmName("words")
@Composable
fun Words(text: String, count: Int, styled: Boolean, muted: Boolean) {
    val scrollState = rememberScrollState()
    // Set by onTextLayout below; because it is state, each new layout restarts the effect with the
    // measured size.
    var textLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
    val maxHeight = 132.dp
    // The cap is converted to pixels so it can be compared with the layout's pixel height.
    val maxPx = with(LocalDensity.current) { maxHeight.toPx() }
    LaunchedEffect(count, text, textLayout) {
        // Nothing happens until the first layout arrives.
        val layout = textLayout ?: return@LaunchedEffect
        // Keep the newest words in view once the text is taller than the visible area.
        if (layout.size.height > maxPx) {
            // scrollTo suspends inside the effect; maxValue is the scroll range reported by
            // verticalScroll.
            scrollState.scrollTo(scrollState.maxValue)
        }
    }
    // When styled, text and count go through filterText; otherwise the text is wrapped as a plain
    // AnnotatedString.
    Text(
        text = if (styled) filterText(
            text,
            count,
            Color.White.copy(alpha = 0.94F),
        ) else {
            AnnotatedString(text)
        },
        modifier = Modifier.fillMaxWidth(1.0F).heightIn(max = maxHeight)
            .verticalScroll(scrollState),
        color = if (muted) ComposeV2IslandColor.Translucent else Color.White.copy(alpha = 0.94F),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.005).em,
        lineHeight = 22.sp,
        onTextLayout = { textLayout = it },
    )
}

/**
 * A missing key or a non-array gives an empty list. Elements that are not objects are dropped,
 * since jsonObject throws for them and runCatching turns that into null.
 */
fun JsonObject.getJsonObjectList(key: String): List<JsonObject> {
    val array = get(key) as? JsonArray
    return array?.mapNotNull { runCatching { it.jsonObject }.getOrNull() }.orEmpty()
}

