/*
 * Restart lambda that recomposes one of three composables, each taking a double and one object,
 * chosen by selector. 0 runs IsleParts.runPane with a CurseUiState, 1 runs
 * EvolutionScreens.revenueRing with a Double, and any other value runs CoolStuffScreenKt.Floors
 * with a CoolList. Every branch passes the stored bits, with the lowest bit set, through
 * updateChangedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.CurseUiState;
import app.pledge.CoolList;
import app.pledge.CoolStuffScreenKt;
import app.ui.evolution.EvolutionScreens;

public final class ScalarComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int selector;
    public final double field;
    public final Object _nodeCount;
    public final int off;

    public ScalarComposableLambda(double value, Object target, int defaultBits, int selectorValue) {
        this.selector = selectorValue;
        this.field = value;
        // The object is cast to the type of the branch that selector picks; a non-null object of
        // any other type makes invoke throw ClassCastException.
        this._nodeCount = target;
        this.off = defaultBits;
    }

    /**
     * Fixes selector at 0, so an instance built this way always recomposes runPane.
     */
    public ScalarComposableLambda(CurseUiState curseUiState, double value, int defaultBits) {
        this.selector = 0;
        this._nodeCount = curseUiState;
        this.field = value;
        this.off = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selectorValue = this.selector;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (selectorValue) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.off | 1);
                IsleParts.runPane((CurseUiState) this._nodeCount, this.field, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.off | 1);
                EvolutionScreens.revenueRing(this.field, (Double) this._nodeCount, composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.off | 1);
                CoolStuffScreenKt.Floors(this.field, (CoolList) this._nodeCount, composer, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
