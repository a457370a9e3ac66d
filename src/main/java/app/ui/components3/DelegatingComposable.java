/*
 * A recomposition restart lambda shared by seven card composables. The runtime calls it with a
 * composer, and it re-invokes the chosen card with the same element and modifier, with the force
 * bit added to the saved change flags.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda shared by several card composables; [which] selects the card to recompose. */
public final class DelegatingComposable implements Function2 {
    /**
     * Values 0 to 5 select a specific card; any other value, including negatives, falls through to
     * the tool card.
     */
    public final int which;
    public final kotlinx.serialization.json.JsonObject element;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public DelegatingComposable(kotlinx.serialization.json.JsonObject element, androidx.compose.ui.Modifier modifier, int changed, int which) {
        this.which = which;
        this.element = element;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch does the same three steps and differs only in the card it calls. A new card
        // needs its own case before the default.
        switch (this.which) {
            case 0:
                ((Integer) obj2).intValue();
                // ORing 1 sets the force bit, so the restarted card is not skipped as unchanged;
                // the result then passes through updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IcarusCardsKt.PledgeCard(this.element, this.modifier, (Composer) obj, flags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IcarusCardsKt.TradeCard(this.element, this.modifier, (Composer) obj, flags2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IcarusCardsKt.PaymentCard(this.element, this.modifier, (Composer) obj, flags3);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IcarusCardsKt.DebtCard(this.element, this.modifier, (Composer) obj, flags4);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IcarusCardsKt.SnowballGlanceCard(this.element, this.modifier, (Composer) obj, flags5);
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IcarusCardsKt.DebtsCard(this.element, this.modifier, (Composer) obj, flags6);
                return Unit.INSTANCE;
            // Catch-all branch: an unexpected which value still renders something, as a
            // ToolCardView, rather than failing.
            default:
                ((Integer) obj2).intValue();
                int flags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ToolCardsKt.ToolCardView(this.element, this.modifier, (Composer) obj, flags7);
                return Unit.INSTANCE;
        }
    }
}
