package app.island

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.actions.AssistantState
import app.common.ComposeHelpers
import app.icons.render
import app.shortcuts.NavigationShortcuts
import app.ui.components3.OrbState
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Composable
fun NewsMark(name: String?, color: Color, size: Int, text: String = "") {
    if (name != null) {
        // Named marks are drawn 4dp larger than size, with the glyph at 56% of size. For size 20
        // that is a 24dp box with an 11.2dp glyph.
        ComposeHelpers.brandIcon(name, (size + 4).dp, (0.56f * size).dp, animate = true)
        return
    }
    val lower = text.lowercase()
    // These keyword checks are tried before the slug rules, so an "email" or "inbox" word always
    // maps to the mail icon. The regex matches only whole words: "mail", "email" and "inbox".
    val entry = when {
        lower.contains("gmail") ||
            Regex("\\b(e?mail|inbox)\\b").containsMatchIn(lower) -> "manage_gmail"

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
    // An empty slug skips the rules entirely. For example, "Open GitHub!" becomes "open_github",
    // but "!!" becomes "".
    val navEntry = if (slug.isEmpty()) {
        null
    } else {
        NavigationShortcuts.keywordRules
            .firstOrNull { (re, _) -> re.matches(slug) }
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
    // White is passed as null, so only a non-white color overrides the orb's own.
    islandOrb(
        OrbState.BREATHING,
        if (color != IslandColors.White) color else null,
        (size + 2).toFloat(),
    )
}

@Composable
fun Right(step: IslandStep, kind: SuggestionCategory, size: Float, thin: Boolean) {
    val card = step.card
    when {
        step.status == "error" -> Text(
            text = "!",
            color = IslandColors.Pink,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )

        // The count is shown only in the non-thin layout, and any fraction is dropped by
        // truncation, so 3.7 shows "3". Error status takes priority over this.
        kind == SuggestionCategory.Inbox && card != null && card.getJsonDouble("count") != null && !thin -> Text(
            text = card.getJsonDouble("count")!!.toInt().toString(),
            color = IslandColors.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )

        else -> Ring(
            isBlue = if (thin) null else 1f,
            color = if (thin) ComposeHelpers.colorFor(step.tool) ?: IslandColors.White else IslandColors.Blue,
            thin = !thin,
        )
    }
}

@Composable
fun Ring(isBlue: Float?, color: Color, thin: Boolean, diameter: Dp = 28.dp) {
    val rotation = islandLoop(0f, 360f, 1_100)
    Canvas(modifier = Modifier.size(diameter)) {
        // The 3.8dp inset is larger than half of the widest 5.5dp stroke (2.75dp), so neither arc
        // is clipped at the canvas edge. The default 28dp canvas gives a 20.4dp arc box.
        val inset = 3.8.dp.toPx()
        val arcTopLeft = Offset(inset, inset)
        val arcSize = Size(size.width - inset * 2, size.height - inset * 2)
        // The caller's flag arrives inverted here, so thin = true draws the spinning arcs and thin
        // = false draws only a small center dot.
        if (thin) {
            rotate(rotation.value) {
                // Paired stops at the same position make hard edges. Here 0.54 to 0.66 stays fully
                // transparent, which leaves a gap in the ring.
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
                // A bright band from 0.36 to 0.62 is drawn over the base arc and turns with it.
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

@Composable
fun VoiceOrb(args: RuleCheck, size: Int) {
    val state = args.state()
    val tool = args.text()
    when {
        state == AssistantState.ERROR -> Box(
            modifier = Modifier.size(size.dp),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(9.dp)
                    .clip(CircleShape)
                    .background(IslandColors.Pink, RectangleShape),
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

        // This case must stay above the plain THINKING case, which would otherwise catch every
        // THINKING state.
        state == AssistantState.THINKING && tool != null && args.useColor() -> islandOrb(
            OrbState.WORKING,
            ComposeHelpers.colorFor(tool) ?: IslandColors.White,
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

@Composable
fun Words(text: String, count: Int, styled: Boolean, muted: Boolean) {
    val scrollState = rememberScrollState()
    var textLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
    val maxHeight = 132.dp
    val maxPx = with(LocalDensity.current) { maxHeight.toPx() }
    // The layout is part of the key so that the scroll runs after the new text has been measured,
    // not before.
    LaunchedEffect(count, text, textLayout) {
        val layout = textLayout ?: return@LaunchedEffect
        // Keep the newest words in view once the text is taller than the visible area.
        if (layout.size.height > maxPx) {
            scrollState.scrollTo(scrollState.maxValue)
        }
    }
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
        color = if (muted) IslandColors.Translucent else Color.White.copy(alpha = 0.94F),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.005).em,
        lineHeight = 22.sp,
        onTextLayout = { textLayout = it },
    )
}

fun JsonObject.getJsonObjectList(key: String): List<JsonObject> {
    val array = get(key) as? JsonArray
    // A missing key or a non-array value gives an empty list. Elements that are not objects are
    // dropped instead of failing the whole list.
    return array?.mapNotNull { runCatching { it.jsonObject }.getOrNull() }.orEmpty()
}

fun clamp01(value: Float): Float {
    // NaN fails both comparisons, so it is returned unchanged rather than clamped.
    return if (value < 0.0f) {
        0.0f
    } else {
        if (value > 1.0f) {
            1.0f
        } else {
            value
        }
    }
}
