/*
 * Restarts one of several composables that each take a single callback, when Compose re-runs a
 * recompose scope. The constructor records the changed flags, the variant number and the callback.
 * invoke switches on the variant, casts the first argument to Composer and passes the callback
 * together with updateChangedFlags of the stored flags with bit 0 set. Variants 2 and 3 both lead
 * to MastStrip with identical arguments.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.util.RebuildScreenKt;
import app.code.ui.CodeRoomComponents;
import app.gallery.MuseumScreenKt;
import app.music.MusicScreenKt;
import app.overlay.OverlayPills;
import app.ui.PartnerPanelContent;
import app.ui.components.DictateScreenKt;
import app.ui.compose.UiHelpers;
import app.ui.kit.PieceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback shared by composables that take a single callback; {@link #variant} picks the one restarted.
 */
public final class ComposeCallWrapper2 implements Function2 {
    /**
     * Changed flags captured when the scope was recorded; bit 0 is OR-ed in on every restart so
     * the restarted call does not skip.
     */
    public final int $$changed;
    public final Function0 $content;
    public final int variant;

    /**
     * Parameter order is flags, then variant, then callback, which differs from the field order,
     * so callers must pass the variant second.
     */
    public ComposeCallWrapper2(int i, int i2, Function0 function0) {
        this.variant = i2;
        this.$content = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // (Variants 1, 5 to 13 and the default, the restarts of composables wait in
            // ComposeCallWrapper2UnbuiltKinds.java in pending/.)
            case 0:
                ((Number) obj2).intValue();
                PartnerPanelContent.HoldToRelapse(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Variant 2 restarts MastStrip with the stored callback and flags.
            case 2:
                ((Number) obj2).intValue();
                DashboardScreenKt.MastStrip(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Same call as variant 2, so choosing 3 instead of 2 changes nothing about what is
            // drawn.
            case 3:
                ((Number) obj2).intValue();
                DashboardScreenKt.MastStrip(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Number) obj2).intValue();
                // Variant 4 restarts lockScreen.
                RebuildScreenKt.lockScreen(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 14:
                ((Number) obj2).intValue();
                // Variant 14 restarts addFlow.
                MusicScreenKt.addFlow(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 15:
                ((Number) obj2).intValue();
                // Variants 15 and 16 restart two different OverlayPills composables with the same
                // callback and flags shape.
                OverlayPills.pillClose(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 16:
                ((Number) obj2).intValue();
                OverlayPills.pillRecording(this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
        // Variants the switch does not hold draw nothing.
        return Unit.INSTANCE;
    }
}
