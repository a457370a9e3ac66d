// Stands in for Glance's corner radius modifier (androidx.glance.appwidget.cornerRadius, a
// CornerRadiusModifier over Dimension.Dp, whose constructors Java cannot call) under the name
// app.modifiers.PaddingModifier: the widgets' `new PaddingModifier(new RoundedCorners(r))` is
// PaddingModifier.a(r), the modifier that rounds the widget's corners by r dp.
package app.modifiers

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius

object PaddingModifier {
    @JvmStatic
    fun a(radiusDp: Float): GlanceModifier = GlanceModifier.cornerRadius(radiusDp.dp)
}
