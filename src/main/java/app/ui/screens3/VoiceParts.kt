@file:JvmName("VoiceParts")

package app.ui.screens3

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.VoiceState
import app.dashboard.VoiceState2
import app.overlay.ScenePlace
import global.tar.greatsage.data.SageEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/*
 * Used by the voice screen, VoiceComposables2: the small parts of a voice turn (listening dots,
 * reply body, user bubble body, action chip label), the level meter's frame loop and bars, the
 * thread scroller and the gestures of the orb and the mark.
 */

/** Three dots pulsing one after another: Sage is listening (or thinking). */
@Composable
fun ListeningDots() {
    val transition = rememberInfiniteTransition(label = "dots")
    Row(
        modifier = Modifier.padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(3) { i ->
            val a = transition.animateFloat(
                initialValue = 0.25f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(600, delayMillis = i * 160), RepeatMode.Reverse),
                label = "dot$i",
            )
            Box(
                Modifier
                    .size(7.dp)
                    .alpha(a.value)
                    .background(LocalContentColor.current, CircleShape),
            )
        }
    }
}

/**
 * The body of Sage's reply: the [reply] text when there is some; while [thinking] without text,
 * the dots; in the error phase the error message. The number of [toolSteps] taken is noted under
 * the text.
 */
@Composable
fun SageReplyBody(state: VoiceState2, thinking: Boolean, toolSteps: List<*>, reply: String) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (reply.isNotEmpty()) {
            Text(reply, fontSize = 15.sp, lineHeight = 21.sp)
        } else if (thinking) {
            ListeningDots()
        }
        if (state.chatState == VoiceState.ERROR) {
            Text(state.errorMessage ?: "Something went wrong", fontSize = 13.sp, fontStyle = FontStyle.Italic)
        }
        if (toolSteps.isNotEmpty()) {
            Text(
                if (toolSteps.size == 1) "1 step" else "${toolSteps.size} steps",
                fontSize = 11.sp,
                color = LocalContentColor.current.copy(alpha = 0.6f),
            )
        }
    }
}

/**
 * The text of the user's bubble: the bubble content ([UserBubbleContent]: the [text], dimmed while [streaming], with the
 * turn's length as m:ss beside it when [durationMs] is above zero, and the [summary] under it).
 */
@Composable
fun UserBubbleBody(summary: String?, streaming: Boolean, text: String, durationMs: Long) {
    UserBubbleContent(summary, streaming, text, durationMs).invoke(currentComposer, 0)
}

/**
 * The label of an action chip: the chip content ([ActionChipLambda], the option's label upper-cased in
 * the tabular headline style at 10 sp, in [color]).
 */
@Composable
fun ActionChipLabel(action: SageEvent.ActionOption, color: Color) {
    ActionChipLambda(action, color.value.toLong()).invoke(currentComposer, 0)
}

/**
 * The level meter's bars: one rounded bar per entry of [smoothed], side by side, rising from the
 * bottom to its level, with a thin mark at its EMA peak. Reads [heroNeon] so each frame redraws.
 */
fun DrawScope.drawLevelBars(smoothed: FloatArray, emaLevel: FloatArray, heroNeon: MutableIntState) {
    heroNeon.intValue
    val n = smoothed.size
    if (n == 0) return
    val gap = size.width * 0.2f
    val barWidth = (size.width - gap * (n - 1)) / n
    for (i in 0 until n) {
        val x = i * (barWidth + gap)
        val h = (size.height * smoothed[i].coerceIn(0.08f, 1f))
        drawRoundRect(
            color = Color.White.copy(alpha = 0.9f),
            topLeft = Offset(x, size.height - h),
            size = Size(barWidth, h),
            cornerRadius = CornerRadius(barWidth / 2f),
        )
        val peakY = size.height * (1f - emaLevel[i].coerceIn(0f, 1f))
        drawRect(
            color = Color.White.copy(alpha = 0.5f),
            topLeft = Offset(x, peakY.coerceAtMost(size.height - 1f)),
            size = Size(barWidth, 1.5f),
        )
    }
}

/** The voice thread, scrolled by [scrollState]; [content] is laid out in [modifier]. */
@Composable
fun ThreadScroller(scrollState: ScrollState, bottomInset: Dp, content: @Composable () -> Unit, modifier: Modifier) {
    Column(Modifier.verticalScroll(scrollState)) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(14.dp)) {
            content()
        }
    }
}

/**
 * The orb's touch: without the microphone permission a tap asks for it; hands-free, a tap is the
 * talk press; otherwise holding the orb records (start on press, stop on release).
 */
suspend fun PointerInputScope.orbGestures(
    hasPermission: Boolean,
    onTalkPress: () -> Unit,
    state: VoiceState2,
    onRequestPermission: () -> Unit,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
) {
    if (!hasPermission) {
        detectTapGestures(onTap = { onRequestPermission() })
    } else if (state.handsFreeMode) {
        detectTapGestures(onTap = { onTalkPress() })
    } else {
        awaitEachGesture {
            awaitFirstDown()
            onStartRecording()
            waitForUpOrCancellation()
            onStopRecording()
        }
    }
}

/**
 * The mark's touch: [pressed] is set while a finger is down, and a tap calls [onMarkPress] (to talk,
 * or while [busy] to interrupt).
 */
suspend fun PointerInputScope.markGestures(
    busy: Boolean,
    scope: CoroutineScope,
    onMarkPress: () -> Unit,
    pressed: MutableState<Boolean>,
) {
    detectTapGestures(
        onPress = {
            pressed.value = true
            tryAwaitRelease()
            pressed.value = false
        },
        onTap = { onMarkPress() },
    )
}

/**
 * The voice page's scene swipes, as their callers name them; their body is ActionRunner2 (a
 * sideways drag of more than 56dp moves to the next scene (leftwards) or the previous one (rightwards), wrapping
 * round, hands its key to [onWallpaperChange] and sets [restExpanded]).
 * Without [onWallpaperChange] the scene cannot be changed and the page takes no swipes.
 */
@Suppress("UNCHECKED_CAST")
suspend fun PointerInputScope.sceneSwipes(
    scenes: List<ScenePlace>,
    onWallpaperChange: ((String) -> Unit)?,
    index: MutableIntState,
    restExpanded: MutableState<Boolean>,
) {
    if (onWallpaperChange == null || scenes.isEmpty()) return
    ActionRunner2(scenes, onWallpaperChange, index, restExpanded as MutableState<Any?>)
}
