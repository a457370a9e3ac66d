package app.island

import androidx.compose.ui.graphics.Path

/**
 * The island's outline as a path (its clip in ClockFaceDrawer kind 3, its body in RingDrawer). the outline is drawn by FamiliarComponents.addRoundRect. The geometry (IslandInsets) is centred
 * on x = 0 in dp, as IslandLayout is; the path is drawn about [centerX] (px) with [scale] px to a geometry unit.
 */
object RoundRectPath {
    /**
     * The island's rounded rectangle (left..right, top..top + height, corner radius); in Split, the bubble beside
     * it too (startCenter..endCenter, fully rounded).
     */
    fun build(insets: IslandInsets, centerX: Float, scale: Float): Path {
        val path = Path()
        val top = insets.top * scale
        val bottom = (insets.top + insets.height) * scale
        val radius = insets.radius * scale
        // The corners are the smoothed ones (FamiliarComponents.addRoundRect).
        FamiliarComponents.addRoundRect(
            FamiliarComponents.INSTANCE, path,
            centerX + insets.left * scale, top, (insets.right - insets.left) * scale, bottom - top, radius,
        )
        if (insets.split && insets.endCenter > insets.startCenter) {
            val round = (bottom - top) / 2f
            FamiliarComponents.addRoundRect(
                FamiliarComponents.INSTANCE, path,
                centerX + insets.startCenter * scale, top, (insets.endCenter - insets.startCenter) * scale, bottom - top, round,
            )
        }
        return path
    }
}
