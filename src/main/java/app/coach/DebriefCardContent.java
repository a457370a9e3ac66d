/*
 * Renders a single carry card as a composable lambda. Unless the composer may skip it, it calls
 * carryCard with the card and its position plus one. The call is wrapped in trace start and end
 * events only while a trace is in progress.
 */
package app.coach;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import global.tar.greatsage.data.PermissiveDebriefCard;

// Shows one carry card; index is zero-based and displayed one-based.
public final class DebriefCardContent implements Function2 {
    public final int index;
    public final PermissiveDebriefCard card;

    public DebriefCardContent(int i, PermissiveDebriefCard permissiveDebriefCard) {
        this.index = i;
        this.card = permissiveDebriefCard;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The body runs unless the low two bits of the changed flags equal 2 and the composer
        // allows skipping. For example, index 0 runs carryCard(1, card, ...).
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1951329600, iIntValue, -1, "global.tar.greatsage.ui.screens.system.permissive.PermissiveDebriefScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PermissiveStage.kt:327)");
            }
            PermissiveStageKt.carryCard(this.index + 1, this.card, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
