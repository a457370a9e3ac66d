/*
 * Redraws one cue inside Compose. Each time the composer calls this two-argument function, the
 * stored cue and changed flags are replayed into DrillCard or cueBanner, so it serves as the
 * restart body for whichever of those two composables created it.
 */
package app.coach;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.DictateScreenKt;

import kotlin.jvm.functions.Function2;

import global.tar.greatsage.data.PermissiveCue;

import kotlin.Unit;

public final class CueSessionContent implements Function2 {
    // 0 and 1 draw the drill card, anything else the cue banner
    public final int variant;
    public final PermissiveCue cue;
    public final int changedFlags;

    /**
     * The second constructor argument becomes changedFlags and the third becomes variant, which is
     * the reverse of the field order.
     */
    public CueSessionContent(PermissiveCue permissiveCue, int i, int i2) {
        this.variant = i2;
        this.cue = permissiveCue;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.changedFlags;
        PermissiveCue permissiveCue = this.cue;
        // The flag integer the composer passes in is only unboxed. The flags actually forwarded
        // are the ones captured at construction.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // ORing in 1 sets the lowest changed bit, which Compose reads as forced
                // recomposition, so the card is redrawn rather than skipped.
                DictateScreenKt.DrillCard(permissiveCue, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                DictateScreenKt.DrillCard(permissiveCue, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                DictateScreenKt.cueBanner(permissiveCue, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                DictateScreenKt.cueBanner(permissiveCue, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
