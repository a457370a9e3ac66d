/*
 * Compose content for a pill label that takes the composer and the change flags. It passes the
 * captured label and colour, a 9 sp size and a modifier built by PaddingKt.m to u3_2.b. $case
 * picks one of two styles: 0 uses a medium weight, and any other value uses a bold weight plus a
 * 0.5 sp value in a further slot. Trace events wrap the call only while tracing is in progress.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import compat.compose.PaddingKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import w0.u3_2;
import androidx.compose.ui.unit.TextUnitKt;

public final class PillLabelAction implements Function2 {
    public final int $case;
    public final long $color;
    public final String $label;

    /**
     * The constructor takes the colour first, then the case, then the label.
     */
    public PillLabelAction(long j, int i, String str) {
        this.$case = i;
        this.$label = str;
        this.$color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        long j = this.$color;
        String str = this.$label;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (this.$case) {
            case 0:
                // The flags are masked with 3 here, not with 17 as in the receiver lambdas.
                // Drawing is skipped only when the flags show no change and the composer allows
                // skipping.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(376254334, intValue, -1, "global.tar.greatsage.ui.screens.ActionPill.<anonymous> (ActivityScreen.kt:509)");
                    }
                    u3_2.b(str, PaddingKt.m(Modifier.Companion, 8, 3), j, TextUnitKt.getSp(9), null, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Every $case other than 0, such as 1 or -1, takes this bold branch.
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1424929280, intValue, -1, "global.tar.greatsage.ui.screens.ImportancePill.<anonymous> (ActivityScreen.kt:490)");
                    }
                    // Besides the bold weight, this call adds getSp(0.5) and passes different flag
                    // constants from the medium branch, while keeping the same label, colour,
                    // padding and 9 sp size.
                    u3_2.b(str, PaddingKt.m(Modifier.Companion, 8, 3), j, TextUnitKt.getSp(9), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, TextUnitKt.getSp(0.5d), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782640, 0, 130896);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
