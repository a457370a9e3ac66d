package app.atlas

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import kotlin.coroutines.Continuation
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Degrees of the dial one ticker takes (AtlasDialWheelBody, rowOffset). */
private const val STEP = 34f
private const val DEGREES = (180.0 / PI).toFloat()

/**
 * The Atlas room's dial wheel (its body, AtlasDialWheelBody, names it in its trace, AtlasDialWheel.kt); used by its
 * caller's slot (AtlasRoomContent hands the tickers' dial the tracked assets, the shown index, the selection callback,
 * no modifier and its height, 112 dp) and from the pieces the body captures: the density, a rotation in degrees that
 * starts on the shown ticker, the room's coroutine scope, the discs' size in pixels (44 dp, as the body draws them), the
 * view for the drag's haptic ticks, the rim's tint, the labels' ink and the highlight, and the index the drag last
 * ticked on. When the shown ticker changes from outside (the ticker tape), the dial turns to it through
 * AnimateScrollOffset (at once under reduced motion).
 */
@Composable
fun AtlasDialWheel(
    tickers: List<AtlasTicker>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 112.dp,
) {
    val density = LocalDensity.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    val angle = remember { Animatable(selectedIndex * STEP) }
    val ticked = remember { mutableIntStateOf(selectedIndex) }
    val reduce = app.accessibility.AccessibilityLocals.reduceMotion.current
    LaunchedEffect(selectedIndex) { AnimateScrollOffset(angle, selectedIndex, reduce, ticked) }
    val ink = LocalContentColor.current
    val accent = Color(ThemeColors.activeScheme.accent.toULong())
    val itemSize = with(density) { 44.dp.toPx() }
    val body = AtlasDialWheelBody(
        density, tickers, angle, scope, selectedIndex, onSelect, itemSize, view,
        ink.copy(alpha = 0.35f).value.toLong(), ink.value.toLong(), accent.value.toLong(), ticked,
    )
    // The body keys its pointer input on the ticker count alone, and a running gesture handler keeps the shown
    // index it started with; keyed on the shown index here, the dial's nodes (and with them the handler) start
    // afresh on each choice, so the snap compares with the index shown now.
    key(selectedIndex) {
        BoxWithConstraints(modifier.fillMaxWidth().height(height)) {
            body.invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The dial's pointer input (AtlasDialWheelBody keys it on the ticker count): a horizontal drag turns the dial
 * (dragGesture, DragGestureCoroutine.kt), and letting go or a cancel snaps to the nearest ticker. Used by the body's
 * call, which passes its captures in dragGesture's order and no completion.
 */
class DragGestureCoroutine(
    private val sheet: Animatable<Float, AnimationVector1D>,
    private val items: List<Any>,
    private val scope: CoroutineScope,
    private val index: Int,
    private val onDrag: (Int) -> Unit,
    private val radius: Float,
    private val itemSize: Float,
    private val view: View,
    private val indexState: MutableIntState,
) : suspend (PointerInputScope) -> Unit {
    constructor(
        sheet: Animatable<Float, AnimationVector1D>, items: List<Any>, scope: CoroutineScope, index: Int,
        onDrag: (Int) -> Unit, radius: Float, itemSize: Float, view: View, indexState: MutableIntState,
        completion: Continuation<*>?,
    ) : this(sheet, items, scope, index, onDrag, radius, itemSize, view, indexState)

    override suspend fun invoke(scope: PointerInputScope) {
        scope.dragGesture(sheet, items, this.scope, index, onDrag, radius, itemSize, view, indexState)
    }
}

/**
 * The dial's end and cancel of a drag (mode 0 and 1 of dragGesture's two handlers): either way the dial snaps to
 * the nearest ticker and reports it when it is not the shown one (AtlasDialWheelBody.snapToNearest).
 */
class BubbleState(
    private val sheet: Animatable<Float, AnimationVector1D>,
    private val items: List<Any>,
    private val scope: CoroutineScope,
    private val index: Int,
    private val onDrag: (Int) -> Unit,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        AtlasDialWheelBody.snapToNearest(sheet, items, scope, index, onDrag)
    }
}

/**
 * One step of the dial's horizontal drag (dragGesture's onHorizontalDrag, with its offsets: the dial's radius and
 * a disc's size in pixels). The rim follows the finger: a drag of dx pixels turns the dial by dx / radius radians,
 * a drag to the right turning the tickers to the right (the rotation falls). The dial can be pulled past the first
 * and the last ticker by the angle one disc takes on the rim; the snap on release brings it back. Each time the
 * ticker nearest the top changes, the view gives a clock tick and indexState keeps the new index.
 */
class Branch(
    private val startOffset: Float,
    private val sheet: Animatable<Float, AnimationVector1D>,
    private val endOffset: Float,
    private val scope: CoroutineScope,
    private val items: List<Any>,
    private val view: View,
    private val indexState: MutableIntState,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        val slack = endOffset / startOffset * DEGREES
        val last = (items.size - 1).coerceAtLeast(0) * STEP
        val next = (sheet.value - dragAmount / startOffset * DEGREES).coerceIn(-slack, last + slack)
        // Undispatched, so the next drag step reads this one's rotation.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { sheet.snapTo(next) }
        val nearest = (next / STEP).roundToInt().coerceIn(0, (items.size - 1).coerceAtLeast(0))
        if (nearest != indexState.intValue) {
            indexState.intValue = nearest
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
    }
}

/** The snap's animation (AtlasDialWheelBody.snapToNearest launches it): the dial turns to [index]'s ticker. */
class RowOffsetAnimation(
    private val index: Int,
    private val sheet: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    constructor(index: Int, sheet: Animatable<Float, AnimationVector1D>, completion: Continuation<*>?) : this(index, sheet)

    override suspend fun invoke(scope: CoroutineScope) {
        sheet.rowOffset(index)
    }
}

/**
 * The dial's face, drawn behind the tickers (AtlasDialWheelBody's canvas, keyed on everything it captures): the
 * rim, a circle of [radius] about [center] in [tint]; on the upper arc, where the body draws its tickers, a short
 * tick every quarter step and a longer one in [activeTint] at every ticker's place, both turning with the dial's
 * rotation; and at the top, where the focused ticker stands, a small [highlight] notch pointing at it.
 */
class Outline(
    private val center: Long,
    private val radius: Float,
    private val tint: Long,
    private val angle: Animatable<Float, AnimationVector1D>,
    private val activeTint: Long,
    private val highlight: Long,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The centre comes packed as the body packs an offset: x in the high 32 bits, y in the low.
            val packed = this@Outline.center
            val c = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
            val rim = Color(tint.toULong())
            val mark = Color(activeTint.toULong())
            drawCircle(rim, radius, c, style = Stroke(1.dp.toPx()))
            val rotation = angle.value
            val quarter = STEP / 4
            // The first quarter step at or after the arc's left end (-185 degrees, as the body's tickers).
            var k = kotlin.math.ceil((-185f + 90f + rotation) / quarter).toInt()
            while (true) {
                val a = k * quarter - 90f - rotation
                if (a > 5f) break
                val major = k % 4 == 0
                val length = (if (major) 10 else 5).dp.toPx()
                val r = a / DEGREES
                val outer = Offset(c.x + cos(r) * radius, c.y + sin(r) * radius)
                val inner = Offset(c.x + cos(r) * (radius - length), c.y + sin(r) * (radius - length))
                drawLine(if (major) mark.copy(alpha = mark.alpha * 0.6f) else rim, inner, outer, (if (major) 1.5f else 1f).dp.toPx())
                k++
            }
            val notch = 6.dp.toPx()
            val top = c.y - radius
            val path = Path().apply {
                moveTo(c.x - notch, top - notch * 1.4f)
                lineTo(c.x + notch, top - notch * 1.4f)
                lineTo(c.x, top)
                close()
            }
            drawPath(path, Color(highlight.toULong()))
        }
    }
}
