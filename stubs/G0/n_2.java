// Stand-in for androidx.compose.ui.graphics.BlendModeColorFilter under the short name G0.n_2: the
// compiled call builds it from the packed colour, the blend mode int and the platform filter made
// for them (G0.o_2.a.a(color, blendMode)); it is a Compose ColorFilter over that platform filter, so
// Image and paint draw with it as with the library's own tint filter.
package G0;

public final class n_2 extends androidx.compose.ui.graphics.ColorFilter {
    public final long color;
    public final int blendMode;

    public n_2(long color, int blendMode, android.graphics.ColorFilter nativeColorFilter) {
        super(nativeColorFilter);
        this.color = color;
        this.blendMode = blendMode;
    }
}
