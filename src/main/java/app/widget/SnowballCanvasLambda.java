/*
 * Draws the snowball widget body. With no state or no stations it shows a padded placeholder Box
 * with a fixed background image and SnowballWidgetSingletons.lambda2. Otherwise it renders an
 * OverworldScene into a PixelCanvas 216 rows tall and copies those pixels into a bitmap. It then
 * scales that bitmap onto a rounded-corner bitmap of the widget's pixel size, shows it as an
 * image, and lays a SnowballColumnLambda text column over it. The fields are captured by
 * Snowball.snowballWidget and read on every invoke.
 */
package app.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.appwidget.protobuf.a0_2;

import app.code.ui.PixelCanvas;
import app.scene3.OverworldScene;
import app.scene3.SnowStation;
import app.scene3.SnowWorldState;
import kotlin.jvm.functions.Function2;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SnowballCanvasLambda implements Function2 {
    public final SnowWorldState state;
    public final boolean wide;
    /**
     * These are the clamped pixel bounds from Snowball: width in 120..1400 and height in
     * 120..1000; they size the output bitmap.
     */
    public final int widthPx;
    public final int heightPx;
    public final float density;
    /**
     * This is the raw LocalSize value; in wide mode its first dimension times columnFraction sizes
     * the text column.
     */
    public final long size;
    public final float columnFraction;

    public SnowballCanvasLambda(SnowWorldState snowWorldState, boolean z, int i, int i2, float f, long j, float f2) {
        this.state = snowWorldState;
        this.wide = z;
        this.widthPx = i;
        this.heightPx = i2;
        this.density = f;
        this.size = j;
        this.columnFraction = f2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when bit 1 reports no change, bit 0 is clear and the composer
        // allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2052791463, intValue, -1, "global.tar.greatsage.widget.Snowball.<anonymous> (SnowballWidget.kt:128)");
            }
            // Both branches open the replace group. The placeholder branch closes it after its
            // Box, while the scene branch closes it at once and composes its content after it.
            composer.startReplaceGroup(-1670604705);
            SnowWorldState snowWorldState = this.state;
            androidx.glance.GlanceModifier.Companion modifierDefaults = androidx.glance.GlanceModifier.Companion;
            if (snowWorldState == null || snowWorldState.stations.isEmpty()) {
                androidx.glance.GlanceModifier backgroundModifier = app.compose.util.RebuildScreenKt.padAll(B.f_2.R(androidx.glance.layout.SizeModifiersKt.fillMaxSize(modifierDefaults), new androidx.glance.AndroidResourceImageProvider(2131231520)), 16);
                androidx.glance.layout.Alignment center = androidx.glance.layout.Alignment.Companion.getCenter();
                SnowballWidgetSingletons.INSTANCE.getClass();
                compat.glance.BoxKt.Box(backgroundModifier, center, SnowballWidgetSingletons.lambda2, composer, 384, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
            } else {
                composer.endReplaceGroup();
                SnowWorldState st = this.state;
                boolean z = this.wide;
                int i = this.widthPx;
                int i2 = this.heightPx;
                // The 24-unit corner radius is converted to pixels, for example 66 at density
                // 2.75.
                float radius = 24 * this.density;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(st, "st");
                OverworldScene overworldScene = new OverworldScene(z);
                overworldScene.save = st;
                Iterable iterable = st.stations;
                // The map is sized for the station count with a floor of 16. LinkedHashMap keeps
                // the station order, and a repeated key keeps the progress of the last station
                // with that key.
                int mapCapacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                Map linkedHashMap = new LinkedHashMap<>(mapCapacity);
                for (SnowStation snowStation : (Iterable<SnowStation>) iterable) {
                    linkedHashMap.put(snowStation.key, snowStation.p);
                }
                overworldScene.progressByKey = linkedHashMap;
                SnowStation findHereStation = st.findHereStation();
                overworldScene.hintKey = findHereStation != null ? findHereStation.key : null;
                double d = 216;
                // The scene width keeps the widget's aspect ratio at 216 rows, so 800x400 gives
                // 432; extreme ratios clamp to 60..900.
                int i3 = kotlin.ranges.RangesKt.coerceIn((int) (i * d / i2), 60, 900);
                PixelCanvas pixelCanvas = new PixelCanvas(i3, 216, 2);
                double routeYAt = overworldScene.routeYAt(0.0d);
                // In wide mode the route start sits 0.68 of the scene width in from the left edge,
                // and the scroll never goes below 0; flipped scenes measure the position as 2719
                // minus it. In narrow mode the route start sits 32% down the 216 rows, so the
                // scroll is y - 69.12.
                if (z) {
                    if (overworldScene.flipped) {
                        routeYAt = 2719 - routeYAt;
                    }
                    overworldScene.scroll = Math.max(0.0d, routeYAt - (i3 * 0.68d));
                } else {
                    overworldScene.scroll = routeYAt - (d * 0.32d);
                }
                Calendar calendar = Calendar.getInstance();
                // The time is a fractional hour of the day, so 14:30 gives 14.5.
                double d3 = calendar.get(11);
                double time = calendar.get(12) / 60.0d + d3;
                try {
                    overworldScene.render(pixelCanvas, 3.2d, time, null);
                } catch (Throwable th) {
                    // A failure inside render is caught and dropped, and the copy below then uses
                    // whatever the canvas already holds.
                    kotlin.ResultKt.createFailure(th);
                }
                Bitmap createBitmap = Bitmap.createBitmap(i3, 216, Bitmap.Config.ARGB_8888);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                int pixelCount = i3 * 216;
                int[] iArr = new int[pixelCount];
                for (int i4 = 0; i4 < pixelCount; i4++) {
                    // ORing in 0xFF000000 makes every pixel fully opaque, whatever alpha render
                    // left.
                    iArr[i4] = pixelCanvas.pixels[i4] | -16777216;
                }
                createBitmap.setPixels(iArr, 0, i3, 0, 0, i3, 216);
                Bitmap createBitmap2 = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createBitmap2, "createBitmap(...)");
                float f2 = i;
                float f3 = i3;
                float f4 = i2;
                float f5 = 216;
                // scale the pixel scene to cover the widget, centred
                float max = Math.max(f2 / f3, f4 / f5);
                Shader.TileMode mode = Shader.TileMode.CLAMP;
                BitmapShader bitmapShader = new BitmapShader(createBitmap, mode, mode);
                Matrix matrix = new Matrix();
                matrix.setScale(max, max);
                // For example, a 1400x120 widget with a 900-wide scene gets scale max(1.556,
                // 0.556) = 1.556. The scaled height is then 336 and the y offset (120-336)/2 =
                // -108, so equal strips are cropped from the top and the bottom.
                matrix.postTranslate((f2 - (f3 * max)) / 2.0f, (f4 - (f5 * max)) / 2.0f);
                bitmapShader.setLocalMatrix(matrix);
                Canvas canvas = new Canvas(createBitmap2);
                RectF rectF = new RectF(0.0f, 0.0f, f2, f4);
                Paint paint = new Paint();
                paint.setShader(bitmapShader);
                // With filtering off the enlarged scene pixels stay sharp, while anti-aliasing
                // smooths only the rounded outline.
                paint.setFilterBitmap(false);
                paint.setAntiAlias(true);
                // Filling a rounded rect through the shader clips the scene to rounded corners,
                // and the corners outside stay transparent.
                canvas.drawRoundRect(rectF, radius, radius, paint);
                app.ui.PartnerPanelContent.image(new androidx.glance.BitmapImageProvider(createBitmap2), "Snowball", androidx.glance.layout.SizeModifiersKt.fillMaxSize(modifierDefaults), 2, null, composer, 48, 16);
                SnowStation findHereStation2 = this.state.findHereStation();
                // In wide mode the column width is the first size dimension times columnFraction;
                // otherwise it fills the width. Both get padding 8 and hold a class 1
                // SnowballColumnLambda.
                a.a_2.a(app.compose.util.RebuildScreenKt.padAll(this.wide ? g8.c_2.d0(s1.g_2.b(this.size) * this.columnFraction) : androidx.glance.layout.SizeModifiersKt.fillMaxWidth(modifierDefaults), 8), 0, 0, ComposableLambdaKt.rememberComposableLambda(1777617955, true, new SnowballColumnLambda(findHereStation2, this.state, this.wide, 1), composer, 54), composer, 3072, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
