/*
 * Turns a SceneLayer into a pixel bitmap and draws it full-size on a canvas, as the content of a
 * BoxWithConstraints. The bitmap width is the requested resolution and its height follows the
 * box's aspect ratio. When a key changes it renders one frame synchronously into the bitmap.
 * Outside inspection mode it also hands the same bitmap to a LaunchedEffect that keeps refreshing
 * it. The bitmap, its ImageBitmap wrapper and an int invalidation trigger are remembered across
 * recompositions and shared by the initial render, the animation effect and the draw lambda. When
 * a GlassState is supplied, a SideEffect publishes the brush and sizes to it, and the initial
 * render stores the frame's average luminance there.
 */
package app.scene;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.ui.platform.InspectionModeKt;
import app.code.ui.PixelCanvas;
import app.math.UiUtilsKt;
import app.overlay.GlowCanvasDrawer;
import app.scene3.GlassDrawing;
import app.scene3.GlassState;
import app.ui.compose.UiHelpers;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import easing.Easing;
import constraints.ConstraintsUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import kotlin.math.MathKt;

import java.time.LocalTime;

/**
 * Holds the enclosing composable's arguments; Compose calls it with the box scope, the composer
 * and the changed-flag bits.
 */
public final class DioramaContent implements Function3<BoxWithConstraintsScope, Composer, Integer, Unit> {
    public final Double $hourOverride;
    public final int $resolution;
    public final GlassState $sharedState;
    public final Double $timeOfDay;
    public final int $updateFps;
    public final SceneLayer $world;

    public DioramaContent(int $resolution, GlassState $sharedState, Double $hourOverride, Double $timeOfDay, SceneLayer $world, int $updateFps) {
        this.$resolution = $resolution;
        this.$sharedState = $sharedState;
        this.$hourOverride = $hourOverride;
        this.$timeOfDay = $timeOfDay;
        this.$world = $world;
        this.$updateFps = $updateFps;
    }

    /**
     * Bridges the boxed Integer overload to the int overload, which does the work.
     */
    @Override
    public Unit invoke(BoxWithConstraintsScope boxWithConstraintsScope, Composer composer, Integer num) {
        invoke(boxWithConstraintsScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BoxWithConstraintsScope $this$BoxWithConstraints, Composer $composer, int $changed) {
        int h;
        int i;
        Intrinsics.checkNotNullParameter($this$BoxWithConstraints, "$this$BoxWithConstraints");
        // Bits 1–2 clear means the caller did not report whether the scope changed, so the
        // composer is asked; 4 marks it changed and 2 marks it unchanged.
        if (($changed & 6) == 0) {
            i = $changed | ($composer.changed($this$BoxWithConstraints) ? 4 : 2);
        } else {
            i = $changed;
        }
        // The body is skipped only when the scope is known unchanged (masked bits equal 18) and
        // the composer allows skipping; otherwise everything below recomposes.
        if ((i & 19) != 18 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1219213248, i, -1, "global.tar.greatsage.ui.components.diorama.Diorama.<anonymous> (DioramaView.kt:55)");
            }
            // Both box dimensions are raised to at least 1 so the aspect-ratio division below
            // never divides by zero.
            long constraints = ConstraintsUtils.constraintsOf($this$BoxWithConstraints);
            int w = ConstraintsUtils.widthOf(constraints);
            if (w < 1) {
                w = 1;
            }
            int h2 = ConstraintsUtils.heightOf(constraints);
            if (h2 >= 1) {
                h = h2;
            } else {
                h = 1;
            }
            final int w2 = this.$resolution;
            // bitmap height follows the view's aspect ratio, clamped to a sane range
            final int h3 = UiUtilsKt.coerceInInt(MathKt.roundToInt((float) w2 * h / w), 40, 640);
            // Example: resolution 320 in a 1080×1920 box gives round(320·1920/1080) = 569 rows; a
            // 2000×100 box would give 16, which is raised to 40.
            $composer.startReplaceGroup(864656013);
            // The bitmap is recreated whenever the resolution or derived height changes, which in
            // turn changes every remembered value keyed on it.
            boolean invalid$iv = $composer.changed(w2) | $composer.changed(h3);
            Object value$iv = $composer.rememberedValue();
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                value$iv = Bitmap.createBitmap(w2, h3, Bitmap.Config.ARGB_8888);
                $composer.updateRememberedValue(value$iv);
            }
            Bitmap bitmap = (Bitmap) value$iv;
            $composer.endReplaceGroup();
            Intrinsics.checkNotNull(bitmap);
            // The ImageBitmap wrapper is rebuilt only when the bitmap instance changes, so the
            // draw lambda keeps the same brush between recompositions.
            $composer.startReplaceGroup(864658863);
            boolean invalid$iv2 = $composer.changed(bitmap);
            Object value$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || value$iv2 == Composer.Companion.getEmpty()) {
                value$iv2 = new AndroidImageBitmap(bitmap);
                $composer.updateRememberedValue(value$iv2);
            }
            AndroidImageBitmap brush = (AndroidImageBitmap) value$iv2;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(864660536);
            GlassState sharedState = this.$sharedState;
            // SideEffect runs after every successful composition, so GlassState is re-published
            // each time. The action object itself is rebuilt only when its inputs change.
            // Arguments go in the order bitmap height, box width, resolution, landing in
            // RenderResetAction's w, h and scale parameters.
            if (sharedState != null) {
                $composer.startReplaceGroup(864662241);
                boolean invalid$iv3 = $composer.changed(sharedState) | $composer.changedInstance(brush) | $composer.changed(h3) | $composer.changed(w) | $composer.changed(w2);
                Object value$iv3 = $composer.rememberedValue();
                if (invalid$iv3 || value$iv3 == Composer.Companion.getEmpty()) {
                    value$iv3 = new RenderResetAction(this.$sharedState, brush, h3, w, w2);
                    $composer.updateRememberedValue(value$iv3);
                }
                $composer.endReplaceGroup();
                EffectsKt.SideEffect((Function0) value$iv3, $composer, 0);
            }
            // Created only on first composition with no keys, so one state object survives every
            // recomposition and is shared by the animation effect and the draw lambda.
            Object value$iv4 = Easing.startReplaceGroupRemembered($composer, 864666693);
            if (value$iv4 == Composer.Companion.getEmpty()) {
                value$iv4 = SnapshotIntStateKt.mutableIntStateOf(0);
                $composer.updateRememberedValue(value$iv4);
            }
            final MutableIntState invalidationTrigger = (MutableIntState) value$iv4;
            $composer.endReplaceGroup();
            LifecycleOwner owner = (LifecycleOwner) $composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // rememberUpdatedState lets the long-running effect read the latest override values
            // without being restarted when they change.
            final State $hourOverride = SnapshotStateKt.rememberUpdatedState(this.$hourOverride, $composer, 0);
            final State $timeOfDay = SnapshotStateKt.rememberUpdatedState(this.$timeOfDay, $composer, 0);
            // True when composed in inspection mode (such as an IDE preview); in that mode no
            // animation starts and the single render uses fixed inputs.
            boolean reduceMotion = ((Boolean) $composer.consume(InspectionModeKt.getLocalInspectionMode())).booleanValue();
            // The hour override joins the render keys only in inspection mode, so a new override
            // re-renders the still frame there, while the live effect picks it up through its
            // State.
            Double bakedHour = reduceMotion ? this.$hourOverride : null;
            $composer.startReplaceGroup(864682762);
            boolean invalid$iv4 = $composer.changed(this.$world) | $composer.changed(w2) | $composer.changed(h3) | $composer.changed(bakedHour);
            final SceneLayer sceneLayer = this.$world;
            Object value$iv5 = $composer.rememberedValue();
            if (invalid$iv4 || value$iv5 == Composer.Companion.getEmpty()) {
                // The synchronous first frame renders into a fresh canvas each time the keys
                // change, so the bitmap is never shown empty before the effect's first update.
                final PixelCanvas fb = new PixelCanvas(w2, h3, 2);
                LocalTime time = LocalTime.now();
                try {
                    // Hour precedence: an explicit timeOfDay, else 18.3 in inspection mode, else
                    // the wall clock, where 14:45 gives 14 + 45/60 = 14.75. The value 3.2 sits
                    // where the animation loop passes elapsed seconds.
                    double frameTime = this.$timeOfDay != null ? this.$timeOfDay.doubleValue() : reduceMotion ? 18.3d : time.getHour() + (time.getMinute() / 60.0d);
                    sceneLayer.render(fb, 3.2d, frameTime, this.$hourOverride);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                // argb covers exactly w2·h3 pixels, so the canvas pixel array must be at least
                // that long.
                int[] argb = new int[w2 * h3];
                int[] pixels = fb.pixels;
                for (int i4 = 0; i4 < argb.length; i4++) {
                    // force the alpha channel to fully opaque
                    argb[i4] = pixels[i4] | 0xff000000;
                }
                // The stride equals the bitmap width, so rows are written back to back starting at
                // the top-left.
                bitmap.setPixels(argb, 0, w2, 0, 0, w2, h3);
                if (sharedState != null) {
                    float lum = GlassDrawing.averageLuminance(pixels, 7);
                    sharedState.luminanceThreshold.setFloatValue(lum);
                }
                // Storing Unit fills the slot, so this block reruns only when world, size or the
                // baked hour change.
                $composer.updateRememberedValue(Unit.INSTANCE);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(864695995);
            if (!reduceMotion) {
                // LaunchedEffect restarts only when one of these four keys changes. The lambda is
                // re-remembered on a wider set (fps, shared state, updated States), and a rebuilt
                // lambda is used only at the next restart.
                Object[] keys$iv = {this.$world, Integer.valueOf(w2), Integer.valueOf(h3), owner};
                $composer.startReplaceGroup(864697576);
                boolean invalid$iv5 = $composer.changed(w2) | $composer.changed(h3) | $composer.changedInstance(owner) | $composer.changed($timeOfDay) | $composer.changedInstance(this.$world) | $composer.changed($hourOverride) | $composer.changedInstance(bitmap);
                boolean invalid$iv6 = $composer.changed(sharedState) | invalid$iv5 | $composer.changed(this.$updateFps);
                Object value$iv6 = $composer.rememberedValue();
                if (invalid$iv6 || value$iv6 == Composer.Companion.getEmpty()) {
                    value$iv6 = new BitmapAnimationStarter(w2, h3, owner, bitmap, this.$sharedState, this.$updateFps, $timeOfDay, this.$world, $hourOverride, invalidationTrigger, null);
                    $composer.updateRememberedValue(value$iv6);
                }
                $composer.endReplaceGroup();
                EffectsKt.LaunchedEffect(keys$iv, (Function2) value$iv6, $composer, 0);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(864727856);
            // The draw lambda is rebuilt only when the brush changes; it receives the invalidation
            // trigger as well.
            boolean invalid$iv9 = $composer.changedInstance(brush);
            Object value$iv7 = $composer.rememberedValue();
            if (invalid$iv9 || value$iv7 == Composer.Companion.getEmpty()) {
                value$iv7 = new GlowCanvasDrawer(brush, invalidationTrigger, 1);
                $composer.updateRememberedValue(value$iv7);
            }
            $composer.endReplaceGroup();
            UiHelpers.DrawCanvas(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), (Function1) value$iv7, $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
