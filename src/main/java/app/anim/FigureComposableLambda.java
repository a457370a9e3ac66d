/*
 * Captures every argument of one StickAthlete call so the Compose runtime can invoke it again when
 * that scope recomposes. invoke takes the Composer and an Integer, recomputes the changed flags
 * and forwards every stored argument with them, passing the default flags through exactly as
 * stored.
 */
package app.anim;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FigureComposableLambda implements kotlin.jvm.functions.Function2 {
    public final Exercise exercise;
    public final androidx.compose.ui.Modifier modifier;
    public final Integer repCount;
    public final int sizeDp;
    public final boolean animated;
    public final long primaryColor;
    public final long secondaryColor;
    public final Float startAngle;
    public final Float endAngle;
    public final boolean showLabels;
    /**
     * Changed-flag bits of the captured call; bit 0 is forced on before updateChangedFlags on each
     * replay.
     */
    public final int changedFlags;
    /**
     * Passed to StickAthlete unchanged on every invocation.
     */
    public final int flags;

    public FigureComposableLambda(Exercise exercise, androidx.compose.ui.Modifier modifier, Integer repCount, int sizeDp, boolean animated, long primaryColor, long secondaryColor, Float startAngle, Float endAngle, boolean showLabels, int changedFlags, int flags) {
        this.exercise = exercise;
        this.modifier = modifier;
        this.repCount = repCount;
        this.sizeDp = sizeDp;
        this.animated = animated;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.showLabels = showLabels;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer, but its value is not read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StickAthleteKt.StickAthlete(this.exercise, this.modifier, this.repCount, this.sizeDp, this.animated, this.primaryColor, this.secondaryColor, this.startAngle, this.endAngle, this.showLabels, composer, changedFlags, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
