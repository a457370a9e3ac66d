/*
 * Adds the walk overlay to a freshly loaded map style: four GeoJSON sources, two drawn icons, and
 * the layers that render the route, the start and end markers and the position puck. Layers are
 * added bottom to top, so each later layer draws over the earlier ones on the same source. The
 * style is published to styleState only after every source, image and layer exists, which is the
 * signal WalkMapUpdater waits for before writing data.
 */
package app.walk.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.HashMap;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.CircleLayer;
import org.maplibre.android.style.layers.LineLayer;
import org.maplibre.android.style.layers.SymbolLayer;
import org.maplibre.android.style.sources.GeoJsonOptions;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.geojson.FeatureCollection;

import org.maplibre.android.style.layers.PropertyValue;
import kotlin.jvm.internal.SpreadBuilder;
import app.typography.TextStyle2;
import org.maplibre.android.style.layers.LayoutPropertyValue;
import org.maplibre.android.style.layers.PaintPropertyValue;
import kotlin.jvm.internal.Intrinsics;

public final class WalkStyleInitializer {
    public final Context context;
    public final MutableState styleState;

    public WalkStyleInitializer(Context context, MutableState styleState) {
        this.context = context;
        this.styleState = styleState;
    }

    public final void addStyleLayers(Style style) {
        // Throws if the style callback passes null; everything below assumes a live style.
        Intrinsics.checkNotNull(style);
        androidx.compose.ui.text.TextStyle textStyle2 = WalkScreenKt.DetailTextStyle;
        HashMap options = new GeoJsonOptions();
        options.put("lineMetrics", Boolean.TRUE);
        GeoJsonSource geoJsonSource = new GeoJsonSource("walk-route", (GeoJsonOptions) options);
        // Only the route source starts with an empty collection; the start, end and puck sources
        // get their data from WalkMapUpdater.
        geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(new ArrayList()));
        style.addSource(geoJsonSource);
        style.addSource(new GeoJsonSource("walk-start"));
        style.addSource(new GeoJsonSource("walk-end"));
        style.addSource(new GeoJsonSource("walk-puck"));
        // The round cap and join are shared by all three route layers and spread into each layer's
        // property list.
        PropertyValue[] propertyValues = {new LayoutPropertyValue("line-cap", "round"), new LayoutPropertyValue("line-join", "round")};
        // The widest layer sits at the bottom: a blurred, translucent green halo of width 18 under
        // the route.
        LineLayer lineLayer = new LineLayer("walk-route-glow", "walk-route");
        SpreadBuilder glowSpread = new SpreadBuilder(5);
        glowSpread.addSpread(propertyValues);
        glowSpread.add(new PaintPropertyValue("line-color", "#30D158"));
        glowSpread.add(new PaintPropertyValue("line-width", Float.valueOf(18.0f)));
        glowSpread.add(new PaintPropertyValue("line-blur", Float.valueOf(12.0f)));
        glowSpread.add(new PaintPropertyValue("line-opacity", Float.valueOf(0.34f)));
        lineLayer.setProperties((PropertyValue[]) glowSpread.toArray(new PropertyValue[glowSpread.size()]));
        style.addLayer(lineLayer);
        // A dark outline of width 9 is drawn over the glow, leaving a rim around the 5.5-wide core
        // added next.
        LineLayer lineLayer2 = new LineLayer("walk-route-edge", "walk-route");
        SpreadBuilder edgeSpread = new SpreadBuilder(4);
        edgeSpread.addSpread(propertyValues);
        edgeSpread.add(new PaintPropertyValue("line-color", "#0b0d10"));
        edgeSpread.add(new PaintPropertyValue("line-width", Float.valueOf(9.0f)));
        edgeSpread.add(new PaintPropertyValue("line-opacity", Float.valueOf(0.8f)));
        lineLayer2.setProperties((PropertyValue[]) edgeSpread.toArray(new PropertyValue[edgeSpread.size()]));
        style.addLayer(lineLayer2);
        // This is the topmost route layer; it sets no line-color because line-gradient supplies
        // the colour.
        LineLayer lineLayer3 = new LineLayer("walk-route", "walk-route");
        SpreadBuilder routeSpread = new SpreadBuilder(3);
        routeSpread.addSpread(propertyValues);
        routeSpread.add(new PaintPropertyValue("line-width", Float.valueOf(5.5f)));
        // Gradient along the route: linear interpolation over line-progress (it needs lineMetrics
        // on the source). Three stops: the walk green at alpha 0.35 at the start, at alpha 0.85 at
        // 0.6, and rgb(125, 255, 160) at the end.
        Expression gradient = Expression.interpolate(Expression.linear(), Expression.lineProgress(),
                Expression.stop(Float.valueOf(0.0f), Expression.rgba(48, 209, 88, Float.valueOf(0.35f))),
                Expression.stop(Float.valueOf(0.6f), Expression.rgba(48, 209, 88, Float.valueOf(0.85f))),
                Expression.stop(Float.valueOf(1.0f), Expression.rgb(Float.valueOf(125.0f), Float.valueOf(255.0f), Float.valueOf(160.0f))));
        routeSpread.add(new PaintPropertyValue("line-gradient", gradient));
        lineLayer3.setProperties((PropertyValue[]) routeSpread.toArray(new PropertyValue[routeSpread.size()]));
        style.addLayer(lineLayer3);
        // The start marker is a dark dot with a green ring; the map pitch alignment lays it flat
        // when the map tilts.
        CircleLayer circleLayer = new CircleLayer("walk-start", "walk-start");
        PaintPropertyValue startRadius = new PaintPropertyValue("circle-radius", Float.valueOf(6.0f));
        PaintPropertyValue startColor = new PaintPropertyValue("circle-color", "#111317");
        PaintPropertyValue startStrokeColor = new PaintPropertyValue("circle-stroke-color", "#30D158");
        PaintPropertyValue startStrokeWidth = new PaintPropertyValue("circle-stroke-width", Float.valueOf(3.0f));
        PaintPropertyValue startPitchAlignment = new PaintPropertyValue("circle-pitch-alignment", "map");
        propertyValues = new PropertyValue[5];
        propertyValues[0] = startRadius;
        propertyValues[1] = startColor;
        propertyValues[2] = startStrokeColor;
        propertyValues[3] = startStrokeWidth;
        propertyValues[4] = startPitchAlignment;
        circleLayer.setProperties(propertyValues);
        style.addLayer(circleLayer);
        Context context = this.context;
        float density = context.getResources().getDisplayMetrics().density;
        // Check mark icon for the end of the route
        int checkSize = (int) (30 * density);
        Bitmap createBitmap = Bitmap.createBitmap(checkSize, checkSize, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        float checkExtent = checkSize;
        float checkHalf = checkExtent / 2.0f;
        // Flag 1 is ANTI_ALIAS_FLAG, which smooths the edges of the disc and the stroke.
        Paint paint = new Paint(1);
        paint.setColor(-1);
        // The disc fills the whole bitmap, since its centre and radius are both half the side.
        canvas.drawCircle(checkHalf, checkHalf, checkHalf, paint);
        Path path = new Path();
        // The check points are fractions of the side; at 60 pixels the stroke runs from (17.4,
        // 31.2) to (26.4, 40.2) to (43.2, 21.6).
        path.moveTo(0.29f * checkExtent, 0.52f * checkExtent);
        path.lineTo(0.44f * checkExtent, 0.67f * checkExtent);
        path.lineTo(checkExtent * 0.72f, checkExtent * 0.36f);
        Paint paint2 = new Paint(1);
        paint2.setColor(-15036612);
        paint2.setStyle(Paint.Style.STROKE);
        // The stroke width scales with density like the bitmap does, so the check keeps its
        // proportions on any screen.
        paint2.setStrokeWidth(3.2f * density);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(path, paint2);
        // The image is registered under the name that the end symbol layer's icon-image refers to.
        style.addImage("walk-check", createBitmap);
        CircleLayer circleLayer2 = new CircleLayer("walk-end-halo", "walk-end");
        // A translucent green halo is drawn under the check icon, and both are fed by the walk-end
        // source.
        circleLayer2.setProperties(new PaintPropertyValue("circle-radius", Float.valueOf(22.0f)), new PaintPropertyValue("circle-color", "#30D158"), new PaintPropertyValue("circle-opacity", Float.valueOf(0.3f)));
        style.addLayer(circleLayer2);
        SymbolLayer symbolLayer = new SymbolLayer("walk-end", "walk-end");
        LayoutPropertyValue endIcon = new LayoutPropertyValue("icon-image", "walk-check");
        Boolean bool = Boolean.TRUE;
        // Overlap and ignore-placement keep the check visible even when it collides with other map
        // symbols, and they let those symbols draw over it.
        symbolLayer.setProperties(endIcon, new LayoutPropertyValue("icon-allow-overlap", bool), new LayoutPropertyValue("icon-ignore-placement", bool));
        style.addLayer(symbolLayer);
        // Heading beam drawn as a fading wedge
        int beamSize = (int) (120 * context.getResources().getDisplayMetrics().density);
        Bitmap createBitmap2 = Bitmap.createBitmap(beamSize, beamSize, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap2, "createBitmap(...)");
        Canvas canvas2 = new Canvas(createBitmap2);
        float beamExtent = beamSize;
        float beamHalf = beamExtent / 2.0f;
        Paint paint3 = new Paint(1);
        // The radial gradient runs from the centre with stops at 10%, 55% and the edge; CLAMP
        // holds the edge colour beyond the radius.
        paint3.setShader(new RadialGradient(beamHalf, beamHalf, beamHalf, new int[]{1728053247, 587202559, 16777215}, new float[]{0.1f, 0.55f, 1.0f}, Shader.TileMode.CLAMP));
        // Android angles run clockwise from three o'clock, so a 56-degree sweep from -118 covers
        // -118 to -62, a wedge centred on -90, which points straight up; useCenter closes it into
        // a pie slice.
        canvas2.drawArc(0.0f, 0.0f, beamExtent, beamExtent, -118.0f, 56.0f, true, paint3);
        style.addImage("walk-beam", createBitmap2);
        SymbolLayer symbolLayer2 = new SymbolLayer("walk-puck-beam", "walk-puck");
        // Map rotation alignment makes up in the bitmap mean north, so the updater's icon-rotate
        // by bearing turns the wedge to face the heading.
        symbolLayer2.setProperties(new LayoutPropertyValue("icon-image", "walk-beam"), new LayoutPropertyValue("icon-allow-overlap", bool), new LayoutPropertyValue("icon-ignore-placement", bool), new LayoutPropertyValue("icon-rotation-alignment", "map"), new LayoutPropertyValue("icon-pitch-alignment", "map"));
        style.addLayer(symbolLayer2);
        // The pulse ring and the puck dot are added after the beam, so both draw over the wedge's
        // point.
        CircleLayer circleLayer3 = new CircleLayer("walk-puck-pulse", "walk-puck");
        circleLayer3.setProperties(new PaintPropertyValue("circle-radius", Float.valueOf(12.0f)), new PaintPropertyValue("circle-color", "#FFFFFF"), new PaintPropertyValue("circle-opacity", Float.valueOf(0.2f)), new PaintPropertyValue("circle-pitch-alignment", "map"));
        style.addLayer(circleLayer3);
        CircleLayer circleLayer4 = new CircleLayer("walk-puck", "walk-puck");
        circleLayer4.setProperties(new PaintPropertyValue("circle-radius", Float.valueOf(8.5f)), new PaintPropertyValue("circle-color", "#FFFFFF"), new PaintPropertyValue("circle-stroke-color", "#111317"), new PaintPropertyValue("circle-stroke-width", Float.valueOf(3.5f)), new PaintPropertyValue("circle-pitch-alignment", "map"));
        style.addLayer(circleLayer4);
        // The style is set last: the updater returns early while this is null, so it writes only
        // once every source and layer above exists.
        this.styleState.setValue(style);
    }
}
