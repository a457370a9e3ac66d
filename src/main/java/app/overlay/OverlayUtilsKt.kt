@file:Suppress("unused")

package app.overlay

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Helpers of the overlay and the screens around it: the close-node-then-gap steps of the inline
 * layouts, canvas-size arithmetic for the draw lambdas (Offset/Size handed over packed), and the
 * pixel-scene patterns.
 */
object OverlayUtilsKt {

    private fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

    private fun sp(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)

    // ---- composables called in their compiled form (modifier / onDraw, composer, changed) ----

    private val spacer: @Composable (Modifier) -> Unit = { Spacer(it) }
    private val canvas: @Composable (Modifier, DrawScope.() -> Unit) -> Unit = { m, onDraw -> Canvas(m, onDraw) }

    /** A square gap of [gapDp] (it spaces a row and a column alike). */
    private fun gap(modifier: Modifier, gapDp: Float, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (spacer as ComposableLambda).invoke(modifier.size(gapDp.dp), composer, changed)
    }

    private fun drawCanvas(modifier: Modifier, onDraw: Function1<DrawScope, Unit>, composer: Composer, changed: Int): Boolean {
        @Suppress("UNCHECKED_CAST")
        (canvas as ComposableLambda).invoke(modifier, onDraw, composer, changed)
        return isTraceInProgress()
    }

    // close the node (endNodeAndPadding: first the replace group open inside it), then a gap
    @JvmStatic fun endNodeAndPadding(node: Composer, modifier: Modifier, gapDp: Float, composer: Composer, changed: Int) { node.endReplaceGroup(); node.endNode(); gap(modifier, gapDp, composer, changed) }
    @JvmStatic fun endNodeWithPadding(node: Composer, modifier: Modifier, gapDp: Float, composer: Composer, changed: Int) { node.endNode(); gap(modifier, gapDp, composer, changed) }
    @JvmStatic fun endNodeAndSpacer(node: Composer, modifier: Modifier, gapDp: Float, composer: Composer, changed: Int) { node.endNode(); gap(modifier, gapDp, composer, changed) }
    @JvmStatic fun closeNodeAndSpace(node: Composer, modifier: Modifier, gapDp: Float, composer: Composer, changed: Int) { node.endNode(); gap(modifier, gapDp, composer, changed) }
    @JvmStatic fun endRowAndSpace(node: Composer, modifier: Modifier, gapDp: Float, composer: Composer, changed: Int) { node.endNode(); gap(modifier, gapDp, composer, changed) }
    @JvmStatic fun endRowThenSpace(node: Composer, modifier: Modifier, gapDp: Float, composer: Composer, changed: Int) { node.endNode(); gap(modifier, gapDp, composer, changed) }
    @JvmStatic fun endRowWithSpacer(node: Composer, modifier: Modifier, gapDp: Float, composer: Composer, changed: Int) { node.endNode(); gap(modifier, gapDp, composer, changed) }

    // close the replace group and the node, then a gap
    @JvmStatic fun closeGroupNodeAndSpace(node: Composer, modifier: Modifier, gapDp: Float, composer: Composer, changed: Int) { node.endReplaceGroup(); node.endNode(); gap(modifier, gapDp, composer, changed) }
    @JvmStatic fun endGroupRowAndSpace(node: Composer, modifier: Modifier, gapDp: Float, composer: Composer, changed: Int) { node.endReplaceGroup(); node.endNode(); gap(modifier, gapDp, composer, changed) }

    /** Closes a replace group (no node), then the gap (the word room's reflection, after its outcome line). */
    @JvmStatic fun endGroupWithSpacer(node: Composer, modifier: Modifier, gapDp: Float, composer: Composer, changed: Int) { node.endReplaceGroup(); gap(modifier, gapDp, composer, changed) }

    /** Closes the node (the row the caller opened), then the gap. */
    @JvmStatic fun spacer(node: Composer, modifier: Modifier, gapDp: Float, composer: Composer, changed: Int) { node.endNode(); gap(modifier, gapDp, composer, changed) }

    /** Closes a replace group, its node and the group around that. */
    @JvmStatic fun endGroupNodeGroup(composer: Composer) { composer.endReplaceGroup(); composer.endNode(); composer.endReplaceGroup() }

    // a gap, then the font size (sp) of the text that follows it
    @JvmStatic fun spacerWithFontUnits(modifier: Modifier, gapDp: Float, composer: Composer, changed: Int, fontSp: Int): Long { gap(modifier, gapDp, composer, changed); return sp(fontSp) }
    @JvmStatic fun spacerWithUnits(modifier: Modifier, gapDp: Float, composer: Composer, changed: Int, fontSp: Int): Long { gap(modifier, gapDp, composer, changed); return sp(fontSp) }
    @JvmStatic fun heightSpacerSp(modifier: Modifier, gapDp: Float, composer: Composer, changed: Int, fontSp: Int): Long { gap(modifier, gapDp, composer, changed); return sp(fontSp) }
    @JvmStatic fun widthSpacerSp(modifier: Modifier, gapDp: Float, composer: Composer, changed: Int, fontSp: Int): Long { gap(modifier, gapDp, composer, changed); return sp(fontSp) }
    @JvmStatic fun spacerAndSp(modifier: Modifier, gapDp: Float, composer: Composer, changed: Int, fontSp: Int): Long { gap(modifier, gapDp, composer, changed); return sp(fontSp) }
    @JvmStatic fun spacerAndFontSize(modifier: Modifier, gapDp: Float, composer: Composer, changed: Int, fontSp: Int): Long { gap(modifier, gapDp, composer, changed); return sp(fontSp) }
    @JvmStatic fun spacedFontSize(modifier: Modifier, gapDp: Float, composer: Composer, changed: Int, fontSp: Int): Long { gap(modifier, gapDp, composer, changed); return sp(fontSp) }
    @JvmStatic fun fontSizeFor(modifier: Modifier, gapDp: Float, composer: Composer, changed: Int, fontSp: Int): Long { gap(modifier, gapDp, composer, changed); return sp(fontSp) }
    @JvmStatic fun textSizeFor(modifier: Modifier, gapDp: Float, composer: Composer, changed: Int, fontSp: Int): Long { gap(modifier, gapDp, composer, changed); return sp(fontSp) }

    /**
     * The point [gapDp] above ([x], [y]) as a packed Offset: x as given, y raised by the gap in pixels
     * (a bar chart's mark over a bar's top, a baseline marker, a tick above the centre line).
     */
    @JvmStatic fun packRelativeOffset(scope: DrawScope, gapDp: Float, y: Float, x: Float): Long =
        pack(x, y - with(scope) { gapDp.dp.toPx() })

    /** The point on the right edge of the draw area at height [y], packed (StripeStyle's cross mark). */
    @JvmStatic fun startPoint(scope: DrawScope, y: Float): Long = pack(scope.size.width, y)

    /** The draw area's width over [divisor] (ShapeDrawLambda kind 21: 2, the centre line its dots scatter away from). */
    @JvmStatic fun maxFloatDensity(scope: DrawScope, divisor: Float): Float = scope.size.width / divisor
    /** The same, as the title ladder's rung segment reads it (OverlayCanvasLambda: 2, the centre line). */
    @JvmStatic fun scaledSize(scope: DrawScope, divisor: Float): Float = scope.size.width / divisor

    // close the replace group open on scope (its remembered draw block), then a Canvas, then whether a trace is running
    @JvmStatic fun renderAndCheckTrace(scope: Composer, modifier: Modifier, onDraw: Function1<DrawScope, Unit>, composer: Composer, changed: Int): Boolean { scope.endReplaceGroup(); return drawCanvas(modifier, onDraw, composer, changed) }
    @JvmStatic fun canvasAndTraceCheck(scope: Composer, modifier: Modifier, onDraw: Function1<DrawScope, Unit>, composer: Composer, changed: Int): Boolean { scope.endReplaceGroup(); return drawCanvas(modifier, onDraw, composer, changed) }
    @JvmStatic fun canvasTraced(scope: Composer, modifier: Modifier, onDraw: Function1<DrawScope, Unit>, composer: Composer, changed: Int): Boolean { scope.endReplaceGroup(); return drawCanvas(modifier, onDraw, composer, changed) }
    @JvmStatic fun drawCanvas(scope: Composer, modifier: Modifier, onDraw: Function1<DrawScope, Unit>, composer: Composer, changed: Int): Boolean { scope.endReplaceGroup(); return drawCanvas(modifier, onDraw, composer, changed) }

    // ---- remember slots inside two replace groups ----

    private fun rememberedIn(outerKey: Int, innerKey: Int, composer: Composer): Any? {
        composer.startReplaceGroup(outerKey)
        composer.startReplaceGroup(innerKey)
        return composer.rememberedValue()
    }

    @JvmStatic fun rememberedValueInGroups(outerKey: Int, innerKey: Int, composer: Composer): Any? = rememberedIn(outerKey, innerKey, composer)
    @JvmStatic fun rememberedInGroups(outerKey: Int, innerKey: Int, composer: Composer): Any? = rememberedIn(outerKey, innerKey, composer)
    @JvmStatic fun startGroupsAndRemember(outerKey: Int, innerKey: Int, composer: Composer): Any? = rememberedIn(outerKey, innerKey, composer)

    /** Closes the open replace group, opens group [key] and hands back [value] boxed, as the key of what follows. */
    @JvmStatic
    fun startGroupBoxed(key: Int, composer: Composer, value: Boolean): Boolean {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return value
    }

    // ---- a `when` that matched no branch: an empty group, then the exception to throw ----

    private fun noBranch(composer: Composer, key: Int): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    @JvmStatic fun createFalseState(composer: Composer, key: Int): NoWhenBranchMatchedException = noBranch(composer, key)
    @JvmStatic fun unexpectedBranch(composer: Composer, key: Int): NoWhenBranchMatchedException = noBranch(composer, key)
    @JvmStatic fun noBranchMatched(composer: Composer, key: Int): NoWhenBranchMatchedException = noBranch(composer, key)

    // ---- canvas sizes ----

    @JvmStatic fun checkedDensityValue(drawScope: DrawScope, name: String): Float = drawScope.size.width
    @JvmStatic fun checkedWidth(drawScope: DrawScope, name: String): Float = drawScope.size.width
    @JvmStatic fun widthOf(drawScope: DrawScope, name: String): Float = drawScope.size.width

    /**
     * [fraction] of the canvas width: every caller reads it so (PartnerAvailableEffect's centre at 0.5 beside 0.52 of
     * the height, IconDrawScope's slash end at 0.85 beside 0.15 of the height, SleepStageCanvas's fill up to the
     * share of the day gone, EvoCanvasDrawer's two bars of 0.3 against the edges).
     */
    @JvmStatic fun scaleByDensity(drawScope: DrawScope, fraction: Float): Float = drawScope.size.width * fraction

    /** The canvas width divided by [divisor]. */
    @JvmStatic fun divideByDensity(drawScope: DrawScope, divisor: Float): Float = drawScope.size.width / divisor

    /** [fraction] of the canvas width. */
    @JvmStatic fun scaleWidth(drawScope: DrawScope, fraction: Float): Float = drawScope.size.width * fraction
    @JvmStatic fun markerEnd(drawScope: DrawScope, fraction: Float): Float = drawScope.size.width * fraction

    /** [fraction] of the canvas height. */
    @JvmStatic fun fractionOfHeight(drawScope: DrawScope, fraction: Float): Float = drawScope.size.height * fraction
    @JvmStatic fun heightFraction(drawScope: DrawScope, fraction: Float): Float = drawScope.size.height * fraction

    /** The point at the right edge of the canvas at height [y]. */
    @JvmStatic fun packSizeFromDensity(drawScope: DrawScope, y: Float): Long = pack(drawScope.size.width, y)
    /** Offset([x], [side] * [fraction] + [shift]): a point at a fraction of the side, moved by [shift]. */
    @JvmStatic fun packSizeFromDensity(side: Float, fraction: Float, shift: Float, x: Float): Long = pack(x, side * fraction + shift)

    @JvmStatic fun endOffsetAt(drawScope: DrawScope, y: Float): Long = pack(drawScope.size.width, y)
    @JvmStatic fun endOffset(drawScope: DrawScope, y: Float): Long = pack(drawScope.size.width, y)
    @JvmStatic fun rightOffset(drawScope: DrawScope, y: Float): Long = pack(drawScope.size.width, y)

    /** Size([width], canvas height - [inset]): the area under a band [inset] tall (the reader ring's shadow fade). */
    @JvmStatic fun sizeBelow(drawScope: DrawScope, inset: Float, width: Float): Long = pack(width, drawScope.size.height - inset)

    /** Size(canvas width - [inset], [height]) for an arc drawn inside a stroke inset. */
    @JvmStatic fun packOffset(drawScope: DrawScope, inset: Float, height: Float): Long = pack(drawScope.size.width - inset, height)
    @JvmStatic fun arcSize(drawScope: DrawScope, inset: Float, height: Float): Long = pack(drawScope.size.width - inset, height)
    @JvmStatic fun insetSize(drawScope: DrawScope, inset: Float, height: Float): Long = pack(drawScope.size.width - inset, height)
    @JvmStatic fun insetArcSize(drawScope: DrawScope, inset: Float, height: Float): Long = pack(drawScope.size.width - inset, height)
    @JvmStatic fun i(drawScope: DrawScope, inset: Float, height: Float): Long = pack(drawScope.size.width - inset, height)
    @JvmStatic fun packedSize(drawScope: DrawScope, inset: Float, height: Float): Long = pack(drawScope.size.width - inset, height)

    /** Offset([x], [sin] * [radius] + [centerY]): a point on a circle. */
    @JvmStatic fun packedSizeFromAffine(radius: Float, sin: Float, centerY: Float, x: Float): Long = pack(x, sin * radius + centerY)
    @JvmStatic fun pointOffset(radius: Float, sin: Float, centerY: Float, x: Float): Long = pack(x, sin * radius + centerY)

    // ---- pixel-scene arithmetic ----

    /** (base - value * factor) * scale. */
    @JvmStatic fun scaledDifference(value: Double, factor: Double, base: Double, scale: Double): Double = (base - value * factor) * scale

    /** (base - value / length) * scale: fades out along [length]. */
    @JvmStatic fun falloff(value: Double, length: Double, base: Double, scale: Double): Double = (base - value / length) * scale
    @JvmStatic fun linearFade(value: Double, length: Double, base: Double, scale: Double): Double = (base - value / length) * scale
    @JvmStatic fun stepProgress(value: Double, length: Double, base: Double, scale: Double): Double = (base - value / length) * scale

    /** (a * stride + b) % period: a repeating cell pattern. */
    @JvmStatic fun lcgNext(a: Int, stride: Int, b: Int, period: Int): Int = (a * stride + b) % period

    /** (t * a + b) * c + d. */
    @JvmStatic fun affineScale(t: Double, a: Double, b: Double, c: Double, d: Double): Double = (t * a + b) * c + d

    /** a * b + c * d + start: a drift step. */
    @JvmStatic fun drift(a: Double, b: Double, c: Double, d: Double, start: Double): Double = a * b + c * d + start

    @JvmStatic fun coerceInInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** a * b * c + d: base moved by a scaled swing (WaterScene's reed sway). */
    @JvmStatic fun lerp(a: Double, b: Double, c: Double, d: Double): Double = a * b * c + d

    /** floorMod(row * stride + column, modulus): a repeating pattern index (VillageScene's roof tiles). */
    @JvmStatic fun wrapIndex(row: Int, stride: Int, column: Int, modulus: Int): Int = Math.floorMod(row * stride + column, modulus)

    /** (base - value / range) * scale: an arch, highest in the middle and none at range (VillageScene's bridge). */
    @JvmStatic fun archOffset(value: Int, range: Double, base: Int, scale: Double): Double = (base - value / range) * scale

    /** The item at [index], wrapping around the list. */
    @JvmStatic fun <T> cyclicGet(index: Int, items: List<T>): T = items[index % items.size]

    @JvmStatic fun itemKey(divisor: Int, value: Int): Int = value / divisor
    @JvmStatic fun divideBoxed(divisor: Int, value: Int): Int = value / divisor

    /** first + separator + second + suffix, e.g. "3 of 7 saved". */
    @JvmStatic fun concatMixed(separator: String, first: Int, second: Int, suffix: String): String = "$first$separator$second$suffix"

    /** (start - t / length) * scale: a linear fade along a beam of [length]. */
    @JvmStatic fun fadeAlong(t: Double, length: Double, start: Double, scale: Double): Double = (start - t / length) * scale

    /** (start - age / life) * scale: a landed particle fading out over [life]. */
    @JvmStatic fun fadeOut(age: Double, life: Double, start: Int, scale: Double): Double = (start - age / life) * scale

    /** The point [dp] dp straight above (x, y), packed as an Offset: the top of a flag pole. */
    @JvmStatic fun pointAhead(scope: DrawScope, dp: Int, y: Float, x: Float): Long = with(scope) { pack(x, y - dp.dp.toPx()) }

    /** The canvas's right edge at height [y], packed as an Offset. */
    @JvmStatic fun rightEdge(scope: DrawScope, y: Float): Long = pack(scope.size.width, y)

    /**
     * The order of a tag value's type among the tag types (QuestComparator 2 sorts tag values by
     * it first): Boolean 1, String 2, Long 3, Double 4.
     */
    @JvmStatic fun tagTypeIndex(value: Any): Int = when (value) {
        is Boolean -> 1
        is String -> 2
        is Long -> 3
        is Double -> 4
        else -> throw IllegalArgumentException("not a tag value: ${value::class.java.name}")
    }

    /** The width of one of [slots] equal slots across the drawing (SessionTimelineCanvas's seven-day strip). */
    @JvmStatic fun slotWidth(drawScope: DrawScope, slots: Float): Float = drawScope.size.width / slots

    /** The point ([x], [y] moved down by [dy] dp) where a text layout is drawn (SessionTimelineCanvas's labels). */
    @JvmStatic fun offsetOf(drawScope: DrawScope, dy: Int, y: Float, x: Float): Long {
        val top = y + with(drawScope) { dy.dp.toPx() }
        return (x.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** (index * step + start) * side + center: the x of the [index]th drop of a fountain's jet on [side] (-1 or 1) of [center]. */
    @JvmStatic fun spreadOffset(index: Int, step: Double, start: Double, side: Int, center: Double): Double = (index * step + start) * side + center
    /** (base - distance / width) * scale: the height of a column [distance] from the middle of a flame [scale] tall that tapers to nothing at [width]. */
    @JvmStatic fun taper(distance: Int, width: Double, base: Int, scale: Double): Double = (base - distance / width) * scale

    /** (progress * spread + base) * wave + center: a rising spark's x, swinging wider (by [wave], -1..1) the further it has risen. */
    @JvmStatic fun sway(progress: Double, spread: Double, base: Int, wave: Double, center: Double): Double = (progress * spread + base) * wave + center
    /** (lane * step + base) * t + offset: how far a cloud of speed base (+ step for the odd lane) has drifted from [offset] at [t]. */
    @JvmStatic fun driftPosition(lane: Int, step: Double, base: Double, t: Double, offset: Int): Double = (lane * step + base) * t + offset
    /** (base - value / threshold) * scale: a light's alpha, [scale] at [value] 0 and gone at [threshold]. */
    @JvmStatic fun rampAlpha(value: Double, threshold: Double, base: Int, scale: Double): Double = (base - value / threshold) * scale

    /** (progress * spread + base) * wave + center: a rising mote's x, swinging wider (by [wave], -1..1) the further it has risen. */
    @JvmStatic fun wobble(progress: Double, spread: Int, base: Int, wave: Double, center: Double): Double = (progress * spread + base) * wave + center
    /** (base - value / length) * scale: a light cone's alpha at row [value] of [length], [scale] at the top. */
    @JvmStatic fun fadeRatio(value: Double, length: Double, base: Double, scale: Double): Double = (base - value / length) * scale
    /** The point [distance] along a direction whose sine is [sin], from a centre at height [centerY], at [x] across (packed Offset: x, centerY + distance * sin). */
    @JvmStatic fun pointAt(distance: Float, sin: Float, centerY: Float, x: Float): Long = pack(x, sin * distance + centerY)
    /** The canvas's width divided by [divisor] (2 gives the centre line). */
    @JvmStatic fun scaledWidth(scope: DrawScope, divisor: Float): Float = scope.size.width / divisor
}
