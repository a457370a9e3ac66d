package app.animation3

/**
 * The orb's colour settings (used by its readers, OrbDrawer and StateAnimationDrawer): a hue in
 * degrees (0-360), its saturation and value (0-1), the intensity that drives the strokes' bend and
 * flow, and [colorShift], the share (0-1) by which the strokes' colours drift round the wheel away
 * from the hue (0: none). OrbDrawer eases the first four toward a target each frame and builds the
 * eased settings from them.
 */
class ColorSettings @JvmOverloads constructor(
    @JvmField val hue: Float,
    @JvmField val saturation: Float,
    @JvmField val value: Float,
    @JvmField val intensity: Float,
    @JvmField val colorShift: Float = 0f,
)
