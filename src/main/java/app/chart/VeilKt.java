/*
 * Draws a full-screen, semi-transparent scrim with a pointer handler, then lays its content out
 * inside a box. GlassModal composes that scrim with a fixed opacity input of 0.45, and
 * GlassSheetBody lays out content in a full-width glass-backed column. Each composable compares
 * its parameters against the Compose changed-flag bit slots (three bits per parameter after bit 0)
 * to decide whether to skip. It then emits its layout node, and at the end registers a restart
 * callback built from the same arguments and the caller's original masks. applyVeil applies the
 * same opacity formula to a caller's Modifier as a plain background.
 */
package app.chart;

import compat.compose.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.scene3.GlassDrawing;
import app.math.UiUtilsKt;

import app.text.Oscillator;

import compose.canvas.Color2;
import compose.canvas.ColorFactory;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import layout.Boxes;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import androidx.compose.foundation.shape.RoundedCornerShape;
import shape.CornerShapes;

import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Composables for a dimmed full-screen scrim (Veil), a modal built on it (GlassModal) and a
 * glass-backed column (GlassSheetBody). Each ignores the Modifier it is given and uses
 * Modifier.Companion instead.
 */
public abstract class VeilKt {
    /**
     * Built once in the static initializer by passing 28 twice to CornerShapes.rounded.
     * GlassSheetBody passes it as the shape for worldGlass.
     */
    public static final RoundedCornerShape glassModalStatic;

    static {
        float f = 28;
        glassModalStatic = CornerShapes.rounded(f, f);
    }

    public static final void GlassModal(Function0 function0, Modifier modifier, Alignment alignment, float f, ComposableLambda composableLambda, Composer composer, int i, int i8) {
        Intrinsics.checkNotNullParameter(function0, "onDismiss");
        Intrinsics.checkNotNullParameter(composableLambda, "content");
        Composer startRestartGroup = composer.startRestartGroup(-814213841);
        int i9;
        // Parameter slot 1 (mask 6) belongs to the dismiss callback. If the caller left it
        // uncertain, changedInstance writes 4 (Different) or 2 (Same).
        if ((i & 6) == 0) {
            i9 = (startRestartGroup.changedInstance(function0) ? 4 : 2) | i;
        } else {
            i9 = i;
        }
        // ORing in 48 marks the modifier slot Static (0b11), so the modifier never counts as
        // changed and is never compared.
        int i10 = i9 | 48;
        int i11 = i8 & 4;
        Alignment alignment2;
        // Bit 2 of the defaults mask means alignment was omitted. 432 is 48 | 384, so both the
        // modifier and alignment slots are marked Static.
        if (i11 != 0) {
            i10 = i9 | 432;
            alignment2 = alignment;
        } else if ((i & 384) == 0) {
            alignment2 = alignment;
            i10 |= startRestartGroup.changed(alignment) ? 256 : 128;
        } else {
            alignment2 = alignment;
        }
        // Bit 3 of the defaults mask means f was omitted, and 3072 marks its slot Static.
        int i12 = i8 & 8;
        if (i12 != 0) {
            i10 |= 3072;
        } else if ((i & 3072) == 0) {
            i10 |= startRestartGroup.changed(f) ? 2048 : 1024;
        }
        // Slot 5 (mask 24576) holds the content lambda: 16384 if its instance changed, 8192 if
        // not.
        int i13 = (i & 24576) == 0 ? i10 | (startRestartGroup.changedInstance(composableLambda) ? 16384 : 8192) : i10;
        Modifier modifier2;
        // 9363 selects bit 0 and the low bit of each slot. For example, with everything Same, i13
        // = 2+48+128+1024+8192 = 9394, and 9394 & 9363 = 9362, so the call skips. If the lambda
        // changed, it contributes 16384 instead and the result is 1170, so the body recomposes.
        if ((i13 & 9363) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The defaults are applied only when the body runs: Alignments.Center for alignment
            // and 14 for f.
            alignment2 = i11 != 0 ? Alignments.Center : alignment2;
            if (i12 != 0) {
                f = 14;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-814213841, i13, -1, "global.tar.greatsage.ui.foundation.GlassModal (Veil.kt:68)");
            }
            // Veil receives a constant opacity input of 0.45, giving a scrim alpha of
            // 0.42*0.45+0.26 = 0.449. GlassModal's own f goes only to the content lambda. The mask
            // (i13 << 3) & 112 moves the dismiss callback's slot (bits 1–3) into Veil's slot for
            // the same callback (bits 4–6). 3456 marks Veil's f and content slots Static, and the
            // defaults mask 1 says modifier was omitted.
            Veil(null, function0, 0.45f, ComposableLambdaKt.rememberComposableLambda(-1755807704, true, new SceneContentLambda(modifierCompanion, alignment2, f, composableLambda, 0), startRestartGroup, 54), startRestartGroup, ((i13 << 3) & 112) | 3456, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = modifierCompanion;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart callback keeps the caller's original i and i8 but takes the resolved
            // alignment and f. It also takes Modifier.Companion when the body ran, or the incoming
            // modifier when it skipped.
            endRestartGroup.updateScope(new ComposableActionLambda(function0, modifier2, alignment2, f, composableLambda, i, i8));
        }
    }

    public static final void GlassSheetBody(Modifier modifier, ComposableLambda composableLambda, Composer composer, int i) {
        int i8;
        Intrinsics.checkNotNullParameter(composableLambda, "content");
        Composer startRestartGroup = composer.startRestartGroup(-362503248);
        // ORing in 6 marks the modifier slot Static, so only the content lambda (slot 2, mask 48)
        // can make the call recompose.
        int i9 = i | 6;
        if ((i & 48) == 0) {
            i8 = (startRestartGroup.changedInstance(composableLambda) ? 32 : 16) | i9;
        } else {
            i8 = i9;
        }
        // The call skips only if bit 0 is clear, the lambda slot's low bit is set (Same or
        // Static), and the composer allows skipping.
        if ((i8 & 19) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            modifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-362503248, i8, -1, "global.tar.greatsage.ui.foundation.GlassSheetBody (Veil.kt:99)");
            }
            // The column fills the full width. Its glass drawing uses the shared rounded shape,
            // and the remaining arguments come from worldGlass's own defaults mask of 30.
            Modifier modifierWorldGlass = GlassDrawing.worldGlass(SizeKt.fillMaxWidth(modifier, 1.0f), glassModalStatic, null, 0.0f, 0.0f, startRestartGroup, 48, 30);
            // Shifting left by 6 and then right by 6 with mask 112 carries bits 4–6 of i8 through
            // to bits 4–6 of the content call's mask.
            int i10 = (i8 << 6) & 7168;
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.Start, startRestartGroup, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, modifierWorldGlass);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.Constructor;
            // The node must be started, and then either created (first insertion) or reused,
            // before any Updater call sets properties on it.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(startRestartGroup);
            Updater.set_impl_2(composerConstructor_impl, columnPolicy, NodeSetters.SetMeasurePolicy);
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, NodeSetters.SetResolvedCompositionLocals);
            Function2 nodeSetter = NodeSetters.SetCompositeKeyHash;
            // The composite key hash is written only on insertion or when the stored value
            // differs, which avoids resetting an unchanged node. It is set before the modifier.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.applyKeyHash(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, nodeSetter);
            }
            Updater.set_impl_2(composerConstructor_impl, materialized, NodeSetters.SetModifier);
            // Content is invoked between node start and endNode, so its children become children
            // of this column. ORing in 6 marks the ColumnScope argument Static.
            composableLambda.invoke(ColumnScopeInstance.INSTANCE, startRestartGroup, Integer.valueOf(((i10 >> 6) & 112) | 6));
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            // The restart callback receives Modifier.Companion when the body ran, or the caller's
            // modifier when it skipped, together with the original changed mask.
            scopeEndRestartGroup.updateScope(new ComposableScreenLambda(modifier, composableLambda, i, 0));
        }
    }

    public static final void Veil(Modifier modifier, Function0 function0, float f, Function3 function3, Composer composer, int i, int i8) {
        Composer startRestartGroup = composer.startRestartGroup(1872816225);
        // Slot 1 (the modifier) is marked Static. Defaults bit 1 (2) means the callback was
        // omitted, and 54 then also marks its slot Static.
        int i9 = i | 6;
        int i10 = i8 & 2;
        if (i10 != 0) {
            i9 = i | 54;
        } else if ((i & 48) == 0) {
            i9 |= startRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        // f has no defaults bit, so it is always compared unless the caller already supplied its
        // slot.
        if ((i & 384) == 0) {
            i9 |= startRestartGroup.changed(f) ? 256 : 128;
        }
        int i11 = i8 & 8;
        if (i11 != 0) {
            i9 |= 3072;
        } else if ((i & 3072) == 0) {
            i9 |= startRestartGroup.changedInstance(function3) ? 2048 : 1024;
        }
        // 1171 selects bit 0 and the low bits of the four slots. The call skips only when none of
        // them reads Different and the composer allows skipping.
        if ((i9 & 1171) == 1170 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            modifier = Modifier.Companion;
            // An omitted callback becomes null, and null is then used both as the pointerInput key
            // and inside the remembered handler.
            if (i10 != 0) {
                function0 = null;
            }
            // An omitted content lambda becomes the shared ComposableLambdaHolder lambda.
            if (i11 != 0) {
                ComposableLambdaHolder.INSTANCE.getClass();
                function3 = ComposableLambdaHolder.composableLambda;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1872816225, i9, -1, "global.tar.greatsage.ui.foundation.Veil (Veil.kt:45)");
            }
            // Scrim opacity grows with f and is clamped to [0, 0.85]
            Modifier modifierB = BackgroundKt.background(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), Color2.withAlpha(Color2.BASE, UiUtilsKt.coerceInFloat((0.42f * f) + 0.26f, 0.0f, 0.85f)), ColorFactory.DEFAULT_SHAPE);
            startRestartGroup.startReplaceGroup(689473266);
            // The test is true only when the callback's slot reads exactly Different (32). A
            // defaulted or Static callback (48) reuses the cached handler.
            boolean zChanged = (i9 & 112) == 32;
            Object objRememberedValue = startRestartGroup.rememberedValue();
            // The handler is rebuilt on first composition, when the slot is empty, or when the
            // callback changed. Otherwise the remembered instance is kept across recompositions.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new Canvas2(function0, null);
                startRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function2 function2 = (Function2) objRememberedValue;
            startRestartGroup.endReplaceGroup();
            // pointerInput uses the callback as its key, so the pointer handler restarts whenever
            // the callback's identity changes.
            Modifier modifierB2 = SuspendingPointerInputFilterKt.pointerInput(modifierB, function0, function2);
            int i12 = i9 & 7168;
            // A box that aligns children to the top-start corner and does not pass its minimum
            // constraints on to them.
            MeasurePolicy measurePolicyE = Boxes.boxMeasurePolicy(Alignments.TopStart, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier(startRestartGroup, modifierB2);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.Constructor;
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(startRestartGroup);
            Updater.set_impl_2(composerConstructor_impl, measurePolicyE, NodeSetters.SetMeasurePolicy);
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, NodeSetters.SetResolvedCompositionLocals);
            Function2 nodeSetter = NodeSetters.SetCompositeKeyHash;
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.applyKeyHash(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, nodeSetter);
            }
            Updater.set_impl_2(composerConstructor_impl, modifierD, NodeSetters.SetModifier);
            // (i12 >> 6) & 112 moves the content slot from bits 10–12 down to bits 4–6 of the
            // content call's mask. ORing in 6 marks the BoxScope argument Static.
            function3.invoke(BoxScopeInstance.INSTANCE, startRestartGroup, Integer.valueOf(((i12 >> 6) & 112) | 6));
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        Modifier modifier2 = modifier;
        Function0 function02 = function0;
        Function3 function32 = function3;
        ScopeUpdateScope scopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            // The restart callback gets the resolved values (Modifier.Companion, null or the
            // holder lambda for omitted arguments) with the caller's original i and i8. Its
            // defaults bits can therefore resolve them again on restart.
            scopeEndRestartGroup.updateScope(new ComposableVeilActionHolder(modifier2, function02, f, function32, i, i8));
        }
    }

    /**
     * Uses the same clamped alpha formula as Veil but keeps the receiver's size and other settings
     * and adds no pointer handling. A null receiver throws from checkNotNullParameter.
     */
    public static final Modifier applyVeil(Modifier modifier, float f) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        return BackgroundKt.background(modifier, Color2.withAlpha(Color2.BASE, UiUtilsKt.coerceInFloat((f * 0.42f) + 0.26f, 0.0f, 0.85f)), ColorFactory.DEFAULT_SHAPE);
    }
}
