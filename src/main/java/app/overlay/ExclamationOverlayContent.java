/*
 * Composable content for a small circular badge with a bold "!". It starts from Modifier.Companion
 * with the value 26 and clips that to the circle shape. Further styling is passed the theme's
 * surface colour at alpha arguments 0.18 and 0.45, plus the value 0.8. It then emits a layout node
 * with a centred measure policy and places the glyph inside it. Node emission follows a fixed
 * order: start a reusable node, create or reuse it, write the measure policy, composition locals,
 * key hash and modifier, emit the child, then end the node.
 */
package app.overlay;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.draw.ClipKt;

public final class ExclamationOverlayContent implements Function2 {
    public static final ExclamationOverlayContent INSTANCE = new ExclamationOverlayContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-379320228, changed, -1,
                        "global.tar.greatsage.service.ComposableSingletons$SageOverlayManagerKt.lambda-2.<anonymous> (SageOverlayManager.kt:2356)");
            }
            Modifier sized = androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 26);
            androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            Modifier clipped = ClipKt.clip(sized, shape);
            Modifier modifier = g8.k.S(androidx.compose.foundation.a_2.b(clipped, G0.v_2.c(ThemeColors.activeScheme.surface, 0.18F), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()),
                    (float) 0.8, G0.v_2.c(ThemeColors.activeScheme.surface, 0.45F), shape);
            MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            // The key hash, local map and materialized modifier are read from the composer before
            // the node starts, then written into the node below.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted when an applier exists, so invalidApplier is called when
            // there is none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is built with the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is rewritten only when inserting or when it differs from the remembered
            // value, so an unchanged hash is not re-applied on every recomposition.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                nodeComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                nodeComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
            long fontSize = TextUnitKt.getSp(13);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            // The "!" is passed with the surface colour, 13 sp and bold weight. Because it sits
            // between startReusableNode and endNode, it becomes the node's child content.
            w0.u3_2.b("!", null, ThemeColors.activeScheme.surface, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199686, 0, 131026);
            // endNode pairs with startReusableNode; without it the composer's group structure
            // would be left unbalanced.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
