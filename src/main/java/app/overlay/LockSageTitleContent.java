/*
 * Content lambda for AnimatedContent that draws a title label. If LockComposablesKt.statusTexts
 * contains the label, it is drawn with lockShimmer. Otherwise it is drawn as plain Text, with a
 * color taken from Color2.baseColor at 0.86 and sizes of 17 and 24 sp.
 */
package app.overlay;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.ui5.TextComposable;
import compose.canvas.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class LockSageTitleContent implements Function4 {
    public static final LockSageTitleContent INSTANCE = new LockSageTitleContent();

    public LockSageTitleContent() {
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        String l = (String) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(l, "l");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-448419831, intValue, -1, "global.tar.greatsage.service.ComposableSingletons$LockSageActivityKt.lambda-1.<anonymous> (LockSageActivity.kt:412)");
        }
        // The two branches use different replace-group keys. Compose therefore keeps their slots
        // apart when the label switches between a status text and an ordinary one.
        if (LockComposablesKt.statusTexts.contains(l)) {
            composer.startReplaceGroup(-1784418454);
            // (intValue >> 3) & 14 moves the label's change bits into the position the callee
            // expects. Example: intValue 48 gives 48 >> 3 = 6, and 6 & 14 = 6.
            LockComposablesKt.lockShimmer(composer, (intValue >> 3) & 14, l);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(517637651);
            long copy = Color2.copy(Color2.baseColor, 0.86f);
            long sp = TextUnitKt.getSp(17);
            long sp2 = TextUnitKt.getSp(24);
            TextComposable.Text(l, androidx.compose.foundation.layout.a_2.n(32, 0.0f, 2, Modifier.Companion), copy, sp, null, null, null, 0L, null, r1.i_2.a(3), sp2, 0, false, 6, 0, null, null, composer, ((intValue >> 3) & 14) | 3504, 3078, 121328);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
