// Stands in for: short-named statics of androidx.compose.foundation.layout merged into one class:
// b = Spacer, a = BoxWithConstraints, o/n/l = statusBarsPadding/navigationBarsPadding/imePadding,
// j/h/g = WindowInsets.statusBars/navigationBars/ime.
package e0;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class f_2 {
    private f_2() {
    }

    public static void b(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static void a(Modifier modifier, Alignment contentAlignment, boolean propagateMinConstraints,
            Function3<? super BoxWithConstraintsScope, ? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed, int defaults) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content, composer, changed, defaults);
    }

    public static Modifier o(Modifier modifier) {
        return WindowInsetsPadding_androidKt.statusBarsPadding(modifier);
    }

    public static Modifier n(Modifier modifier) {
        return WindowInsetsPadding_androidKt.navigationBarsPadding(modifier);
    }

    public static Modifier l(Modifier modifier) {
        return WindowInsetsPadding_androidKt.imePadding(modifier);
    }

    public static WindowInsets j(Composer composer) {
        return WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 6);
    }

    public static WindowInsets h(Composer composer) {
        return WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6);
    }

    public static WindowInsets g(Composer composer) {
        return WindowInsets_androidKt.getIme(WindowInsets.Companion, composer, 6);
    }
}
