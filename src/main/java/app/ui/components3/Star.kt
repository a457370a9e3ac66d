package app.ui.components3

/**
 * One star of MenuUniverse's parallax backdrop: its x as a fraction of the width, its y in heights
 * (0 to 3.2, wrapped over a span of 3.2 heights as the backdrop scrolls), its size factor and its
 * twinkle phase in radians. ParticleCanvasDrawer reads the layers' stars back.
 */
data class Star(
    @JvmField val xFraction: Float,
    @JvmField val yFraction: Float,
    @JvmField val scale: Float,
    @JvmField val phase: Float,
)
