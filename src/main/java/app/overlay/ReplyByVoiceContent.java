/*
 * Composable block that emits one layout node by hand. The node fills the available size, is
 * measured by the box policy for Alignments.contentAlignment, and holds a voice icon labelled
 * "Reply by voice". Setup follows the fixed Compose order: gather the key hash, locals and
 * modifier, start the node, apply each property, emit the children, then end the node.
 */
package app.overlay;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.layout.Divider;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;
import app.ui.components3.Icons;
import app.ui5.ButtonHelper;
import compose.canvas.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;

public final class ReplyByVoiceContent implements Function2 {
    public static final ReplyByVoiceContent INSTANCE = new ReplyByVoiceContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1780914503, intValue, -1, "global.tar.greatsage.service.ComposableSingletons$SageFloatingBubbleKt.lambda-5.<anonymous> (SageFloatingBubble.kt:929)");
            }
            Alignment alignment = Alignments.contentAlignment;
            Modifier.Companion companion = Modifier.Companion;
            androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            MeasurePolicy measurePolicy = Divider.boxPolicy(alignment, false);
            // Read before the node starts, because these values describe the position and locals
            // of the surrounding composition.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, fillElement);
            ComposeNodes.Companion.getClass();
            Function0 factory = NodeSetters.nodeFactory;
            // No node can be created without an applier, so invalidApplier is called to fail
            // immediately.
            if (!(composer.getApplier() != null)) {
                ComposablesKt.invalidApplier();
            }
            // Must be balanced by the endNode call below; returning early between the two would
            // leave the composer's group stack unbalanced.
            composer.startReusableNode();
            // On first composition a new node is made from the factory; on recomposition the
            // existing node is reused and only its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, NodeSetters.setCompositionLocals);
            Function2 compositeKeyHashSetter = NodeSetters.setCompositeKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged node skips the setter.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.updateKey(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, compositeKeyHashSetter);
            }
            Updater.set_impl_2(nodeComposer, materialize, NodeSetters.setModifier);
            Icons icons = Icons.INSTANCE;
            icons.getClass();
            ImageVector contentLambda = Icons.voiceIcon;
            // The base color at 85% alpha, used as the icon tint.
            long tint = Color2.withAlpha(Color2.baseColor, 0.85f);
            // Emitted between startReusableNode and endNode, so the icon becomes a child of that
            // node.
            ButtonHelper.showIconLabel(contentLambda, "Reply by voice", androidx.compose.foundation.layout.c_2.o(companion, 17), tint, composer, 3510, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
