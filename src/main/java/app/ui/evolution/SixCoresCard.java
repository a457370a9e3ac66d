/*
 * Renders a card's content as a composable lambda taking a ColumnScope, the Composer and change
 * flags: a "Six cores" heading with the overall score and subtitle, then a full-width canvas with
 * aspect ratio 1.08. Taps are handled through pointerInput keyed on pointerKeys, with its block
 * remembered and rebuilt only when onTap changes. Drawing goes through a remembered RadarChart
 * built from the colors, show flags, per-core values, progress and the text measurer held in
 * density. vertex and hexagon give hexagon geometry in screen coordinates.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.geometry.Offset;
import app.layout.ColumnScope;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.unit.Density;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import kotlin.jvm.internal.Intrinsics;

public final class SixCoresCard implements Function3 {
    public final int overall;
    public final String subtitle;
    /**
     * Keys for pointerInput; when they change the pointer block restarts.
     */
    public final ArrayList pointerKeys;
    public final Function1 onTap;
    public final long accentColor;
    public final boolean showValues;
    public final boolean showLabels;
    public final LinkedHashMap valuesByCore;
    public final float progress;
    public final long gridColor;
    /**
     * Holds a TextMeasurer despite its name and is passed on to RadarChart.
     */
    public final androidx.compose.ui.text.TextMeasurer density;

    public SixCoresCard(int overall, String subtitle, ArrayList pointerKeys, Function1 onTap, long accentColor, boolean showValues, boolean showLabels, LinkedHashMap valuesByCore, float progress, long gridColor, androidx.compose.ui.text.TextMeasurer density) {
        this.overall = overall;
        this.subtitle = subtitle;
        this.pointerKeys = pointerKeys;
        this.onTap = onTap;
        this.accentColor = accentColor;
        this.showValues = showValues;
        this.showLabels = showLabels;
        this.valuesByCore = valuesByCore;
        this.progress = progress;
        this.gridColor = gridColor;
        this.density = density;
    }

    // Corner of a hexagon (0 at the top, clockwise) at radius * scale around center
    public static final long vertex(float radius, long center, float scale, int corner) {
        float centerX = Offset.e(center);
        // With radius 100 and scale 0.5 the corner lies 50 px from the centre; corner 1 is at -30
        // degrees, up and to the right since screen y grows downward.
        float distance = radius * scale;
        double angle = (corner * 60.0F + -90.0F) * 3.1415927F / 180.0F;
        float x = (float) Math.cos(angle) * distance + centerX;
        float centerY = Offset.f(center);
        return OverlayUtilsKt.pointAt(distance, (float) Math.sin(angle), centerY, x);
    }

    public static final Path hexagon(float radius, float scale, long center) {
        Path path = ColorFactory.newPath();
        // Runs seven times and wraps with corner % 6, so the last step returns to corner 0; the
        // first point starts the path and the rest add line segments.
        for (int corner = 0; corner < 7; corner++) {
            long point = vertex(radius, center, scale, corner % 6);
            float x = Offset.e(point);
            float y = Offset.f(point);
            if (corner == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(columnScope, "$this$EvoCard");
        // When the flags show no input changed and the composer can skip, the whole group is
        // skipped.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(203900556, intValue, -1, "global.tar.greatsage.ui.screens.evolution.CoreWeb.<anonymous> (Cores.kt:75)");
            }
            EvoKitKt.Eyebrow("Six cores", "OVR " + this.overall + " · " + this.subtitle, 0L, composer, 6, 4);
            Modifier modifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.p(Modifier.Companion, 0.0F, 10, 0.0F, 0.0F, 13), 1.0F), 1.08F, false);
            composer.startReplaceGroup(2094418726);
            Function1 function1 = this.onTap;
            // The pointer block is replaced only when onTap changes or nothing is stored yet, so
            // pointerInput is not given a new block on every recomposition.
            boolean changed = composer.changed(function1);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ScopedFlowCollector(function1, null);
                composer.updateRememberedValue(rememberedValue);
            }
            Function2 pointerBlock = (Function2) rememberedValue;
            composer.endReplaceGroup();
            Modifier pointerModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, this.pointerKeys, pointerBlock);
            composer.startReplaceGroup(2094438113);
            // Joined with | rather than || so every changed call runs, since each records its
            // value in the composer; any change rebuilds the RadarChart draw lambda.
            boolean changed2 = composer.changed(this.accentColor) | composer.changed(this.showValues) | composer.changed(this.showLabels) | composer.changedInstance(this.valuesByCore) | composer.changed(this.progress) | composer.changed(this.gridColor) | composer.changed(this.density);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new RadarChart(this.accentColor, this.showValues, this.showLabels, this.valuesByCore, this.progress, this.gridColor, this.density);
                composer.updateRememberedValue(rememberedValue2);
            }
            if (OverlayUtilsKt.drawCanvas(composer, pointerModifier, (Function1) rememberedValue2, composer, 0)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
