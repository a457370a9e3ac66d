/*
 * Two-argument callback that takes a Composer and a boxed Int and reruns one card composable for
 * the stored hub, passing it adjusted changed flags. mode picks the card: 0 and 1 both rerun
 * trendCard, 2 reruns focusCard, and any other value reruns tutorCard.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.PermissiveHub;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdater2 implements Function2 {
    public final int mode;
    public final PermissiveHub hub;
    public final int changedBits;

    public RecomposeUpdater2(PermissiveHub hub, int changedBits, int mode) {
        this.mode = mode;
        this.hub = hub;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Bit 0 is set on the stored flags before updateChangedFlags adjusts them; every
                // branch makes the same adjustment.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PermissiveScreenKt.trendCard(this.hub, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PermissiveScreenKt.trendCard(this.hub, composer, updateChangedFlags1);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PermissiveScreenKt.focusCard(this.hub, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                PermissiveScreenKt.tutorCard(this.hub, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
