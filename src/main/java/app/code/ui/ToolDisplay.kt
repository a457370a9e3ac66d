/*
 * Maps tool identifiers to a display look (colour, icon and verb), turns that verb into a label
 * that depends on the tool's status, and formats durations, ages, counts and costs as short
 * strings. It also provides three small composables: a pulsing dot, a tinted icon and a braille
 * spinner. forTool builds the ToolLook whose verb statusLabel then looks up in toolVerbs. Verbs
 * with no entry there, such as "Subagent", "Wait", "Stop" and fallback names, are shown unchanged
 * whatever the status.
 */
@file:JvmName("ToolDisplay")
package app.code.ui

import androidx.compose.ui.unit.times
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import global.tar.greatsage.R
import kotlinx.coroutines.delay
import app.code.ui.compose.AppTheme
import androidx.compose.animation.core.FastOutSlowInEasing

// Tool verb -> (label while running, label once completed)
internal val toolVerbs: Map<String, Pair<String, String>> = mapOf(
    "Run" to ("Running" to "Ran"),
    "Read" to ("Reading" to "Read"),
    "Find files" to ("Finding files" to "Found files"),
    "Search" to ("Searching" to "Searched"),
    "List" to ("Listing" to "Listed"),
    "Edit" to ("Editing" to "Edited"),
    "Write" to ("Writing" to "Wrote"),
    "Fetch" to ("Fetching" to "Fetched"),
    "Search web" to ("Searching the web" to "Searched the web"),
    "Todos" to ("Updating todos" to "Updated todos"),
    "Skill" to ("Using skill" to "Used skill"),
    "Ask" to ("Asking" to "Asked"),
    "Image" to ("Making image" to "Made image"),
    "Diagnostics" to ("Checking" to "Checked"),
)

/**
 * BrailleSpinner cycles through these frames in list order. Its index wraps with a modulo over the
 * list size, so frames can be added or removed without other changes.
 */
internal val brailleFrames: List<String> = listOf(
    "\u280b", "\u2819", "\u2839", "\u2838", "\u283c", "\u2834", "\u2826", "\u2827", "\u2807", "\u280f",
)

/** ToolLook keeps its colour as the packed value. */
private fun ToolLook(color: Color, icon: Int, verb: String) = ToolLook(color.value.toLong(), icon, verb)

internal fun forTool(tool: String): ToolLook = when (tool) {
    "bash" -> ToolLook(AppTheme.primaryColor(), R.drawable.ic_terminal_24, "Run")
    "read" -> ToolLook(AppTheme.secondaryColor(), R.drawable.ic_file_24, "Read")
    "list" -> ToolLook(AppTheme.infoColor(), R.drawable.ic_list_24, "List")
    "glob" -> ToolLook(AppTheme.infoColor(), R.drawable.ic_folder_24, "Find files")
    "grep" -> ToolLook(AppTheme.infoColor(), R.drawable.ic_search_24, "Search")
    "edit", "patch", "multiedit", "apply_patch" -> ToolLook(AppTheme.accentColor(), R.drawable.ic_edit_24, "Edit")
    "write" -> ToolLook(AppTheme.successColor(), R.drawable.ic_edit_document, "Write")
    "webfetch" -> ToolLook(AppTheme.infoColor(), R.drawable.ic_globe_24, "Fetch")
    "websearch" -> ToolLook(AppTheme.infoColor(), R.drawable.ic_web_search_24, "Search web")
    "todowrite", "todoread" -> ToolLook(AppTheme.successColor(), R.drawable.ic_check_circle_24, "Todos")
    "skill" -> ToolLook(AppTheme.accentColor(), R.drawable.ic_book_24, "Skill")
    "question" -> ToolLook(AppTheme.warningColor(), R.drawable.ic_help_testimonial, "Ask")
    "task" -> ToolLook(AppTheme.warningColor(), R.drawable.ic_agent_24, "Subagent")
    "lsp", "diagnostics", "lsp_diagnostics" -> ToolLook(AppTheme.errorColor(), R.drawable.ic_diagnostic_24, "Diagnostics")
    "spawn_agent", "hexahedral_spawn_agent" -> ToolLook(AppTheme.warningColor(), R.drawable.ic_agent_24, "Subagent")
    "wait_agents", "hexahedral_wait_agents" -> ToolLook(AppTheme.warningColor(), R.drawable.ic_agent_24, "Wait")
    "stop_agent", "hexahedral_stop_agent" -> ToolLook(AppTheme.warningColor(), R.drawable.ic_agent_24, "Stop")
    "image" -> ToolLook(AppTheme.accentColor(), R.drawable.ic_image_24, "Image")
    else -> {
        // Prefixed tool names are shown by their name part, underscores as spaces
        if ('_' in tool && tool.trimStart('_').length > 1) {
            // The part after the first underscore is kept, so "mcp_read_file" shows as "Read file".
            // Names like "_" or "_x" fail the length check and fall through to the plain branch.
            ToolLook(AppTheme.secondaryColor(), R.drawable.ic_function_24, tool.substringAfter('_').replace('_', ' ').trim().replaceFirstChar { it.uppercase() })
        } else {
            // This branch handles names without an underscore, plus "_" and "_x" names. It only
            // capitalises the first character, so "foo" becomes "Foo", "_x" stays "_x" and an
            // empty name stays empty.
            ToolLook(AppTheme.textMutedColor(), R.drawable.ic_build_24, tool.replaceFirstChar { it.uppercase() })
        }
    }
}

/**
 * For example, bash with status "running" gives "Running" and with "completed" gives "Ran". Any
 * other status, such as an error, falls back to the bare verb "Run".
 */
internal fun statusLabel(tool: ToolLook, status: String): String {
    val pair = toolVerbs[tool.verb] ?: return tool.verb
    return when (status) {
        "completed" -> pair.second
        "running", "pending" -> pair.first
        else -> tool.verb
    }
}

/**
 * Under a minute the result is seconds with one decimal, so 1530 gives "1.5s". Longer times give
 * whole minutes and truncated leftover seconds, so 125400 gives "2m 5s". Formatting uses the
 * default locale, so the decimal separator may be a comma.
 */
internal fun formatDuration(ms: Long): String = when {
    ms < 60_000 -> "%.1fs".format(ms / 1000.0)
    else -> "${ms / 60_000}m ${(ms / 1000) % 60}s"
}

internal fun formatAge(createdAt: Long): String {
    // A zero or negative timestamp counts as unset and gives an empty string.
    if (createdAt <= 0) return ""
    // Integer division truncates to whole seconds. A timestamp in the future gives a negative
    // difference, which shows as "now".
    val diff = (System.currentTimeMillis() - createdAt) / 1000
    return when {
        diff < 60 -> "now"
        diff < 3600 -> "${diff / 60}m"
        diff < 86400 -> "${diff / 3600}h"
        else -> "${diff / 86400}d"
    }
}

/**
 * 1500 gives "1.5k", and 2000 formats as "2.0k" before the trailing zero is stripped to give "2k".
 * The ",0" replacements handle locales that use a comma as the decimal separator. Negative counts
 * fall through to the plain number.
 */
internal fun formatCount(n: Long): String = when {
    n >= 1_000_000 -> "%.1fM".format(n / 1_000_000.0).replace(".0M", "M").replace(",0M", "M")
    n >= 1_000 -> "%.1fk".format(n / 1_000.0).replace(".0k", "k").replace(",0k", "k")
    else -> n.toString()
}

internal fun formatCost(dollars: Double): String = when {
    // Zero and negative amounts both show as "$0".
    dollars <= 0 -> "$0"
    // Sub-cent amounts keep four decimals, so 0.0042 gives "$0.0042" rather than rounding to
    // "$0.00".
    dollars < 0.01 -> "$%.4f".format(dollars)
    else -> "$%.2f".format(dollars)
}

@Composable
@JvmName("PulseDot")
internal fun PulseDot(
    size: Dp,
    color: Color,
) {
    val transition = rememberInfiniteTransition(label = "pulse")
    // The scale and alpha animations share one transition and the same 1100 ms tween, so the halo
    // fades fully just as it reaches its largest size, then restarts.
    val scale by transition.animateFloat(
        initialValue = 1f,
        targetValue = 2.4f,
        animationSpec = infiniteRepeatable(tween(1100, easing = FastOutSlowInEasing)),
        label = "s",
    )
    val alpha by transition.animateFloat(
        initialValue = 0.55f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(1100, easing = FastOutSlowInEasing)),
        label = "a",
    )
    // At a scale of 2.4 the halo radius is 1.2 times size. The canvas half-width is 1.3 times
    // size, so the halo never clips.
    Canvas(Modifier.size(2.6f * size)) {
        val radius = (size.toPx() / 2f) * scale
        // The fading halo is drawn first so the solid dot of diameter size paints over its centre.
        drawCircle(color, radius, alpha = alpha, blendMode = BlendMode.SrcOver)
        drawCircle(color, size.toPx() / 2f)
    }
}

@Composable
internal fun CodeIcon(
    iconRes: Int,
    tint: Color,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    // A null content description makes the icon decorative for accessibility. The size is applied
    // after the caller's modifier.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier.size(size),
        tint = tint,
    )
}

@Composable
@JvmName("BrailleSpinner")
internal fun BrailleSpinner(
    color: Color = AppTheme.primaryColor(),
    fontSize: TextUnit = 13.sp,
) {
    // remember keeps the frame index across recompositions. Writing intValue triggers
    // recomposition of the Text.
    val index = remember { mutableIntStateOf(0) }
    // The Unit key starts the effect once per entry into composition. The loop runs until the
    // spinner leaves composition and the coroutine is cancelled.
    LaunchedEffect(Unit) {
        // Advance the spinner frame forever
        while (true) {
            delay(80)
            // With 10 frames at 80 ms each, one full cycle takes 800 ms.
            index.intValue = (index.intValue + 1) % brailleFrames.size
        }
    }
    Text(
        text = brailleFrames[index.intValue],
        style = AppTheme.createTextStyle(fontSize, color),
    )
}
