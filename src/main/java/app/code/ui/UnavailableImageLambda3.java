/*
 * Renders the error state of an async image. It shows a box filling the available space that holds
 * the text "▤ image unavailable" in an 11sp muted theme style. The box node is emitted by hand.
 * Its measure policy, the current composition locals, the composite key hash and the materialized
 * modifier are written between startReusableNode and endNode. The text is then composed as the
 * box's child.
 */
package app.code.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import coil.compose.SubcomposeAsyncImageScope;
import coil.compose.AsyncImagePainter;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.layout.Divider;
import androidx.compose.ui.layout.MeasurePolicy;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.text.Oscillator;
import app.typography.TextStyle2;
import app.ui5.TextComposable;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class UnavailableImageLambda3 implements Function4 {
    public static final UnavailableImageLambda3 INSTANCE = new UnavailableImageLambda3();

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object value, Object value1, Object value2, Object value3) {
        SubcomposeAsyncImageScope $this$SubcomposeAsyncImage = (SubcomposeAsyncImageScope) value;
        AsyncImagePainter.State.Error it = (AsyncImagePainter.State.Error) value1;
        Composer $composer = (Composer) value2;
        int i = ((Number) value3).intValue();
        Intrinsics.checkNotNullParameter($this$SubcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(it, "it");
        // The error state is not compared. Skipping depends only on the caller's flags and the
        // composer.
        if ((i & 129) == 128 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2005611435, i, -1, "global.tar.greatsage.ui.screens.code.ComposableSingletons$CodePartsKt.lambda-3.<anonymous> (CodeParts.kt:926)");
            }
            androidx.compose.ui.Modifier fillMaxSize$default = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            MeasurePolicy _target = Divider.boxMeasurePolicy(Alignments.boxAlignment, false);
            // The key hash, locals and modifier are captured before startReusableNode and written
            // into the node afterwards.
            int value4 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier($composer, fillMaxSize$default);
            ComposeNodes.companion.getClass();
            Function0 block = NodeSetters.factory;
            // Without an applier no node can be attached, so invalidApplier stops composition with
            // an error.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A node is created only on first insertion. On later passes the existing node is
            // reused and only its properties are updated.
            if ($composer.getInserting()) {
                $composer.createNode(block);
            } else {
                $composer.useNode();
            }
            Composer composerUpdater = Updater.constructor_impl($composer);
            Updater.set_impl_2(composerUpdater, _target, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(composerUpdater, localMap, NodeSetters.setLocalMap);
            Function2 block2 = NodeSetters.setCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // one, which avoids redundant writes on recomposition.
            if (composerUpdater.getInserting() || !Intrinsics.areEqual(composerUpdater.rememberedValue(), Integer.valueOf(value4))) {
                Oscillator.updateKeyHash(value4, composerUpdater, value4, block2);
            }
            Updater.set_impl_2(composerUpdater, modifier, NodeSetters.setModifier);
            AppTheme theme = AppTheme.INSTANCE;
            long value5 = TextUnitKt.getSp(11);
            theme.getClass();
            // The style uses 11sp and the theme's muted text colour.
            androidx.compose.ui.text.TextStyle textStyle = AppTheme.createTextStyle(theme, value5, AppTheme.textMutedColor(), null, 0L, 12);
            Composer composer = $composer;
            TextComposable.text("▤ image unavailable", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65534);
            // endNode closes the node opened by startReusableNode, and the text above becomes its
            // only child.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
