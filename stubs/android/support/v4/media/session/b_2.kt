// Stands in for an R8-merged holder under the short name android.support.v4.media.session.b_2 that the files use: n = Glance's Row (androidx.glance.layout.RowKt, alignments as the int each Glance alignment wraps); h = foundation's LazyVerticalGrid; R = CoroutineContext.plus; q = the board verdict's touched row (the app's own);
// k = the cockpit's MonoLabel(text, modifier, color, size) and Q = Modifier.obsidianControl(shape) (global.tar.greatsage.ui.components, the app's own, as the language picker row uses them); c = the overlays' round drop target (the app's own); o = the immersive voice overlay (the app's own); j = the focus screen's entry dialog (the app's own); W = the permissive session's spoken line with its words marked as the voice reaches them (the app's own); b = a cached icon vector. Composables keep the library's parameter order and defaults (a null
// stands for the default), so the compiled Java call (..., Composer, changed, defaults) lines up. The class's other short members are not written here.
@file:JvmName("b_2")
@file:Suppress("unused", "UNCHECKED_CAST")

package android.support.v4.media.session

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.withStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import compat.compose.color
import global.tar.greatsage.ui.components.MonoLabel
import global.tar.greatsage.ui.components.obsidianControl
import global.tar.greatsage.ui.theme.SageColors
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi

/** b: the cache of the Rounded.ArrowBack vector that the music playlist page builds on first use (null until then). */
@JvmField var b: ImageVector? = null

/** Glance Row(modifier, horizontalAlignment, verticalAlignment, content). */
@Composable
fun n(
    modifier: GlanceModifier? = null,
    horizontalAlignment: Int = Alignment.Start.hashCode(),
    verticalAlignment: Int = Alignment.Top.hashCode(),
    content: Any,
) {
    Row(
        modifier ?: GlanceModifier,
        listOf(Alignment.Start, Alignment.CenterHorizontally, Alignment.End).first { it.hashCode() == horizontalAlignment },
        listOf(Alignment.Top, Alignment.CenterVertically, Alignment.Bottom).first { it.hashCode() == verticalAlignment },
        { compat.compose.ComposableCalls.invoke(content, this, androidx.compose.runtime.currentComposer, 0) },
    )
}

/** LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, content). */
@Composable
fun h(
    columns: GridCells,
    modifier: Modifier? = null,
    state: LazyGridState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical? = null,
    horizontalArrangement: Arrangement.Horizontal? = null,
    flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true,
    content: Any,
) {
    LazyVerticalGrid(
        columns,
        modifier ?: Modifier,
        state ?: rememberLazyGridState(),
        contentPadding ?: PaddingValues(0.dp),
        reverseLayout,
        verticalArrangement ?: if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
        horizontalArrangement ?: Arrangement.Start,
        flingBehavior ?: ScrollableDefaults.flingBehavior(),
        userScrollEnabled,
        content as LazyGridScope.() -> Unit,
    )
}

/** The context [first] + [second]. */
fun R(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second

/** Where [value] lies between [start] and [end], as a fraction clamped to 0..1 (a step dot's fill). */
fun U(value: Float, start: Float, end: Float): Float = ((value - start) / (end - start)).coerceIn(0f, 1f)

/** MonoLabel(text, modifier, color, size): the cockpit's upper-case micro label; colour as its raw long. */
@Composable
fun k(text: String, modifier: Modifier? = null, color: Long = SageColors.textMuted.value.toLong(), size: Int = 11) =
    MonoLabel(text, modifier ?: Modifier, color(color), size)

/** Modifier.obsidianControl(shape): the graded control surface of a badge or tile. */
fun Q(modifier: Modifier, shape: Shape): Modifier = modifier.obsidianControl(shape)

/**
 * c = the round drop target a dragged overlay bubble is let go on (used by
 * SageOverlayManager.showDismissTarget with (dismissVisible, dismissHovered) and SageDictate.showTarget
 * with (bubble over the target, bubble dropped on it)): a close mark in a circle, drawn larger while
 * [raised] is true and filled red while [armed] is true. A null reads as false.
 */
@Composable
fun c(raised: Boolean?, armed: Boolean?) {
    val big = raised == true
    val hot = armed == true
    androidx.compose.foundation.layout.Box(
        Modifier
            .padding(16.dp)
            .size(if (big) 72.dp else 56.dp)
            .clip(CircleShape)
            .background(if (hot) Color(0xFFE5484D) else Color(0x99000000)),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) {
        androidx.compose.material3.Icon(
            Icons.Filled.Close,
            contentDescription = "Dismiss",
            tint = Color.White,
            modifier = Modifier.size(if (big) 30.dp else 24.dp),
        )
    }
}

/**
 * o = the immersive voice overlay (used by the overlay's content in immersive mode
 * (QuestOverlayContent, which passes the manager's states) and its restart lambda
 * OverlayComposable): the Sage orb at the side of the screen the overlay is anchored to
 * ([anchoredRight]), drawn for the assistant [state] (listening, thinking with the running
 * [toolName], speaking; red on error) in the tool's colour [accent] (a boxed Color or null),
 * pulsing with the microphone [level] while listening; the tool's name shows under it while
 * [toolActive]. A tap runs [onPrimary] (dock and talk), a long press [onSecondary] (dock).
 * [sessionTag] tags the orb (tensura-<session>). The window drag of [dragController] (the manager's
 * OggPacketReader) is not wired here: that controller waits in pending/ with the manager.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun o(
    state: app.actions.AssistantState,
    level: kotlinx.coroutines.flow.StateFlow<Float>,
    accent: Any?,
    toolName: String?,
    toolActive: Boolean,
    sessionTag: String,
    dragController: Any?,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    anchoredRight: Boolean,
) {
    val amplitude = level.collectAsState().value
    val listening = state == app.actions.AssistantState.LISTENING
    val orbState = global.tar.greatsage.ui.components.thinkingOrbStateForVoice(
        listening = listening,
        thinking = state == app.actions.AssistantState.THINKING,
        speaking = state == app.actions.AssistantState.SPEAKING,
        toolName = toolName,
    )
    val tint = when {
        state == app.actions.AssistantState.ERROR -> SageColors.red
        accent is Color -> accent
        else -> global.tar.greatsage.ui.components.orbTintFor(orbState, toolName)
    }
    val scale = if (listening) 1f + 0.25f * amplitude.coerceIn(0f, 1f) else 1f
    androidx.compose.foundation.layout.Box(
        androidx.compose.ui.Modifier.padding(12.dp),
        contentAlignment = if (anchoredRight) androidx.compose.ui.Alignment.CenterEnd else androidx.compose.ui.Alignment.CenterStart,
    ) {
        androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            androidx.compose.foundation.layout.Box(
                Modifier
                    .size(72.dp)
                    .scale(scale)
                    .clip(CircleShape)
                    .background(Color(0xCC101014))
                    .testTag(sessionTag)
                    .combinedClickable(onClick = onPrimary, onLongClick = onSecondary),
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                global.tar.greatsage.ui.components.ThinkingOrb(state = orbState, size = 56.dp, tint = tint)
            }
            if (toolActive && !toolName.isNullOrBlank()) {
                androidx.compose.material3.Text(
                    toolName,
                    color = tint ?: Color.White,
                    fontSize = androidx.compose.ui.unit.TextUnit(11f, androidx.compose.ui.unit.TextUnitType.Sp),
                    modifier = Modifier.padding(top = 6.dp),
                )
            }
        }
    }
}

/**
 * The focus screen's entry dialog (FocusSceneContent shows it while its flag is up, RecomposeWrapperLambda
 * kind 17 restarts it): one text field; confirm hands the entered text to [onConfirm] (the screen stores it and lowers
 * the flag), dismiss or cancel runs [onDismiss].
 */
@Composable
fun j(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    var text by androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            androidx.compose.material3.TextButton(onClick = { onConfirm(text.trim()) }, enabled = text.isNotBlank()) {
                androidx.compose.material3.Text("OK")
            }
        },
        dismissButton = { androidx.compose.material3.TextButton(onClick = onDismiss) { androidx.compose.material3.Text("Cancel") } },
        text = { androidx.compose.material3.OutlinedTextField(value = text, onValueChange = { text = it }, singleLine = true) },
    )
}

/**
 * A spoken line with its words marked as the voice reaches them (the app's own, used by the permissive
 * session's stage line and its Sage bubbles, which pass the spoken word's index, the index of the line's
 * first word in that count, the text colour, the composer and the line): the words already spoken in
 * [color], the word being spoken in [color] and semi-bold on a faint wash of it, the words still to come
 * at 45% of it. Whitespace is kept as it is.
 */
fun W(wordIndex: Int, firstWord: Int, color: Long, composer: androidx.compose.runtime.Composer, text: String): androidx.compose.ui.text.AnnotatedString {
    val ink = Color(color.toULong())
    val current = wordIndex - firstWord
    return androidx.compose.ui.text.buildAnnotatedString {
        var end = 0
        Regex("\\S+").findAll(text).forEachIndexed { word, match ->
            append(text.substring(end, match.range.first))
            val style = when {
                word < current -> androidx.compose.ui.text.SpanStyle(color = ink)
                word == current -> androidx.compose.ui.text.SpanStyle(
                    color = ink,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                    background = ink.copy(alpha = 0.14f),
                )
                else -> androidx.compose.ui.text.SpanStyle(color = ink.copy(alpha = 0.45f))
            }
            withStyle(style) { append(match.value) }
            end = match.range.last + 1
        }
        append(text.substring(end))
    }
}

/**
 * q = one quest on the board that a used thing touched (the app's own, used by the board verdict's list,
 * BoardVerdictContent, which reveals the rows one after another, each with its own [progress] from 0 to 1, in the
 * thing's [tint]; [resultKey] is the thing's key, which the verdict's line has already read): the row fades in and
 * rises into place with its progress; the quest's title, then what the thing did to it (its mark, in the tint) and
 * the change to its stat, "+N xp" (a penalty's "\u2212N xp", in the curse tone), with the value the quest stands at
 * after, when the answer sends one.
 */
@Composable
fun q(touched: global.tar.greatsage.data.Touched, progress: Float, tint: Long, resultKey: String) {
    val reveal = progress.coerceIn(0f, 1f)
    Column(
        Modifier.fillMaxWidth().graphicsLayer {
            alpha = reveal
            translationY = (1f - reveal) * 12.dp.toPx()
        },
    ) {
        androidx.compose.material3.Text(
            touched.title,
            color = Color(app.chart.ColorPalette.base.toULong()),
            style = app.chart.TypographyStyles.bodyLarge,
        )
        val change = (if (touched.penalty) "\u2212" else "+") + "${touched.xp} ${touched.unit}"
        val line = listOfNotNull(
            touched.mark.takeIf { it.isNotBlank() }?.uppercase(),
            listOf(touched.stat.uppercase(), change).filter { it.isNotBlank() }.joinToString(" "),
            touched.after?.let { "\u2192 $it" },
        ).joinToString(" \u00b7 ")
        androidx.compose.material3.Text(
            line,
            color = Color((if (touched.penalty) app.chart.ColorPalette.tone3 else tint).toULong()),
            style = app.chart.TypographyStyles.caption,
        )
    }
}
