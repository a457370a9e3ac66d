package global.tar.greatsage.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType

/**
 * Computes the right [IslandActivity] from the raw signals the viewmodel
 * already tracks. Pure function so it's easy to call from any composable.
 *
 * The rule is intentionally simple: a single "what's running" surface that
 * arbitrates between listening, speaking, tool calls, streaming reasoning
 * text and thinking. If multiple are true, the first one in that order wins.
 */
fun islandActivity(
    isThinking: Boolean,
    isListening: Boolean = false,
    isSpeaking: Boolean = false,
    runningTool: String? = null,
    reasoning: String = "",
): IslandActivity = when {
    isListening -> IslandActivity.Busy("Listening", state = ThinkingOrbState.LISTENING)
    isSpeaking -> IslandActivity.Busy("Speaking", state = ThinkingOrbState.COMPOSING)
    // A blank tool name does not count as a running tool, so it falls through to reasoning or
    // thinking. The isNullOrBlank contract lets runningTool be used as non-null below.
    !runningTool.isNullOrBlank() -> IslandActivity.Busy(
        label = prettyTool(runningTool),
        tool = runningTool,
        state = thinkingOrbStateForTool(runningTool),
    )
    reasoning.isNotBlank() -> IslandActivity.Busy(
        label = reasoningTail(reasoning),
        state = ThinkingOrbState.WORKING,
    )
    isThinking -> IslandActivity.Busy(label = "Thinking", state = ThinkingOrbState.WORKING)
    else -> IslandActivity.Idle
}

/**
 * Pull the most recent readable fragment out of streaming reasoning text.
 * Collapses whitespace, then keeps the last sentence-ish fragment, truncated
 * to its last [max] characters so the island label never wraps.
 */
private fun reasoningTail(raw: String, max: Int = 64): String {
    val clean = raw.replace(Regex("\\s+"), " ").trim()
    // Whitespace-only input collapses to empty and falls back to the same label as plain thinking.
    if (clean.isEmpty()) return "Thinking"
    // Prefer the last meaningful sentence-ish fragment.
    val lastDot = clean.dropLast(1).lastIndexOfAny(charArrayOf('.', '!', '?', '\n'))
    // Splits only when at least two characters follow the punctuation; otherwise the whole cleaned
    // text is kept.
    val tail = if (lastDot >= 0 && lastDot < clean.length - 2) {
        clean.substring(lastDot + 1).trim()
    } else clean
    // Keeps the last max characters with a leading ellipsis, so the label is at most max + 1
    // characters (65 by default).
    return if (tail.length <= max) tail else "…" + tail.takeLast(max)
}

/**
 * Only the first character is uppercased, so "read_file" becomes "Read file".
 */
private fun prettyTool(raw: String): String {
    val s = raw.replace('_', ' ').replace('-', ' ').trim()
    return s.replaceFirstChar { it.uppercase() }
}

/**
 * Dynamic Island-style status pill.
 *
 * Idle, it shows the title and a version line; busy, it shows an orb with
 * the current activity label and tool. Its height animates between the two
 * states.
 */
@Composable
fun DynamicIsland(
    title: String,
    activity: IslandActivity,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    trailing: (@Composable (() -> Unit))? = null,
    leading: (@Composable (() -> Unit))? = null,
    /** Optional glyph shown in place of the spinning sigil on IDLE. */
    idleIcon: androidx.compose.ui.graphics.vector.ImageVector? = null,
    idleTint: Color = SageColors.textSecondary,
) {
    // Any activity that is not Busy, including Idle, takes the idle layout.
    val busy = activity as? IslandActivity.Busy
    // Taller while busy to fit the label and tool line.
    val height by animateDpAsState(
        targetValue = if (busy != null) 56.dp else 46.dp,
        animationSpec = spring(Spring.DampingRatioNoBouncy, 520f),
        label = "islandHeight",
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(
                Brush.verticalGradient(
                    0f to SageColors.bgBase.copy(alpha = 0.82f),
                    1f to Color.Transparent,
                ),
            )
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller's leading slot always comes before the orb or idle glyph, with its own 6 dp
        // gap.
        if (leading != null) {
            leading()
            Spacer(Modifier.width(6.dp))
        }

        // Leading: orb (when busy), or the idle icon / slowly rotating logo (when idle).
        if (busy != null) {
            ThinkingOrb(
                state = busy.state,
                size = 26.dp,
                tint = orbTintFor(busy.state, busy.tool),
            )
            Spacer(Modifier.width(10.dp))
        } else {
            if (idleIcon != null) {
                Icon(
                    imageVector = idleIcon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = idleTint,
                )
            } else {
                // Idle = just a slowly-spinning watermark, sized like an orb.
                val transition = androidx.compose.animation.core.rememberInfiniteTransition(
                    label = "islandIdle",
                )
                // One full turn per 9000 ms with linear easing gives a steady 40 degrees per
                // second, with no pause at the wrap from 360 back to 0.
                val angle by transition.animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = androidx.compose.animation.core.infiniteRepeatable(
                        animation = androidx.compose.animation.core.tween(9000, easing = LinearEasing),
                    ),
                    label = "islandSpin",
                )
                // Tinted to `textSecondary` so it reads as a calm watermark.
                androidx.compose.foundation.Image(
                    painter = androidx.compose.ui.res.painterResource(
                        global.tar.greatsage.R.drawable.ic_great_sage_logo,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(22.dp)
                        .graphicsLayer { rotationZ = angle },
                    colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(
                        SageColors.textSecondary,
                    ),
                )
            }
            // This gap follows either the idle icon or the spinning logo, so the title starts at
            // the same offset in both idle cases.
            Spacer(Modifier.width(10.dp))
        }

        // Center: activity label and tool line when busy, title and version line when idle.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (busy != null) {
                Text(
                    text = busy.label,
                    color = SageColors.textPrimary,
                    style = SageType.monoLabel.copy(fontSize = 12.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.height(3.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Led(color = SageColors.green, size = 4.dp, pulsing = true)
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = busy.tool?.uppercase() ?: "RUNNING",
                        color = SageColors.textMuted,
                        style = SageType.monoSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            } else {
                Text(
                    text = title,
                    color = SageColors.textPrimary,
                    style = SageType.monoLabel.copy(fontSize = 12.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.height(3.dp))
                // Idle subtitle: version, plus the subtitle when present.
                val line = buildString {
                    append("V").append("3.1.9-omega")
                    // Only a null subtitle is skipped. An empty one still adds the separator. With
                    // subtitle "local" the line reads "V3.1.9-omega · LOCAL".
                    if (subtitle != null) append(" · ").append(subtitle.uppercase())
                }
                Text(
                    text = line,
                    color = SageColors.textMuted,
                    style = SageType.monoSmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // The spacer is added only with a trailing slot, so the centre column reaches the padding
        // when there is none.
        if (trailing != null) {
            Spacer(Modifier.width(10.dp))
            trailing()
        }
    }
}
