/*
 * Restart lambda shared by three composables that take two booleans plus one more value. Variant 0
 * re-calls NutritionParts.scanLens, variant 1 calls PartnerPanelContent.renderMicButton, and any
 * other variant calls CodingSessionKt.KeyCap. The payload slot holds a Function0 for the first two
 * and a String for KeyCap, and invoke casts it according to the variant.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.PartnerPanelContent;

public final class ComposeFlagLambda implements Function2 {

    public final int variant;
    /**
     * Function0 for variants 0 and 1, String for the KeyCap branch.
     */
    public final Object payload;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;

    /**
     * Always builds the KeyCap form, variant 2.
     */
    public ComposeFlagLambda(int changed, String text, boolean firstFlag, boolean secondFlag) {
        this.variant = 2;
        this.payload = text;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    /**
     * The caller picks the variant. Only 0 and 1 suit a Function0 payload, because any other value
     * reaches the default branch, which casts payload to String.
     */
    public ComposeFlagLambda(boolean firstFlag, boolean secondFlag, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.payload = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch ignores the Integer argument and re-sends the stored flags with bit 0 set
        // through updateChangedFlags.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NutritionParts.scanLens(this.firstFlag, this.secondFlag, (Function0) this.payload, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PartnerPanelContent.renderMicButton(this.firstFlag, this.secondFlag, (Function0) this.payload, composer2, flags2);
                return Unit.INSTANCE;
            default:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // KeyCap takes the text first and then the two flags, unlike the other two
                // callees.
                CodingSessionKt.KeyCap((String) this.payload, this.firstFlag, this.secondFlag, $composer, $changed);
                return Unit.INSTANCE;
        }
    }
}
