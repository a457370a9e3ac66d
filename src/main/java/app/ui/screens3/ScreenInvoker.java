/*
 * Re-runs a composable with the captured Modifier and change flags, chosen by an integer kind.
 * Only kind 2 (ScreeningRoomKt.BufferingArc) and kind 4 (OverlayPills.userWaveBars) call anything.
 * For every other kind, invoke touches neither argument and returns Unit.INSTANCE. The kind is the
 * constructor's last parameter.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.tls.ComposeHelpers;
import app.reader.LibraryCoverKt;
import app.overlay.OverlayPills;
import app.gallery.ScreeningRoomKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenInvoker implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;

    public ScreenInvoker(androidx.compose.ui.Modifier modifier, int changed, int i) {
        this.kind = i;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // (Kinds 0, 1, 3, 5, 6 and the default, the restarts of the missing Decoration, GateField, Cover and a0_2's h, O
            // and g, wait in ScreenInvokerUnbuiltKinds.java in pending/; other kinds draw nothing.)
            case 2:
                // Arguments are cast only inside these two branches, so for other kinds any values
                // are accepted without error.
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int i3 = this.$$changed;
                // Sets the lowest bit before updateChangedFlags. For example, captured flags of 0
                // enter as 1.
                int i3_updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i3 | 1);
                ScreeningRoomKt.BufferingArc(this.$modifier, composer3, i3_updateChangedFlags);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int i5 = this.$$changed;
                int i5_updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i5 | 1);
                OverlayPills.userWaveBars(this.$modifier, composer5, i5_updateChangedFlags);
                // No default branch exists, so an unlisted kind falls out of the switch silently.
                break;
        }
        return Unit.INSTANCE;
    }
}
