/*
 * A composable lambda that wraps inner content and shows the hint Paste it here, in the secondary
 * text color, before that content whenever the shared text state is empty. It follows the Compose
 * change-tracking pattern. It records whether inner changed and skips the whole body when nothing
 * changed and the composer allows skipping. Otherwise it emits the hint inside a replace group and
 * then composes inner.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class SecretCardContent implements Function3 {
    public final MutableState textState;

    public SecretCardContent(MutableState mutableState) {
        this.textState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 function2 = (Function2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(function2, "inner");
        // The instance is compared only when the caller left inner's two flag bits unset, setting
        // 4 if it changed and 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(function2) ? 4 : 2;
        }
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1877824385, intValue, -1, "global.tar.greatsage.ui.components.SecretCard.<anonymous>.<anonymous>.<anonymous> (SecretSheet.kt:117)");
            }
            composer.startReplaceGroup(-1863879694);
            // The state must hold a non-null String, because a null value throws at the length
            // call.
            if (((String) this.textState.getValue()).length() == 0) {
                TextComposable.Text("Paste it here", null, ThemeColors.activeScheme.textSecondary, TextUnitKt.getSp(14), null, null, AppFonts.body, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130994);
            }
            composer.endReplaceGroup();
            function2.invoke(composer, Integer.valueOf(intValue & 14));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
