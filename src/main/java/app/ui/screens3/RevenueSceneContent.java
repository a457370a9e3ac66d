/*
 * Composable body run in the box scope of a scene host. It layers the revenue screen in order: a
 * tint over the whole area driven by scrolling, the board content inside a BoxWithConstraints, a
 * loading indicator on first load, and a product sheet while a product is selected. All inputs
 * come in through the constructor. Reading the scroll value and the states inside invoke ties this
 * body's recomposition to their changes. The sheet's dismiss action is a StateSetter4 over the
 * selected-product state, remembered once at its slot.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.flow.Alignments;
import app.ui.components3.SageLoadingIndicators;
import global.tar.greatsage.data.IcarusProductRevenue;
import global.tar.greatsage.data.IcarusRevenueBoard;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.foundation.layout.BoxScope;
import app.layout.ScreenPadding;
import androidx.compose.foundation.ScrollState;
import app.math.UiUtilsKt;
import app.dashboard.RevenueUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RevenueSceneContent implements Function3 {
    public final IcarusRevenueBoard $board;
    public final List $entries;
    public final MutableState<IcarusProductRevenue> $selectedProduct;
    public final MutableIntState $sheetRotate$delegate;
    public final List<IcarusProductRevenue> $shown;
    public final int $visibleCount;
    /**
     * Despite its name this is a ScrollState. Its value, a pixel offset, drives the tint strength.
     */
    public final ScrollState $period$delegate;
    public final State<RevenueUiState> $state$delegate;
    public final ScreenPadding $trend$delegate;
    /**
     * Passed on untouched to ProductSheet.
     */
    public final long $trendDraw;

    /**
     * The parameter order differs from the field order: list fills $entries and list2 fills
     * $shown.
     */
    public RevenueSceneContent(ScrollState progressState, IcarusRevenueBoard icarusRevenueBoard, ScreenPadding trendState, List list, List list2, int visibleCount, MutableState mutableState, MutableIntState mutableIntState, State state, long trendDraw) {
        this.$period$delegate = progressState;
        this.$board = icarusRevenueBoard;
        this.$trend$delegate = trendState;
        this.$entries = list;
        this.$shown = list2;
        this.$visibleCount = visibleCount;
        this.$selectedProduct = mutableState;
        this.$sheetRotate$delegate = mutableIntState;
        this.$state$delegate = state;
        this.$trendDraw = trendDraw;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope sceneHostScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
        // When the caller left the scope bits (mask 6) at 0, the scope is compared here: 4 marks
        // it changed and 2 marks it the same.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(sceneHostScope) ? 4 : 2;
        }
        // 19 keeps bits 0, 1 and 4. The body is skipped only when bits 1 and 4 are set and bit 0
        // is clear, as with flags 18, and the composer allows skipping.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1276084698, intValue, -1, "global.tar.greatsage.ui.screens.RevenueScreen.<anonymous> (RevenueScreen.kt:149)");
            }
            int intValue2 = this.$period$delegate.getValue();
            // The offset is divided by 1800 and clamped to 0 to 0.6. For example, 900 px gives
            // 0.5, 3600 px gives 0.6, and 0 px gives 0, which draws no tint.
            float fCoerceInFloat = UiUtilsKt.coerceInFloat(intValue2 / 1800.0f, 0.0f, 0.6f);
            // Brackets the conditional tint, so the slots after it stay aligned whether or not the
            // tint is drawn.
            composer.startReplaceGroup(-1839949598);
            if (fCoerceInFloat > 0.0f) {
                Divider.draw(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), Color2.withAlpha(Color2.base, fCoerceInFloat), ColorFactory.shape), composer, 0);
            }
            composer.endReplaceGroup();
            IcarusRevenueBoard icarusRevenueBoard = this.$board;
            ScreenPadding trendState = this.$trend$delegate;
            List list = this.$entries;
            List<IcarusProductRevenue> list2 = this.$shown;
            int visibleCount = this.$visibleCount;
            MutableState<IcarusProductRevenue> mutableState = this.$selectedProduct;
            // The board content is remembered under a fixed key with tracking on, so one lambda
            // instance is reused across recompositions and receives the same captured state as
            // this body.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-1770701776, true, new RevenueBoardContent(trendState, this.$period$delegate, icarusRevenueBoard, list, list2, visibleCount, mutableState, this.$sheetRotate$delegate, this.$state$delegate), composer, 54), composer, 3078, 6);
            composer.startReplaceGroup(-1839883279);
            // Shown only while loading with no board yet. A reload over an existing board shows no
            // indicator.
            if (((RevenueUiState) this.$state$delegate.getValue()).loading && this.$board == null) {
                Modifier.Companion modifierCompanion = Modifier.Companion;

                SageLoadingIndicators.showLoadingIndicator(sceneHostScope.align(modifierCompanion, Alignments.indicator), 0.0f, 0L, null, composer, 0);
            }
            composer.endReplaceGroup();
            // A non-null selection opens the sheet. Writing null to this state removes it on the
            // next recomposition.
            IcarusProductRevenue icarusProductRevenue = this.$selectedProduct.getValue();
            if (icarusProductRevenue != null) {
                composer.startReplaceGroup(615572260);
                Object objRememberedValue = composer.rememberedValue();
                // Empty appears only on the first composition at this slot. The setter is built
                // once and reused after that, so it keeps the state object captured at that time.
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new StateSetter4(this.$selectedProduct, 14);
                    composer.updateRememberedValue(objRememberedValue);
                }
                composer.endReplaceGroup();
                UiUtilsKt.ProductSheet(icarusProductRevenue, this.$trendDraw, (Function0) objRememberedValue, composer, 384);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
