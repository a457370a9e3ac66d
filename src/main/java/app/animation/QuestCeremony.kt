@file:JvmName("QuestCeremonyKt")

package app.animation

import androidx.compose.runtime.Composable
import global.tar.greatsage.data.SystemNotice
import kotlin.math.floor
import kotlin.math.sin

// The quest ceremony's arithmetic: per-particle noise, its easing and the pixel colour mix.

/**
 * The ceremony's scratch pixel canvas, one pixel until a scene sizes its own (as OverworldScene's
 * scratch canvas starts); the reset action of the quest screens reads it before raising its flag.
 */
@JvmField
val canvas = PixelCanvas(1, 1)

/**
 * A fixed pseudo-random value in 0 until 1 for particle [index] and channel [salt]: the same pair
 * always gives the same value, so each particle keeps its own period, phase and edge frame to
 * frame while neighbouring particles differ.
 */
fun hashNoise(index: Int, salt: Int): Float {
    val x = sin(index * 12.9898 + salt * 78.233) * 43758.5453
    return (x - floor(x)).toFloat()
}

/** Cubic ease-out: fast start, gentle landing; 0 gives 0, 1 gives 1, 0.5 gives 0.875. */
fun easeOutCubic(t: Float): Float {
    val inv = 1f - t
    return 1f - inv * inv * inv
}

/**
 * Mixes packed colour [from] toward [to] by [t] (0 keeps [from], 1 gives [to]), each byte channel
 * separately and rounded.
 */
fun lerpColor(t: Float, from: Int, to: Int): Int {
    var out = 0
    for (shift in intArrayOf(24, 16, 8, 0)) {
        val a = (from ushr shift) and 0xFF
        val b = (to ushr shift) and 0xFF
        val c = Math.round(a + (b - a) * t).coerceIn(0, 255)
        out = out or (c shl shift)
    }
    return out
}

/**
 * The quest ceremony as the Java hosts call it (the library's notice, the Permissive report's level-up), the host
 * of its pieces: the ceremony body (ComposeBlocks kind 12, QuestCeremonyHost: the
 * confirm haptic and [QuestCeremony] over the notice) and its sequence ([NoticeSequence]: the notice spoken, then
 * the rest revealed, then done 3.2 s on). Once done, by the sequence or by "Continue", [onDismiss] lets the notice
 * go.
 */
@Composable
fun questCeremony(notice: SystemNotice, onDismiss: () -> Unit) {
    val revealed = androidx.compose.runtime.remember(notice) { androidx.compose.runtime.mutableStateOf(false) }
    val finished = androidx.compose.runtime.remember(notice) { androidx.compose.runtime.mutableStateOf(false) }
    androidx.compose.runtime.LaunchedEffect(notice) { NoticeSequence(notice, revealed, finished) }
    val dismiss = androidx.compose.runtime.rememberUpdatedState(onDismiss)
    androidx.compose.runtime.LaunchedEffect(finished.value) { if (finished.value) dismiss.value() }
    app.ui.screens3.ComposeBlocks(notice, revealed, finished, 12).invoke()
}

/** Voice bars [size] dp wide in [color] (IconComposeLambda kind 2's order: size, changed, colour, composer, modifier). */
fun voiceBars(size: Float, changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
    app.chart.PlainIcons.compose(composer, changed) { app.chart.PlainIcons.VoiceBars(size, color, modifier) }
