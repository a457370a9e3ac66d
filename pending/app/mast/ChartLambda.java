/*
 * Replays one of two composables when Compose restarts a group. It stores every argument of the
 * original call, then on invoke casts them back and calls ComposeHelpers.renderChart for selector
 * 0 or 1, or PartnerPanelContent.PartnerPanel for any other selector. The composer arrives as the
 * first argument, and the saved $$changed bits, not the second argument, drive the call.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.charts.ComposeHelpers;
import app.reader.MarkerLayer;
import app.reader.PartnerView;
import app.ui.PartnerPanelContent;

import java.util.List;

public final class ChartLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.Modifier $modifier;
    public final kotlin.Function $onCycled;
    public final float $pad;
    /**
     * These two fields are typed Object because their classes depend on the selector: a List and a
     * Double for renderChart, a PartnerView and a MarkerLayer for PartnerPanel. A mismatched pair
     * fails with a ClassCastException at invoke.
     */
    public final Object $amounts;
    public final Object $authed;

    public ChartLambda(Object obj, Object obj2, androidx.compose.ui.Modifier modifier, float f, kotlin.Function function, int i, int i2) {
        this.$amounts = obj;
        this.$authed = obj2;
        this.$modifier = modifier;
        this.$pad = f;
        this.$onCycled = function;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // $$default is the selector, fixed at construction, so each instance always takes the same
        // branch.
        switch (this.$$default) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The second argument is cast only to require an Integer, so null or another type
                // throws; its value is ignored because the stored flags replace it. OR-ing in bit
                // 0 forces the restarted call to recompose; for example, $$changed 6 becomes 7
                // before updateChangedFlags adjusts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                float fmt = this.$pad;
                // $onCycled is cast to kotlin.jvm.functions.Function1 here but to kotlin.jvm.functions.Function2 in the default branch. The stored
                // function must fit the branch it is used in.
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.$onCycled;
                ComposeHelpers.renderChart((List) this.$amounts, (Double) this.$authed, this.$modifier, fmt, function1, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            // Selector 1 makes the same renderChart call as selector 0, with the same argument
            // order.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                float days = this.$pad;
                kotlin.jvm.functions.Function1 cb = (kotlin.jvm.functions.Function1) this.$onCycled;
                ComposeHelpers.renderChart((List) this.$amounts, (Double) this.$authed, this.$modifier, days, cb, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PartnerView partnerView = (PartnerView) this.$amounts;
                MarkerLayer markerLayer = (MarkerLayer) this.$authed;
                float quiet = this.$pad;
                kotlin.jvm.functions.Function2 region = (kotlin.jvm.functions.Function2) this.$onCycled;
                PartnerPanelContent.PartnerPanel(partnerView, markerLayer, this.$modifier, quiet, region, composer3, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
