/*
 * Draws the slide-to-confirm track inside a BoxWithConstraints. The available width minus the knob
 * becomes a track length, and the knob offset maps onto a progress value from 0 to 1. The label
 * shows confirmedText once confirmed and text before that, and it fades as progress grows. The
 * knob is a clipped, colored box holding an arrow glyph, positioned by a remembered offset block
 * that reads the shared Animatable. Its pointer input runs a remembered SlideDragGesture, which is
 * handed the Animatable, scope, haptics, onConfirm and the confirmed and armed states.
 */
package app.mast;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.chart.GraphicsLayerBlock;
import app.theme.AppFonts;
import app.ui.components3.OrbDefaults;
import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class SlideToConfirmContent implements kotlin.jvm.functions.Function3 {
    /**
     * The knob position, in the same units as trackPx. The label reads it for progress, the offset
     * block positions the knob with it, and it is also handed to the gesture.
     */
    public final androidx.compose.animation.core.Animatable offset;
    public final String confirmedText;
    public final String text;
    public final boolean enabled;
    public final long accentColor;
    /**
     * The knob size, in the same layout units as maxWidth. It is subtracted from the width before
     * conversion and also passed to the knob's modifier.
     */
    public final float knobSize;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback hapticFeedback;
    public final kotlin.jvm.functions.Function1 onConfirm;
    /**
     * Here it only selects which label is shown; otherwise it is just passed on to the gesture.
     */
    public final MutableState confirmed;
    /**
     * Not read in this body; it is only passed on to the gesture.
     */
    public final MutableState armed;

    public SlideToConfirmContent(androidx.compose.animation.core.Animatable offset, String str, String str2, boolean z, long j, float f, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.ui.hapticfeedback.HapticFeedback feedback, kotlin.jvm.functions.Function1 function1, MutableState mutableState, MutableState mutableState2) {
        this.offset = offset;
        this.confirmedText = str;
        this.text = str2;
        this.enabled = z;
        this.accentColor = j;
        this.knobSize = f;
        this.scope = coroutineScope;
        this.hapticFeedback = feedback;
        this.onConfirm = function1;
        this.confirmed = mutableState;
        this.armed = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope boxWithConstraintsScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // This is the same change-flag step as in LossWallContent: the composer is asked only when
        // the caller left the scope's state unknown.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
        }
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(64144406, changed, -1, "global.tar.greatsage.ui.screens.mast.SlideToConfirm.<anonymous>.<anonymous> (MastParts.kt:292)");
            }
            // The density from the composition is passed, together with the travel distance, to
            // DrawScopes.j0 to give trackPx.
            androidx.compose.ui.unit.Density density = composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            float maxWidth = compat.compose.DrawScopes.maxWidth(boxWithConstraintsScope);
            float knob = this.knobSize;
            // Distance the knob can travel, in pixels.
            float trackPx = compat.compose.DrawScopes.j0(density, maxWidth - knob);
            androidx.compose.animation.core.Animatable offsetState = this.offset;
            // For example, an offset of 120 on a track of 240 gives 0.5. Offsets past either end
            // are clamped to 0 or 1, which keeps the label fade in range.
            float progress = kotlin.ranges.RangesKt.coerceIn(((Number) offsetState.getValue()).floatValue() / trackPx, 0.0f, 1.0f);
            // Reading the state during composition means a change to confirmed recomposes this
            // body and swaps the label.
            String label = ((Boolean) this.confirmed.getValue()).booleanValue() ? this.confirmedText : this.text;
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.fontFamily;
            androidx.compose.ui.text.font.FontWeight labelWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long labelSize = TextUnitKt.getSp(15);
            long knobColor = this.accentColor;
            boolean isEnabled = this.enabled;
            long labelBaseColor;
            // A disabled control shows its label in RebuildColors.muted instead of the accent
            // color.
            if (isEnabled) {
                labelBaseColor = knobColor;
            } else {
                RebuildColors.INSTANCE.getClass();
                labelBaseColor = RebuildColors.muted;
            }
            // The label fades out as the knob moves along.
            long labelColor = G0.v_2.c(labelBaseColor, 1.0f - progress * 0.8f);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenter();
            u3_2.b(label,
                    androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.b_2.a.align(modifierCompanion, alignment), knob / 2,
                    0.0f, 0.0f, 0.0f, 14), labelColor, labelSize, null, labelWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 1772544, 0, 130960);
            composer.startReplaceGroup(-1890046914);
            // The offset block is cached per Animatable instance and is rebuilt only for a new
            // instance or on first composition.
            boolean offsetChanged = composer.changedInstance(offsetState);
            Object rememberedOffset = composer.rememberedValue();
            if (offsetChanged || rememberedOffset == Composer.Companion.getEmpty()) {
                rememberedOffset = new GraphicsLayerBlock(24, offsetState);
                composer.updateRememberedValue(rememberedOffset);
            }
            kotlin.jvm.functions.Function1 offsetBlock = (kotlin.jvm.functions.Function1) rememberedOffset;
            composer.endReplaceGroup();
            // The lambda form of offset is evaluated at placement, so knob movement does not
            // require this body to recompose.
            androidx.compose.ui.Modifier knobModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.OffsetKt.offset(modifierCompanion,
                    offsetBlock), knob), 4);
            OrbDefaults.INSTANCE.getClass();
            androidx.compose.ui.Modifier clippedModifier = ClipKt.clip(knobModifier, OrbDefaults.spacing8);
            // A disabled knob is filled with the same muted color as the disabled label.
            if (!isEnabled) {
                RebuildColors.INSTANCE.getClass();
                knobColor = RebuildColors.muted;
            }
            androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.a_2.b(clippedModifier, knobColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            // These boxed values serve as pointerInput keys; when enabled or trackPx changes, the
            // running gesture coroutine is cancelled and restarted.
            Boolean enabledKey = isEnabled;
            Float trackKey = trackPx;
            composer.startReplaceGroup(-1890040169);
            boolean scopeChanged = composer.changed(isEnabled) | composer.changedInstance(this.scope);
            // The gesture block is rebuilt on first composition or when enabled, the scope, the
            // Animatable instance, trackPx, the haptics or onConfirm changes. The confirmed and
            // armed holders are passed in but are not part of this check.
            boolean inputsChanged = composer.changedInstance(offsetState) | scopeChanged | composer.changed(trackPx) | composer.changedInstance(this.hapticFeedback)
                    | composer.changedInstance(this.onConfirm);
            Object rememberedGesture = composer.rememberedValue();
            if (inputsChanged || rememberedGesture == Composer.Companion.getEmpty()) {
                MutableState confirmedState = this.confirmed;
                boolean z = this.enabled;
                kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
                androidx.compose.animation.core.Animatable animatable = this.offset;
                androidx.compose.ui.hapticfeedback.HapticFeedback feedback = this.hapticFeedback;
                MutableState armedState = this.armed;
                kotlin.jvm.functions.Function1 confirmCallback = this.onConfirm;
                // The block receives the fields this.enabled and this.offset, which hold the same
                // values as isEnabled and offsetState above.
                rememberedGesture = new SlideDragGesture(z, coroutineScope, animatable, trackPx, feedback, confirmedState, armedState, confirmCallback, null);
                composer.updateRememberedValue(rememberedGesture);
            }
            kotlin.jvm.functions.Function2 gestureBlock = (kotlin.jvm.functions.Function2) rememberedGesture;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier pointerModifier = SuspendingPointerInputFilterKt.pointerInput(backgroundModifier, enabledKey, trackKey, gestureBlock);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(alignment, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composer, pointerModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier is called before any
            // node work starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The first composition creates the knob node, and later passes reuse the existing
            // one.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only for a new node or when it differs from the
            // remembered hash.
            if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.text.font.FontWeight arrowWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            long arrowSize = TextUnitKt.getSp(20);
            RebuildColors.INSTANCE.getClass();
            // Because the arrow is composed between the node start and endNode, it becomes the
            // knob's child, drawn in RebuildColors.onAccent at 20 sp and bold.
            u3_2.b("\u2192", null, RebuildColors.onAccent, arrowSize, null, arrowWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1772934, 0, 130962);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
