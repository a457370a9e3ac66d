/*
 * Composes a single lazy list item holding a thinking orb in the SEARCHING state inside a
 * full-width layout node whose measure policy is built from center alignment. Rather than calling
 * a layout function, it builds the node by hand. It reads the composite key hash and composition
 * locals, creates or reuses a node, and sets its measure policy, locals, key hash and modifier. It
 * then composes the orb as the node's child and closes the node.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import app.text.Oscillator;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.OrbState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

public final class SearchingPlaceholderItem implements Function3 {
    public static final SearchingPlaceholderItem INSTANCE = new SearchingPlaceholderItem();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Flags 16 give 16 & 17 = 16 and may skip when the composer is skipping; flags 17 always
        // compose.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1351363336, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$TopicVersesScreenKt.lambda-1.<anonymous> (TopicVersesScreen.kt:118)");
        }

        androidx.compose.ui.Modifier row = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), 0.0f, 60, 0.0f, 0.0f, 13);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier modifier = z0.a_2.d(composer, row);
        kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // Without an applier no node can be emitted, so ComposablesKt.invalidApplier is called to
        // report it.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new node is created from ComposeUiNode's constructor; on later
        // passes the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }

        Composer nodeComposer = Updater.constructor_impl(composer);
        Updater.set_impl_2(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setters3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when the remembered value differs, so a
        // hash unchanged since the last pass skips the update.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            Oscillator.updateCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setters3);
        }

        Updater.set_impl_2(nodeComposer, modifier, ComposeUiNode.Companion.getSetModifier());
        // Composed between the node start and endNode, which makes the orb the node's child.
        ThinkingOrbsKt.thinkingOrb(OrbState.SEARCHING, null, 56, false, 0.0f, null, null, composer, 390, 122);
        // Pairs with startReusableNode above; without it the composer's node groups would not be
        // balanced.
        composer.endNode();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
