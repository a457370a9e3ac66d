/*
 * Renders one line of text, "+" followed by the XP amount and " XP", for an achievement overlay as
 * a Compose content lambda. The lambda keeps the amount and colour captured at construction and
 * emits the text when invoked.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

/** The "+N XP" line of the achievement overlay, bold at 14.sp with 18.dp / 8.dp padding, in [color]. */
public final class AchievementXpText implements Function2 {

    public final int xp;
    public final long color;

    /**
     * The values are fixed at construction, so a different amount or colour needs a new instance.
     */
    public AchievementXpText(int i, long j2) {
        this.xp = i;
        this.color = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The second argument holds the caller's change bits: low bits equal to 2 mean no forced
        // recomposition, so if the composer is also skipping, the whole group is skipped.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-62122519, iIntValue, -1, "global.tar.greatsage.ui.components.AchievementEarnedOverlay.<anonymous>.<anonymous>.<anonymous> (SageOverlays.kt:464)");
            }
            // Plain concatenation, so xp 50 gives "+50 XP", and a negative value such as -5 gives
            // "+-5 XP" because nothing checks the sign.
            String str = "+" + this.xp + " XP";
            long fontSize = TextUnitKt.getSp(14);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            // The captured color and the 14.sp size are the only values that change between
            // instances; the padding and bold weight are constant.
            w0.u3_2.b(str, androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 18, 8), this.color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
