/*
 * Sends a composable call to one of three screen functions, picked by an integer variant. The
 * captured item list, action callback and changed mask go through unchanged. Variants 0 and 1 both
 * render RecentCard, 2 renders LootReveal, and any other value renders EffectStrip.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens2.ScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class DelegatingComposable implements Function2 {
    // Selects which composable invoke() delegates to.
    public final int variant;
    /**
     * Passed as the first argument to whichever function the variant selects.
     */
    public final List $items;
    public final Function0 $onAction;
    /**
     * The changed mask captured at creation, reused each time invoke runs.
     */
    public final int $$changed;

    /**
     * The parameter order differs from the field order: variant comes last here.
     */
    public DelegatingComposable(List list, Function0 function0, int changed, int variant) {
        this.variant = variant;
        this.$items = list;
        this.$onAction = function0;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Setting bit 0 turns a captured mask of 6 into 7 before updateChangedFlags
                // adjusts it for the callee.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DashboardScreenKt.RecentCard(this.$items, this.$onAction, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DashboardScreenKt.RecentCard(this.$items, this.$onAction, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                global.tar.greatsage.ui.screens.system.LootRevealKt.LootReveal(this.$items, this.$onAction, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            // Any value other than 0, 1 or 2, including negative ones, lands here.
            default:
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ScreenComposables.EffectStrip(this.$items, this.$onAction, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
