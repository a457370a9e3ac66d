@file:Suppress("unused")

package app.tls

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer as GlanceSpacer
import androidx.glance.text.Text as GlanceText
import androidx.glance.text.TextDefaults
import androidx.glance.text.TextStyle
import app.text2.Strings
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.sp

/** Compose helpers of the screens: borders, interaction sources, icons and node steps; the widgets' Glance text and spacer. */
object ComposeHelpers {

    /** A [widthDp] border in [color] following [shape]. */
    @JvmStatic
    fun borderWithColor(modifier: Modifier, widthDp: Float, color: Long, shape: Shape): Modifier =
        modifier.border(widthDp.dp, Color(color.toULong()), shape)

    @JvmStatic
    fun border(modifier: Modifier, widthDp: Float, color: Long, shape: Shape): Modifier =
        modifier.border(widthDp.dp, Color(color.toULong()), shape)

    @JvmStatic fun newInteractionSource(): MutableInteractionSource = MutableInteractionSource()

    /** The Int a state holds (the quiz scene's current question index). */
    @JvmStatic fun readInt(state: androidx.compose.runtime.MutableState<*>): Int = (state.value as Number).toInt()

    @JvmStatic fun playIcon(): ImageVector = Icons.Filled.PlayArrow

    /** Sets the measure policy and composition locals of the node just emitted. */
    @JvmStatic
    fun <T, P, L> applyLayout(composer: Composer, policy: P, setPolicy: Function2<T, P, Unit>, locals: L, setLocals: Function2<T, L, Unit>): Composer =
        Strings.setUpNode(composer, policy, setPolicy, locals, setLocals)

    /** Closes the replace group open in the inner node, that node and the outer one, then tells whether a trace is running. */
    @JvmStatic
    fun closeAndCheckTrace(composer: Composer): Boolean {
        composer.endReplaceGroup()
        composer.endNode()
        composer.endNode()
        return isTraceInProgress()
    }

    /** The widgets' text: Glance's Text, with its defaults for a missing modifier, style or line limit. */
    @JvmStatic
    @Composable
    fun Text(
        text: String,
        modifier: GlanceModifier = GlanceModifier,
        style: TextStyle = TextDefaults.defaultTextStyle,
        maxLines: Int = Int.MAX_VALUE,
    ) = GlanceText(text, modifier, style, maxLines)

    /** The widgets' spacer: Glance's Spacer of the given modifier's size. */
    @JvmStatic
    @Composable
    fun Spacer(modifier: GlanceModifier) = GlanceSpacer(modifier)

    /** A small outlined pill with the text, in the compiled callers' form (composer and flags first). */
    @JvmStatic
    fun Pill(composer: Composer, changed: Int, text: String) {
        val body: @Composable () -> Unit = {
            val ink = androidx.compose.material3.LocalContentColor.current
            androidx.compose.material3.Text(text, color = ink, fontSize = 10.sp,
                modifier = Modifier
                    .border(1.dp, ink.copy(alpha = 0.6f), CircleShape)
                    .padding(horizontal = 8.dp, vertical = 2.dp))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * A drop's art: its [name] in a rounded frame; one not yet [owned] is shown faded. Used by its
     * restart lambda (ComposeLambdaSwitch kind 15).
     */
    @JvmStatic
    @Composable
    fun DropArt(name: String, modifier: Modifier, owned: Boolean) {
        val ink = androidx.compose.material3.LocalContentColor.current.copy(alpha = if (owned) 1f else 0.4f)
        androidx.compose.foundation.layout.Box(
            modifier.border(1.dp, ink, androidx.compose.foundation.shape.RoundedCornerShape(8.dp)).padding(8.dp),
            contentAlignment = androidx.compose.ui.Alignment.Center,
        ) {
            androidx.compose.material3.Text(name, color = ink, fontSize = 12.sp)
        }
    }

    /** The rounded rectangle from [left], [top] to [right], [bottom] with corner radii [radiusX] x [radiusY]. */
    @JvmStatic
    fun cornerRadii(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float): androidx.compose.ui.geometry.RoundRect =
        androidx.compose.ui.geometry.RoundRect(left, top, right, bottom, radiusX, radiusY)

    /** A plain glyph (a diamond) [size] dp wide in [color] (IconComposeLambda kind 3's order). */
    @JvmStatic fun IconGlyph(size: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier) =
        app.chart.PlainIcons.compose(composer, changed) { app.chart.PlainIcons.Glyph(size, color, modifier) }
}
