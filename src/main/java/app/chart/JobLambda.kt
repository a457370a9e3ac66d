/*
 * Gathers many small, unrelated behaviours behind one function object, and an integer kind picks
 * which one runs. The behaviours include draw-behind and draw-with-content steps, graphics-layer
 * tweaks, animated content transforms, list keys and string formatting. The transforms for kinds 6
 * and 9 build further JobLambda instances (7, 10 and 11) and use them as vertical slide offsets.
 * Each branch casts the argument to the type it expects, so a mismatched argument throws
 * ClassCastException. A kind with no branch falls through to the ring-drawing else case.
 */
package app.chart

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import app.dashboard.BlackBoxEntry
import app.dashboard.ContactItem
import app.dashboard.QueuedChat
import app.island.IslandColors
import app.island.ListItemSpec
import app.ui.components3.doubleField
import app.ui.components3.formatAmount
import app.ui.components3.stringField
import app.math.divideBy
import app.math.sizeFraction
import app.math.widthDividedBy
import app.overlay.OverlayColors
import global.tar.greatsage.data.ThreadSummary

/**
 * Every tap calls onBack. detectTapGestures keeps listening until the pointer input scope is
 * cancelled.
 */
suspend fun PointerInputScope.Canvas2(onBack: () -> Unit) {
    detectTapGestures(onTap = { onBack() })
}

/** Shared one-argument lambda; [kind] selects which behaviour runs. */
class JobLambda(private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> with(value as ContentDrawScope) {
            // A radius of half the height makes a pill shape: a height of 40px gives 20px ends.
            // The white shape is drawn first, so the content sits on top of it.
            val radius = size.height / 2
            drawRoundRect(Color.White, cornerRadius = CornerRadius(radius, radius))
            drawContent()
        }
        1 -> Unit
        2 -> {
            val json = value as kotlinx.serialization.json.JsonObject
            val name = stringField(json, "name")
            // A missing amount is formatted as 0.0 through the elvis operator.
            val usd = doubleField(json, "usd")
            name + " " + formatAmount(usd ?: 0.0, "USD")
        }
        3 -> {
            val json = value as kotlinx.serialization.json.JsonObject
            val name = stringField(json, "name")
            val days = doubleField(json, "days")
            // toInt truncates toward zero, so 3.9 days becomes "3d".
            name + " " + (days ?: 0.0).toInt() + "d"
        }
        4 -> with(value as DrawScope) {
            val accent = Color(IslandColors.accent.toULong())
            val radius = sizeFraction(this, 0.38f)
            val width = size.width
            val half = 2f
            // All circles and the line share one x centre at half the width. The first circle sits
            // at 64% of the height and the second at 72%.
            drawCircle(accent, radius, Offset(width / half, size.height * 0.64f))
            drawCircle(
                Color(0xFFFFD60A),
                sizeFraction(this, 0.2f),
                Offset(widthDividedBy(this, half), size.height * 0.72f),
            )
            drawLine(
                accent,
                Offset(widthDividedBy(this, half), size.height * 0.1f),
                Offset(widthDividedBy(this, half), size.height * 0.5f),
                sizeFraction(this, 0.3f),
                StrokeCap.Round,
            )
        }
        5 -> {
            (value as androidx.compose.ui.graphics.GraphicsLayerScope).rotationZ = 180.0f
            Unit
        }
        6 -> {
            val enter = fadeIn(tween(320)) +
                slideInVertically(tween(380), JobLambda(7) as (Int) -> Int)
            val exit = fadeOut(tween(160))
            ContentTransform(enter, exit)
        }
        7 -> divideBy(6, value as Int)
        8 -> {
            (value as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
            Unit
        }
        9 -> {
            val enter = slideInVertically(
                spring(dampingRatio = 0.72f, stiffness = 420f),
                JobLambda(10) as (Int) -> Int,
            ) +
                fadeIn(tween(160, 60)) +
                scaleIn(tween(240, 40), initialScale = 0.72f)
            // Kind 11 negates the height and halves it, so the exit slides upward. Integer
            // division truncates, so a height of 101 gives -50.
            val exit = slideOutVertically(tween(200), JobLambda(11) as (Int) -> Int) +
                fadeOut(tween(150)) +
                scaleOut(tween(200), targetScale = 0.7f)
            ContentTransform(enter, exit)
        }
        10 -> divideBy(2, value as Int)
        11 -> -(value as Int) / 2
        12 -> {
            val enter = fadeIn(tween(240, 90)) +
                scaleIn(tween(300, 60), initialScale = 0.72f)
            val exit = fadeOut(tween(140)) +
                scaleOut(tween(180), targetScale = 0.72f)
            ContentTransform(enter, exit)
        }
        // A null spec gives a null key.
        13 -> (value as ListItemSpec?)?.id
        14 -> (value as BlackBoxEntry).id
        // Only the first character is changed, and an empty string is returned unchanged.
        15 -> (value as String).replaceFirstChar { it.uppercase() }
        16 -> (value as QueuedChat).id
        17 -> {
            (value as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
            Unit
        }
        18 -> with(value as ContentDrawScope) {
            // The content is drawn first, and the two DstIn rects then mask it. The top 56dp fades
            // from transparent to opaque, and the bottom 28dp fades from opaque to transparent. At
            // a height of 200dp the bands cover 0–56dp and 172–200dp. Below 84dp they overlap.
            drawContent()
            val topFade = 56.dp.toPx()
            val bottomFade = 28.dp.toPx()
            drawRect(
                brush = Brush.verticalGradient(
                    0f to Color.Transparent,
                    1f to Color.Black,
                    startY = 0f,
                    endY = topFade,
                ),
                size = Size(size.width, topFade),
                blendMode = BlendMode.DstIn,
            )
            drawRect(
                brush = Brush.verticalGradient(
                    0f to Color.Black,
                    1f to Color.Transparent,
                    startY = size.height - bottomFade,
                    endY = size.height,
                ),
                topLeft = Offset(0f, size.height - bottomFade),
                size = Size(size.width, bottomFade),
                blendMode = BlendMode.DstIn,
            )
        }
        19 -> (value as ThreadSummary).id
        20 -> divideBy(2, value as Int)
        21 -> Unit
        22 -> Unit
        23 -> value as String
        24 -> with(value as GraphicsLayerScope) {
            // The layer is enlarged by 25% on both axes around its transform origin.
            scaleX = 1.25f
            scaleY = 1.25f
        }
        // A Byte is formatted as two lowercase hex digits, and negative values are taken unsigned,
        // so -1 gives "ff".
        25 -> String.format("%02x", value as Byte)
        26 -> divideBy(6, value as Int)
        27 -> divideBy(6, value as Int)
        // An id of 7 gives the key "c-7".
        28 -> "c-" + (value as ContactItem).id
        else -> with(value as DrawScope) {
            // The radius is inset by 1dp so the 2dp stroke, which is centred on the radius, ends
            // at the edge of the smaller dimension.
            val radius = size.minDimension / 2 - 1.dp.toPx()
            drawCircle(OverlayColors.ring, radius, style = Stroke(width = 2.dp.toPx()))
        }
    }
}
