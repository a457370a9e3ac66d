/*
 * Wraps a ComposableLambda and invokes it in one of several calling shapes selected by kind, each
 * behind the same skip check and trace bracket. Kinds 0 and 1 pass 24 and a mask of 6, kinds 2 and
 * 3 pass only the composer and a mask of 0, and kind 4 passes the ColumnScope singleton first. Any
 * other kind builds a layout node itself and composes content inside it, so node start, property
 * writes, the content call and endNode must run in that order. The wrapped lambda must take
 * exactly the arguments its kind supplies.
 */
package app.island;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;

import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.text.Oscillator;

import app.layout.Arrangement;
import app.layout.ColumnLayout;
import app.layout.ColumnScope;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableWrapperLambda implements Function2 {
    public final int kind;
    /**
     * Invoked with two or three arguments depending on kind, so it must have been built for the
     * shape that kind supplies.
     */
    public final ComposableLambda content;

    public ComposableWrapperLambda(ComposableLambda content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Number) second).intValue();
                    // If the caller's mask reports unchanged input (low two bits equal 2) and the
                    // composer can skip, the branch jumps to the group end and content is not
                    // invoked. Every branch repeats this check.
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Trace calls run only while tracing is active and are paired with
                        // traceEventEnd at the end of the same branch.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-170885528, intValue, -1, "global.tar.greatsage.ui.island.SageIsland.news.<anonymous> (SageIsland.kt:220)");
                        }
                        // Kinds 0 and 1 differ only in their trace key and label. Both pass fixed
                        // values rather than anything from the incoming mask, so content sees the
                        // same arguments on every call.
                        Integer size = 24;
                        Integer changedFlags = 6;
                        content.invoke(size, composer, changedFlags);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Number) second).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1539346138, intValue, -1, "global.tar.greatsage.ui.island.SageIsland.news.<anonymous> (SageIsland.kt:222)");
                        }
                        Integer size = 24;
                        Integer changedFlags = 6;
                        content.invoke(size, composer, changedFlags);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Number) second).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-2002298663, intValue, -1, "global.tar.greatsage.widget.Pane.<anonymous> (Widgets.kt:60)");
                        }
                        // Kinds 2 and 3 give content only the composer and a zero mask, whatever
                        // mask arrived here.
                        Integer flags = 0;
                        content.invoke(composer, flags);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Number) second).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1586081698, intValue, -1, "global.tar.greatsage.widget.VersePane.<anonymous> (Widgets.kt:287)");
                        }
                        Integer flags = 0;
                        content.invoke(composer, flags);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Number) second).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-43728021, intValue, -1, "global.tar.greatsage.ui.components.SageCharacterCard.<anonymous>.<anonymous>.<anonymous> (SageCharacterView.kt:228)");
                        }
                        Integer flags = 0;
                        // Kind 4 passes the ColumnScope singleton as the first argument, again
                        // with a zero mask.
                        androidx.compose.foundation.layout.ColumnScope scope = ColumnScope.INSTANCE;
                        content.invoke(scope, composer, flags);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Number) second).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-900059522, intValue, -1, "global.tar.greatsage.ui.components.SageCharacterCard.<anonymous>.<anonymous> (SageCharacterView.kt:242)");
                        }
                        // The modifier produced from Modifier.Companion with 14 and 12 becomes
                        // this node's modifier once materializeModifier resolves it against the
                        // composer.
                        Modifier padded = androidx.compose.foundation.layout.a_2.m(Modifier.Companion, 14, 12);
                        // The measure policy is built from Arrangement.top and Alignments.start.
                        // Like the key hash, local map and materialized modifier below, it is read
                        // from the composer before startReusableNode, so all of them describe the
                        // position where the node is placed.
                        MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0);
                        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeNodes.Companion.getClass();
                        Function0 factory = NodeSetters.constructor;
                        // Without an applier no node can be emitted, so invalidApplier is called
                        // before any node work starts.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        // On first composition the node is created from NodeSetters.constructor.
                        // On recomposition the existing node is taken back with useNode.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Properties are written through the NodeSetters functions in a fixed
                        // order: measure policy, composition locals, key hash, then modifier.
                        Composer nodeComposer = Updater.constructor_impl(composer);
                        Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.setMeasurePolicy);
                        Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, NodeSetters.setCompositionLocalMap);
                        Function2 setter = NodeSetters.setCompositeKeyHash;
                        // The key hash is applied only when inserting or when the remembered value
                        // differs from the current hash. A recomposition at the same position with
                        // an equal hash skips the call.
                        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                            Oscillator.applyKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setter);
                        }
                        Updater.set_impl_2(nodeComposer, modifier, NodeSetters.setModifier);
                        androidx.compose.foundation.layout.ColumnScope scope = ColumnScope.INSTANCE;
                        Integer flags = 6;
                        // Content is composed between startReusableNode and endNode, so whatever
                        // it emits is placed under this node. It receives the ColumnScope
                        // singleton and a mask of 6.
                        content.invoke(scope, composer, flags);
                        // Closes the node opened by startReusableNode. Without it the composer
                        // would stay inside the node for everything composed afterwards.
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
