/*
 * Keeps the arguments of one composable call so Compose can run it again. invoke takes a Composer
 * and a changed value and calls a0_2.P with every captured argument and that composer. The stored
 * changed flags go through updateChangedFlags with the lowest bit set, which Compose reads as
 * forcing the call to run, and the defaults mask is passed on unchanged.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.glance.appwidget.protobuf.a0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class ContentLambda implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int $classId;
    public final boolean $isLast;
    public final String $content;
    public final List $text;
    public final long $color;
    public final Modifier $label;
    public final String $placeholder;
    public final Function3 $onClick;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public ContentLambda(boolean isLast, String content, List text, long color, Modifier label, String placeholder, Function3 onClick, boolean enabled, int changed, int defaults, int classId) {
        this.$classId = classId;
        this.$isLast = isLast;
        this.$content = content;
        this.$text = text;
        this.$color = color;
        this.$label = label;
        this.$placeholder = placeholder;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // Both branches make the identical call, so the result does not depend on $classId.
        switch (this.$classId) {
            case 0:
                Composer c = (Composer) obj;
                ((Integer) changed).intValue();
                a0_2.P(this.$isLast, this.$content, this.$text, this.$color, this.$label, this.$placeholder, this.$onClick, this.$enabled, c, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return kotlin.Unit.INSTANCE;
            default:
                Composer c2 = (Composer) obj;
                ((Integer) changed).intValue();
                a0_2.P(this.$isLast, this.$content, this.$text, this.$color, this.$label, this.$placeholder, this.$onClick, this.$enabled, c2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return kotlin.Unit.INSTANCE;
        }
    }
}
