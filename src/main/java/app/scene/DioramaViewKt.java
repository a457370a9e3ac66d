/*
 * Holds the list of named scenes and a Compose function that lays out a diorama inside
 * BoxWithConstraints. Diorama works out which of its seven parameters changed since the last
 * composition. It skips its body when none did and the composer allows skipping; otherwise it
 * fills in defaults for omitted parameters and hands every value to a DioramaContent lambda. At
 * the end it registers a SceneContent with the restart scope so Compose can call it again with the
 * same arguments and masks when it recomposes.
 */
package app.scene;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import app.scene3.GlassState;

public abstract class DioramaViewKt {
    /**
     * Three entries, each pairing a title with its renderer; the third builds a new SceneRenderers
     * with 4 while the other two reuse shared INSTANCE objects.
     */
    public static final List<NamedScene> scenes = kotlin.collections.CollectionsKt.listOf(new NamedScene[]{new NamedScene("The Kyoto line", SceneRenderer7.INSTANCE), new NamedScene("Lighthouse at land's end", LighthouseScene.INSTANCE), new NamedScene("The lantern river", new SceneRenderers(4))});

    /**
     * scene is required; defaults marks the omitted trailing parameters, bit 4 for size up to bit
     * 64 for glassState, and changed carries the caller's known change state, three bits per
     * parameter.
     */
    public static final void Diorama(SceneLayer scene, androidx.compose.ui.Modifier modifier, int size, Double overrideX, Double overrideY, int detail, GlassState glassState, Composer composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scene, "scene");
        Composer composerStartRestartGroup = composer.startRestartGroup(629430358);
        // Compose change tracking: each parameter owns a group of bits in dirty
        int dirty;
        // When the caller's bits for scene are unknown the composer is asked: 4 records changed, 2
        // unchanged, and bit 8 selects comparison by instance.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerStartRestartGroup.changed(scene) : composerStartRestartGroup.changedInstance(scene)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        // An omitted parameter gets both low bits of its group set, e.g. 384 for size, which the
        // skip test below accepts as unchanged.
        int sizeDefault = defaults & 4;
        if (sizeDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(size) ? 256 : 128;
        }
        int overrideXDefault = defaults & 8;
        if (overrideXDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changed(overrideX) ? 2048 : 1024;
        }
        int overrideYDefault = defaults & 16;
        if (overrideYDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composerStartRestartGroup.changed(overrideY) ? 16384 : 8192;
        }
        int detailDefault = defaults & 32;
        if (detailDefault != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composerStartRestartGroup.changed(detail) ? 131072 : 65536;
        }
        int glassStateDefault = defaults & 64;
        if (glassStateDefault != 0) {
            dirty |= 1572864;
        } else if ((1572864 & changed) == 0) {
            dirty |= composerStartRestartGroup.changed(glassState) ? 1048576 : 524288;
        }
        // The mask keeps each group's unchanged bit (2, 16, 128, …) plus scene's lowest bit, so
        // skipping needs every unchanged bit set and scene's low bit clear; a changed size gives
        // 256 without 128 and forces the body to run.
        if ((dirty & 599187) == 599186 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Omitted parameters take their defaults only on the running path: size 216, detail
            // 12, both overrides and glassState null.
            if (sizeDefault != 0) {
                size = 216;
            }
            if (overrideXDefault != 0) {
                overrideX = null;
            }
            if (overrideYDefault != 0) {
                overrideY = null;
            }
            if (detailDefault != 0) {
                detail = 12;
            }
            if (glassStateDefault != 0) {
                glassState = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(629430358, dirty, -1, "example.pixelapp.ui.components.diorama.Diorama (DioramaView.kt:53)");
            }
            // The content lambda is remembered under a fixed key and captures every value; (dirty
            // >> 3) & 14 forwards modifier's change bits as BoxWithConstraints's first parameter.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1219213248, true, new DioramaContent(size, glassState, overrideX, overrideY, scene, detail), composerStartRestartGroup, 54), composerStartRestartGroup, (dirty >> 3) & 14 | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // When the composer returns a scope, SceneContent replays this call with the same
            // arguments and the original changed and defaults masks.
            scopeUpdateScopeEndRestartGroup.updateScope(new SceneContent(scene, modifier, size, overrideX, overrideY, detail, glassState, changed, defaults));
        }
    }

}
