/*
 * Restarts one of several small composables that take a title and a callback, chosen by variant,
 * passing the stored title and callback with forced changed flags. Variants 0 to 6 each map to one
 * fixed composable. Variant 7 with a card draws the card viewer's body from the card, its reveal
 * animation and the dismiss callback. Variant 7 without a card, and any variant outside 0 to 7,
 * fall to PillError.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import uihelpers.ComposeHelpers;
import app.overlay.OverlayPills;
import app.overlay.QuickStartKt;
import app.ui.components.DictateScreenKt;
import app.ui.evolution.SkillsKt;
import app.ui.screens2.ScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int variant;
    public final String $title;
    public final Function0 $onBack;
    public final int $flags;
    /** The card viewer's card and reveal (kind 7 of SkillsKt.CardViewer's dialog body). */
    public final app.dashboard.EvolutionAchievement card;
    public final androidx.compose.animation.core.Animatable reveal;

    /**
     * Used for the title-and-callback variants. card and reveal stay null, which sends a variant 7
     * built here on to the default branch.
     */
    public ScreenContentLambda2(String str, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.$title = str;
        this.$onBack = function0;
        this.$flags = i;
        this.card = null;
        this.reveal = null;
    }

    /**
     * Leaves the title null and the flags at 0, and reuses $onBack as the dismiss callback; with
     * variant 7 and a non-null card, the viewer is drawn.
     */
    public ScreenContentLambda2(Function0 onDismiss, app.dashboard.EvolutionAchievement card, androidx.compose.animation.core.Animatable reveal, int i) {
        this.variant = i;
        this.$title = null;
        this.$onBack = onDismiss;
        this.$flags = 0;
        this.card = card;
        this.reveal = reveal;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int i = this.variant;
        Composer composer2 = (Composer) o;
        Integer num2 = (Integer) o1;
        switch (i) {
            case 0:
                num2.intValue();
                // Each restart branch ORs 1 into $flags before updateChangedFlags so the replayed
                // call does not skip; for example flags of 4 become 5.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                ScreenComposables.personChip(this.$title, this.$onBack, composer2, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num2.intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                ScreenComposables.recorderHeader(this.$title, this.$onBack, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                num2.intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                ComposeHelpers.header(this.$title, this.$onBack, composer2, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                num2.intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                DictateScreenKt.dictateAction(this.$title, this.$onBack, composer2, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                num2.intValue();
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                SkillsKt.showShowAllButton(this.$title, this.$onBack, composer2, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                num2.intValue();
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                ScreenComposables.StartPill(this.$title, this.$onBack, composer2, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                num2.intValue();
                int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                QuickStartKt.quickStartAction(this.$title, this.$onBack, composer2, iUpdateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                // the card viewer's dialog body; a titled variant 7 falls through to overlayPill
                if (this.card != null) {
                    // This path passes 0 as the changed flags and does not read the Integer
                    // argument.
                    app.ui.evolution.CardViewerContentKt.CardViewerContent(this.card, this.reveal, this.$onBack, composer2, 0);
                    return Unit.INSTANCE;
                }
            // Variant 7 without a card falls through from the case above, because that case
            // returns only when a card is present. Values above 7, and negative values, come
            // straight here.
            default:
                num2.intValue();
                int iUpdateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                OverlayPills.PillError(this.$title, this.$onBack, composer2, iUpdateChangedFlags8);
                return Unit.INSTANCE;
        }
    }
}
