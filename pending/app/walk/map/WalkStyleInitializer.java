package app.walk.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import androidx.compose.runtime.MutableState;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;

import org.maplibre.android.maps.F_2;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.FeatureCollection;

import expressions.Expression;
import expressions.ExpressionArray;
import expressions.ExpressionLiteral;
import expressions.Interpolator;
import app.collections.Intrinsics;
import options.OptionsMap;
import properties.LayoutPropertyValue;
import properties.PaintPropertyValue;
import org.maplibre.android.style.layers.PropertyValue;
import kotlin.jvm.internal.SpreadBuilder;
import stops.Stop;
import app.typography.TextStyle2;

/**
 * Adds the walk sources, layers and drawn icons to a loaded style. It then publishes the style
 * through styleState, which WalkMapUpdater waits for before it draws.
 */
public final class WalkStyleInitializer {
    public final Context context;
    public final MutableState styleState;

    public WalkStyleInitializer(Context context, MutableState styleState) {
        this.context = context;
        this.styleState = styleState;
    }

    public final void addStyleLayers(F_2 style) {
        Intrinsics.checkNotNull(style);
        androidx.compose.ui.text.TextStyle textStyle2 = WalkScreenKt.textStyle;
        HashMap options = new OptionsMap(2);
        // The route layer's line-gradient reads line-progress, which needs lineMetrics on this
        // source.
        options.put("lineMetrics", Boolean.TRUE);
        GeoJsonSource geoJsonSource = new GeoJsonSource();
        geoJsonSource.initialize("walk-route", options);
        // Starts as an empty collection so the layers have data before the first update.
        geoJsonSource.a(FeatureCollection.fromFeatures(new ArrayList()));
        style.c(geoJsonSource);
        // These three sources start without data; WalkMapUpdater fills them and the route.
        style.c(new GeoJsonSource("walk-start"));
        style.c(new GeoJsonSource("walk-end"));
        style.c(new GeoJsonSource("walk-puck"));
        // The round cap and join are shared by the glow, edge and route layers.
        PropertyValue[] propertyValues = {new LayoutPropertyValue("round", "line-cap"), new LayoutPropertyValue("round", "line-join")};
        LineLayer lineLayer = new LineLayer("walk-route-glow");
        SpreadBuilder glowSpread = new SpreadBuilder(5);
        glowSpread.addSpread(propertyValues);
        glowSpread.add(new PaintPropertyValue("#30D158", "line-color"));
        glowSpread.add(new PaintPropertyValue(Float.valueOf(18.0f), "line-width"));
        glowSpread.add(new PaintPropertyValue(Float.valueOf(12.0f), "line-blur"));
        glowSpread.add(new PaintPropertyValue(Float.valueOf(0.34f), "line-opacity"));
        ArrayList arrayList = glowSpread.list;
        lineLayer.b((PropertyValue[]) arrayList.toArray(new PropertyValue[arrayList.size()]));
        // Each added layer draws above the ones before it: glow, edge, route, start, end halo, end
        // icon, beam, pulse, then puck on top.
        style.b(lineLayer);
        LineLayer lineLayer2 = new LineLayer("walk-route-edge");
        SpreadBuilder edgeSpread = new SpreadBuilder(4);
        edgeSpread.addSpread(propertyValues);
        edgeSpread.add(new PaintPropertyValue("#0b0d10", "line-color"));
        edgeSpread.add(new PaintPropertyValue(Float.valueOf(9.0f), "line-width"));
        edgeSpread.add(new PaintPropertyValue(Float.valueOf(0.8f), "line-opacity"));
        ArrayList arrayList2 = edgeSpread.list;
        lineLayer2.b((PropertyValue[]) arrayList2.toArray(new PropertyValue[arrayList2.size()]));
        style.b(lineLayer2);
        LineLayer lineLayer3 = new LineLayer("walk-route");
        SpreadBuilder routeSpread = new SpreadBuilder(3);
        routeSpread.addSpread(propertyValues);
        routeSpread.add(new PaintPropertyValue(Float.valueOf(5.5f), "line-width"));
        // Gradient along the route: linear interpolation over line-progress
        Interpolator interpolator = new Interpolator("linear", new Expression[0]);
        Expression progress = new Expression("line-progress", new Expression[0]);
        // Three stops: alpha 0.35 at the start, alpha 0.85 at 0.6, and rgb(125, 255, 160) at the
        // end.
        Stop[] stops = new Stop[3];
        Stop stop = new Stop(8, false);
        stop.value = Float.valueOf(0.0f);
        stop.output = Expression.alphaColor(0.35f);
        stops[0] = stop;
        Stop stop2 = new Stop(8, false);
        stop2.value = Float.valueOf(0.6f);
        stop2.output = Expression.alphaColor(0.85f);
        stops[1] = stop2;
        Stop stop3 = new Stop(8, false);
        stop3.value = Float.valueOf(1.0f);
        stop3.output = new Expression("rgb", new Expression[]{new ExpressionLiteral(Float.valueOf(125.0f)), new ExpressionLiteral(Float.valueOf(255.0f)), new ExpressionLiteral(Float.valueOf(160.0f))});
        stops[2] = stop3;
        // Flattened as input/output pairs, so stop i fills slots 2i and 2i+1, and 3 stops fill 6
        // slots.
        Expression[] stopArgs = new Expression[6];
        for (int i = 0; i < 3; i++) {
            Stop current = stops[i];
            Float input = (Float) current.value;
            Expression inputExpression;
            // Array inputs become a literal array expression. The Float stops here always take the
            // scalar branch.
            if (input.getClass().isArray()) {
                int length = Array.getLength(input);
                Object[] values = new Object[length];
                for (int j = 0; j < length; j++) {
                    values[j] = Array.get(input, j);
                }
                inputExpression = new Expression("literal", new Expression[]{new ExpressionArray(values)});
            } else {
                inputExpression = new ExpressionLiteral(input);
            }
            Expression outputExpression = (Expression) current.output;
            int index = i * 2;
            stopArgs[index] = inputExpression;
            stopArgs[index + 1] = outputExpression;
        }
        Expression[] head = {interpolator, progress};
        // The layout is the interpolator, then line-progress, then the six stop arguments, making
        // 8. These sizes must change with the stop count.
        Expression[] interpolateArgs = new Expression[8];
        System.arraycopy(head, 0, interpolateArgs, 0, 2);
        System.arraycopy(stopArgs, 0, interpolateArgs, 2, 6);
        Expression gradient = new Expression("interpolate", interpolateArgs);
        routeSpread.add(new PaintPropertyValue(gradient, "line-gradient"));
        ArrayList arrayList3 = routeSpread.list;
        lineLayer3.b((PropertyValue[]) arrayList3.toArray(new PropertyValue[arrayList3.size()]));
        style.b(lineLayer3);
        CircleLayer circleLayer = new CircleLayer("walk-start", "walk-start");
        PaintPropertyValue startRadius = new PaintPropertyValue(Float.valueOf(6.0f), "circle-radius");
        PaintPropertyValue startColor = new PaintPropertyValue("#111317", "circle-color");
        PaintPropertyValue startStrokeColor = new PaintPropertyValue("#30D158", "circle-stroke-color");
        PaintPropertyValue startStrokeWidth = new PaintPropertyValue(Float.valueOf(3.0f), "circle-stroke-width");
        PaintPropertyValue startPitchAlignment = new PaintPropertyValue("map", "circle-pitch-alignment");
        propertyValues = new PropertyValue[5];
        propertyValues[0] = startRadius;
        propertyValues[1] = startColor;
        propertyValues[2] = startStrokeColor;
        propertyValues[3] = startStrokeWidth;
        propertyValues[4] = startPitchAlignment;
        circleLayer.b(propertyValues);
        style.b(circleLayer);
        Context context = this.context;
        // Density converts dp to pixels. At density 2.75, 30 dp is 82.5, and the cast truncates it
        // to 82.
        float density = context.getResources().getDisplayMetrics().density;
        // Check mark icon for the end of the route
        int checkSize = (int) (30 * density);
        Bitmap createBitmap = Bitmap.createBitmap(checkSize, checkSize, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        // The path points are fractions of the bitmap size, so the check mark scales with it.
        float checkExtent = checkSize;
        float checkHalf = checkExtent / 2.0f;
        Paint paint = new Paint(1);
        paint.setColor(-1);
        canvas.drawCircle(checkHalf, checkHalf, checkHalf, paint);
        Path path = new Path();
        path.moveTo(0.29f * checkExtent, 0.52f * checkExtent);
        path.lineTo(0.44f * checkExtent, 0.67f * checkExtent);
        path.lineTo(checkExtent * 0.72f, checkExtent * 0.36f);
        Paint paint2 = new Paint(1);
        paint2.setColor(-15036612);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(3.2f * density);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(path, paint2);
        // Registered under the name that the "walk-end" symbol layer uses as its icon-image.
        style.a("walk-check", createBitmap);
        CircleLayer circleLayer2 = new CircleLayer("walk-end-halo", "walk-end");
        circleLayer2.b(new PaintPropertyValue(Float.valueOf(22.0f), "circle-radius"), new PaintPropertyValue("#30D158", "circle-color"), new PaintPropertyValue(Float.valueOf(0.3f), "circle-opacity"));
        style.b(circleLayer2);
        SymbolLayer symbolLayer = new SymbolLayer("walk-end", "walk-end");
        LayoutPropertyValue endIcon = new LayoutPropertyValue("walk-check", "icon-image");
        Boolean bool = Boolean.TRUE;
        // Overlap and ignore-placement stop symbol collisions from hiding the end icon.
        symbolLayer.b(endIcon, new LayoutPropertyValue(bool, "icon-allow-overlap"), new LayoutPropertyValue(bool, "icon-ignore-placement"));
        style.b(symbolLayer);
        // Heading beam drawn as a fading wedge
        int beamSize = (int) (120 * context.getResources().getDisplayMetrics().density);
        Bitmap createBitmap2 = Bitmap.createBitmap(beamSize, beamSize, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap2, "createBitmap(...)");
        Canvas canvas2 = new Canvas(createBitmap2);
        float beamExtent = beamSize;
        float beamHalf = beamExtent / 2.0f;
        Paint paint3 = new Paint(1);
        // The gradient is centred on the bitmap, so the wedge fades outward from the middle.
        paint3.setShader(new RadialGradient(beamHalf, beamHalf, beamHalf, new int[]{1728053247, 587202559, 16777215}, new float[]{0.1f, 0.55f, 1.0f}, Shader.TileMode.CLAMP));
        // Sweeps 56° from -118° to -62°, centred on -90°, which points straight up on an Android
        // canvas.
        canvas2.drawArc(0.0f, 0.0f, beamExtent, beamExtent, -118.0f, 56.0f, true, paint3);
        style.a("walk-beam", createBitmap2);
        SymbolLayer symbolLayer2 = new SymbolLayer("walk-puck-beam", "walk-puck");
        // Map rotation alignment makes icon-rotate count from north, so WalkMapUpdater can pass
        // the bearing as it is.
        symbolLayer2.b(new LayoutPropertyValue("walk-beam", "icon-image"), new LayoutPropertyValue(bool, "icon-allow-overlap"), new LayoutPropertyValue(bool, "icon-ignore-placement"), new LayoutPropertyValue("map", "icon-rotation-alignment"), new LayoutPropertyValue("map", "icon-pitch-alignment"));
        style.b(symbolLayer2);
        CircleLayer circleLayer3 = new CircleLayer("walk-puck-pulse", "walk-puck");
        circleLayer3.b(new PaintPropertyValue(Float.valueOf(12.0f), "circle-radius"), new PaintPropertyValue("#FFFFFF", "circle-color"), new PaintPropertyValue(Float.valueOf(0.2f), "circle-opacity"), new PaintPropertyValue("map", "circle-pitch-alignment"));
        style.b(circleLayer3);
        CircleLayer circleLayer4 = new CircleLayer("walk-puck", "walk-puck");
        circleLayer4.b(new PaintPropertyValue(Float.valueOf(8.5f), "circle-radius"), new PaintPropertyValue("#FFFFFF", "circle-color"), new PaintPropertyValue("#111317", "circle-stroke-color"), new PaintPropertyValue(Float.valueOf(3.5f), "circle-stroke-width"), new PaintPropertyValue("map", "circle-pitch-alignment"));
        style.b(circleLayer4);
        // Published last, so anyone reading styleState finds every source, layer and image already
        // added.
        this.styleState.setValue(style);
    }
}
