/*
 * Content lambda run with an AnimatedVisibilityScope receiver that emits one layout node by hand
 * and places the marker and label inside it. It opens the node, writes the measure policy,
 * composition locals, composite key hash and modifier into it, emits the children and then closes
 * the node. The index, count and selected flag, fixed at construction, decide which of two colours
 * the marker and the text get.
 */
package app.ui.components3;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

// Row with a round step marker followed by the step label; the last unselected step is highlighted.
public final class AnimatedLabel implements Function3 {
    public final int $idx;
    public final int $count;
    public final boolean selected;
    public final String $label;

    public AnimatedLabel(int $idx, int $count, String $label, boolean selected) {
        this.$idx = $idx;
        this.$count = $count;
        this.selected = selected;
        this.$label = $label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Throws if the scope receiver is null; the string matches the receiver name of the
        // AnimatedVisibility extension.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        // Tracing is paired: traceEventStart here and traceEventEnd after endNode, each only while
        // a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1351749753, changed, -1,
                    "global.tar.greatsage.ui.components.UpdateStage.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UpdateCeremony.kt:183)");
        }
        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getTop();
        Modifier.Companion modifier = Modifier.Companion;
        androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        // invalidApplier throws, so no node is started on a composer that has no applier.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new node is built with the ComposeUiNode constructor; on
        // recomposition the existing node is reused. The setters below therefore run in both cases
        // and must keep the node current either way.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = Updater.constructor_impl(composer);
        Updater.set_impl_2(nodeComposer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only for a new node or when the remembered hash differs, which
        // avoids rewriting it on every recomposition.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
            L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        Updater.set_impl_2(nodeComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
        // dotSize is passed to both calls in the marker's modifier chain, so one change affects
        // both; the chain is then clipped to a circle.
        float dotSize = 7;
        Modifier dotModifier = ClipKt.clip(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.p(modifier, 0.0F,
                dotSize, 0.0F, 0.0F, 13), dotSize), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
        // Highlight rule: only the last item that is not selected is emphasised. With count 4, idx
        // 3 and selected false it applies; idx 3 with selected true, or idx 2, does not. A count
        // of 0 makes lastIndex -1, which no non-negative index matches.
        int lastIndex = this.$count - 1;
        int index = this.$idx;
        boolean isSelected = this.selected;
        e0.r_2.a(androidx.compose.foundation.a_2.b(dotModifier, index == lastIndex && !isSelected ? androidx.compose.ui.graphics.ColorKt.Color(4286369882L) : G0.v_2.c(G0.v_2.d, 0.6F),
                androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 0);
        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, 12), composer, 6);
        // The same condition picks 1.0F or 0.78F for the text colour, just as it picked the fixed
        // colour or the 0.6F variant for the marker above.
        long textColor = G0.v_2.c(G0.v_2.d, index == lastIndex && !isSelected ? 1.0F : 0.78F);
        long fontSize = TextUnitKt.getSp(14.5);
        long lineHeight = TextUnitKt.getSp(20);
        String label = this.$label;
        w0.u3_2.b(label, null, textColor, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6,
                130034);
        // Closes the node opened by startReusableNode; everything emitted between the two calls
        // ends up inside it.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
