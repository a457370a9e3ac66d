@file:Suppress("unused")

package app.observe

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compose.canvas.Color2
import app.ui.kit.fieldBackground
import app.ui.kit.glass

/** Touch helpers of the rooms' glass controls. */
object RoomKit {

    /** Calls [onClick] when the element is tapped (clickable with the default indication). */
    @JvmStatic fun pressable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    @JvmStatic fun withTap(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /** The same tap, under the name the call screen's End button uses (ScreenLambda3). */
    @JvmStatic fun onTap(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    // BigPill and cardSurface used by the tribunal's evidence, the quest clock's block screen, the
    // surface room.

    /** A card's glass: rounded 18 dp, a faint light fill and a hairline edge. */
    @JvmStatic
    fun cardSurface(modifier: Modifier): Modifier {
        val shape = RoundedCornerShape(18.dp)
        return modifier.clip(shape)
            .background(Color.White.copy(alpha = 0.06f))
            .border(1.dp, Color.White.copy(alpha = 0.10f), shape)
    }

    /** The same glass around a text box (the tribunal's answer box). */
    @JvmStatic
    fun glassBorder(modifier: Modifier): Modifier = cardSurface(modifier)

    /**
     * The same glass around a text box under the name the quest clock's block screen uses (its "one
     * thing" field and its answer box).
     */
    @JvmStatic
    fun inputSurface(modifier: Modifier): Modifier = cardSurface(modifier)

    /**
     * A room's dark glass pane in [shape] (the surface room's close button, phase ladder and action panel; an extension, so the compiled defaults mask counts from
     * [shape]): the backdrop dimmed by [alpha] with a faint light rim, or a rim in [rim] when one is given. The rooms' glass under the name the surface room uses
     * (app.ui.kit's glass, whose defaults it keeps).
     */
    @Composable
    @JvmStatic
    @JvmName("glassBorder")
    fun Modifier.glassBorder(shape: Shape = RoundedCornerShape(20.dp), alpha: Float = 0.5f, rim: Color? = null): Modifier {
        if (rim == null) return glass(shape, alpha)
        return clip(shape).background(Color.Black.copy(alpha = alpha.coerceIn(0f, 1f)), shape).border(1.dp, rim, shape)
    }

    /**
     * The pane behind a text field (the surface room's note): the lighter glass of app.ui.kit's
     * fieldBackground.
     */
    @JvmStatic
    fun fieldSurface(modifier: Modifier): Modifier = modifier.fieldBackground()

    /**
     * The rooms' main action: a full pill [height] dp tall with [text] (and [icon] before it) in
     * [contentColor] on [background] (packed colours; paper and ink unless given), running
     * [onClick] when tapped.
     */
    @Composable
    @JvmStatic
    fun BigPill(
        text: String,
        modifier: Modifier?,
        background: Long = Color2.paper,
        contentColor: Long = Color2.ink,
        icon: ImageVector? = null,
        height: Float = 54f,
        onClick: () -> Unit,
    ) {
        val tint = Color(contentColor.toULong())
        Row(
            (modifier ?: Modifier).height(height.dp).clip(RoundedCornerShape(50))
                .background(Color(background.toULong())).clickable(onClick = onClick)
                .padding(horizontal = 22.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(18.dp))
            Text(text, color = tint, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }

    /**
     * A person's round picture [size] dp across (the call island's duo slot): the photo at [url] when there is
     * one, else the first letter of [name] (the app's avatar, app.ui.components3.avatar), inside [modifier].
     */
    @Composable
    @JvmStatic
    fun avatar(name: String, url: String?, size: Float, modifier: Modifier?) {
        Box(modifier ?: Modifier) { app.ui.components3.avatar(name, url, Math.round(size)) }
    }

    /** The same picture [size] dp across, as the call list's rows ask for it. */
    @Composable
    @JvmStatic
    fun Face(name: String, url: String?, size: Int, modifier: Modifier?) {
        Box(modifier ?: Modifier) { app.ui.components3.avatar(name, url, size) }
    }

    /** The same picture [size] dp across as the call screen's face restarts it (ComposableCall3 kind 4: a Float size). */
    @Composable
    @JvmStatic
    fun Face(name: String, url: String?, size: Float, modifier: Modifier?) = avatar(name, url, size, modifier)

    /**
     * A room's glass panel in [shape] (the call list's cards): a light fill whose strength grows with [strength],
     * tinted with [tint] when one is given, and a hairline edge, like [cardSurface]. An extension, so the compiled
     * defaults mask counts from [shape] (the phone room leaves the shape, the strength or the tint to their
     * defaults: the rooms' glass defaults, app.ui.kit's glass).
     */
    @Composable
    @JvmStatic
    @JvmName("roomGlass")
    fun Modifier.roomGlass(shape: Shape = RoundedCornerShape(20.dp), strength: Float = 0.5f, tint: Color? = null): Modifier =
        clip(shape)
            .background((tint ?: Color.White).copy(alpha = 0.04f + 0.1f * strength))
            .border(1.dp, Color.White.copy(alpha = 0.10f), shape)
    /**
     * A room's round key (used by its restart, ComposableCallWrapper2 kind 1, which calls it in the same
     * compiled order as the contacts screen's roundGlyph): the [icon] (described by [label]) on a [size] dp
     * glass disc, lit in the paper colour while [checked]; a tap runs [onClick] while [enabled] (bit 4 of
     * [defaults] leaves it enabled, its default), and a disabled key is dimmed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun RoundKey(
        size: Float, changed: Int, defaults: Int, icon: ImageVector, composer: androidx.compose.runtime.Composer,
        label: String, onClick: () -> Unit, checked: Boolean, enabled: Boolean,
    ) {
        val active = if (defaults and 16 != 0) true else enabled
        val body: @Composable () -> Unit = {
            val shape = androidx.compose.foundation.shape.CircleShape
            Box(
                Modifier.size(size.dp).clip(shape)
                    .background(if (checked) Color.White.copy(alpha = 0.85f) else Color.White.copy(alpha = 0.06f))
                    .border(1.dp, Color.White.copy(alpha = if (active) 0.18f else 0.06f), shape)
                    .clickable(enabled = active, onClick = onClick),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    icon, contentDescription = label, modifier = Modifier.size((size * 0.5f).dp),
                    tint = (if (checked) Color.Black else Color.White).copy(alpha = if (active) 1f else 0.38f),
                )
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
}
