/*
 * Builds the menu scene from two composables that draw on Canvas, plus static data built once when
 * the class loads. PlanetOrbBody combines a looping angle with its own parameters into a
 * remembered PlanetOrbDrawer. SpaceBackdrop does the same with a ParticleCanvasDrawer. Each
 * composable follows the restart pattern: it collects change bits per parameter, skips when
 * nothing changed, rebuilds the drawer only when a captured input changed, and registers a lambda
 * that calls it again. planetColors and starLayers are filled in the static block.
 */
package app.ui.components3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Map;

/** The menu's universe: planet orbs with a per-planet accent animation and a drifting star backdrop. */
public abstract class MenuUniverse {
    /** Planet key to colour. */
    public static final Object planetColors;

    /** Three seeded star layers (140, 70 and 26 stars). */
    public static final ArrayList starLayers;

    /**
     * The cast holds because the static block assigns the result of mapOf.
     */
    public static final Map getPlanetColors() {
        return (Map) planetColors;
    }

    /** The orb of one planet, animated by a looping angle whose speed depends on [phase]. */
    public static final void PlanetOrbBody(long color, boolean highlighted, androidx.compose.ui.Modifier modifier, float progress, int phase, Composer composer, int changed) {
        // The group key must stay the same from one composition to the next, or the runtime cannot
        // match this group's stored state.
        Composer composer1 = composer.startRestartGroup(1031708131);
        int dirty;
        // Each parameter owns a 3-bit slot in changed, starting at bit 1. When the caller left a
        // slot empty, the composer is asked and writes 4 for changed or 2 for same, so color fills
        // bits 1-3, highlighted bits 4-6 (32/16), and so on.
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer1.changed(highlighted) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer1.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer1.changed(progress) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer1.changed(phase) ? 16384 : 8192;
        }
        // Mask 0x2493 checks bit 0 (force) and the low "same" bit of all five slots. Only when
        // force is clear and every slot reads "same" (9362) may the body be skipped.
        if ((dirty & 0x2493) == 9362 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1031708131, dirty, -1, "global.tar.greatsage.ui.components.PlanetOrbBody (MenuUniverse.kt:156)");
            }
            // The angle runs from 0 to 2π. Its duration comes from staggeredDuration(phase, 5,
            // 2600, 14000), and its sixth argument is phase*0.9+0.6: phase 0 gives 0.6 and phase 2
            // gives 2.4.
            float angle = MotionLoopKt.loop(0.0f, 6.2832f, app.ui.components3.MenuMotionKt.staggeredDuration(phase, 5, 2600, 14000), false, null, phase * 0.9f + 0.6f, composer1, 54, 24);

            composer1.startReplaceGroup(-977821052);
            // The drawer is rebuilt when color, highlighted, progress, phase or angle changed.
            // Modifier is not part of this key because the drawer does not capture it.
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | (dirty & 0x1c00) == 2048 | (0xe000 & dirty) == 16384
                    | composer1.changed(angle);
            Object remembered = composer1.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new PlanetOrbDrawer(highlighted, color, progress, phase, angle);
                composer1.updateRememberedValue(remembered);
            }
            Function1 onDraw = (Function1) remembered;
            composer1.endReplaceGroup();
            // Shifting right by 6 moves the modifier's slot (bits 7-9) down to bits 1-3, where
            // Canvas expects its first parameter's change bits.
            androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer1, (dirty >> 6) & 0xe);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When a scope comes back, the lambda stores the original changed value, not dirty, so the
        // next run repeats the same bit collection.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlanetOrbBodyContent(color, highlighted, modifier, progress, phase, changed));
        }
    }

    static {
        Pair[] colorPairs = new Pair[5];
        // Five fixed keys, each mapped to a boxed Color. Lookups with any other key find nothing.
        colorPairs[0] = new Pair("BODY", G0.v_2.a(androidx.compose.ui.graphics.ColorKt.Color(4294933081L)));
        colorPairs[1] = new Pair("MIND", G0.v_2.a(androidx.compose.ui.graphics.ColorKt.Color(4288379903L)));
        colorPairs[2] = new Pair("MONEY", G0.v_2.a(androidx.compose.ui.graphics.ColorKt.Color(4282373800L)));
        colorPairs[3] = new Pair("SAGE", G0.v_2.a(androidx.compose.ui.graphics.ColorKt.Color(4293450152L)));
        colorPairs[4] = new Pair("LIFE", G0.v_2.a(androidx.compose.ui.graphics.ColorKt.Color(4284131583L)));
        planetColors = kotlin.collections.MapsKt.mapOf(colorPairs);

        Pair[] layerSpecs = new Pair[3];
        layerSpecs[0] = new Pair(0, 140);
        layerSpecs[1] = new Pair(1, 70);
        layerSpecs[2] = new Pair(2, 26);
        Iterable layers = kotlin.collections.CollectionsKt.listOf(layerSpecs);
        // Each pair is (depth, count). Depth feeds both the generator's seed and the size formula,
        // so deeper layers get larger stars.
        ArrayList layerList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(layers, 10));
        for (Pair layer : (Iterable<Pair>) layers) {
            int depth = ((Number) layer.getFirst()).intValue();
            int count = ((Number) layer.getSecond()).intValue();
            // The seed is depth + 31, so layers 0, 1 and 2 use 31, 32 and 33, and every launch
            // produces the same stars.
            A7.e_2 random = P0.c_2.F(depth + 31);
            ArrayList stars = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                // The draws are consumed in a fixed order: x, drift, size, phase, then the
                // discarded fifth. Reordering these lines changes which value feeds which field
                // for every star.
                float x = random.b();
                float drift = random.b() * 3.2f;
                // For depth 2 the factor is 0.6*2+0.6 = 1.8, so a draw r gives 1.8r+0.5; r = 0.5
                // gives 1.4.
                float size = (depth * 0.6f + 0.6f) * random.b() + 0.5f;
                float starPhase = random.b() * 6.28f;
                // fifth draw is discarded but still advances the seeded sequence
                random.b();
                stars.add(new Star(x, drift, size, starPhase));
            }
            // The outer list keeps the order 0, 1, 2 of the specs: index 0 holds 140 stars, 1
            // holds 70 and 2 holds 26.
            layerList.add(stars);
        }
        starLayers = layerList;
    }

    /** Full-size starfield backdrop driven by one looping angle. */
    public static final void SpaceBackdrop(float first, float second, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // Same restart pattern as PlanetOrbBody, with slots for first (bits 1-3) and second (bits
        // 4-6).
        Composer composer1 = composer.startRestartGroup(1599482742);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(first) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 0x180 is forced into the modifier's slot, so that slot always reads as unchanged and
        // never blocks skipping.
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composer1.changed(second) ? 32 : 16) : dirty) | 0x180;
        androidx.compose.ui.Modifier modifier2;
        // Mask 0x93 covers force plus the "same" bits of the three slots. 146 means first and
        // second are unchanged, and the modifier bit is always set by the line above.
        if ((dirty2 & 0x93) == 146 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1599482742, dirty2, -1, "global.tar.greatsage.ui.components.SpaceBackdrop (MenuUniverse.kt:46)");
            }
            // A fixed 9000 duration and a 1.2 factor, so the backdrop's speed does not depend on
            // any parameter.
            float angle = MotionLoopKt.loop(0.0f, 6.283f, 9000, false, null, 1.2f, composer1, 197046, 24);

            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            composer1.startReplaceGroup(-1129443325);
            // Only first, second and the angle are in the key; these are exactly the values the
            // drawer captures.
            boolean invalid = (dirty2 & 0xe) == 4 | composer1.changed(angle) | (dirty2 & 0x70) == 32;
            Object remembered = composer1.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // The argument order is first, angle, second, which differs from the parameter
                // order of this method.
                remembered = new ParticleCanvasDrawer(first, angle, second);
                composer1.updateRememberedValue(remembered);
            }
            Function1 onDraw = (Function1) remembered;
            composer1.endReplaceGroup();
            // The Canvas is always sized by fillMaxSize on an empty Modifier, not by the modifier
            // argument.
            androidx.compose.foundation.CanvasKt.Canvas(fillMaxSize, onDraw, composer1, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // After a non-skipped run the restart lambda receives Modifier.Companion; after a
            // skipped run it receives the argument as given.
            modifier2 = modifierCompanion;
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FloatContentLambda(first, second, changed, modifier2));
        }
    }

}
