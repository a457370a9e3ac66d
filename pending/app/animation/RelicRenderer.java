/*
 * Restart callback that Compose calls with a composer and change flags to re-run a composable that
 * renders a RelicResult. The composable receives the stored result, action callback and progress.
 * The variant chosen at construction selects which composable is called. The change flags
 * forwarded are the captured ones with bit 1 set, normalised by updateChangedFlags.
 */
package app.animation;

import android.support.v4.media.session.UiHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import global.tar.greatsage.data.RelicResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RelicRenderer implements Function2 {
    /**
     * Selects the composable to re-run: 0 for RelicSummary, 1 and 2 for RiteOpening, anything else
     * for UseCeremony.
     */
    public final int variant;
    public final RelicResult $result;
    public final Function0 $onAction;
    public final Float $progress;
    public final int $$changed;

    public RelicRenderer(RelicResult relicResult, Function0 function0, Float float2, int changed, int variant) {
        this.variant = variant;
        this.$result = relicResult;
        this.$onAction = function0;
        this.$progress = float2;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The captured flags, not changedArg, are what get forwarded to the re-run call.
        int changed = this.$$changed;
        Function0 function0 = this.$onAction;
        Float progress = this.$progress;
        switch (this.variant) {
            case 0:
                ((Number) changedArg).intValue();
                // OR-ing 1 sets the low bit of the flags before updateChangedFlags adjusts them
                // for the restart.
                UiHelpers.RelicSummary(this.$result, function0, progress, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArg).intValue();
                ReliquaryScreen.RiteOpening(this.$result, function0, progress, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Number) changedArg).intValue();
                ReliquaryScreen.RiteOpening(this.$result, function0, progress, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                ReliquaryScreen.UseCeremony(this.$result, function0, progress, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
