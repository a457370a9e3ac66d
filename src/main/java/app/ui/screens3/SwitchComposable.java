/*
 * Replays one of several composables that each take a label, a modifier, a composer and flags.
 * Mode chooses the target: 0 is ContourField, 1 is CodeImage, 2 and 3 are glassOutput, 4 is
 * a0_2.R, and anything else is imageGenPlaceholder.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.code.ui.CodePartsKt;
import app.compose.util.RebuildScreenKt;
import androidx.compose.ui.Modifier;
import app.ui.forge.ForgeGlassKt;

public final class SwitchComposable implements Function2 {
    public final int mode;
    public final String label;
    public final Modifier modifier;
    public final int baseFlags;

    /**
     * The last argument is the mode and the third becomes baseFlags.
     */
    public SwitchComposable(String str, Modifier modifier, int i, int i2) {
        this.mode = i2;
        this.label = str;
        this.modifier = modifier;
        this.baseFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fields are copied into locals once, so every branch passes the same label and
        // modifier. The flags handed on are baseFlags with bit 0 set, routed through
        // updateChangedFlags, and the incoming Integer is only unboxed, which throws if it is
        // null.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        Modifier modifier = this.modifier;
        String str = this.label;
        int i = this.baseFlags;
        switch (this.mode) {
            case 0:
                num.intValue();
                ContactsScreenKt.ContourField(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                CodePartsKt.CodeImage(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                ForgeGlassKt.glassOutput(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                ForgeGlassKt.glassOutput(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                androidx.glance.appwidget.protobuf.a0_2.R(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                RebuildScreenKt.imageGenPlaceholder(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
