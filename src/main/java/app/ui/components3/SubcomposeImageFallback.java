/*
 * Error slot for an asynchronously loaded chat image: it fills the available space with the
 * tertiary colour on a rectangle and centres the text "Image unavailable" in the muted text colour
 * with the tabular body style. The error state is only checked for null, so every failure shows
 * the same content. The box is emitted as one layout node by hand and closed with endNode once its
 * text child is emitted.
 */
package app.ui.components3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import androidx.compose.ui.node.ComposeUiNode;

public final class SubcomposeImageFallback implements kotlin.jvm.functions.Function4 {
    public static final SubcomposeImageFallback INSTANCE = new SubcomposeImageFallback();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        coil.compose.SubcomposeAsyncImageScope imageScope = (coil.compose.SubcomposeAsyncImageScope) obj;
        coil.compose.AsyncImagePainter.State.Error errorState = (coil.compose.AsyncImagePainter.State.Error) obj2;
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageScope, "$this$SubcomposeAsyncImage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorState, "it");
        // Bit 0 forces a run; the body is skipped only when the flags masked with 129 equal
        // exactly 128 and the composer allows skipping, e.g. changed 128 skips while 129 runs.
        if ((changed & 129) != 128 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1028614945, changed, -1, "global.tar.greatsage.ui.components.ComposableSingletons$ChatImageKt.lambda-2.<anonymous> (ChatImage.kt:69)");
            }
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            ThemeColors.INSTANCE.getClass();
            androidx.compose.ui.Modifier background = androidx.compose.foundation.a_2.b(fillMaxSize, ThemeColors.getTertiaryColor(), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, background);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 layoutNodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode pairs with the endNode after the text; the text emitted between
            // them becomes the box's child.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Composer constructorImpl = Updater.constructor_impl(composer);
            Updater.set_impl_2(constructorImpl, measurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(constructorImpl, localMap, setLocalMap);
            kotlin.jvm.functions.Function2 setHashCode = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written on insertion or when it differs from the remembered value,
            // so a stable hash is not rewritten.
            if (constructorImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(constructorImpl.rememberedValue(), hashCode)) {
                L0.L_2.u(hashCode, constructorImpl, hashCode, setHashCode);
            }
            Updater.set_impl_2(constructorImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            TextStyles.INSTANCE.getClass();
            // The text colour is read from ThemeColors.activeScheme at composition time, while the
            // background above uses ThemeColors.getTertiaryColor().
            androidx.compose.ui.text.TextStyle textStyle = TextStyles.tabularBodyStyle;
            String message = "Image unavailable";
            w0.u3_2.b(message, null, ThemeColors.activeScheme.mutedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 1572864, 65530);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the box and text already emitted stay unchanged.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
