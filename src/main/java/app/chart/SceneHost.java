/*
 * Composable host that lays out a full-size box holding a Diorama scene, an optional gradient
 * overlay and caller content. Each call site remembers one GlassState, registers it through a
 * disposable effect that also adds it to activeScenes, and records its window position whenever it
 * is positioned. The changed and defaults bitmasks decide which parameters fall back to defaults
 * and whether recomposition can skip the body. The restart lambda re-enters show through
 * SceneHostUpdater with the same masks.
 */
package app.chart;

import app.scene.DioramaViewKt;
import app.scene.SceneLayer;
import app.scene3.GlassState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.LinkedHashSet;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class SceneHost {
    /**
     * Filled by kind-0 SceneEffects; insertion order is kept, and adding the same state again has
     * no effect.
     */
    public static final LinkedHashSet activeScenes = new LinkedHashSet();
    /**
     * Static composition local whose default value comes from StateInitializer(1).
     */
    public static final ProvidableCompositionLocal localScene = CompositionLocalKt.staticCompositionLocalOf(new StateInitializer(1));

    /**
     * changed carries the caller's per-parameter change bits, three per parameter after bit 0;
     * defaults has one bit per parameter to replace with its default: 2 modifier, 4 minSize, 8
     * maxSize, 16 sceneHeight.
     */
    public static void show(SceneLayer scene, androidx.compose.ui.Modifier modifier, Double minSize, Double maxSize, int sceneHeight, float alpha, ComposableLambda content, Composer composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scene, "scene");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        Composer hostComposer = composer.startRestartGroup(1892268961);
        int dirty;
        // In each slot, 2 means unchanged and 4 means changed; the 8 bit on the scene slot selects
        // instance comparison instead of equals.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? hostComposer.changed(scene) : hostComposer.changedInstance(scene)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierMask = defaults & 2;
        // A defaulted parameter gets both bits of its slot (here 48), which the skip test below
        // reads as unchanged.
        if (modifierMask != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= hostComposer.changed(modifier) ? 32 : 16;
        }
        int minSizeMask = defaults & 4;
        if (minSizeMask != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= hostComposer.changed(minSize) ? 256 : 128;
        }
        int maxSizeMask = defaults & 8;
        if (maxSizeMask != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= hostComposer.changed(maxSize) ? 2048 : 1024;
        }
        int heightMask = defaults & 16;
        if (heightMask != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= hostComposer.changed(sceneHeight) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= hostComposer.changed(alpha) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= hostComposer.changedInstance(content) ? 1048576 : 524288;
        }
        // Mask 599187 is bit 0 plus the value-2 bit of each of the seven slots, and 599186 is 2 in
        // every slot. The body is therefore skipped only when no slot reads changed, bit 0 is
        // clear and the composer allows skipping.
        if ((599187 & dirty) != 599186 || !hostComposer.getSkipping()) {
            androidx.compose.ui.Modifier emptyModifier = Modifier.Companion;
            // Defaults are substituted only here, after the change bits were read from the passed
            // values.
            if (modifierMask != 0) {
                modifier = emptyModifier;
            }
            if (minSizeMask != 0) {
                minSize = null;
            }
            if (maxSizeMask != 0) {
                maxSize = null;
            }
            if (heightMask != 0) {
                // 216 is the default scene height.
                sceneHeight = 216;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1892268961, dirty, -1, "global.tar.greatsage.ui.foundation.SceneHost (SceneHost.kt:45)");
            }
            hostComposer.startReplaceGroup(-2124483229);
            Object rememberedState = hostComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Created only on the first composition at this call site; later passes get the same
            // GlassState back.
            if (rememberedState == companion.getEmpty()) {
                rememberedState = new GlassState();
                hostComposer.updateRememberedValue(rememberedState);
            }
            GlassState glassState = (GlassState) rememberedState;
            Object rememberedEffect = q0.i_2.n(hostComposer, -2124481184);
            if (rememberedEffect == companion.getEmpty()) {
                rememberedEffect = new SceneEffects(glassState, 0);
                hostComposer.updateRememberedValue(rememberedEffect);
            }
            kotlin.jvm.functions.Function1 registerEffect = (kotlin.jvm.functions.Function1) rememberedEffect;
            hostComposer.endReplaceGroup();
            // Keyed on the remembered state, so the registering effect runs on entry and its
            // disposer on leaving, not on every recomposition.
            EffectsKt.DisposableEffect(glassState, registerEffect, hostComposer, 54);
            // The same fill element sizes the outer box and is the base of the scene's modifier.
            Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            androidx.compose.ui.Modifier boxModifier = modifier.then(fillElement);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(hostComposer, 0);
            CompositionLocalMap localMap = hostComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(hostComposer, boxModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (hostComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            hostComposer.startReusableNode();
            // A new layout node is created while inserting; otherwise the existing node is reused
            // in place.
            if (hostComposer.getInserting()) {
                hostComposer.createNode(nodeFactory);
            } else {
                hostComposer.useNode();
            }
            Composer nodeUpdater = Updater.constructor_impl(hostComposer);
            Updater.set_impl_2(nodeUpdater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeUpdater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when it differs from the remembered
            // one.
            if (nodeUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeUpdater.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, nodeUpdater, currentCompositeKeyHash, keyHashSetter);
            }
            Updater.set_impl_2(nodeUpdater, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
            hostComposer.startReplaceGroup(662749007);
            Object rememberedCallback = hostComposer.rememberedValue();
            if (rememberedCallback == companion.getEmpty()) {
                rememberedCallback = new SceneEffects(glassState, 1);
                hostComposer.updateRememberedValue(rememberedCallback);
            }
            kotlin.jvm.functions.Function1 positionCallback = (kotlin.jvm.functions.Function1) rememberedCallback;
            hostComposer.endReplaceGroup();
            // The kind-1 callback stores the scene's window position in glassState whenever it is
            // positioned.
            androidx.compose.ui.Modifier sceneModifier = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(fillElement, positionCallback);
            // The flags move the scene, height, minSize and maxSize slots of dirty into Diorama's
            // slots for parameters 0, 2, 3 and 4 and mark modifier and glassState as static; 32
            // asks Diorama to default its sixth parameter.
            DioramaViewKt.Diorama(scene, sceneModifier, sceneHeight, minSize, maxSize, 0, glassState, hostComposer, 0x180030 | (dirty & 14) | ((dirty >> 6) & 896) | ((dirty << 3) & 7168) | ((dirty << 3) & 57344), 32);
            // The group is entered even when alpha is 0 or less, so the group structure stays the
            // same either way.
            hostComposer.startReplaceGroup(662753043);
            // Gradient overlay whose strength follows alpha
            if (alpha > 0.0f) {
                androidx.compose.ui.Modifier overlayModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 200);
                androidx.compose.ui.graphics.Color[] colors = new androidx.compose.ui.graphics.Color[3];
                long baseColor = G0.v_2.b;
                // The stops are the base color given alpha, then given 0.45 × alpha, then a third
                // fixed color; alpha 0.8 yields 0.8 and 0.36.
                colors[0] = G0.v_2.a(G0.v_2.c(baseColor, alpha));
                colors[1] = G0.v_2.a(G0.v_2.c(baseColor, 0.45f * alpha));
                colors[2] = G0.v_2.a(G0.v_2.g);
                e0.r_2.a(androidx.compose.foundation.BackgroundKt.background(overlayModifier, G0.P_2.o(kotlin.collections.CollectionsKt.listOf(colors), 0.0f, 0.0f, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), hostComposer, 0);
            }
            hostComposer.endReplaceGroup();
            // Content receives the box scope; 6 marks that scope static, and dirty's content slot
            // is shifted down into the second slot.
            content.invoke(boxScope, hostComposer, Integer.valueOf(((dirty >> 15) & 112) | 6));
            hostComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the children keep their last output.
            hostComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = hostComposer.endRestartGroup();
        if (scope != null) {
            // Captures the original changed and defaults masks, so the rerun reapplies the same
            // defaults.
            scope.updateScope(new SceneHostUpdater(scene, modifier, minSize, maxSize, sceneHeight, alpha, content, changed, defaults));
        }
    }

}
