/*
 * Decoration content for a reason text field. While the reason state is empty it draws hint text,
 * and it then draws the field itself through the inner lambda it receives. The MutableState is
 * shared with the code that edits the text, and reading it during composition makes this content
 * recompose when the text changes.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.theme.AppFonts;

import w0.u3_2;
import androidx.compose.ui.unit.TextUnitKt;

public final class ReasonFieldContent implements kotlin.jvm.functions.Function3 {
    public final MutableState $reason$delegate;

    public ReasonFieldContent(MutableState mutableState) {
        this.$reason$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object innerArg, Object composerArg, Object changedArg) {
        kotlin.jvm.functions.Function2 inner = (kotlin.jvm.functions.Function2) innerArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inner, "inner");
        // When the caller left the inner parameter's bits (mask 6) unset, the composer fills them
        // in: 4 if the inner instance changed, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changedInstance(inner) ? 4 : 2;
        }
        // Skipping needs the force bit clear, bits 2 and 16 set, and a skipping composer.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-128446510, intValue, -1, "global.tar.greatsage.ui.screens.mast.ModifySheet.<anonymous>.<anonymous> (MastScreen.kt:428)");
            }
            // The replace group gives the optional hint a stable slot whether it is shown or not.
            composer.startReplaceGroup(235804811);
            // placeholder while no reason has been typed
            if (((String) this.$reason$delegate.getValue()).length() == 0) {
                RebuildColors.INSTANCE.getClass();
                u3_2.b("The reason (e.g. rejection at the high)", null, RebuildColors.accentMuted, TextUnitKt.getSp(15), null, null, AppFonts.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130994);
            }
            composer.endReplaceGroup();
            // Only the inner parameter's bits (mask 14) are passed on. The field is emitted after
            // the hint, so it is drawn over it.
            inner.invoke(composer, Integer.valueOf(intValue & 14));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
