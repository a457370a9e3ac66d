/*
 * Compose item content for a lazy list that draws a page header. It picks a title from the focus
 * flag and builds a modifier from the top of the captured content padding. It then passes the
 * title, the captured subtitle, the modifier and a remembered trailing lambda to
 * PieceUtils.PageHeader. The trailing lambda is a ScreenLambda4 of kind 13 that holds the captured
 * focus state and view model. The closing trace event is guarded by WaveMath.isTraceActive, which
 * also receives the captured alpha.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import compat.compose.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

import app.ui.kit.PieceUtils;
import app.ui.components3.WaveMath;
import app.dashboard.FocusUiState;
import app.dashboard.SageViewModel2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class FocusSubtitleItemLambda implements Function3 {
    public final float $alpha;
    public final PaddingValues $contentPadding;
    public final boolean $isFocused;
    public final FocusUiState $state;
    public final String $subtitle;
    public final SageViewModel2 $viewModel;

    /**
     * The arguments come in a different order from the fields: focus flag, subtitle, padding,
     * alpha, state, view model.
     */
    public FocusSubtitleItemLambda(boolean z2, String str, PaddingValues paddingValues, float f10, FocusUiState focusUiState, SageViewModel2 sageViewModel2) {
        this.$isFocused = z2;
        this.$subtitle = str;
        this.$contentPadding = paddingValues;
        this.$alpha = f10;
        this.$state = focusUiState;
        this.$viewModel = sageViewModel2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1533093001, intValue, -1, "global.tar.greatsage.ui.screens.FocusScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusScreen.kt:190)");
            }
            // With $isFocused true the title is "The cabin · deep work in session"; with it false
            // the title is "The cabin · night and day".
            String str = this.$isFocused ? "The cabin \u00b7 deep work in session" : "The cabin \u00b7 night and day";
            // Only the top of $contentPadding is read, through DrawScopes.paddingTop; the other
            // numbers go to PaddingKt.n and PaddingKt.p as written.
            Modifier p8 = PaddingKt.p(PaddingKt.n(20, 0.0f, 2, PaddingKt.p(Modifier.Companion, 0.0f, compat.compose.DrawScopes.paddingTop(this.$contentPadding), 0.0f, 0.0f, 13)), 0.0f, 16, 0.0f, 12, 5);
            FocusUiState focusUiState = this.$state;
            SageViewModel2 sageViewModel2 = this.$viewModel;
            // rememberComposableLambda keeps one lambda object across recompositions, so the
            // header receives a stable parameter.
            ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-1486826051, true, new ScreenLambda4(13, focusUiState, sageViewModel2), composer, 54);
            PieceUtils.PageHeader(str, this.$subtitle, p8, lambda, composer, 3072, 0);
            if (WaveMath.isTraceActive(Modifier.Companion, this.$alpha, composer, 0)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
