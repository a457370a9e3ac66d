package m6;

/**
 * Used by coil.TaggedDispatcher.markCircle, the overworld's shadow mask: the scene math of an
 * ellipse test.
 */
public final class d1_2 {
    private d1_2() {
    }

    /**
     * Where cell coordinate plus offset (0.5: the cell's centre) lies from the centre, in radii:
     * its square summed over both axes is at most 1 inside the ellipse.
     */
    public static double B(int cell, double offset, double center, double radius) {
        return (cell + offset - center) / radius;
    }

    /**
     * The point [dp] dp below (x, y), as a packed Offset: the trait ring's lock sits that far under the ring's
     * centre so its shackle stays centred above it (DrawLambda's locked trait).
     */
    public static long j(androidx.compose.ui.graphics.drawscope.DrawScope scope, int dp, float y, float x) {
        float below = y + compat.compose.DrawScopes.j0(scope, dp);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(below) & 0xffffffffL);
    }

    /**
     * A spacer [heightDp] dp high under the last node, then whether a composition trace is running (the caller
     * closes its trace event on true). Used by ScreenLambda5's worry input card, whose column ends with it.
     */
    public static boolean q(androidx.compose.ui.Modifier modifier, int heightDp, androidx.compose.runtime.Composer composer, int changed) {
        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, heightDp), composer, changed);
        return androidx.compose.runtime.ComposerKt.isTraceInProgress();
    }

    /**
     * A spacer [heightDp] dp high, then the replace group [groupKey] opened for what follows (the caller closes
     * it). Used by BoardVerdictContent, whose list column opens the group of its touched rows with it and ends
     * it after the rows.
     */
    public static void p(androidx.compose.ui.Modifier modifier, int heightDp, androidx.compose.runtime.Composer composer, int changed, int groupKey) {
        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, heightDp), composer, changed);
        composer.startReplaceGroup(groupKey);
    }
}
