/*
 * Replays one of two composables, GlassChip (variant 0) or showRankLadder (variant 1), with a
 * label, an int, a Modifier and a boolean, so Compose can restart the scope. The two constructors
 * store the two ints in opposite fields, and the invoke branches read them back to match.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.kit.PieceUtils;
import app.ui.evolution.Crests;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ComposableVeilAction implements Function2 {
    public final int variant;
    public final String $content;
    public final int $contentColor;
    public final Modifier $modifier;
    public final boolean $selected;
    public final int $$changed;

    public ComposableVeilAction(String str, int i, Modifier modifier, boolean z, int i8) {
        this.variant = 1;
        this.$content = str;
        this.$contentColor = i;
        this.$modifier = modifier;
        this.$selected = z;
        this.$$changed = i8;
    }

    /**
     * Variant 0: i is stored in $contentColor and used as GlassChip's changed mask, and i8 is
     * stored in $$changed and passed as GlassChip's second int. The variant 1 constructor reverses
     * these roles.
     */
    public ComposableVeilAction(String str, boolean z, Modifier modifier, int i, int i8) {
        this.variant = 0;
        this.$content = str;
        this.$selected = z;
        this.$modifier = modifier;
        this.$contentColor = i;
        this.$$changed = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // GlassChip's mask comes from $contentColor, with bit 0 set to force
                // recomposition.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$contentColor | 1);
                Modifier modifier = this.$modifier;
                PieceUtils.GlassChip(iUpdateChangedFlags, this.$$changed, composer, this.$content, modifier, this.$selected);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                String str = this.$content;
                Modifier modifier = this.$modifier;
                boolean z = this.$selected;
                // Both targets take their ints and the Composer before the string, Modifier and
                // boolean. Here $contentColor is an ordinary argument and $$changed supplied the
                // mask.
                Crests.showRankLadder(this.$contentColor, iUpdateChangedFlags, composer, str, modifier, z);
                return Unit.INSTANCE;
            }
        }
    }
}
