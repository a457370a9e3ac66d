/*
 * Supplies the window and inset helpers for the dialog layer. configureWindow makes a window
 * full-screen, undimmed, transparent and drawn under the bars and cutouts. displayCornerRadius
 * reads the device's corner rounding, and LocalLayerInsets tells composables whether they are
 * inside a layer.
 */
@file:JvmName("LayerKt")
package app.chart

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.RoundedCorner
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.core.view.WindowCompat

fun configureWindow(window: Window) {
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    window.setDimAmount(0f)
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window.addFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
    // The attributes are edited and then assigned back, because the edits take effect only when
    // they are set on the window.
    val attrs = window.attributes
    attrs.gravity = Gravity.TOP or Gravity.START
    attrs.x = 0
    attrs.y = 0
    // Zero inset types means the window is not shrunk to avoid any bar.
    attrs.setFitInsetsTypes(0)
    attrs.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    window.attributes = attrs
    WindowCompat.setDecorFitsSystemWindows(window, false)
}

/** Radius in pixels of the display's top-left rounded corner, or [fallback] when none is reported. */
fun displayCornerRadius(view: View, fallback: Float): Float =
    view.rootWindowInsets
        ?.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)
        ?.radius
        ?.toFloat()
        ?.takeIf { it > 0f }
        ?: fallback

/**
 * The default is false, so code outside a layer gets no system-bar padding from wrapModifier.
 */
val LocalLayerInsets: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }
