package app.ui.components3

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.dialog.ComplicationFactory
import glass.glassSurface
import global.tar.greatsage.data.SystemQuest
import kotlinx.serialization.json.JsonObject
import app.chart.ColorPalette
import app.chart.TypographyStyles
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun renderQuestsCard(json: JsonObject) {
    // A quest without an id gets -(index+1), so the third item lacks one and becomes -3. These ids
    // are unique per position and never zero.
    val items = json.arr("items").mapIndexed { i, q ->
        SystemQuest(
            id = q.dbl("id")?.toLong() ?: (-(i + 1).toLong()),
            stat = q.str("stat").orEmpty(),
            title = q.str("title").orEmpty(),
            skill = "",
            level = 0,
            exerciseName = q.str("method").orEmpty(),
            status = if (q.bool("done")) "done" else "pending",
            rewardXp = (q.dbl("xp") ?: 0.0).toInt(),
            isPenalty = q.bool("penalty"),
            kind = q.str("kind"),
            horizon = q.str("horizon") ?: "daily",
            progress = (q.dbl("have") ?: 0.0).toInt(),
            target = (q.dbl("need") ?: 0.0).toInt(),
        )
    }
    // A missing horizon defaults to "daily" above, so such items land here. Every item falls into
    // exactly one of the two lists.
    val daily = items.filter { it.horizon == "daily" }
    val bounty = items.filter { it.horizon != "daily" }
    // Accent and dim colours come from the palette while the fallback scheme is active, and from
    // that scheme's own tones otherwise.
    val accent = if (ThemeColors.fallbackScheme.isActive) ColorPalette.base else ThemeColors.fallbackScheme.tone1
    val dim = if (ThemeColors.fallbackScheme.isActive) ColorPalette.soft else ThemeColors.fallbackScheme.tone3
    // Only daily quests count toward the cleared total and the dial. Bounties never affect "of N
    // cleared".
    val done = daily.count { it.isDone }
    // Fade-in of the whole card on first composition.
    val appear = remember { Animatable(0f) }
    // Keyed on Unit, so the fade runs once when the card enters composition and does not restart
    // on recomposition.
    LaunchedEffect(Unit) { appear.animateTo(1f) }
    // Day identity is derived client-side, never from the payload.
    val dowGlyph = remember { ComplicationFactory.forDay(LocalDate.now().dayOfWeek).label }
    val dayName = remember { LocalDate.now().dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { alpha = appear.value }
            .glassSurface(RoundedCornerShape(24))
            .padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Week dial with the rank in its center.
            dayDial(
                states = daily.map { it.isDone },
                centerLabel = json.str("rank") ?: "?",
                primary = accent,
                modifier = Modifier.size(62.dp),
            )
            Spacer(Modifier.width(14.dp))
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // Header: day name and day glyph.
                Text(
                    text = "${dayName.uppercase()} · ${dowGlyph.uppercase()}",
                    style = TypographyStyles.caption,
                    color = dim,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Row(verticalAlignment = Alignment.Bottom) {
                    Text("$done", style = TypographyStyles.headlineMedium, color = accent)
                    Text(
                        " of ${daily.size} cleared",
                        style = TypographyStyles.labelSmall,
                        color = dim,
                        modifier = Modifier.padding(start = 2.dp, bottom = 4.dp),
                    )
                }

                // XP still on the board for the open daily quests.
                val pendingXp = daily.filter { !it.isDone }.sumOf { it.rewardXp }
                Text(
                    text = if (pendingXp > 0) "+${pendingXp} XP still on the board" else "Board clear",
                    style = TypographyStyles.labelSmall,
                    color = if (pendingXp > 0) dim else ColorPalette.tone1,
                )
            }

            // Overall rating; absent when the payload has none.
            json.dbl("ovr")?.let { ovr ->
                Column(horizontalAlignment = Alignment.End) {
                    val ratingTo = ovr
                    Text(
                        countUp(ratingTo).toInt().toString(),
                        style = TypographyStyles.headlineMedium,
                        color = accent,
                    )
                    Text(
                        "OVR",
                        style = TypographyStyles.caption,
                        color = dim,
                    )
                }
            }
        }

        gap(12.dp)
        daily.forEachIndexed { i, q ->
            chatQuestRow(q, i, accent, dim)
            // The gap follows every row, including the last one.
            gap(6.dp)
        }
        if (bounty.isNotEmpty()) {
            gap(6.dp)
            Text("THIS WEEK AND BOUNTIES", style = TypographyStyles.caption, color = dim, modifier = Modifier.padding(start = 4.dp, bottom = 6.dp))
            bounty.forEachIndexed { i, q ->
                chatQuestRow(q, daily.size + i, accent, dim)
                gap(6.dp)
            }
        }
    }
}

@Composable
fun renderReminderCard(json: JsonObject) {
    // A "watch" kind shows OBSERVATION, a missing kind shows no subtitle, and any other value
    // shows REPETITION.
    shell { GlowTitle(json.str("title").orEmpty(), when (json.str("kind")) { "watch" -> "OBSERVATION"; null -> null; else -> "REPETITION" }); ToolMarkdown(json.str("desc").orEmpty()) }
}

@Composable
fun renderRemindersCard(json: JsonObject) {
    shell { GlowTitle("OBSERVATIONS AND REPETITIONS", "ARMED"); ToolMarkdown(json.str("lines").orEmpty()) }
}

// ─── Screen time ─────────────────────────────────────────────────────────────

@Composable
fun renderScreenTimeCard(json: JsonObject) {
    // A fractional value is truncated and a missing value becomes 0, which renders as "0m".
    val minutes = json.dbl("minutes")?.toInt() ?: 0
    val apps = json.arr("apps")
    shell {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = formatHoursMinutes(minutes),
                style = TypographyStyles.headlineMedium.copy(fontWeight = FontWeight.Bold),
                color = MonochromeSpecs.SURFACE_PURE_BLACK,
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = "today",
                style = TypographyStyles.labelSmall.copy(fontWeight = FontWeight.Bold),
                color = MonochromeSpecs.SURFACE_GLASS,
                modifier = Modifier.padding(bottom = 2.dp),
            )
        }
        // With no apps, the list and its top spacing are both skipped.
        if (apps.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            apps.forEach { app ->
                val appMin = app.dbl("minutes")?.toInt() ?: 0
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = app.str("name").orEmpty(),
                        style = TypographyStyles.labelSmall.copy(fontWeight = FontWeight.Bold),
                        color = MonochromeSpecs.SURFACE_PURE_BLACK,
                        maxLines = 1,
                        modifier = Modifier.weight(1f),
                    )
                    Text(
                        text = formatHoursMinutes(appMin),
                        style = TypographyStyles.labelSmall,
                        color = MonochromeSpecs.SURFACE_GLASS,
                    )
                }
            }
        }
        Spacer(Modifier.height(14.dp))
        Text(
            text = "${MonochromeSpecs.SYSTEM_PREFIX} Daily screen-time board active. Watching every idle minute, punishing without mercy.",
            style = TypographyStyles.caption.copy(fontStyle = FontStyle.Italic),
            color = MonochromeSpecs.SURFACE_GLASS,
        )
    }
}

/**
 * This splits whole minutes into hours and a remainder. 135 gives "2h 15m", 45 gives "45m", and 0
 * gives "0m". Under an hour, the hour part is dropped.
 */
private fun formatHoursMinutes(totalMinutes: Int): String {
    val h = totalMinutes / 60
    val m = totalMinutes % 60
    return if (h > 0) "${h}h ${m}m" else "${m}m"
}
