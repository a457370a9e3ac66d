/*
 * Provides the glass look for composables, along with drawing and brightness helpers. worldGlass
 * records the node's on-screen position after each layout and clips to the given shape. It then
 * installs a remembered GlassDrawModifier as the content drawer, rebuilt only when a keyed
 * argument changes. drawGlassOffsets surrounds an image's rect with four extra copies through
 * drawBitmapLayer. averageLuminance reduces sampled pixels to one brightness, and tintFilter is a
 * shared filter that raises saturation and darkens.
 */
@file:JvmName("GlassDrawing")
package app.scene3

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ColorMatrixColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// Draws mirrored copies of the image directly above and below the destination rect.
@JvmName("drawGlassOffsets")
fun drawGlassOffsets(
    dstOffset: IntOffset,
    dstSize: IntSize,
    image: ImageBitmap,
    colorFilter: ColorFilter?,
    drawScope: DrawScope,
) {
    // Each withTransform below wraps its own draw, so the transforms do not add up. With top 100
    // and height 50, the mirror about 150 fills 150..200 and the shift of 100 fills 200..250. The
    // mirror about 100 fills 50..100 and the shift of -100 fills 0..50, so the original at
    // 100..150 ends up in a strip from 0 to 250.
    val texturePx = dstOffset.y
    val renderedPx = dstSize.height
    val textureShift = (texturePx + renderedPx).toFloat()
    drawScope.withTransform({ scale(1f, -1f, Offset(0f, textureShift)) }) {
        drawBitmapLayer(dstOffset, dstSize, image, colorFilter, drawScope)
    }
    drawScope.withTransform({ translate(0f, 2f * renderedPx) }) {
        drawBitmapLayer(dstOffset, dstSize, image, colorFilter, drawScope)
    }
    drawScope.withTransform({ scale(1f, -1f, Offset(0f, texturePx.toFloat())) }) {
        drawBitmapLayer(dstOffset, dstSize, image, colorFilter, drawScope)
    }
    drawScope.withTransform({ translate(0f, renderedPx * -2f) }) {
        drawBitmapLayer(dstOffset, dstSize, image, colorFilter, drawScope)
    }
}

/**
 * Draws the whole image stretched into the destination rect with low filter quality; a null
 * colorFilter leaves colors as they are.
 */
fun drawBitmapLayer(
    dstOffset: IntOffset,
    dstSize: IntSize,
    image: ImageBitmap,
    colorFilter: ColorFilter?,
    drawScope: DrawScope,
) {
    drawScope.drawImage(
        image = image,
        srcOffset = IntOffset.Zero,
        srcSize = IntSize(image.width, image.height),
        dstOffset = dstOffset,
        dstSize = dstSize,
        colorFilter = colorFilter,
        filterQuality = FilterQuality.Low,
    )
}

/**
 * Averages the brightness of every offset-th pixel from index 0 as a value in 0..1. Each int is
 * read as packed ARGB with alpha ignored, and the weights sum to 1, so white gives 1.0 and pure
 * red 0.299. offset must be positive or the index never advances. With four pixels and offset 2,
 * only indices 0 and 2 count.
 */
fun averageLuminance(px: IntArray, offset: Int): Float {
    var total = 0.0
    var count = 0
    var index = 0
    while (index < px.size) {
        val pixel = px[index]
        val red = pixel shr 16 and 255
        val green = pixel shr 8 and 255
        val blue = pixel and 255
        total += (blue * 0.114 + (green * 0.587 + red * 0.299)) / 255.0
        count++
        index += offset
    }
    // count is zero only for an empty array, which gives 0.4, the same value GlassState's
    // luminanceThreshold starts at.
    return if (count == 0) 0.4f else (total / count).toFloat()
}

/**
 * Built once: saturation goes to 1.35, then red, green and blue are scaled by 0.84 with alpha
 * kept. The scale is uniform and neither matrix has offsets, so the order of the steps makes no
 * difference. A mid gray of 0.5 stays gray and ends at 0.42.
 */
@JvmField val tintFilter = ColorMatrixColorFilter(
    ColorMatrix().apply {
        setToSaturation(1.35f)
        timesAssign(
            ColorMatrix(
                floatArrayOf(
                    0.84f, 0.00f, 0.00f, 0f, 0f,
                    0.00f, 0.84f, 0.00f, 0f, 0f,
                    0.00f, 0.00f, 0.84f, 0f, 0f,
                    0.00f, 0.00f, 0.00f, 1f, 0f,
                ),
            ),
        )
    },
)

@Composable
fun Modifier.worldGlass(
    shape: Shape,
    glass: GlassState? = GlassRegistry.current,
    tintAlpha: Float = 6.5f,
    lensStrength: Float = 1f,
    animated: Boolean = true,
): Modifier {
    val graphicsLayer = rememberGraphicsLayer()
    // Despite its name this holds a position: the node's window position plus the root view's
    // screen location.
    val rememberedSize = remember { mutableStateOf(Offset.Zero) }
    // Made once and never rebuilt. Runtime shaders need API 33, so older devices get null, and a
    // throwable while building the shader also gives null.
    val cachedEffect = remember {
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                RuntimeShaderHolder(app.input.BevelShaders.createBevelShader())
            } catch (_: Throwable) {
                null
            }
        } else {
            null
        }
    }
    val rootView = LocalView.current
    val modifiedModifier = this.onGloballyPositioned { coordinates ->
        val location = IntArray(2)
        rootView.getLocationOnScreen(location)
        // With positionInWindow (10, 200) and the root view at (0, 48) on screen, the stored value
        // is (10, 248).
        rememberedSize.value =
            coordinates.positionInWindow() + Offset(location[0].toFloat(), location[1].toFloat())
    }
    val finalModifier = modifiedModifier.clip(shape)
    // The drawer is rebuilt only when a key changes. rememberedSize is the same remembered holder
    // on every call, so it needs no key.
    return finalModifier.drawWithContent(
        remember(
            glass,
            tintAlpha,
            cachedEffect,
            lensStrength,
            shape,
            graphicsLayer,
            animated,
        ) {
            GlassDrawModifier(
                glass,
                rememberedSize,
                tintAlpha,
                cachedEffect,
                lensStrength,
                shape,
                graphicsLayer,
                animated,
            ) as androidx.compose.ui.graphics.drawscope.ContentDrawScope.() -> Unit
        },
    )
}

// Java callers pass the glass, tint and lens as plain arguments (with the Compose default mask)
@Composable
fun worldGlass(
    modifier: Modifier,
    shape: Shape,
    glass: GlassState? = GlassRegistry.current,
    tintAlpha: Float = 6.5f,
    lensStrength: Float = 1f,
): Modifier = modifier.worldGlass(shape, glass, tintAlpha, lensStrength)

/**
 * Forwards to worldGlass, as glassSurface and glassBackground do; none of these wrappers exposes
 * animated, so it stays true.
 */
@Composable
fun glass(
    modifier: Modifier,
    shape: Shape,
    glass: GlassState? = GlassRegistry.current,
    tintAlpha: Float = 6.5f,
    lensStrength: Float = 1f,
): Modifier = modifier.worldGlass(shape, glass, tintAlpha, lensStrength)

@Composable
fun glassSurface(
    modifier: Modifier,
    shape: Shape,
    glass: GlassState? = GlassRegistry.current,
    tintAlpha: Float = 6.5f,
    lensStrength: Float = 1f,
): Modifier = modifier.worldGlass(shape, glass, tintAlpha, lensStrength)

@Composable
fun glassBackground(
    modifier: Modifier,
    shape: Shape,
    glass: GlassState? = GlassRegistry.current,
    tintAlpha: Float = 6.5f,
    lensStrength: Float = 1f,
): Modifier = modifier.worldGlass(shape, glass, tintAlpha, lensStrength)

/** The average luminance of every step-th pixel, under the name the frame loops use. */
fun sample(px: IntArray, step: Int): Float = averageLuminance(px, step)

/** The average luminance of every step-th pixel, under the name the Java state updater uses. */
fun fromPixels(px: IntArray, step: Int): Float = averageLuminance(px, step)
