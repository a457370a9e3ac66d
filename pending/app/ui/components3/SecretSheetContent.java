/*
 * Lays a box over the whole screen, with black at 55% alpha in its modifier, and nests an animated
 * sheet inside it that shows while an ask is present. The box node is opened, given its measure
 * policy, locals, key hash and modifier, and then filled with the inner animation before it is
 * closed. Every child call has to happen between those two steps. Values kept in replace groups
 * keep the same state and callback objects across recompositions.
 */
package app.ui.components3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.animation.AnimatedVisibilityScope;
import animation.SpacingModifiers;
import animation.TransitionSpec;
import app.dashboard.DispatchLambda;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.json2.ClearFocusAction;
import androidx.compose.ui.layout.MeasurePolicy;
import app.text.Oscillator;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import global.tar.greatsage.data.SecretBox;
import groups.ReplaceGroups;
import interaction.RememberedState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.layout.Divider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.ComposedModifierKt;

public final class SecretSheetContent implements Function3 {
    /**
     * The pending ask. Null hides the inner sheet; any other value shows it and is passed to the
     * sheet content.
     */
    public final SecretBox.Ask ask;

    public SecretSheetContent(SecretBox.Ask ask2) {
        this.ask = ask2;
    }

    @Override
    public final Object invoke(Object receiver, Object content, Object flags) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) receiver;
        Composer composer = (Composer) content;
        int i = ((Number) flags).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(66639427, i, -1, "global.tar.greatsage.ui.components.SecretSheet.<anonymous> (SecretSheet.kt:51)");
        }
        // Full-screen dimmed scrim
        Modifier then = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), Color2.copy(Color2.Black, 0.55f), ColorFactory.RectangleShape);
        composer.startReplaceGroup(-1432554642);
        Object it$iv = composer.rememberedValue();
        Composer.Companion $this$cache$iv = Composer.Companion;
        // On first composition the slot holds the composer's empty marker, so a fresh state is
        // obtained. Later passes use whatever object the slot holds.
        RememberedState state = (RememberedState) (it$iv == $this$cache$iv.getEmpty() ? Oscillator.rememberState(composer) : it$iv);
        Object rememberedValue = ReplaceGroups.restartAndRemembered(composer, -1432553175);
        // The callback is created once and stored in the slot, so the same instance is used on
        // every recomposition and the modifier built from it does not change between passes.
        if (rememberedValue == $this$cache$iv.getEmpty()) {
            rememberedValue = new ClearFocusAction(16);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 onClick = (Function0) rememberedValue;
        composer.endReplaceGroup();
        // The remembered state and the callback both go into the modifier that the box
        // materializes below.
        Modifier then2 = androidx.compose.foundation.a_2.f(then, state, null, false, null, onClick, 28);
        MeasurePolicy boxPolicy = Divider.boxMeasurePolicy(Alignments.topStart, false);
        int compositeKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap$iv = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier$iv = ComposedModifierKt.materializeModifier(composer, then2);
        Function0 factory$iv = NodeSetters.constructor;
        // Throws when the composer has no applier, before any node is started.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A new layout node is created only on first insertion. On recomposition the existing node
        // is reused.
        if (composer.getInserting()) {
            composer.createNode(factory$iv);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl_2(updater, boxPolicy, NodeSetters.setMeasurePolicy);
        Updater.set_impl_2(updater, currentCompositionLocalMap$iv, NodeSetters.setLocalMap);
        Function2 setCompositeKeyHash$iv$iv = NodeSetters.setCompositeKeyHash;
        // The key hash is rewritten only when the node is new or the stored hash differs from the
        // current one.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash$iv)) {
            Oscillator.updateCompositeKeyHash(compositeKeyHash$iv, updater, compositeKeyHash$iv, setCompositeKeyHash$iv$iv);
        }
        Updater.set_impl_2(updater, materializedModifier$iv, NodeSetters.setModifier);
        SecretBox.Ask ask2 = this.ask;
        // Visibility depends only on whether an ask is present, so setting the ask to null plays
        // the exit transition.
        boolean visible$iv = ask2 != null;
        composer.startReplaceGroup(1618069196);
        Object it$iv3 = composer.rememberedValue();
        Composer.Companion companion = $this$cache$iv;
        // Enter and exit each cache their own lambda under separate group keys, and both are
        // created with the same argument.
        if (it$iv3 == companion.getEmpty()) {
            it$iv3 = new DispatchLambda(29);
            composer.updateRememberedValue(it$iv3);
        }
        Function1 function1 = (Function1) it$iv3;
        composer.endReplaceGroup();
        TransitionSpec enter$iv = SpacingModifiers.enterTransition(function1);
        composer.startReplaceGroup(1618070284);
        Object it$iv4 = composer.rememberedValue();
        if (it$iv4 == companion.getEmpty()) {
            it$iv4 = new DispatchLambda(29);
            composer.updateRememberedValue(it$iv4);
        }
        Function1 function12 = (Function1) it$iv4;
        composer.endReplaceGroup();
        // The sheet content is a remembered composable lambda built around the captured ask.
        // Everything it emits lands inside the box node.
        androidx.compose.animation.a_2.d(visible$iv, null, enter$iv, SpacingModifiers.exitTransition(function12), null,
                ComposableLambdaKt.rememberComposableLambda(-2044284507, true, new AskSheetContent(ask2), composer, 54), composer,
                200064, 18);
        // Closes the box node started above, so everything emitted in between belongs to it.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
