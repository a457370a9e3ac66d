package app.layout;
import layout.Boxes;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Boxes of the layouts: the box measure policy under the names the inline layouts use, and the
 * empty box that draws a rule, a dot or a panel from its modifier (size, background, clip).
 */
public final class Divider {

    private Divider() {
    }

    /** The (cached) box measure policy for [alignment]. */
    private static MeasurePolicy policyOf(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return policyOf(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return policyOf(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return policyOf(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy boxMeasure(Alignment alignment, boolean propagateMinConstraints) {
        return policyOf(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy policy(Alignment alignment, boolean propagateMinConstraints) {
        return policyOf(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return policyOf(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }

    /** An empty box drawn entirely by [modifier] (Box(modifier)). */
    private static void emptyBox(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    public static void render(Modifier modifier, Composer composer, int changed) {
        emptyBox(modifier, composer, changed);
    }

    public static void draw(Modifier modifier, Composer composer, int changed) {
        emptyBox(modifier, composer, changed);
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        emptyBox(modifier, composer, changed);
    }

    public static void Box(Modifier modifier, Composer composer, int changed) {
        emptyBox(modifier, composer, changed);
    }

    public static void emit(Modifier modifier, Composer composer, int changed) {
        emptyBox(modifier, composer, changed);
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        emptyBox(modifier, composer, changed);
    }

    public static void divider(Modifier modifier, Composer composer, int changed) {
        emptyBox(modifier, composer, changed);
    }

    public static void line(Modifier modifier, Composer composer, int changed) {
        emptyBox(modifier, composer, changed);
    }

    public static void horizontalDivider(Modifier modifier, Composer composer, int changed) {
        emptyBox(modifier, composer, changed);
    }
}
