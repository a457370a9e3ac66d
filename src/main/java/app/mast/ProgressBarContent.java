/*
 * Holds the arguments of one MastParts.RingMeter call so that the Compose runtime can run that
 * call again later with a new composer. Both constructors fill the same fields and record the
 * constructor used in mode. invoke casts the runtime's arguments, adjusts the captured flags and
 * makes the call again, then returns Unit.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


/**
 * Re-invocation block that calls one of two composables again with the captured arguments. Mode 0
 * calls MastParts.RingMeter and mode 1 calls it from the other capture order.
 */
public final class ProgressBarContent implements kotlin.jvm.functions.Function2 {
    /**
     * Set to 0 by the first constructor and to 1 by the second; invoke sends every value other
     * than 0 to its default branch.
     */
    public final int mode;
    public final float value;
    public final float width;
    public final float height;
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function3 content;
    /**
     * Changed-flags captured from the original call; invoke never passes them through unaltered.
     */
    public final int changed;

    public ProgressBarContent(float value, float width, float height, long color, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 content, int changed) {
        mode = 0;
        this.value = value;
        this.width = width;
        this.height = height;
        this.color = color;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Differs from the first constructor only in taking modifier third rather than fifth; every
     * field receives the same value either way.
     */
    public ProgressBarContent(float value, float width, androidx.compose.ui.Modifier modifier, float height, long color, kotlin.jvm.functions.Function3 content, int changed) {
        mode = 1;
        this.value = value;
        this.width = width;
        this.modifier = modifier;
        this.height = height;
        this.color = color;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // Sets bit 0 of the captured flags before Compose's updateChangedFlags
                    // rewrites them, so a captured 200112 enters as 200113.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    androidx.compose.ui.Modifier modifierLocal = modifier;
                    kotlin.jvm.functions.Function3 contentLocal = content;
                    MastParts.RingMeter(value, width, height, updateChangedFlags, color, composer, contentLocal, modifierLocal);
                    return kotlin.Unit.INSTANCE;
                }

            // Handles mode 1. The argument order to RingMeter matches case 0, so the two modes
            // differ only in which constructor built the object.
            default:
                {
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    long colorLocal = color;
                    kotlin.jvm.functions.Function3 contentLocal = content;
                    float valueLocal = value;
                    float widthLocal = width;
                    androidx.compose.ui.Modifier modifierLocal = modifier;
                    MastParts.RingMeter(valueLocal, widthLocal, height, updateChangedFlags, colorLocal, composer, contentLocal, modifierLocal);
                    return kotlin.Unit.INSTANCE;
                }

        }
    }
}
