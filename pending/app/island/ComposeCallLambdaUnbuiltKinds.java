package app.island;

import app.animation.QuestCeremonyKt;
import app.icons.AppIconKt;
import app.ui.screens3.SettingsScreenKt;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kept outside the build (this file stays in pending/). These are ComposeCallLambda's kinds 1 to 4: the restarts of
 * composables missing from the tree (AppIconKt.drawAppIcon, the glance a0_2.B row, SettingsScreenKt.TunerSlider,
 * QuestCeremonyKt.inkKanji). A restart lambda is built only by the composable it re-invokes, and nothing in the build
 * constructs these kinds. They are kept here, with the imports only they use, and go back into its switch once those
 * composables are written.
 */
final class ComposeCallLambdaUnbuiltKinds {
    public final Object invoke(ComposeCallLambda lambda, Object first, Object second) {
        Composer composer = (Composer) first;
        Integer flags = (Integer) second;
        int kind = lambda.kind;
        Object firstArg = lambda.firstArg;
        Object secondArg = lambda.secondArg;
        float amount = lambda.amount;
        int changedFlags = lambda.changedFlags;
        switch (kind) {
            case 1:
                flags.getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AppIconKt.drawAppIcon((Drawable) secondArg, (String) firstArg, amount, composer, updated);
                return Unit.INSTANCE;
            case 2:
                flags.intValue();
                int updated2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                androidx.glance.appwidget.protobuf.a0_2.B((String) firstArg, amount, (Function0) secondArg, composer, updated2);
                return Unit.INSTANCE;
            case 3:
                flags.intValue();
                int updated3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SettingsScreenKt.TunerSlider((String) firstArg, amount, (Function1) secondArg, composer, updated3);
                return Unit.INSTANCE;
            default:
                flags.intValue();
                int updated4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                QuestCeremonyKt.inkKanji((app.animation.RelicType) firstArg, (app.animation.LookData) secondArg, amount, composer, updated4);
                return Unit.INSTANCE;
        }
    }
}
