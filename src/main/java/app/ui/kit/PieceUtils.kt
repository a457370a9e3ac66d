@file:Suppress("unused")

package app.ui.kit

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import app.chart.SectionLabel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.CallMade
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import global.tar.greatsage.ui.components.SageOrbitLoader as OrbitLoader
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import app.animation.waitForStateJob
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Pieces shared by the kit's cards and pages: clipping, back handling, call icons, the hex
 * writer of the UUID text form, and how much of a spoken page has been heard.
 */
object PieceUtils {

    /**
     * The first match of [matcher]'s pattern in [input] at or after [from], as Kotlin's Regex.find
     * gives it (kotlin.text's own matcher search); null when there is none.
     */
    @JvmStatic
    fun findMatchFrom(matcher: java.util.regex.Matcher, from: Int, input: CharSequence): MatchResult? =
        matcher.pattern().toRegex().find(input, from)

    /**
     * How many of a spoken page's [words] have been heard [elapsedMs] into its clip of [durationMs]:
     * the words whose text (by share of the page's characters) lies in the part played; all of them
     * once the clip is over or its length is unknown.
     */
    @JvmStatic
    fun countFittingSentences(words: List<String>, elapsedMs: Int, durationMs: Int): Int {
        if (words.isEmpty()) return 0
        if (durationMs <= 0 || elapsedMs >= durationMs) return words.size
        val total = words.sumOf { it.length + 1 }
        val reached = total.toLong() * elapsedMs.coerceAtLeast(0) / durationMs
        var sum = 0L
        var count = 0
        for (word in words) {
            sum += word.length + 1
            if (sum > reached) break
            count++
        }
        return count
    }

    /** Clips the content (and the background drawn after it) to [shape]. */
    @JvmStatic fun withShadowColor(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Clips to a rounded rectangle of corner [radiusDp]. */
    @JvmStatic fun clipTo(modifier: Modifier, radiusDp: Float): Modifier = modifier.clip(RoundedCornerShape(radiusDp.dp))
    @JvmStatic fun clipTo(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * The glass surface of a [tier] (SectionLabel): clipped to a rounded shape of the tier's padding plus 6 dp
     * (a pane's 22), filled with the theme's surface, translucent, under a faint outline. Callers pad
     * their content inside by the tier's padding.
     */
    @Composable
    @JvmStatic
    fun glassModifier(modifier: Modifier, tier: SectionLabel): Modifier {
        val shape = RoundedCornerShape((tier.padding + 6f).dp)
        val colors = MaterialTheme.colorScheme
        return modifier.clip(shape)
            .background(colors.surface.copy(alpha = 0.55f), shape)
            .border(1.dp, colors.outline.copy(alpha = 0.2f), shape)
    }

    /** System back calls [onBack] while [enabled]. */
    @Composable
    @JvmStatic
    fun handleBackPress(enabled: Boolean = true, onBack: () -> Unit) = BackHandler(enabled, onBack)

    @JvmStatic fun callEndIcon(): ImageVector = Icons.Filled.CallEnd

    /**
     * The accent of a permissive mission card, by the mission's key (debate, pitch, story, teach,
     * interview), from the sage palette; any other key (open talk, drill) gets the plain accent.
     */
    @JvmStatic fun accentFor(key: String): Color = when (key) {
        "debate" -> global.tar.greatsage.ui.theme.SageColors.accentRed
        "pitch" -> global.tar.greatsage.ui.theme.SageColors.accentAmber
        "story" -> global.tar.greatsage.ui.theme.SageColors.accentPurple
        "teach" -> global.tar.greatsage.ui.theme.SageColors.accentGreen
        "interview" -> global.tar.greatsage.ui.theme.SageColors.accentBlue
        else -> global.tar.greatsage.ui.theme.SageColors.accent
    }

    /** [accentFor] the key, boxed as the Color2 the compiled hub content reads the value of. */
    @JvmStatic fun colorForKey(key: String): compose.canvas.Color2 = compose.canvas.Color2(accentFor(key).value.toLong())

    /**
     * The room look of a permissive mission, by its key: the key names the sound pack (the cues are
     * raw perm_<pack>_<kind>) and the look, the accent is [accentFor] the key (as the raw Color
     * long). Used by the permissive stage and the mission grid's open cue.
     */
    @JvmStatic fun roomLookFor(key: String): app.coach.RoomLook =
        app.coach.RoomLook(key, accentFor(key).value.toLong(), key)

    /** The material VolumeUp icon; the call screen's inlined getter writes back the one it builds. */
    @Suppress("DEPRECATION")
    @JvmField var volumeUpIcon: ImageVector = Icons.Filled.VolumeUp

    @Suppress("DEPRECATION")
    @JvmField var callMadeIcon: ImageVector = Icons.Filled.CallMade

    private val hexDigits = "0123456789abcdef".toByteArray()

    /** Writes bytes [startByte] until [endByte] of [value] (big-endian) as lower-case hex at [offset]. */
    @JvmStatic
    fun writeEncodedBits(value: Long, dest: ByteArray, offset: Int, startByte: Int, endByte: Int) {
        var out = offset
        for (i in startByte until endByte) {
            val b = ((value shr (56 - 8 * i)) and 0xFF).toInt()
            dest[out++] = hexDigits[b shr 4]
            dest[out++] = hexDigits[b and 0xF]
        }
    }

    /**
     * A page's header row: the [eyebrow] line ("The study · ...", "Fuel · today · the kitchen") small
     * above the page [title] ("Schedule", "Settings"), and the page's [actions], when given, at the
     * row's end.
     */
    @Composable
    @JvmStatic
    fun PageHeader(eyebrow: String, title: String, modifier: Modifier? = null, actions: (@Composable RowScope.() -> Any?)? = null) {
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(eyebrow, fontSize = 11.sp, color = LocalContentColor.current.copy(alpha = 0.6f))
                Text(title, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }
            actions?.invoke(this)
        }
    }

    private val orbitLoader: @Composable (Modifier, Float, Long) -> Unit = { modifier, sizeDp, color ->
        OrbitLoader(modifier, sizeDp.dp, Color(color.toULong()))
    }

    /**
     * The app's orbit loader (global.tar.greatsage.ui.components.SageOrbitLoader) as the compiled callers
     * pass it: its size in dp, their change flags, the colour (packed), their composer and the modifier
     * (null: none).
     */
    @JvmStatic
    fun SageOrbitLoader(sizeDp: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier?) {
        // [changed] describes the callers' own argument order, not the loader's: the loader gets no
        // flags (0: every argument is compared).
        @Suppress("UNCHECKED_CAST")
        (orbitLoader as ComposableLambda).invoke(modifier ?: Modifier, sizeDp, color, composer, 0)
    }

    /** The number at a page header's corner: [value] large, its [label] beneath. */
    @Composable
    @JvmStatic
    fun HeaderMark(value: String, label: String, modifier: Modifier?) {
        Column(modifier ?: Modifier, horizontalAlignment = Alignment.End) {
            Text(value, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(label, fontSize = 11.sp, color = LocalContentColor.current.copy(alpha = 0.6f))
        }
    }

    /**
     * A press-and-hold action: the hold (app.animation.waitForStateJob) runs the press: holding the bar fills it over
     * 1.1 s and, once full, runs [onDone] and shows [doneText] in place of [label]; letting go early drains it,
     * and the bar gives a little under the finger while pressed. A given [value] (0..1) is shown as the fill
     * instead of the hold's own progress, and the bar is not held meanwhile.
     */
    @Composable
    @JvmStatic
    fun HoldToAct(label: String, onDone: () -> Unit, modifier: Modifier?, doneText: String, value: Float?) {
        val progress = remember { Animatable(0f) }
        val press = remember { Animatable(0f) }
        val done = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val shape = RoundedCornerShape(14.dp)
        Box(
            (modifier ?: Modifier).fillMaxWidth().height(52.dp)
                .graphicsLayer { scaleX = 1f - 0.03f * press.value; scaleY = 1f - 0.03f * press.value }
                .clip(shape)
                .background(LocalContentColor.current.copy(alpha = 0.08f))
                .pointerInput(done.value, value != null) {
                    waitForStateJob(value != null, done, scope, press, progress, onDone)
                },
            contentAlignment = Alignment.Center,
        ) {
            Box(
                Modifier.align(Alignment.CenterStart).fillMaxHeight()
                    .fillMaxWidth((value ?: progress.value).coerceIn(0f, 1f))
                    .background(LocalContentColor.current.copy(alpha = 0.22f)),
            )
            Text(if (done.value) doneText else label, fontWeight = FontWeight.Bold)
        }
    }

    /** A seal pictogram [size] dp wide in [color] (IconComposeLambda kind 0's order: size, changed, colour, composer, modifier). */
    @JvmStatic fun Seal(size: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier) =
        app.chart.PlainIcons.compose(composer, changed) { app.chart.PlainIcons.Seal(size, color, modifier) }

    /**
     * A glass chip with [text]: brighter, with a stronger edge, when [selected]; a null [modifier] is none.
     * Compiled order of its restart lambda (ComposableVeilAction variant 0): changed, defaults, composer, text,
     * modifier, selected.
     */
    @JvmStatic
    fun GlassChip(changed: Int, defaults: Int, composer: Composer, text: String, modifier: Modifier?, selected: Boolean) =
        app.chart.PlainIcons.compose(composer, changed) { GlassChipBody(text, modifier ?: Modifier, selected) }

    @Composable
    private fun GlassChipBody(text: String, modifier: Modifier, selected: Boolean) {
        val shape = RoundedCornerShape(50)
        Text(
            text,
            modifier.clip(shape)
                .background(Color.White.copy(alpha = if (selected) 0.22f else 0.08f))
                .border(1.dp, Color.White.copy(alpha = if (selected) 0.5f else 0.15f), shape)
                .padding(horizontal = 14.dp, vertical = 7.dp),
            color = Color.White,
            fontSize = 13.sp,
        )
    }

    /**
     * A meter: a rounded rail [height] dp tall across the width, filled from the left to [value] (0..1) in
     * [color] (packed); a null [modifier] is none. Compiled order of its restart lambda (ComposeLambda
     * classId 0): value, height, changed, defaults, colour, composer, modifier. Used by the same shape as
     * EvoKit's PillMeter.
     */
    @JvmStatic
    fun Meter(value: Float, height: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) =
        // A defaulted height (bit 1) is a 4 dp rail; a defaulted colour (bit 2) the palette's strong ink.
        app.chart.PlainIcons.compose(composer, changed) {
            MeterBody(
                value, if (defaults and 2 != 0) 4f else height,
                if (defaults and 4 != 0) app.chart.ColorPalette.strong else color, modifier ?: Modifier,
            )
        }

    @Composable
    private fun MeterBody(value: Float, height: Float, color: Long, modifier: Modifier) {
        val shape = RoundedCornerShape(50)
        Box(modifier.fillMaxWidth().height(height.dp).clip(shape).background(LocalContentColor.current.copy(alpha = 0.1f))) {
            Box(Modifier.fillMaxHeight().fillMaxWidth(value.coerceIn(0f, 1f)).clip(shape).background(Color(color.toULong())))
        }
    }

    /**
     * A glass row: an optional [leading] mark, the [title] over its [text], and an optional [trailing] piece at the
     * end (the system board's fog, resting and broken-run notices, whose trailing piece is the "Use ward" chip).
     * Compiled order of its restart lambda (ComposableInvoker variant 0): title, modifier, text, leading, trailing.
     */
    @JvmStatic
    @Composable
    fun GlassRow(
        title: String,
        modifier: Modifier = Modifier,
        text: String? = null,
        leading: (@Composable () -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,
    ) {
        val shape = RoundedCornerShape(14.dp)
        Row(
            modifier.fillMaxWidth().clip(shape)
                .background(Color.White.copy(alpha = 0.08f))
                .border(1.dp, Color.White.copy(alpha = 0.15f), shape)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (leading != null) {
                leading()
                Box(Modifier.padding(end = 10.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                if (!text.isNullOrEmpty()) Text(text, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
            }
            if (trailing != null) trailing()
        }
    }

    /**
     * The permissive session's overlay above its body (used by the session body, which draws it last
     * in its root box with the room's look and the count of cues sounded): each time the count rises,
     * the screen's edge flashes in the look's accent and fades over 700 ms. It draws only, so touches
     * reach the body below.
     */
    @Composable
    @JvmStatic
    fun SessionOverlay(look: app.coach.RoomLook, pulse: Int, modifier: Modifier?) {
        val glow = remember { Animatable(0f) }
        androidx.compose.runtime.LaunchedEffect(pulse) {
            if (pulse > 0) {
                glow.snapTo(1f)
                glow.animateTo(0f, tween(700, easing = LinearEasing))
            }
        }
        val accent = Color(look.accent.toULong())
        androidx.compose.foundation.Canvas((modifier ?: Modifier).fillMaxWidth().fillMaxHeight()) {
            val a = glow.value
            if (a > 0f) {
                drawRect(accent.copy(alpha = 0.6f * a), style = androidx.compose.ui.graphics.drawscope.Stroke(6.dp.toPx()))
            }
        }
    }

    /**
     * The arrival of a board piece (used by the world board's now or day-done pane at [position] 0 and its rows at
     * 1, 2,...): the piece fades in and rises 16 dp into place, each position starting 60 ms after the one before,
     * so the board's pieces arrive in order. Called in the compiled order (position, changed, composer).
     */
    @JvmStatic
    fun arriveModifier(position: Int, changed: Int, composer: Composer): Modifier {
        val body: @Composable () -> Modifier = { arrive(position) }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> Modifier).invoke(composer, changed)
    }

    @Composable
    private fun arrive(position: Int): Modifier {
        val shown = remember { Animatable(0f) }
        androidx.compose.runtime.LaunchedEffect(Unit) {
            kotlinx.coroutines.delay(60L * position.coerceAtLeast(0))
            shown.animateTo(1f, tween(320))
        }
        return Modifier.graphicsLayer {
            alpha = shown.value
            translationY = (1f - shown.value) * 16.dp.toPx()
        }
    }
}
