/*
 * Composes AtlasScreenKt.AtlasEmbed with the key "CURSE" as the body of an IsleCard column, or
 * jumps past its group when recomposition can skip. The single INSTANCE is reused because the
 * lambda has no fields and captures nothing.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.atlas.AtlasScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: CurseScreen.kt */
public final class CurseIsleCardLambda implements Function3 {
    public static final CurseIsleCardLambda INSTANCE = new CurseIsleCardLambda();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$IsleCard");
        // The body runs unless the flag test finds no change and the composer reports that it may
        // skip; in that case skipToGroupEnd keeps the output composed earlier.
        if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1702719382, iIntValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-1.<anonymous> (CurseScreen.kt:155)");
            }
            AtlasScreenKt.AtlasEmbed("CURSE", null, 90, null, composer, 390, 10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
