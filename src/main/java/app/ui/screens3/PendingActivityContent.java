/*
 * Renders one 13 sp text line for a pending-response card as a Compose content lambda, and kind
 * picks which: the message of the response's event in the secondary text colour, or the suggested
 * response in the primary colour. Each call takes the composer and the changed flags from its two
 * arguments. It skips when Compose allows, and otherwise emits a single text element, wrapped in
 * trace markers only while tracing is on.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.integration.PendingResponse;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

public final class PendingActivityContent implements kotlin.jvm.functions.Function2 {

    /**
     * Set once at construction: 0 selects the event-message branch and every other value selects
     * the suggested-response branch.
     */
    public final int kind;
    public final PendingResponse response;

    /**
     * Arguments arrive response first and kind second, the reverse of the field order.
     */
    public PendingActivityContent(PendingResponse pendingResponse, int i) {
        this.kind = i;
        this.response = pendingResponse;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 shows the event title, any other kind the suggested response
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits of the changed flags equal 2 when nothing forces recomposition,
                // and with a skipping composer the body is left out. For example, flags 6 give 6 &
                // 3 = 2 and skip, while flags 1 give 1 and always compose.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-640368674, intValue, -1, "global.tar.greatsage.ui.screens.PendingActivityCard.<anonymous>.<anonymous>.<anonymous> (ActivityScreen.kt:231)");
                    }
                    // The message is read through response.event, so both must be non-null
                    // whenever kind 0 composes.
                    String title = this.response.event.message;
                    long intToSp = TextUnitKt.getSp(13);
                    ThemeColors.INSTANCE.getClass();
                    long j = ThemeColors.activeScheme.textSecondary;
                    TextComposable.text(title, androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 12), j, intToSp, null, null, null, 0L, null, null, 0L, 2, false, 4, 0, null, null, composer, 3120, 3120, 120816);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Unit is returned whether the body ran or was skipped.
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(430545026, intValue2, -1, "global.tar.greatsage.ui.screens.PendingActivityCard.<anonymous>.<anonymous>.<anonymous> (ActivityScreen.kt:281)");
                    }
                    String str = this.response.suggestedResponse;
                    long intToSp2 = TextUnitKt.getSp(13);
                    ThemeColors.INSTANCE.getClass();
                    long j2 = ThemeColors.activeScheme.textPrimary;
                    // Same 13 sp size as the title branch, but it uses the primary colour and
                    // passes different trailing option values.
                    TextComposable.text(str, androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 12), j2, intToSp2, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3120, 0, 131056);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
