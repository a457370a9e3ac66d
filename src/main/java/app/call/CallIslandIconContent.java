/*
 * Compose lambda that emits one layout node with children placed from the start edge and centered
 * vertically. The first child is a wave whose colour depends on CallIsland.isRecentCall, then a
 * spacer built from the bare modifier, then CallIsland's Clock. The node is created on first
 * composition and reused on later ones. Its measure policy, composition locals, key hash and
 * modifier are pushed into it through Updater before the children are composed. The wave's
 * callback is remembered, so every recomposition passes it the same ActionDispatcher instance.
 */
package app.call;

import app.island.FlowBodyKt;
import app.island.IslandColors;
import app.ui.screens3.ActionDispatcher;

import e0.p0_2;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

public final class CallIslandIconContent implements Function2 {
    public static final CallIslandIconContent INSTANCE = new CallIslandIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the change mask's low two bits equal 2 and skipping is allowed, the previous output
        // is kept and none of the node work below runs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-168271725, intValue, -1, "global.tar.greatsage.ui.screens.call.ComposableSingletons$CallIslandKt.lambda-2.<anonymous> (CallIsland.kt:162)");
            }
            CallIsland callIsland = CallIsland.INSTANCE;
            callIsland.getClass();
            // Read once per composition, before any node is started.
            Boolean isRecentCall = CallIsland.isRecentCall();
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            MeasurePolicy h = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
            // The key hash and composition locals are captured before startReusableNode, so they
            // describe this call site and not the new node.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier2 = z0.a_2.d(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier, and invalidApplier throws if none is present.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // This is paired with endNode further down. Every child composed in between becomes a
            // child of this node.
            composer.startReusableNode();
            // On first composition a fresh node comes from the ComposeUiNode constructor. Later
            // compositions reuse the node already in the slot table.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer2 = Updater.constructor_impl(composer);
            Updater.set_impl_2(composer2, h, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(composer2, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids pushing the same value on each recomposition.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                L0.L_2.u(currentCompositeKeyHash, composer2, currentCompositeKeyHash, nodeSetter);
            }
            Updater.set_impl_2(composer2, modifier2, ComposeUiNode.Companion.getSetModifier());
            // This group holds the remembered callback. It is created when the slot is still empty
            // and is then read back on every later recomposition.
            composer.startReplaceGroup(1047399342);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionDispatcher(5);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // Only whether isRecentCall returned a value is checked, so any non-null result, true
            // or false, selects Blue, and null selects Translucent.
            long j = isRecentCall != null ? IslandColors.Blue : IslandColors.Translucent;
            FlowBodyKt.wave(function0, j, 5, 22, 14, composer, 28038, 0);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifier, 8), composer, 6);
            // The Clock is composed last, so with the start arrangement it sits after the wave and
            // the spacer.
            callIsland.Clock(6, composer, false);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
