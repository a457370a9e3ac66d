/*
 * Holds the primary and secondary color schemes with the unpacked LED color array for one robot
 * look.
 */
package app.mesh;

public final class RobotGlowSet {
    public final ColorScheme primary;
    public final ColorScheme secondary;
    public final int[] colors;

    public RobotGlowSet(ColorScheme primary, ColorScheme secondary, int[] colors) {
        this.primary = primary;
        this.secondary = secondary;
        this.colors = colors;
    }
}
