/*
 * Draws a successfully loaded async image. A remembered animatable, starting at zero, drives both
 * a size value and a graphics layer. On first composition the animatable is created and stored. A
 * ColorAnimationJob built around it is then launched once through LaunchedEffect keyed on Unit.
 * Each recomposition reads the animatable's current value, so the size and the layer follow
 * whatever value it holds at that moment.
 */
package app.code.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import animation.ActionSheet;
import animation.AnimatableFactory;
import app.chart.ArtImageKt;
import app.chart.GraphicsLayerBlock;
import coil.compose.SubcomposeAsyncImageScope;
import imageload.SuccessState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.result2.ImageDefaults;
import measure.ImageScale;
import androidx.compose.ui.Modifier;
import app.ui.PartnerPanelContent;

public final class ImageStateLambda2 implements Function4 {
    public static final ImageStateLambda2 INSTANCE = new ImageStateLambda2();

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object value, Object value1, Object value2, Object value3) {
        SubcomposeAsyncImageScope $this$SubcomposeAsyncImage = (SubcomposeAsyncImageScope) value;
        SuccessState st = (SuccessState) value1;
        Composer composer = (Composer) value2;
        int i = ((Number) value3).intValue();
        Intrinsics.checkNotNullParameter($this$SubcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(st, "st");
        // When the caller has not already reported whether st changed, the composer is asked. The
        // 64 bit chooses an instance comparison over an equality check, and the answer adds 32 for
        // changed or 16 for unchanged.
        if ((i & 48) == 0) {
            i |= ((i & 64) == 0 ? composer.changed(st) : composer.changedInstance(st)) ? 32 : 16;
        }
        // Skips the body only when st is known to be unchanged and the composer permits skipping.
        if ((i & 145) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(628698617, i, -1, "global.tar.greatsage.ui.screens.code.ComposableSingletons$CodePartsKt.lambda-2.<anonymous> (CodeParts.kt:917)");
            }
            // The animatable lives in its own replace group, so the same instance survives
            // recompositions. It is created only while the slot is still empty.
            composer.startReplaceGroup(-352086498);
            Object _friction$delegate = composer.rememberedValue();
            Composer.Companion companion2 = Composer.Companion;
            if (_friction$delegate == companion2.getEmpty()) {
                _friction$delegate = AnimatableFactory.create(0.0f);
                composer.updateRememberedValue(_friction$delegate);
            }
            ActionSheet _isClosing = (ActionSheet) _friction$delegate;
            composer.endReplaceGroup();
            // The job is rebuilt only when the animatable instance changes or its slot is still
            // empty.
            composer.startReplaceGroup(-352083708);
            boolean changedInstance = composer.changedInstance(_isClosing);
            Object _height$delegate = composer.rememberedValue();
            if (changedInstance || _height$delegate == companion2.getEmpty()) {
                _height$delegate = new ColorAnimationJob(_isClosing, null);
                composer.updateRememberedValue(_height$delegate);
            }
            Function2 function2 = (Function2) _height$delegate;
            composer.endReplaceGroup();
            // Keying the effect on Unit launches the job once per entry into composition and never
            // restarts it on recomposition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, function2, composer, 6);
            ImageScale b = ImageDefaults.scale;
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The size shrinks linearly as the animatable rises: a value of 0 gives 22, 0.5 gives
            // 11, and 1 gives 0.
            float dpToPx = 22 * (1.0f - ((Number) _isClosing.getValue()).floatValue());
            Modifier imageSize = PartnerPanelContent.applySize(fillElement, dpToPx);
            composer.startReplaceGroup(-352073177);
            boolean changedInstance2 = composer.changedInstance(_isClosing);
            Object _direction$delegate = composer.rememberedValue();
            if (changedInstance2 || _direction$delegate == companion2.getEmpty()) {
                // The layer block is remembered against the same animatable, so it is recreated
                // only together with a new instance.
                _direction$delegate = new GraphicsLayerBlock(18, _isClosing);
                composer.updateRememberedValue(_direction$delegate);
            }
            Function1 function1 = (Function1) _direction$delegate;
            composer.endReplaceGroup();
            Modifier drawn = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(imageSize, function1);
            // Draws st's painter into the sized, layered box using the shared ImageDefaults scale.
            ArtImageKt.image(st.painter, null, drawn, null, b, 0.0f, null, composer, 24624, 104);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
