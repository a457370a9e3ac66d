/*
 * Wraps one of six icon composables as a Function2 that takes a Composer and an Integer, and keeps
 * the size, color, modifier and changed mask given at construction. invoke switches on kind and
 * forces the lowest bit of the stored mask on. It passes that mask through
 * RecomposeScopeImplKt.updateChangedFlags and then calls the chosen composable with the arguments
 * in the order size, flags, color, composer, modifier. Every branch returns Unit.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.QuestCeremonyKt;
import app.compose.util.RebuildScreenKt;
import app.tls.ComposeHelpers;
import app.ui.components3.NavBarComponents;
import app.ui.kit.PieceUtils;

public final class IconComposeLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the target in invoke. Values 0 to 4 each pick one composable, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    /**
     * Mask passed on to the selected composable after invoke ORs 1 into it.
     */
    public final int changed;

    /**
     * The only constructor that takes kind directly, so it is the only way to reach kinds 0 and 3
     * or any value above 5.
     */
    public IconComposeLambda(float size, int changed, int kind, long color, androidx.compose.ui.Modifier modifier) {
        this.kind = kind;
        this.size = size;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    /**
     * The four overloads below differ only in parameter order, and each fixes kind: this one to 1,
     * the next ones to 2, 4 and 5. Kind 5 has no case label and ends in the default branch.
     */
    public IconComposeLambda(float size, long color, androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 1;
        this.size = size;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    public IconComposeLambda(long color, float size, androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 2;
        this.color = color;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
    }

    public IconComposeLambda(androidx.compose.ui.Modifier modifier, long color, float size, int changed) {
        this.kind = 4;
        this.modifier = modifier;
        this.color = color;
        this.size = size;
        this.changed = changed;
    }

    public IconComposeLambda(androidx.compose.ui.Modifier modifier, float size, long color, int changed) {
        this.kind = 5;
        this.modifier = modifier;
        this.size = size;
        this.color = color;
        this.changed = changed;
    }

    /**
     * obj must be a Composer and obj2 an Integer, or the casts throw ClassCastException. The
     * getClass or intValue call on obj2 throws NullPointerException when it is null, even though
     * its value is never used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        long color = this.color;
        float size = this.size;
        int changed = this.changed;
        androidx.compose.ui.Modifier modifier = this.modifier;
        switch (kind) {
            case 0:
                Composer sealComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Repeated in every branch: a stored mask of 4 becomes 5, and a mask that already
                // has bit 0 set, such as 7, stays 7 before updateChangedFlags.
                int sealFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PieceUtils.Seal(size, sealFlags, color, sealComposer, modifier);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer diveComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int diveFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                RebuildScreenKt.dive(size, diveFlags, color, diveComposer, modifier);
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer barsComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int barsFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                QuestCeremonyKt.voiceBars(size, barsFlags, color, barsComposer, modifier);
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer glyphComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                int glyphFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ComposeHelpers.IconGlyph(size, glyphFlags, color, glyphComposer, modifier);
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer ringComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                int ringFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NavBarComponents.mercuryRing(size, ringFlags, color, ringComposer, modifier);
                return kotlin.Unit.INSTANCE;
            default:
                Composer loaderComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                int loaderFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PieceUtils.SageOrbitLoader(size, loaderFlags, color, loaderComposer, modifier);
                return kotlin.Unit.INSTANCE;
        }
    }
}
