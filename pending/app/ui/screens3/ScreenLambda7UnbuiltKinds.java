/*
 * Draws the activity page's scene content. It first fills the scene with a vertical gradient
 * background box, then lays a full-size lazy column over it. The column's padding comes from the
 * scaffold's PaddingValues. Its item builder is a LazyListBuilder3 kept in the composer's slot
 * table and rebuilt only when one of the captured inputs changes.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import app.chart.ArtImageKt;
import app.dashboard.IntegrationUiState;
import app.layout.Divider;
import app.util.Pair2;
import compose.canvas.Brush;
import compose.canvas.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import layout.Arrangement;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kept outside the build (this file stays in pending/). This is ScreenLambda7's kind 0 (the activity page's
 * list, ActivityScreen.kt's SceneHost content), with the constructor that builds it: nothing in the build
 * constructs it, and its list content LazyListBuilder3 (pending: ResponseItem, IntegrationHeader,
 * ComposableSingletonsIntegration... missing from the tree) cannot compile yet; it also calls
 * Brush.gradient(Pair2[]...) and PaddingValues.calculateTopPadding/calculateBottomPadding in their compiled
 * forms. Kept here (the constructor under this class's name); it goes back into ScreenLambda7's switch once
 * LazyListBuilder3 compiles. Kinds 1 (the curse screen) and 2 (the task header) stay in ScreenLambda7.
 */
final class ScreenLambda7UnbuiltKinds implements Function3 {
    /**
     * The only constructor sets this to 0, so invoke always takes case 0; any other value would
     * reach the default branch and throw.
     */
    public final int kind;
    /**
     * The slots hold what the constructor received: first the PaddingValues, second the
     * IntegrationUiState, offset the float, third and fourth the two Function1 values and fifth
     * the Function2. The last five are handed to LazyListBuilder3 unchanged.
     */
    public final Object first;
    public final Object second;
    public final float offset;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Stores each argument in its slot with no checks or copies.
     */
    public ScreenLambda7UnbuiltKinds(PaddingValues paddingValues, IntegrationUiState integrationUiState, float f, Function1 function1, Function1 function12, Function2 function2) {
        this.kind = 0;
        this.first = paddingValues;
        this.second = integrationUiState;
        this.offset = f;
        this.third = function1;
        this.fourth = function12;
        this.fifth = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        switch (this.kind) {
            case 0:
                // The three arguments are the SceneHost receiver scope, the active Composer and
                // the change-flag int, in that order.
                BoxScope sceneHostScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
                // Bits 0 and 4 of the flags are masked. The group is skipped only when bit 4 is
                // set, bit 0 is clear and the composer reports it may skip. For example, flags 16
                // skip and flags 17 recompose.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-189985077, intValue, -1, "global.tar.greatsage.ui.screens.ActivityPage.<anonymous> (ActivityScreen.kt:71)");
                    }
                    // The gradient stops are 0.46 at Color2.gradientStart, 0.6 at baseColor with
                    // 0.5 alpha, and 1.0 at baseColor with 0.7 alpha. This box is emitted before
                    // the list, so it precedes the list among the scene's children.
                    Divider.box(androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), Brush.gradient(new Pair2[]{new Pair2(Float.valueOf(0.46f), new Color2(Color2.gradientStart)), new Pair2(Float.valueOf(0.6f), new Color2(Color2.withAlpha(Color2.baseColor, 0.5f))), new Pair2(Float.valueOf(1.0f), new Color2(Color2.withAlpha(Color2.baseColor, 0.7f)))}, 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
                    // Used as both the left and the right value in the list's content padding.
                    float f2 = 18;
                    PaddingValues paddingValues = (PaddingValues) this.first;
                    composer.startReplaceGroup(-770968353);
                    // The flags are joined with | rather than ||, so every changed call runs on
                    // each pass and the composer's slot reads stay in the same order whatever the
                    // outcome.
                    boolean contentChanged = composer.changedInstance(this.second) | composer.changed(this.offset) | composer.changed(this.third) | composer.changed(this.fourth) | composer.changed(this.fifth);
                    Object rememberedContent = composer.rememberedValue();
                    // The Empty sentinel marks the first composition. Otherwise the builder is
                    // reused until one of the five captured values differs from the last pass.
                    if (contentChanged || rememberedContent == Composer.Companion.getEmpty()) {
                        rememberedContent = new LazyListBuilder3((IntegrationUiState) this.second, this.offset, (Function1) this.third, (Function1) this.fourth, (Function2) this.fifth, 0);
                        composer.updateRememberedValue(rememberedContent);
                    }
                    composer.endReplaceGroup();
                    // The padding values passed are 18, the scaffold's top padding, 18, and the
                    // scaffold's bottom padding plus 20, so a bottom padding of 48 becomes 68.
                    // Items are spaced by 12, and the remembered builder supplies the list
                    // content.
                    ArtImageKt.lazyColumn(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, e0.k0_2.a(f2, paddingValues.calculateTopPadding(), f2, paddingValues.calculateBottomPadding() + 20), false, Arrangement.spacedBy(12), null, null, false, (Function1) rememberedContent, composer, 24582, 234);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Reached only if kind is not 0; the message carries the offending kind.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
