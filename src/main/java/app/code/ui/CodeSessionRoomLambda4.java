/*
 * Receives a dismiss callback and a body lambda and forwards both to CodeRoomComponents.sheet,
 * with the sheet's second argument fixed to false. On the way it translates the caller's change
 * flags to the sheet's parameter positions.
 */
package app.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class CodeSessionRoomLambda4 implements Function4 {
    public static final CodeSessionRoomLambda4 INSTANCE = new CodeSessionRoomLambda4();

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object value, Object value1, Object value2, Object value3) {
        Function0 dismiss = (Function0) value;
        Function3 body = (Function3) value1;
        Composer $composer = (Composer) value2;
        int i = ((Number) value3).intValue();
        Intrinsics.checkNotNullParameter(dismiss, "dismiss");
        Intrinsics.checkNotNullParameter(body, "body");
        int i3 = i;
        // Each parameter owns three flag bits. When the caller left them unset, the composer
        // checks the instance and sets 4 or 32 for changed, or 2 or 16 for unchanged.
        if ((i & 6) == 0) {
            i3 |= $composer.changedInstance(dismiss) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i3 |= $composer.changedInstance(body) ? 32 : 16;
        }
        // Skipped only when both dismiss and body are known to be unchanged and the composer
        // allows skipping.
        if ((i3 & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1049042290, i3, -1, "global.tar.greatsage.ui.screens.code.ComposableSingletons$CodeSessionRoomKt.lambda-4.<anonymous> (CodeSessionRoom.kt:1542)");
            }
            // The 14 mask keeps dismiss's bits in place. body moves from the second slot to the
            // third by shifting three bits: a changed body's 32 becomes 256, which falls inside
            // the 896 mask.
            CodeRoomComponents.sheet(dismiss, false, body, $composer, i3 & 14 | ((i3 << 3) & 896), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
