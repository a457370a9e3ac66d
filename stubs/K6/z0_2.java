// Stand-in for the short-named K6.z0_2, known only from ClockFaceDrawer kind 5 (the island's fading pulse
// ring), which reads its colour from the field d (a packed Color long); it holds that colour.
package K6;

public final class z0_2 {
    /** The pulse's colour, packed as androidx.compose.ui.graphics.Color packs it. */
    public final long d;

    public z0_2(long d) {
        this.d = d;
    }
}
