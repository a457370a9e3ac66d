/*
 * Content lambda for a Button, shared through INSTANCE because it captures nothing. It passes the
 * string "New fingers", the app's body font and the semi-bold weight to w0.u3_2.b, or skips its
 * group when nothing has changed.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppFonts;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: SystemScreen.kt */
public final class NewFingersButtonLambda implements Function3 {
    public static final NewFingersButtonLambda INSTANCE = new NewFingersButtonLambda();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // The body runs unless the flag test finds no change and the composer reports that it may
        // skip; otherwise skipToGroupEnd keeps the earlier output.
        if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-830955495, iIntValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SystemScreenKt.lambda-3.<anonymous> (SystemScreen.kt:2165)");
            }
            // The font family is read from AppFonts.body and the weight from FontWeight's
            // semi-bold companion value; all other arguments are the fixed values written in the
            // call.
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.body;
            w0.u3_2.b("New fingers", null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769478, 0, 130974);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
