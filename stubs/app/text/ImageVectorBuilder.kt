// Stands in for androidx.compose.ui.graphics.vector.ImageVector.Builder under the invented name
// app.text.ImageVectorBuilder. The compiled callers construct it with the shortened "$default" form
// (name, default width/height as raw Dp floats, viewport width/height, tint as a packed Color long, tint
// blend mode as an int, autoMirror, and a mask whose bit i set means "parameter i takes its default"),
// add paths through the static addPath (builder first; pathData, name, fill, fillAlpha, stroke,
// strokeAlpha, strokeLineWidth, strokeLineJoin as an int, strokeLineMiter, mask) and call build().
// The same shrunk class is also written L0.e_2 (a = addPath, b() = build; pointed here).
// Everything hands on to a real ImageVector.Builder.
package app.text

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultPathName
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.DefaultStrokeLineMiter
import androidx.compose.ui.graphics.vector.DefaultStrokeLineWidth
import androidx.compose.ui.graphics.vector.DefaultTrimPathEnd
import androidx.compose.ui.graphics.vector.DefaultTrimPathOffset
import androidx.compose.ui.graphics.vector.DefaultTrimPathStart
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    private val builder: ImageVector.Builder = ImageVector.Builder(
        name = if (isDefault(mask, 0)) DefaultGroupName else name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (isDefault(mask, 5)) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = if (isDefault(mask, 6)) BlendMode.SrcIn else box(BlendMode::class.java, tintBlendMode),
        autoMirror = if (isDefault(mask, 7)) false else autoMirror,
    )

    fun build(): ImageVector = builder.build()

    fun b(): ImageVector = build()

    companion object {
        private const val DefaultGroupName = ""

        private fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

        // int value classes (BlendMode, StrokeJoin) whose constructors only Compose itself can call:
        // their own box-impl turns the int the Java passes back into the value
        private fun <T> box(type: Class<T>, value: Int): T =
            type.cast(type.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, value))

        // addPath(pathData, pathFillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth,
        //         strokeLineCap, strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd, trimPathOffset)
        @JvmStatic
        fun addPath(
            builder: ImageVectorBuilder, pathData: List<PathNode>, name: String?, fill: Brush?, fillAlpha: Float,
            stroke: Brush?, strokeAlpha: Float, strokeLineWidth: Float, strokeLineJoin: Int, strokeLineMiter: Float,
            mask: Int,
        ): ImageVectorBuilder {
            builder.builder.addPath(
                pathData = pathData,
                name = if (isDefault(mask, 2)) DefaultPathName else name!!,
                fill = if (isDefault(mask, 3)) null else fill,
                fillAlpha = if (isDefault(mask, 4)) 1.0f else fillAlpha,
                stroke = if (isDefault(mask, 5)) null else stroke,
                strokeAlpha = if (isDefault(mask, 6)) 1.0f else strokeAlpha,
                strokeLineWidth = if (isDefault(mask, 7)) DefaultStrokeLineWidth else strokeLineWidth,
                strokeLineJoin = if (isDefault(mask, 9)) DefaultStrokeLineJoin else box(StrokeJoin::class.java, strokeLineJoin),
                strokeLineMiter = if (isDefault(mask, 10)) DefaultStrokeLineMiter else strokeLineMiter,
                trimPathStart = DefaultTrimPathStart,
                trimPathEnd = DefaultTrimPathEnd,
                trimPathOffset = DefaultTrimPathOffset,
            )
            return builder
        }

        @JvmStatic
        fun a(
            builder: ImageVectorBuilder, pathData: List<PathNode>, name: String?, fill: Brush?, fillAlpha: Float,
            stroke: Brush?, strokeAlpha: Float, strokeLineWidth: Float, strokeLineJoin: Int, strokeLineMiter: Float,
            mask: Int,
        ): ImageVectorBuilder = addPath(
            builder, pathData, name, fill, fillAlpha, stroke, strokeAlpha, strokeLineWidth, strokeLineJoin,
            strokeLineMiter, mask,
        )
    }
}
