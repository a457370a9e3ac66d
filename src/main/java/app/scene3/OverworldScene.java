/*
 * Draws a scrolling pixel-art overworld: a 216 by 2720 map crossed by a smoothed route whose stops
 * are the named places, with a walker that travels between stops as the saved world's current
 * station changes. The constructor turns the control points into a route resampled at one-pixel
 * spacing and records each place's nearest route index. rebuildFrame lays out scenery once through
 * generateScenery, then bakes terrain, paths and shading into a pixel array. render recolors that
 * array for the time of day and copies the visible rows, rotated when flipped. It then adds
 * depth-sorted scenery and figures, the vehicle, glows and backdrop effects, and outside code sets
 * save, scroll and hintKey for it to read on every frame.
 */
package app.scene3;

import app.animation.RiteAction;
import app.code.ui.PixelCanvas;
import app.dialog.MapTileRenderer;
import app.easing.Easing;
import app.anim.Lerp;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.mesh.StripeStyle;
import coil.TaggedDispatcher;
import app.pledge.RecordSheetAction;
import app.pledge.ShapeTask;
import app.quest.alarm.QuestComparator;
import app.scene.Decoration;
import app.scene.DrawOps;
import app.scene.Hill;
import app.scene.PaintMask;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.Shrub;
import app.scene.SignalState;
import app.scene.Sky;
import app.scene2.MapRenderTask;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import app.ui.screens2.ScreenComposables;
import app.ui.screens3.LambdaDispatcher;
import app.collections.ArrayUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import app.util.MapUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.util.Pair2;
import tuples.Triple;

import com.google.mediapipe.tasks.components.containers.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class OverworldScene implements DrawOps {
    public static final SceneFactory Companion = new SceneFactory();
    /**
     * Set by render: true when the walker's animated route position is more than half a point away
     * from the route index of the current station.
     */
    public volatile boolean isMoving;
    /**
     * Whole-row copy of scroll taken by render; toScreenX and toScreenY subtract it, so screen
     * positions move only in one-pixel steps.
     */
    public volatile double scrollY;
    /**
     * Key of the station the walker starts from in stopProgress; when null or not a known place,
     * the start is the current station itself, so no travel is animated.
     */
    public volatile String hintKey;
    /**
     * Set as generateScenery's first step, so rebuildFrame performs the layout only once per
     * instance.
     */
    public boolean layoutDone;
    /**
     * When true the map is shown rotated: plan y runs along screen x (row 2719 at the left edge)
     * and plan x becomes screen y; every coordinate helper branches on this flag.
     */
    public final boolean flipped;
    /**
     * Starts as an empty world, so getCurrentKey falls back to "home" and progressFor finds no
     * station until outside code assigns a real state.
     */
    public volatile SnowWorldState save;
    /**
     * Scroll offset in map rows; render floors it each frame into scrollY.
     */
    public volatile double scroll;
    /**
     * Progress each station had before, keyed by station key; progressFor eases from these values
     * to the saved ones, and a key missing here starts at its target already.
     */
    public volatile Map progressByKey;
    /**
     * Seventeen places listed roughly from the bottom of the map toward the top; each carries a
     * key, label and anchor coordinates and a radius, and a radius of zero means rebuildFrame
     * stamps no plaza for it. drawBackdrop reads entries up to index 15.
     */
    public final List places;
    /**
     * Same places keyed by key in list order; rebuildFrame reads "decahedral" from it without a
     * null check, and getPlaceBounds returns null for keys not found here.
     */
    public final LinkedHashMap placesByKey;
    /**
     * Thirty-nine control points running from the bottom of the map (y 2690) to the top (y 196);
     * the constructor smooths and resamples them into routeX and routeY.
     */
    public final List route;
    /**
     * Maps each place key to the index in routeX/routeY nearest that place's anchor; stopProgress,
     * rebuildFrame and drawWalker treat these indices as the walker's stops, and a missing key is
     * read as index 0.
     */
    public final HashMap stopIndexByKey;
    /**
     * Route x per one-pixel step of arc length, so an index doubles as the distance in pixels from
     * the bottom end of the route; routeY holds the matching y values.
     */
    public final double[] routeX;
    public final double[] routeY;
    /**
     * Three islands as {centerX, centerY, radius}; hazardDistance measures against them and all
     * three centers lie inside the lake band.
     */
    public final double[][] obstacles;
    /**
     * Four rows, one per zone from zoneAt, of five land shades indexed 0 to 4; rebuildFrame picks
     * the index from a noise level.
     */
    public final int[][] biomeColors;
    /**
     * Three colors per zone for the path border and walked path; ruinColors below holds three
     * stone colors per zone for plazas, also indexed by zone.
     */
    public final int[][] forestColors;
    public final int[][] ruinColors;
    /**
     * Base map for the current stop, 216 by 2720 row-major colors in the fixed dayTime-12 palette;
     * empty until the first rebuildFrame, and render treats the empty array as a rebuild trigger.
     */
    public int[] pixels;
    /**
     * pixels recolored through the current palette; render recomputes it only when cachedKey no
     * longer matches or the lengths differ.
     */
    public int[] paletteBuffer;
    /**
     * Stop index the baked map was built for; render compares it with the current stop to decide
     * on a rebuild and folds it into the palette key.
     */
    public int lastKeyIndex;
    /**
     * Palette key (intensity times 1000 plus lastKeyIndex) that paletteBuffer was built with;
     * rebuildFrame resets it to Integer.MIN_VALUE so the next frame recolors.
     */
    public int cachedKey;
    /**
     * Per-pixel scratch kind for rebuildFrame, same 216 by 2720 layout: 0 plain, 1 path border, 2
     * path up to the current stop, 3 path ahead, 4 plaza, 5 rail rows, 6 the three fixed
     * rectangles.
     */
    public final byte[] tileKinds;
    /**
     * Scenery items away from the side margins; generateScenery sorts them so render can
     * range-search them, and they are drawn live every frame.
     */
    public final ArrayList trees;
    /**
     * Scenery items in the side margins (x below 28 or above 188); the upright view bakes them
     * into the map, and render draws them live only when flipped.
     */
    public final ArrayList houses;
    /**
     * Each flower is {x, y, jittered value, index}; birds below hold {x, y, a noise-scaled value,
     * index}. Neither list is sorted, so render range-checks them one by one.
     */
    public final ArrayList flowers;
    public final ArrayList birds;
    /**
     * Signposts as Artifact records; generateScenery sorts the list so filterByRange can
     * binary-search it.
     */
    public final ArrayList signs;
    /**
     * Wandering figures (ChartSection) placed next to signs plus six free ones, each with a kind,
     * base position and seed.
     */
    public final ArrayList decorations;
    /**
     * Figures that pace back and forth along the route (Constants records holding start index,
     * amplitude, speed and seed).
     */
    public final ArrayList ripples;
    /**
     * Leaf colors given to some zone-2 shrubs in generateScenery.
     */
    public final int[] trailColors;
    /**
     * Terrain kind per map pixel from terrainKindAt, filled by rebuildFrame; render skips glints
     * and foam until this array reaches the full 587520 length.
     */
    public byte[] tileTypes;
    /**
     * For water pixels, the distance to the nearest edge capped at 100 and stored as a byte; the
     * foam pass in render reads it.
     */
    public byte[] tileHeights;
    /**
     * Time of the first render call, NaN before it; progressFor and stopProgress hold their start
     * values until it is set and measure their delays from it.
     */
    public volatile double firstFrameTime;
    /**
     * Route y at the walker's current position, mirrored to 2719 minus y when flipped; render
     * rewrites it every frame.
     */
    public volatile double cameraTarget;
    /**
     * pathMarks[0] is the time of the last tap on the walker and starts the heart in drawWalker;
     * markedDistance holds the same time and starts the hop. The initial -99 keeps both effects
     * off.
     */
    public final double[] pathMarks;
    public double markedDistance;
    /**
     * Wind state that drawObject samples each frame to bend sprites; noiseB is a separate state
     * handed to sprite baking.
     */
    public final SignalState noiseA;
    public PixelCanvas scratchCanvas;
    public volatile double lastTime;
    /**
     * Baked sprites keyed by scenery item key; they hold palette-mapped colors, so drawObject
     * empties the map when the palette intensity differs from cachedDayIndex.
     */
    public final HashMap spriteCacheByKey;
    public int cachedDayIndex;
    public final SignalState noiseB;
    /**
     * One cloud mask per backdrop band, built on first use by drawBackdrop and kept for the
     * scene's lifetime.
     */
    public final PaintMask[] bandCache;

    /**
     * Builds all static geometry; nothing is drawn until render. The order matters: routeX and
     * routeY must exist before stopIndexByKey can be filled.
     */
    public OverworldScene(boolean flipped) {
        this.flipped = flipped;
        this.save = new SnowWorldState(EmptyList.INSTANCE, "", "", "", "", 0, 0.0d, false);
        this.scroll = 2240.0d;
        this.progressByKey = MapsKt.emptyMap();
        this.places = CollectionsKt.listOf(new Place[]{new Place("home", 92.0d, 2636.0d, 128.0d, 2626.0d, 26.0d), new Place("book", 82.0d, 2500.0d, 150.0d, 2490.0d, 26.0d), new Place("apartment", 98.0d, 2374.0d, 40.0d, 2352.0d, 24.0d), new Place("siren", 82.0d, 2236.0d, 150.0d, 2222.0d, 0.0d), new Place("moved", 92.0d, 2196.0d, 116.0d, 2246.0d, 0.0d), new Place("lessons", 140.0d, 2092.0d, 62.0d, 2082.0d, 24.0d), new Place("kranth", 76.0d, 1996.0d, 152.0d, 1930.0d, 0.0d), new Place("mailstrel", 136.0d, 1828.0d, 60.0d, 1810.0d, 24.0d), new Place("door", 108.0d, 1690.0d, 108.0d, 1662.0d, 0.0d), new Place("incursian", 76.0d, 1570.0d, 152.0d, 1548.0d, 22.0d), new Place("mica", 140.0d, 1440.0d, 64.0d, 1420.0d, 28.0d), new Place("decahedral", 80.0d, 1306.0d, 150.0d, 1282.0d, 0.0d), new Place("exams", 138.0d, 1176.0d, 62.0d, 1158.0d, 26.0d), new Place("apply", 108.0d, 1010.0d, 56.0d, 1022.0d, 24.0d), new Place("kyoto", 140.0d, 540.0d, 64.0d, 520.0d, 30.0d), new Place("company", 76.0d, 380.0d, 150.0d, 362.0d, 24.0d), new Place("pr", 108.0d, 196.0d, 108.0d, 150.0d, 34.0d)});
        // Sizes the map so all places fit without rehashing, with a floor of 16 applied to
        // whatever mapCapacity returns.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(this.places, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        // A later duplicate key would replace the earlier place while keeping the first insertion
        // position, as LinkedHashMap does.
        for (Object obj : this.places) {
            linkedHashMap.put(((Place) obj).key, obj);
        }
        this.placesByKey = linkedHashMap;
        this.route = CollectionsKt.listOf(new double[][]{new double[]{98.0d, 2690.0d}, new double[]{92.0d, 2636.0d}, new double[]{70.0d, 2570.0d}, new double[]{82.0d, 2500.0d}, new double[]{112.0d, 2440.0d}, new double[]{98.0d, 2374.0d}, new double[]{70.0d, 2300.0d}, new double[]{82.0d, 2236.0d}, new double[]{92.0d, 2196.0d}, new double[]{120.0d, 2140.0d}, new double[]{140.0d, 2092.0d}, new double[]{110.0d, 2040.0d}, new double[]{76.0d, 1996.0d}, new double[]{96.0d, 1910.0d}, new double[]{136.0d, 1828.0d}, new double[]{118.0d, 1760.0d}, new double[]{108.0d, 1720.0d}, new double[]{108.0d, 1690.0d}, new double[]{108.0d, 1640.0d}, new double[]{76.0d, 1570.0d}, new double[]{110.0d, 1500.0d}, new double[]{140.0d, 1440.0d}, new double[]{110.0d, 1370.0d}, new double[]{80.0d, 1306.0d}, new double[]{110.0d, 1240.0d}, new double[]{138.0d, 1176.0d}, new double[]{118.0d, 1090.0d}, new double[]{108.0d, 1010.0d}, new double[]{108.0d, 950.0d}, new double[]{108.0d, 900.0d}, new double[]{108.0d, 820.0d}, new double[]{108.0d, 740.0d}, new double[]{108.0d, 690.0d}, new double[]{110.0d, 640.0d}, new double[]{140.0d, 540.0d}, new double[]{110.0d, 460.0d}, new double[]{76.0d, 380.0d}, new double[]{96.0d, 290.0d}, new double[]{108.0d, 196.0d}});
        this.stopIndexByKey = new HashMap();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // With 39 control points there are 38 segments; at 40 samples each plus the appended final
        // point the dense curve has 1521 points before resampling.
        int size = this.route.size() - 1;
        // Catmull-Rom spline through the route points, 40 samples per segment
        int segment = 0;
        while (segment < size) {
            List list = this.route;
            // At the first segment p0 repeats p1 and at the last p3 repeats p2, so no read falls
            // outside the list; the curve still passes through every control point.
            double[] p0 = (double[]) list.get(Math.max(0, segment - 1));
            double[] p1 = (double[]) list.get(segment);
            int next = segment + 1;
            double[] p2 = (double[]) list.get(next);
            double[] p3 = (double[]) list.get(Math.min(list.size() - 1, segment + 2));
            // u runs from 0 to 39/40, so each segment emits its start point but not its end; the
            // next segment's u = 0 sample supplies that point.
            for (int step = 0; step < 40; step++) {
                double u = step / 40.0d;
                double u2 = u * u;
                double u3 = u2 * u;
                double linearX = Oscillator.linearTerm(-p0[0], p2[0], u, 2 * p1[0]);
                double quadX = a_2.z(4 * p2[0] + (p0[0] * 2 - 5 * p1[0]), p3[0], u2, linearX);
                // The cubic coefficient here is (3p1 − p0 − 3p2 + p3), added to the lower-order
                // terms and halved, as in the y line below.
                arrayList.add(Double.valueOf(((p1[0] * 3 + -p0[0] - p2[0] * 3 + p3[0]) * u3 + quadX) * 0.5d));
                double linearY = Oscillator.linearTerm(-p0[1], p2[1], u, 2 * p1[1]);
                arrayList2.add(Double.valueOf(((p1[1] * 3 + -p0[1] - 3 * p2[1] + p3[1]) * u3
                        + a_2.z(4 * p2[1] + (2 * p0[1] - 5 * p1[1]), p3[1], u2, linearY)) * 0.5d));
            }
            segment = next;
        }
        // Appends the last control point, which the u < 1 sampling never reaches.
        arrayList.add(Double.valueOf(((double[]) CollectionsKt.last(this.route))[0]));
        arrayList2.add(Double.valueOf(((double[]) CollectionsKt.last(this.route))[1]));
        // resample the spline at 1px spacing
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        // Resampled output starts at the first dense point, the bottom end of the route.
        arrayList3.add(arrayList.get(0));
        arrayList4.add(arrayList2.get(0));
        int count = arrayList.size();
        // leftover is how far past the last emitted sample the previous segment ended, so spacing
        // stays exactly one pixel across segment joins.
        double leftover = 0.0d;
        for (int index = 1; index < count; index++) {
            double prevX = ((Number) arrayList.get(index - 1)).doubleValue();
            double prevY = ((Number) arrayList2.get(index - 1)).doubleValue();
            double segmentLength = Math.hypot(((Number) arrayList.get(index)).doubleValue() - prevX, ((Number) arrayList2.get(index)).doubleValue() - prevY);
            // Example: a 2.5 px segment with leftover 0 emits points at 1 and 2; leftover becomes
            // 2.5 − 2 = 0.5, so the next segment emits its first point 0.5 in. A zero-length
            // segment emits nothing and leaves leftover unchanged, so fraction never divides by
            // zero.
            double along = 1.0d - leftover;
            while (along <= segmentLength) {
                double fraction = along / segmentLength;
                arrayList3.add(Double.valueOf((((Number) arrayList.get(index)).doubleValue() - prevX) * fraction + prevX));
                arrayList4.add(Double.valueOf((((Number) arrayList2.get(index)).doubleValue() - prevY) * fraction + prevY));
                along += 1.0d;
            }
            // leftover always ends in [0, 1) because along leaves the loop just past
            // segmentLength.
            leftover = segmentLength - (along - 1.0d);
        }
        // About one entry per pixel of route length; indices used elsewhere (stops, lamps every
        // 52, the follower 9 behind) are therefore pixel distances along the route.
        this.routeX = CollectionsKt.toDoubleArray(arrayList3);
        this.routeY = CollectionsKt.toDoubleArray(arrayList4);
        // Linear scan over every route point per place; the strict less-than keeps the earliest
        // index when two points are equally close.
        for (Place place : (List<Place>) this.places) {
            int length = this.routeX.length;
            double best = 1.0E9d;
            int bestIndex = 0;
            for (int i = 0; i < length; i++) {
                double distance = Math.hypot(this.routeX[i] - place.anchorX, this.routeY[i] - place.anchorY);
                if (distance < best) {
                    bestIndex = i;
                    best = distance;
                }
            }
            this.stopIndexByKey.put(place.key, Integer.valueOf(bestIndex));
        }
        // Each entry is {centerX, centerY, radius}, with all centers between the lower and upper
        // lake shores.
        this.obstacles = new double[][]{new double[]{38.0d, 806.0d, 15.0d}, new double[]{184.0d, 872.0d, 11.0d}, new double[]{166.0d, 772.0d, 6.0d}};
        this.biomeColors = new int[][]{new int[]{4160060, 5147716, 6463568, 8172638, 10142830}, new int[]{4617802, 5539410, 6723676, 8170086, 10009720}, new int[]{3962418, 4884536, 6200384, 7909450, 10011226}, new int[]{6191660, 7375922, 8822842, 10269766, 12109402}};
        this.forestColors = new int[][]{new int[]{10130564, 12893350, 14209210}, new int[]{9075810, 11838596, 13154456}, new int[]{9071688, 12886128, 13939330}, new int[]{9063984, 12087370, 13141080}};
        this.ruinColors = new int[][]{new int[]{14210248, 15262936, 12631216}, new int[]{11051148, 12235422, 9735288}, new int[]{12098676, 13151364, 10519648}, new int[]{11565652, 12618338, 10119236}};
        this.pixels = new int[0];
        this.paletteBuffer = new int[0];
        // Integer.MIN_VALUE never equals a real stop index or palette key, so the first
        // comparisons in render cannot match by accident.
        this.lastKeyIndex = Integer.MIN_VALUE;
        this.cachedKey = Integer.MIN_VALUE;
        // 216 × 2720 = 587520, one byte per map pixel.
        this.tileKinds = new byte[587520];
        this.trees = new ArrayList();
        this.houses = new ArrayList();
        this.flowers = new ArrayList();
        this.birds = new ArrayList();
        this.signs = new ArrayList();
        this.decorations = new ArrayList();
        this.ripples = new ArrayList();
        this.trailColors = new int[]{6969914, 11561610, 14192808, 15643848, 16768232};
        this.tileTypes = new byte[0];
        this.tileHeights = new byte[0];
        // NaN marks that no frame has been rendered; the code tests it with Double.isNaN because
        // NaN never equals itself.
        this.firstFrameTime = Double.NaN;
        // Starting camera y until the first render overwrites it.
        this.cameraTarget = 2520.0d;
        // -99 puts the last tap far in the past, so neither the heart nor the hop shows at start.
        this.pathMarks = new double[]{-99.0d};
        this.markedDistance = -99.0d;
        this.noiseA = new SignalState();
        this.scratchCanvas = new PixelCanvas(1, 1, 2);
        this.lastTime = Double.NaN;
        this.spriteCacheByKey = new HashMap();
        this.cachedDayIndex = Integer.MIN_VALUE;
        this.noiseB = new SignalState();
        this.bandCache = new PaintMask[3];
    }

    /**
     * Upper lake shore at column x: 940 plus two sine ripples, so it stays within 931 to 949; land
     * lies beyond it.
     */
    public static double upperBound(double x) {
        double base = Math.sin(x / 31 + 1) * 7 + 940.0d;
        return Math.sin(x / 11) * 2 + base;
    }

    /**
     * Lower lake shore at column x: up to 6 rows of ripple around 700 plus a further WaveMath
     * term; water lies between this and upperBound.
     */
    public static double lowerBound(double x) {
        double base = Math.sin(x / 23) * 6 + 700.0d;
        return WaveMath.sinScaleAdd(x / 9, 2.0d, 2.0d, base);
    }

    /**
     * Draws a small frame of four one-pixel posts with a cap pixel: two outer ones ending two rows
     * above baseY and two inner ones set 4 px in and ending three rows below it. Lines run from
     * each outer top down to its inner post, plus a bar between the inner posts. Colors pass
     * through ctx.colorOf, so they follow the palette.
     */
    public static void drawSignboard(SceneContext ctx, int left, int right, int baseY) {
        int postColor = ctx.colorOf(9067066);
        int topColor = ctx.colorOf(15893562);
        int innerLeft = left + 4;
        int lowY = baseY + 3;
        int innerRight = right - 4;
        int[][] posts = {{left, baseY - 2}, {right, baseY - 2}, {innerLeft, lowY}, {innerRight, lowY}};
        for (int i = 0; i < 4; i++) {
            int[] post = posts[i];
            ctx.canvas.fillRect(post[0], post[1] - 4, 1, 5, postColor);
            ctx.canvas.setPixel(post[0], post[1] - 5, topColor);
        }
        int topY = baseY - 6;
        int bottomY = baseY - 1;
        ctx.canvas.drawLine(left, topY, innerLeft, bottomY, topColor);
        ctx.canvas.drawLine(right, topY, innerRight, bottomY, topColor);
        ctx.canvas.drawLine(innerLeft, bottomY, innerRight, bottomY, topColor);
    }

    // list must be sorted by key; returns the items whose key lies in [min, max]
    public static ArrayList filterByRange(ArrayList list, Function1 key, double min, double max) {
        int size = list.size();
        int low = 0;
        while (low < size) {
            // Lower-bound binary search: size is the exclusive upper end and shrinks to mid
            // whenever the key at mid is not below min, so low ends at the first item whose key is
            // at least min. Example: keys 10, 20, 30, 40 with min 15 and max 35 give low 1 and the
            // result 20, 30. An empty list gives an empty result.
            int mid = (low + size) / 2;
            if (((Number) key.invoke(list.get(mid))).doubleValue() < min) {
                low = mid + 1;
                continue;
            }
            size = mid;
        }
        ArrayList result = new ArrayList();
        // The walk from low stops at the first key above max, so the cost is the search plus the
        // number of hits.
        for (; low < list.size() && ((Number) key.invoke(list.get(low))).doubleValue() <= max; low++) {
            result.add(list.get(low));
        }
        return result;
    }

    /**
     * Splits the map into four zones by y, 0 at the top to 3 at the bottom (borders at 820, 1690
     * and 2300), with noise bending each border so zone edges are irregular.
     */
    public static int zoneAt(int x, int y) {
        double py = y;
        // The noise minus 0.5, times 50, shifts y; a noise value of 0.5 gives no shift, so y 1000
        // stays 1000 and falls in zone 1.
        double warped = (TaskScreenKt.valueNoise(x / 22.0d, py / 22.0d, 19) - 0.5d) * 50 + py;
        return warped < 820.0d ? 0 : warped < 1690.0d ? 1 : warped < 2300.0d ? 2 : 3;
    }

    /**
     * x position of the cliff edge at row y; terrainKindAt treats x left of it as water. Above row
     * 2230 it returns -10, left of every map column, so no cliff water exists there.
     */
    public static double cliffHeight(double y) {
        if (y < 2230.0d) {
            return -10.0d;
        }
        // rise is a smoothstep of (y − 2230) / 70 scaled by 34; the two sine wobbles that follow
        // add up to 7 px.
        double rise = PixelScene.smoothstep((y - 2230) / 70) * 34;
        double wobble = Math.sin(y / 37) * 5 + rise;
        double edge = Math.sin(y / 13) * 2 + wobble;
        // A Gaussian notch centered on row 2350 pulls the edge back by 27 px there and by about 10
        // px at rows 2330 and 2370, since exp(−1) ≈ 0.37.
        double dip = (y - 2350) / 20;
        return edge - Math.exp(-(dip * dip)) * 27;
    }

    /**
     * Label width in pixels for a place key, 34 unless the key is listed; getPlaceBounds subtracts
     * it from the label position.
     */
    public static double labelWidth(String key) {
        switch (key) {
            case "incursian":
                return 58.0d;
            case "decahedral":
                return 64.0d;
            case "door":
                return 52.0d;
            case "exams":
                return 52.0d;
            case "kyoto":
                return 52.0d;
            case "moved":
                return 24.0d;
            case "siren":
                return 66.0d;
            case "apartment":
                return 50.0d;
            default:
                return 34.0d;
        }
    }

    /**
     * Center line of the river, a sine of amplitude 7 around row 1728; terrainKindAt counts pixels
     * within 6 rows of it as river.
     */
    public static double riverY(double x) {
        return Math.sin(x / 27) * 7 + 1728.0d;
    }

    /**
     * Draws a construction site: three posts from three rows above top down to bottom, two rails
     * with a shade line under each, a diagonal brace, and a crane whose mast stands 4 px right of
     * right with its boom 16 rows above top. A load hangs from a swinging hook; with showWorker a
     * figure walks along the top swinging a hammer. t drives all motion.
     */
    public static void drawHouse(SceneContext ctx, int left, int right, int top, int bottom, double t, boolean showWorker) {
        int railColor = ctx.colorOf(13145178);
        int railShade = ctx.colorOf(8015920);
        int postColor = ctx.colorOf(10119738);
        int[] posts = new int[3];
        int leftPost = posts[0] = left - 1;
        int midPost = posts[1] = (left + right) / 2;
        posts[2] = right + 1;
        PixelCanvas canvas = ctx.canvas;
        for (int i = 0; i < 3; i++) {
            int x = posts[i];
            for (int y = top - 3; y <= bottom; y++) {
                canvas.setPixel(x, y, postColor);
            }
        }
        // Rails sit at top + 1 and halfway down, each reaching 2 px past the outer posts' span on
        // both sides.
        int[] rails = {top + 1, (top + bottom) / 2};
        for (int i = 0; i < 2; i++) {
            int y = rails[i];
            for (int x = left - 2; x <= right + 2; x++) {
                canvas.setPixel(x, y, railColor);
                canvas.setPixel(x, y + 1, railShade);
            }
        }
        ctx.canvas.drawLine(leftPost, bottom, midPost, top + 2, railShade);
        // crane mast and boom
        int mastX = right + 4;
        int boomY = top - 16;
        // Every third row along the mast and every third column along the boom gets a second
        // offset pixel, giving the lattice pattern.
        for (int y = boomY; y <= bottom; y++) {
            canvas.setPixel(mastX, y, ctx.colorOf(15909946));
            if (y % 3 == 0) {
                canvas.setPixel(right + 5, y, ctx.colorOf(13145626));
            }
        }
        for (int x = right - 18; x <= right + 9; x++) {
            canvas.setPixel(x, boomY, ctx.colorOf(15909946));
            if (x % 3 == 0) {
                canvas.setPixel(x, top - 15, ctx.colorOf(13145626));
            }
        }
        int hookBase = right - 8;
        double sin = Math.sin(0.7d * t);
        double swing = 6;
        int hookX = WaveMath.scaledOffset(sin, swing, hookBase);
        // The hook hangs between 8 and 14 rows below the boom following sin(0.5t); sin 0 gives
        // round(0.5 × 6) + 8 = 11.
        int hookY = boomY + (PixelScene.roundToInt((Math.sin(t * 0.5d) * 0.5d + 0.5d) * swing) + 8);
        int cableColor = ctx.colorOf(3815994);
        ctx.canvas.drawLine(hookX, top - 15, hookX, hookY, cableColor);
        int loadColor = ctx.colorOf(12084298);
        ctx.canvas.fillRect(hookX - 2, hookY + 1, 5, 3, loadColor);
        if (showWorker) {
            // The worker's position spans right − left − 8 px (at least 1) starting at left + 4.
            int workerX = WaveMath.scaledOffset(a_2.b(t, 0.3d, 0.5d, 0.5d), Math.max(1, right - left - 8), left + 4);
            int bodyX = workerX - 1;
            int helmetColor = ctx.colorOf(15909946);
            ctx.canvas.fillRect(bodyX, top - 7, 3, 2, helmetColor);
            int faceColor = ctx.colorOf(9067066);
            ctx.canvas.fillRect(bodyX, top - 5, 3, 2, faceColor);
            int bodyY = top - 3;
            int vestColor = ctx.colorOf(15238202);
            ctx.canvas.fillRect(workerX - 2, bodyY, 5, 3, vestColor);
            canvas.setPixel(Easing.plotAndStep(ctx, 3424346, canvas, bodyX, top, workerX, 1), top, ctx.colorOf(3424346));
            double hammerPhase = 9 * t;
            // The hammer is raised while sin(9t) is positive; spark pixels appear only in the
            // lowered phase when sin(9t + 0.4) drops below −0.6.
            boolean raised = Math.sin(hammerPhase) > 0.0d;
            int hammerX = workerX + 3;
            canvas.setPixel(hammerX, top - 4 - (raised ? 2 : 0), ctx.colorOf(5921370));
            canvas.setPixel(hammerX, bodyY - (raised ? 2 : 0), ctx.colorOf(6964784));
            if (!raised && Math.sin(hammerPhase + 0.4d) < -0.6d) {
                canvas.setPixel(WaveMath.plotRawAndStep(top, -2, canvas, workerX + 4, 16777215, workerX, 5), bodyY, 16773280);
            }
        }
    }

    /**
     * Distance from (x, y) to the nearest water boundary, used for depth shading: inside the lake
     * band it is the least of the distances to either shore and to an island edge, elsewhere 99,
     * and left of the cliff the gap to the cliff edge also counts. Example: x 5 where the cliff
     * edge is at 20 gives min(99, 15) = 15.
     */
    public final double distanceToEdge(double x, double y) {
        double distance;
        if (y > lowerBound(x) && y < upperBound(x)) {
            distance = Math.min(Math.min(y - lowerBound(x), upperBound(x) - y), hazardDistance(x, y));
        } else {
            distance = 99.0d;
        }
        double cliff = cliffHeight(y);
        return x < cliff ? Math.min(distance, cliff - x) : distance;
    }

    /**
     * Eased progress of one station for drawing, from its previous value in progressByKey to its
     * saved p, both clamped to 0..1. An unknown station has target 0 and, with no previous value
     * either, returns 0.
     */
    public final double progressFor(double t, String key) {
        SnowStation station = this.save.findStationByName(key);
        double target = PixelScene.clamp01(station != null ? station.p : 0.0d);
        Double start = (Double) this.progressByKey.get(key);
        double from = PixelScene.clamp01(start != null ? start.doubleValue() : target);
        // Before the first frame there is no time origin, so the start value is returned
        // unchanged.
        if (Double.isNaN(this.firstFrameTime)) {
            return from;
        }
        // Easing starts 0.8 time units after the first frame and lasts 2.6; at 2.1 after it the
        // smoothstep input is (2.1 − 0.8) / 2.6 = 0.5.
        return PixelScene.lerp(from, target, PixelScene.smoothstep(PixelScene.clamp01((t - this.firstFrameTime - 0.8d) / 2.6d)));
    }

    /**
     * Plan to screen x. Upright, x is unchanged; flipped, it is 2719 − y − scrollY, so the bottom
     * row 2719 with no scroll lands at screen x 0 and higher map rows move right.
     */
    public final double toScreenX(double x, double y) {
        return this.flipped ? 2719 - y - this.scrollY : x;
    }

    /**
     * Plan to screen y: upright subtracts the scroll, flipped uses plan x directly, so the two
     * axes swap between views.
     */
    public final double toScreenY(double x, double y) {
        return !this.flipped ? y - this.scrollY : x;
    }

    // 0 = land, 1 = water, 2 = river
    public final int terrainKindAt(double x, double y) {
        // Checks run in order lake band, cliff, river, and the first match wins, so a point that
        // meets two tests takes the earlier kind.
        double lower = lowerBound(x);
        if (y > lower && y < upperBound(x)) {
            // Inside the lake band, points with a negative island distance lie on an island and
            // count as land.
            return hazardDistance(x, y) < 0.0d ? 0 : 1;
        }
        if (x < cliffHeight(y)) {
            return 1;
        }
        // Example: where riverY is 1730, y strictly between 1724 and 1736 is river.
        if (Math.abs(y - riverY(x)) < 6.0d) {
            return 2;
        }
        return 0;
    }

    /**
     * Paints overlay effects in screen space after everything else: three drifting cloud shadows,
     * gliding winged shapes, pulsing specks, specks tied to the upper map, winged shapes over the
     * lake and flapping figures near some places. render passes the sky intensity as phase, which
     * fades the clouds as it rises and switches each group on or off at fixed thresholds.
     */
    public final void drawBackdrop(SceneContext ctx, double t, double scrollNow, double phase) {
        PixelCanvas canvas = ctx.canvas;
        for (int band = 0; band < 3; band++) {
            boolean flipped = this.flipped;
            // Wrapping by (a % span + span) % span keeps the result in [0, span) even for negative
            // values, and the margin shift gives [−70, width + 70). Example: along −10 with span
            // 356 gives 346 − 70 = 276.
            double along = 3.2d * t + band * 190 - (flipped ? scrollNow : 0.0d);
            double spanX = canvas.width + 140.0d;
            double cloudX = (along % spanX + spanX) % spanX - 70;
            // Scroll enters the cloud position on the axis that scrolls (horizontal when flipped,
            // vertical otherwise), so the pattern moves as the view scrolls.
            double across = 1.4d * t + band * 170 + (flipped ? 0.0d : scrollNow);
            int height = canvas.height;
            double spanY = height + 120.0d;
            double cloudY = (across % spanY + spanY) % spanY - 60;
            PaintMask[] paintMaskArr = this.bandCache;
            PaintMask paintMask = paintMaskArr[band];
            // Built on first use only: cells inside a noise-warped ellipse of half-width 46 + 8
            // per band and half-height 22, at 2 cells per unit plus a margin. Band 0 gives 94 by
            // 46 cells.
            if (paintMask == null) {
                double radiusX = band * 8 + 46.0d;
                double scale = 2;
                int cellsWide = (int) (radiusX * scale + scale);
                int cellsHigh = (int) (scale * 22.0d + scale);
                boolean[] cells = new boolean[cellsWide * cellsHigh];
                for (int row = 0; row < cellsHigh; row++) {
                    for (int col = 0; col < cellsWide; col++) {
                        double cx = col;
                        double cy = row;
                        cells[row * cellsWide + col] = a_2.z(TaskScreenKt.valueNoise(cx / 14.0d + band * 3, cy / 10.0d, band + 70), 0.5d, 0.6d,
                                Math.hypot((cx - cellsWide / 2.0d) / radiusX, (cy - cellsHigh / 2.0d) / 22.0d)) < 1.0d;
                    }
                }
                paintMask = new PaintMask(cellsWide, cellsHigh, cells);
                paintMaskArr[band] = paintMask;
            }
            int maskWidth = paintMask.width;
            int left = PixelScene.roundToInt(cloudX) - maskWidth / 2;
            int maskHeight = paintMask.height;
            int top = PixelScene.roundToInt(cloudY) - maskHeight / 2;
            // Shadows blend toward a fixed color at (1 − phase) × 0.13, e.g. 0.065 at phase 0.5;
            // below 0.01, when phase is above about 0.92, the band is skipped entirely.
            double alpha = (1 - phase) * 0.13d;
            if (!(alpha < 0.01d)) {
                for (int row = 0; row < maskHeight; row++) {
                    int y = top + row;
                    if (y >= 0 && y < height) {
                        for (int col = 0; col < maskWidth; col++) {
                            if (paintMask.mask[row * maskWidth + col]) {
                                int x = left + col;
                                if (x >= 0) {
                                    int width = canvas.width;
                                    if (x < width) {
                                        int index = width * y + x;
                                        int[] pixels = canvas.pixels;
                                        pixels[index] = PixelScene.blendColor(alpha, pixels[index], 1057850);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Three shapes cross the full width once per cycle with a faint offset shadow, their y
        // wrapped into the canvas height; shown only while phase is below 0.5.
        if (phase < 0.5d) {
            for (int i = 0; i < 3; i++) {
                double index = i;
                double progress = WaveMath.cyclePhase(index, 0.33d, t * 0.035d, 1.0d);
                double x = (canvas.width + 20) * progress + -10;
                double sin = Math.sin(progress * 6 + index);
                double amplitude = 10;
                double height = canvas.height;
                double y = ((sin * amplitude + (i * 70 + 40.0d)) % height + height) % height;
                boolean wingsUp = Math.sin(t * amplitude + i * 2) > 0.0d;
                canvas.blendPlot(x + 8, y + 22, 0.2d, 266266);
                int color = ctx.colorOf(2763322);
                canvas.plot(x, y, color);
                canvas.plot(x - 1, y + (wingsUp ? -1 : 0), color);
                canvas.plot(x + 1, y + (wingsUp ? -1 : 0), color);
                canvas.plot(x - 2, y + (wingsUp ? -2 : 1), color);
                canvas.plot(x + 2, y + (wingsUp ? -2 : 1), color);
            }
        }
        // Specks appear above phase 0.35 (60 flipped, 26 upright) at noise-fixed screen positions
        // with small sway; each shows only while its strength tops 0.25. Example: phase 0.6 with a
        // pulse factor of 1 gives 0.25 × 1.6 = 0.4 and shows, with 0.5 it gives 0.2 and hides.
        if (phase > 0.35d) {
            int count = this.flipped ? 60 : 26;
            for (int i = 0; i < count; i++) {
                double baseX = PixelScene.gridNoise(i, 501) * canvas.width;
                double index = i;
                double x = Math.sin(0.7d * t + index) * 6 + baseX;
                double baseY = PixelScene.gridNoise(i, 502) * canvas.height;
                double y = Math.cos(index * 1.3d + t * 0.5d) * 4 + baseY;
                double strength = (phase - 0.35d) * WaveMath.sinScaleAdd(index * 1.7d, t * 2.2d, 0.5d, 0.5d) * 1.6d;
                if (strength > 0.25d) {
                    canvas.blendPlot(x, y, Math.min(1.0d, strength), 15269786);
                    double faint = strength * 0.4d;
                    canvas.blendPlot(x + 1, y, faint, 13168762);
                    canvas.blendPlot(x, y - 1, faint, 13168762);
                }
            }
        }
        // Forty specks move in plan space over the upper part of the map and are mapped through
        // toScreenX/Y, so they appear only when that area is scrolled into view; each is culled
        // outside the canvas.
        for (int i = 0; i < 40; i++) {
            double drift = WaveMath.driftPhase(0.03d, 0.04d, t, i, 601);
            double cycle = (PixelScene.gridNoise(i, 602) + drift) % 1.0d;
            double baseX = (90 * cycle + PixelScene.gridNoise(i, 603) * 276) % 236 - 10;
            double index = i;
            double planX = Math.sin(t * 2 + index) * 3 + baseX;
            double planY = cycle * 40 + PixelScene.gridNoise(i, 604) * 820;
            double screenX = toScreenX(planX, planY);
            double screenY = toScreenY(planX, planY);
            if (!(screenX < 0.0d) && !(screenY < 0.0d) && !(screenX >= canvas.width) && !(screenY >= canvas.height)) {
                canvas.plot(screenX, screenY, ctx.colorOf(i % 3 == 0 ? 16777215 : 16170192));
                if (Math.sin(6 * t + index) > 0.0d) {
                    canvas.plot(screenX + 1, screenY, ctx.colorOf(15111860));
                }
            }
        }
        // Five winged shapes circle plan point (108, 800) over the lake, with radii of 60 to 96
        // across and 70 along, culled with a 10 px margin; shown while phase is below 0.6.
        if (phase < 0.6d) {
            for (int i = 0; i < 5; i++) {
                double index = i;
                double planX = Math.sin(index * 1.3d + 0.21d * t) * (i * 9 + 60) + 108;
                double planY = Math.cos(2.1d * index + 0.17d * t) * 70 + 800;
                double screenX = toScreenX(planX, planY);
                double screenY = toScreenY(planX, planY);
                if (!(screenY < -10.0d) && !(screenY > canvas.height + 10) && !(screenX < -10.0d) && !(screenX > canvas.width + 10)) {
                    boolean wingsUp = Math.sin(index * 1.7d + 7 * t) > 0.0d;
                    canvas.blendPlot(screenX + 10, screenY + 24, 0.18d, 266266);
                    int bodyColor = ctx.colorOf(16316660);
                    int tipColor = ctx.colorOf(3816008);
                    canvas.plot(screenX, screenY, bodyColor);
                    canvas.plot(screenX - 1, screenY + (wingsUp ? -1 : 0), bodyColor);
                    canvas.plot(screenX + 1, screenY + (wingsUp ? -1 : 0), bodyColor);
                    canvas.plot(screenX - 2, screenY + (wingsUp ? -2 : 0), tipColor);
                    canvas.plot(screenX + 2, screenY + (wingsUp ? -2 : 0), tipColor);
                }
            }
        }
        // Six figures hover around places 0, 3, 6, 9, 12 and 15, so places needs at least 16
        // entries; shown while phase is below 0.4.
        if (phase < 0.4d) {
            for (int i = 0; i < 6; i++) {
                Place place = (Place) this.places.get(i * 3);
                double labelY = place.labelY;
                double screenX = toScreenX(place.labelX, labelY);
                double screenY = toScreenY(place.labelX, labelY);
                double index = i;
                double x = Math.sin(0.8d * t + index) * 22 + screenX;
                double y = Math.cos(1.1d * t + i * 2) * 8 + (screenY + 14);
                if (!(y < 0.0d) && !(y >= canvas.height) && !(x < 0.0d) && !(x >= canvas.width)) {
                    int color = i % 2 == 0 ? 15921906 : 15912778;
                    boolean flap = Math.sin(16 * t + index) > 0.0d;
                    canvas.plot(x, y, ctx.colorOf(color));
                    if (flap) {
                        int wingColor = ctx.colorOf(color);
                        double above = y - 1;
                        canvas.plot(x - 1, above, wingColor);
                        canvas.plot(x + 1, above, ctx.colorOf(color));
                    } else {
                        canvas.plot(x - 1, y, ctx.colorOf(color));
                        canvas.plot(x + 1, y, ctx.colorOf(color));
                    }
                }
            }
        }
    }

    @Override
    public final void curveTo(double c1x, double c1y, double c2x, double c2y, double ep) {
    }

    @Override
    public final void quadTo(double cx, double cy, double ep) {
    }

    /**
     * Treats a touch at (x, y) as a tap on the walker when it lies within 14 px of a point 6 px
     * above the walker's route position, comparing in upright map coordinates with scroll added to
     * y. A hit stores t for the heart and the hop that drawWalker shows.
     */
    @Override
    public final void moveTo(double x, double y, double t) {
        int index = UiUtilsKt.coerceInt((int) stopProgress(t), 0, this.routeX.length - 1);
        if (Math.hypot(x - this.routeX[index], y + this.scroll - (this.routeY[index] - 6)) < 14.0d) {
            this.pathMarks[0] = t;
            this.markedDistance = t;
        }
    }

    /**
     * Draws one frame into fb at time t: rebuilds or recolors the map when needed, blits it, adds
     * water glints and foam, then builds a draw list of scenery and figures culled to the visible
     * plan range. After running that list it adds the vehicle and lake life, lamp, gate and door
     * glows, sign lights and finally the backdrop.
     */
    @Override
    public final void render(PixelCanvas fb, double t, double dayTime, Double target) {
        // The first call fixes the time origin for progressFor and stopProgress.
        if (Double.isNaN(this.firstFrameTime)) {
            this.firstFrameTime = t;
        }
        this.lastTime = t;
        double routeYNow = routeYAt(t);
        // Mirrored when flipped to match toScreenX, which maps plan y to 2719 − y.
        this.cameraTarget = this.flipped ? 2719 - routeYNow : routeYNow;
        double progress = stopProgress(t);
        Integer stop = (Integer) this.stopIndexByKey.get(getCurrentKey());
        // Example: stop index 560 with progress 312.4 leaves a gap far above 0.5, so the walker
        // counts as moving.
        this.isMoving = Math.abs(progress - (stop != null ? stop.intValue() : 0)) > 0.5d;
        int lastKey = this.lastKeyIndex;
        Integer currentStop = (Integer) this.stopIndexByKey.get(getCurrentKey());
        // The baked map encodes which path pixels are already walked, so it is rebuilt whenever
        // the current stop changes and on the first frame, when pixels is still empty.
        if (lastKey != (currentStop != null ? currentStop.intValue() : 0) || this.pixels.length == 0) {
            rebuildFrame();
        }
        Sky sky = PixelScene.skyStateAt(dayTime);
        Palette2 palette = new Palette2(sky);
        // intensity × 1000 + stop index, e.g. 3 and 412 give 3412; a change recolors all 587520
        // pixels, otherwise the previous buffer is reused.
        int paletteKey = palette.getIntensity() * 1000 + this.lastKeyIndex;
        if (this.cachedKey != paletteKey || this.paletteBuffer.length != this.pixels.length) {
            int[] source = this.pixels;
            if (this.paletteBuffer.length != source.length) {
                this.paletteBuffer = new int[source.length];
            }
            int length = source.length;
            for (int i = 0; i < length; i++) {
                this.paletteBuffer[i] = palette.mapColor(this.pixels[i], 1.0d);
            }
            this.cachedKey = paletteKey;
        }
        double intensity = sky.intensity;
        // glow is 0 up to intensity 0.2 and reaches 1 at 0.7; lamp and gate lights need it above
        // 0.08.
        double glow = PixelScene.clamp01((intensity - 0.2d) * 2);
        // Flooring here means the blit and every screen conversion below use whole rows, keeping
        // the pixel art aligned.
        int scrollRow = (int) Math.floor(this.scroll);
        this.scrollY = scrollRow;
        // Upright: one map row per screen row starting at scrollRow; rows above and below the map
        // get two different fill colors.
        if (!this.flipped) {
            int height = fb.height;
            for (int row = 0; row < height; row++) {
                int mapRow = scrollRow + row;
                if (mapRow >= 0 && mapRow < 2720) {
                    int width = fb.width;
                    int start = mapRow * 216;
                    // Copies at most 216 pixels, the map width, into each framebuffer row.
                    ArrayUtils.copyInto(row * width, start, Math.min(216, width) + start, this.paletteBuffer, fb.pixels);
                } else {
                    int fill = palette.mapColor(mapRow < 0 ? 4160060 : 3046572, 1.0d);
                    int width = fb.width;
                    for (int col = 0; col < width; col++) {
                        fb.pixels[fb.width * row + col] = fill;
                    }
                }
            }
        } else {
            // Flipped: each screen pixel looks up its map pixel through pixelIndex, and pixels off
            // the map (index -1) get the fill color.
            int fill = palette.mapColor(3046572, 1.0d);
            int height = fb.height;
            for (int row = 0; row < height; row++) {
                int width = fb.width;
                for (int col = 0; col < width; col++) {
                    int index = pixelIndex(col, row, scrollRow);
                    fb.pixels[fb.width * row + col] = index >= 0 ? this.paletteBuffer[index] : fill;
                }
            }
        }
        SceneContext ctx = new SceneContext(fb, palette, t, glow, intensity, this.noiseA);
        double scrollNow = this.scrollY;
        PixelCanvas scratch = this.scratchCanvas;
        if (scratch.width != fb.width || scratch.height != fb.height) {
            this.scratchCanvas = new PixelCanvas(fb.width, fb.height, 2);
        }
        // Skipped until rebuildFrame has filled tileTypes, which both passes read.
        if (this.tileTypes.length == 587520) {
            int width = fb.width;
            // glints on the water, one candidate per 9x6 cell
            for (int row = 0; row < fb.height; row += 6) {
                // Cells are aligned to map positions (scrollRow rounded down to a multiple of 9 or
                // 6) and drawn back at the remainder offset, so glints move with the water instead
                // of staying fixed on screen.
                for (int col = 0; col < width; col += 9) {
                    boolean flipped = this.flipped;
                    int cellX = col + (flipped ? scrollRow / 9 * 9 : 0);
                    int cellY = row + (flipped ? 0 : scrollRow / 6 * 6);
                    double seed = PixelScene.gridNoise(cellX / 9 + 11, cellY / 6);
                    // Only cells whose seed is above 0.55 get a glint, and it is drawn only when
                    // both its first and fourth pixel are water or river.
                    if (seed > 0.55d) {
                        double wave = WaveMath.cyclePhase(seed, 7, Easing.phaseShift(seed, 0.3d, 0.25d, t), 1.0d);
                        int x = WaveMath.scaledOffset(wave, 4, col + (int) (9 * seed)) - (flipped ? scrollRow % 9 : 0);
                        int y = row + 3 - (flipped ? 0 : scrollRow % 6);
                        int leftIndex = pixelIndex(x, y, scrollRow);
                        int rightIndex = pixelIndex(x + 3, y, scrollRow);
                        if (leftIndex >= 0 && rightIndex >= 0) {
                            byte[] types = this.tileTypes;
                            if (types[leftIndex] != 0 && types[rightIndex] != 0) {
                                // Brightness follows sin(πw) over each cycle, so a glint fades in
                                // and out; river glints are fainter (0.35 vs 0.42), and seeds
                                // above 0.85 give 4 px instead of 3.
                                double alpha = Math.sin(wave * 3.141592653589793d) * (this.tileTypes[leftIndex] == 2 ? 0.35d : 0.42d);
                                int length = seed > 0.85d ? 4 : 3;
                                for (int k = 0; k < length; k++) {
                                    fb.blendPixel(alpha, x + k, y, 15267583);
                                }
                            }
                        }
                    }
                }
            }
            // shoreline foam
            double reach = (Math.sin(0.9d * t) * 0.5d + 0.5d) * 2.4d + 2.2d;
            // reach pulses between 2.2 and 4.6 with sin(0.9t); a water pixel gets dithered foam
            // when its stored edge distance plus 0.5 lies between 2.2 and reach. Example: distance
            // 3 gives 3.5, shown only while reach is at least 3.5.
            for (int row = 0; row < fb.height; row++) {
                for (int col = 0; col < width; col++) {
                    int index = pixelIndex(col, row, scrollRow);
                    if (index >= 0 && this.tileTypes[index] == 1) {
                        double depth = this.tileHeights[index] + 0.5d;
                        if (2.2d <= depth && depth <= reach && PixelScene.passesDither(0.5d, col, row + scrollRow)) {
                            fb.blendPixel(0.5d, col, row, 16055295);
                        }
                    }
                }
            }
        }
        double rangeStart;
        double rangeEdge;
        double margin;
        // Visible range of plan y for culling. Flipped, screen x 0..width covers plan y from 2719
        // − scroll − width to 2719 − scroll, widened by 60 below and 70 above; upright it runs
        // from scroll − 70 to scroll + height + 60.
        if (this.flipped) {
            double last = 2719;
            rangeStart = last - (scrollNow + fb.width) - 60;
            rangeEdge = last - scrollNow;
            margin = 70;
        } else {
            rangeStart = scrollNow - 70;
            rangeEdge = scrollNow + fb.height;
            margin = 60;
        }
        double rangeEnd = rangeEdge + margin;
        // depth-sorted draw list of (depth, task)
        ArrayList drawList = new ArrayList();
        // Entries pair a depth (plan y upright, plan x flipped) with a draw task; after sorting
        // with QuestComparator the tasks run in list order, so later entries paint over earlier
        // ones. Trees and edge items get 30 px of extra range.
        double treeEnd = rangeEnd + 30;
        for (TradeRowKt item : (ArrayList<TradeRowKt>) filterByRange(this.trees, new StripeStyle(9), rangeStart, treeEnd)) {
            Double depth = depthOf(item.x, item.y);
            drawList.add(new Pair2(depth, new StationAction(this, ctx, item, scrollNow, 0)));
        }
        // Edge items are drawn live only in the flipped view, because the upright view has them
        // baked into the map by rebuildFrame.
        if (this.flipped) {
            for (TradeRowKt item : (ArrayList<TradeRowKt>) filterByRange(this.houses, new StripeStyle(9), rangeStart, treeEnd)) {
                Double depth = depthOf(item.x, item.y);
                drawList.add(new Pair2(depth, new StationAction(this, ctx, item, scrollNow, 1)));
            }
        }
        // birds and flowers are not sorted, so each is range-checked on its own rather than
        // through filterByRange.
        for (double[] bird : (ArrayList<double[]>) this.birds) {
            double y = bird[1];
            if (rangeStart <= y && y <= rangeEnd) {
                Double depth = depthOf(bird[0], y);
                drawList.add(new Pair2(depth, new ShapeTask(fb, palette, this, t, bird)));
            }
        }
        for (double[] flower : (ArrayList<double[]>) this.flowers) {
            double y = flower[1];
            if (rangeStart <= y && y <= rangeEnd) {
                Double depth = depthOf(flower[0], y);
                drawList.add(new Pair2(depth, new RiteAction(fb, palette, this, flower, 3)));
            }
        }
        for (Place place : (List<Place>) this.places) {
            double labelMargin = 40;
            double labelY = place.labelY;
            // Places use a 40 px margin on both ends of the range.
            if (rangeStart - labelMargin <= labelY && labelY <= labelMargin + rangeEnd) {
                Double depth = depthOf(place.labelX, labelY);
                drawList.add(new Pair2(depth, new MapTileRenderer(this, ctx, place, t, dayTime, scrollNow)));
            }
        }
        double signEnd = rangeEnd + 20;
        for (Artifact sign : (ArrayList<Artifact>) filterByRange(this.signs, new StripeStyle(8), rangeStart, signEnd)) {
            Double depth = depthOf(sign.x, sign.y);
            drawList.add(new Pair2(depth, new RiteAction(this, sign, fb, ctx, 4)));
        }
        // Each figure wanders around its base: kind 2 by up to 14 across and 6 along, others by 6
        // and 2.5. A figure whose current spot is not land is skipped, and its facing follows the
        // cosine of the same phase that moves it.
        for (ChartSection critter : (ArrayList<ChartSection>) this.decorations) {
            int kind = critter.kind;
            double range = kind == 2 ? 14.0d : 6.0d;
            double sway = kind == 2 ? 6.0d : 2.5d;
            double baseX = critter.x;
            double phaseT = 0.13d * t;
            double x = WaveMath.sinScaleAdd(phaseT, critter.seed, range, baseX);
            double baseY = critter.y;
            double y = Math.cos(critter.seed * 1.7d + 0.11d * t) * sway + baseY;
            if (rangeStart <= y && y <= rangeEnd) {
                if (terrainKindAt(x, y) != 0) {
                    continue;
                }
                int facing = Math.cos(phaseT + critter.seed) >= 0.0d ? 1 : -1;
                int screenX = PixelScene.roundToInt(toScreenX(x, y));
                int screenY = PixelScene.roundToInt(toScreenY(x, y));
                Double depth = depthOf(x, y);
                drawList.add(new Pair2(depth, new FigureDrawTask(critter.kind, ctx, screenX, screenY, t, critter.seed, facing)));
            }
        }
        for (Constants walker : (ArrayList<Constants>) this.ripples) {
            // index = start + amplitude × sin(speed × t / amplitude + seed), clamped to the route;
            // dividing by amplitude makes the top speed along the route equal to speed for every
            // walker. Example: start 400, amplitude 30 and angle π/2 give index 430.
            double angle = walker.speed * t / walker.amplitude + walker.seed;
            double start = walker.start;
            int index = (int) UiUtilsKt.coerceDouble(Math.sin(angle) * walker.amplitude + start, 0.0d, this.routeX.length - 1.0d);
            double pathX = this.routeX[index];
            // Even seeds walk 2 px right of the route line, odd seeds 2 px left.
            double x = pathX + (walker.seed % 2 == 0 ? 2.0d : -2.0d);
            double y = this.routeY[index];
            if (rangeStart <= y && y <= rangeEnd) {
                if (terrainKindAt(pathX, y) != 0) {
                    continue;
                }
                int zone = zoneAt((int) this.routeX[index], (int) y);
                // Color set picked by zone: one for zone 0, one for zone 3 and a shared one for
                // zones 1 and 2.
                int[] colors = zone != 0
                        ? zone != 3 ? new int[]{5929640, 11029050, 4885082, 15259832}
                        : new int[]{15238202, 3115610, 14172206, 15909946, 6961818}
                        : new int[]{2767454, 15261904, 9058890, 4876890};
                int next = Math.min(this.routeX.length - 1, index + 1);
                double forward = toScreenX(this.routeX[next], this.routeY[next]) - toScreenX(this.routeX[index], this.routeY[index]);
                // cos(angle) carries the sign of the walker's motion along the route and forward
                // is the screen x change toward higher indices, so their product gives the screen
                // facing.
                int facing = Math.cos(angle) * forward >= 0.0d ? 1 : -1;
                int screenX = PixelScene.roundToInt(toScreenX(x, y));
                int screenY = PixelScene.roundToInt(toScreenY(x, y));
                Double depth = depthOf(x, y);
                drawList.add(new Pair2(depth, new LanternDrawTask(ctx, screenX, screenY, colors, walker, zone, t, facing)));
            }
        }
        // Items on plan row 1662: flipped, segments every 4 px across the 216 columns with columns
        // 84 to 132 left open, each at depth x + 3; upright, one RecordSheetAction at depth
        // 1661.5.
        if (rangeStart <= 1662.0d && 1662.0d <= rangeEnd) {
            if (this.flipped) {
                int screenX = PixelScene.roundToInt(toScreenX(0.0d, 1662.0d));
                for (int x = 0; x < 216; x += 4) {
                    if (84 <= x && x < 133) {
                        continue;
                    }
                    Double depth = x + 3.0d;
                    drawList.add(new Pair2(depth, new ScenePropDrawTask(ctx, x, screenX, 0)));
                }
            } else {
                Double depth = 1661.5d;
                drawList.add(new Pair2(depth, new RecordSheetAction(this, ctx, scrollNow)));
            }
        }
        double walkerProgress = stopProgress(t);
        // lamp posts along the path, lit up to the walker
        for (int lamp = 30; lamp < this.routeX.length; lamp += 52) {
            // Lamp posts stand every 52 route pixels from index 30 on alternating sides: index 30
            // gives 30 / 52 = 0 and sits 7 px left, index 82 gives 1 and sits 7 px right. Only
            // lamps at or behind the walker, with both lamp and route point on land, are drawn.
            double side = lamp / 52 % 2 == 0 ? -7.0d : 7.0d;
            double x = this.routeX[lamp] + side;
            double y = this.routeY[lamp];
            if (rangeStart <= y && y <= rangeEnd && terrainKindAt(x, y) == 0 && (terrainKindAt(this.routeX[lamp], this.routeY[lamp]) == 0 && lamp <= walkerProgress)) {
                int screenX = PixelScene.roundToInt(toScreenX(x, y));
                int screenY = PixelScene.roundToInt(toScreenY(x, y));
                Double depth = depthOf(x, y);
                drawList.add(new Pair2(depth, new ScenePropDrawTask(ctx, screenX, screenY, 1)));
            }
        }
        // Rail row 1962. Flipped: three cars 15 px apart, moving only when station "kranth" has
        // progress of at least 0.999; headY = 20t mod 286 − 50 loops from −50 to 236, otherwise
        // the cars rest at 150, and their y is already a screen y. Upright: one ActorDrawTask at
        // depth 1963.
        if (rangeStart <= 1962.0d && 1962.0d <= rangeEnd) {
            if (this.flipped) {
                int screenX = PixelScene.roundToInt(toScreenX(0.0d, 1962.0d));
                boolean running = progressFor(t, "kranth") >= 0.999d;
                double headY;
                if (running) {
                    headY = t * 20.0d % 286 - 50;
                } else {
                    headY = 150.0d;
                }
                int[] carColors = {3115642, 15259840, 15259840};
                for (int car = 0; car < 3; car++) {
                    int carY = PixelScene.roundToInt(headY - car * 15);
                    int color = carColors[car];
                    Double depth = carY + 0.5d;
                    drawList.add(new Pair2(depth, new LanternDrawTask(ctx, screenX, carY, color, car)));
                }
                // Six puffs rise behind the lead car only while it runs; they are blended straight
                // onto the canvas, not queued, so anything from the list drawn later covers them.
                if (running) {
                    for (int puff = 0; puff < 6; puff++) {
                        double rise = WaveMath.cyclePhase(puff, 0.6d, t * 2.4d, 4.0d);
                        double spacing = 6;
                        ctx.canvas.blendPlot(2.5d * rise + screenX, headY - spacing - spacing * rise, 0.55d - rise * 0.12d, 16777215);
                    }
                }
            } else {
                Double depth = 1963.0d;
                drawList.add(new Pair2(depth, new ActorDrawTask(this, ctx, t, scrollNow, 0)));
            }
        }
        // A prop at plan point (108, 656), then two gate posts at x 88 and 128 on row 668, placed
        // on row 676 in the flipped view while depth still uses 668.
        if (rangeStart <= 650.0d && 650.0d <= rangeEnd) {
            int screenX = PixelScene.roundToInt(toScreenX(108.0d, 656.0d));
            int screenY = PixelScene.roundToInt(toScreenY(108.0d, 656.0d));
            Double depth = depthOf(108.0d, 656.0d);
            drawList.add(new Pair2(depth, new ScenePropDrawTask(ctx, screenX, screenY, 2)));
        }
        int[] gatePosts = {88, 128};
        for (int i = 0; i < 2; i++) {
            int post = gatePosts[i];
            if (rangeStart <= 668.0d && 668.0d <= rangeEnd) {
                double x = post;
                int screenX = PixelScene.roundToInt(toScreenX(x, this.flipped ? 676.0d : 668.0d));
                int screenY = PixelScene.roundToInt(toScreenY(x, this.flipped ? 676.0d : 668.0d));
                Double depth = depthOf(x, 668.0d);
                drawList.add(new Pair2(depth, new MapRenderTask(this, ctx, screenX, screenY)));
            }
        }
        // The walker stands on the route point at its integer progress; on water it is left out
        // here and drawVehicle draws it seated on the boat instead.
        int walkerIndex = UiUtilsKt.coerceInt((int) walkerProgress, 0, this.routeX.length - 1);
        double walkerX = this.routeX[walkerIndex];
        double walkerY = this.routeY[walkerIndex];
        boolean onWater = terrainKindAt(walkerX, walkerY) == 1;
        if (rangeStart <= walkerY && walkerY <= rangeEnd && !onWater) {
            double screenX = toScreenX(walkerX, walkerY);
            double screenY = toScreenY(walkerX, walkerY);
            // Adding 0.4 keeps the walker from tying with scenery at the same depth.
            Double depth = depthOf(walkerX, walkerY) + 0.4d;
            drawList.add(new Pair2(depth, new BallDrawTask(this, ctx, screenX, screenY, t, walkerProgress, 0)));
        }
        // The follower trails 9 route pixels behind the walker, clamped to index 0.
        int followerIndex = UiUtilsKt.coerceInt((int) (walkerProgress - 9), 0, this.routeX.length - 1);
        // The offset grows from 4 to 12 px with overall saved progress. Upright the follower goes
        // right of the route while x + offset + 7 stays below 208, else left: x 100 and overall
        // 0.5 give offset 8, 115 < 208, so screenX = 106 + 6.4 = 112.4.
        double followerOffset = PixelScene.clamp01(this.save.overall) * 8.0d + 4.0d;
        if (!onWater) {
            double y = this.routeY[followerIndex];
            if (rangeStart <= y && y <= rangeEnd && terrainKindAt(this.routeX[followerIndex], y) == 0) {
                double screenX;
                double screenY;
                if (this.flipped) {
                    screenX = toScreenX(this.routeX[followerIndex], this.routeY[followerIndex]);
                    screenY = toScreenY(this.routeX[followerIndex], this.routeY[followerIndex]) + 5;
                } else {
                    double x = this.routeX[followerIndex];
                    screenX = x + followerOffset + 7 < 208.0d ? followerOffset * 0.8d + (x + 6) : x - 6 - followerOffset * 0.8d;
                    screenY = this.routeY[followerIndex] - scrollNow + 2;
                }
                // Upright depth is the follower's route y minus 2; flipped it is its plan x plus
                // 5.
                Double depth = this.flipped ? depthOf(this.routeX[followerIndex], this.routeY[followerIndex]) + 5 : this.routeY[followerIndex] - 2.0d;
                drawList.add(new Pair2(depth, new BallDrawTask(this, ctx, screenX, screenY, t, walkerProgress, 1)));
            }
        }
        // Sorting is skipped for zero or one entry; each task is a Function0 invoked in list
        // order.
        if (drawList.size() > 1) {
            CollectionsKt.sortWith(drawList, new QuestComparator(25));
        }
        for (Object entry : drawList) {
            ((Function0) ((Pair2) entry).second).invoke();
        }
        // The boat, fish and swimmers are drawn after the list, over all scenery.
        drawVehicle(ctx, t, walkerProgress, onWater, walkerY);
        if (glow > 0.08d) {
            for (int lamp = 30; lamp < this.routeX.length; lamp += 52) {
                double side = lamp / 52 % 2 == 0 ? -7.0d : 7.0d;
                double x = this.routeX[lamp] + side;
                double y = this.routeY[lamp];
                if (rangeStart <= y && y <= rangeEnd && lamp <= walkerProgress && terrainKindAt(x, y) == 0 && terrainKindAt(this.routeX[lamp], y) == 0) {
                    int screenX = PixelScene.roundToInt(toScreenX(x, y));
                    int screenY = PixelScene.roundToInt(toScreenY(x, y));
                    // Lamp halos take their strength from ctx.temperature rather than glow and are
                    // skipped below 0.08, while the gate lights below use glow.
                    double lampGlow = ctx.temperature;
                    if (!(lampGlow < 0.08d)) {
                        double glowX = screenX + 2.0d;
                        double glowY = screenY;
                        TaskScreenKt.drawGlowEllipse(glowX, glowY + 1.0d, 11.0d, 6.0d, lampGlow * 0.42d, 16758874, ctx.canvas);
                        ctx.canvas.glow(glowX, glowY - 6.5d, 4.5d, lampGlow * 0.5d, 16761962);
                    }
                }
            }
            int[] litPosts = {88, 128};
            for (int i = 0; i < 2; i++) {
                int post = litPosts[i];
                if (rangeStart <= 668.0d && 668.0d <= rangeEnd) {
                    double y;
                    if (this.flipped) {
                        y = 676.0d;
                    } else {
                        y = 668.0d;
                    }
                    double x = post;
                    ctx.canvas.glow(toScreenX(x, y) + 0.5d, toScreenY(x, y) - 7, 5.0d, glow * 0.5d, 16761962);
                }
            }
        }
        for (Place place : (List<Place>) this.places) {
            double labelMargin = 40;
            double labelY = place.labelY;
            // Only the "door" place gets lights, round(progress × 10) of them, so progress 0.46
            // gives 5; upright they form a row 4 px apart, flipped a vertical zigzag 2 px apart.
            if (rangeStart - labelMargin <= labelY && labelY <= rangeEnd + labelMargin && place.key.equals("door")) {
                double phase = ctx.phase;
                double y = place.labelY;
                double x = place.labelX;
                if (this.flipped) {
                    int screenX = PixelScene.roundToInt(toScreenX(x, y));
                    int screenY = PixelScene.roundToInt(toScreenY(x, y));
                    double doorProgress = progressFor(t, "door");
                    int lights = PixelScene.roundToInt(PixelScene.clamp01(doorProgress) * 10);
                    for (int i = 0; i < lights; i++) {
                        int shift = i % 2 * 2;
                        ctx.canvas.glow(screenX - 1.0d + shift, screenY - 9.0d + i * 2 - 24.5d, 3.5d, phase * 0.4d + 0.4d, 16752704);
                    }
                } else {
                    int screenX = PixelScene.roundToInt(x);
                    int screenY = PixelScene.roundToInt(y - scrollNow);
                    double doorProgress = progressFor(t, "door");
                    int lights = PixelScene.roundToInt(PixelScene.clamp01(doorProgress) * 10);
                    for (int i = 0; i < lights; i++) {
                        ctx.canvas.glow(screenX - 18.0d + i * 4, screenY - 32.5d, 4.0d, phase * 0.4d + 0.45d, 16752704);
                    }
                }
            }
        }
        // Second pass over visible signs for lights drawn on top: a light pool where the sign's
        // noise tops 0.3, and a sparkle only for kind 1 (to the right) or kind 2 (to the left),
        // with width and height from per-seed noise.
        for (Artifact sign : (ArrayList<Artifact>) filterByRange(this.signs, new StripeStyle(10), rangeStart, signEnd)) {
            int screenX = PixelScene.roundToInt(toScreenX(sign.x, sign.y));
            int screenY = PixelScene.roundToInt(toScreenY(sign.x, sign.y));
            if (PixelScene.gridNoise(sign.seed, 4) > 0.3d) {
                SpriteDraw.drawLightPool(ctx, screenX - 2.0d, screenY + 5.0d, 10.0d, 16758874, 0.8d);
            }
            int kind = sign.kind;
            int seed = sign.seed;
            int height = (int) (PixelScene.gridNoise(seed, 3) * 2.0d) + 7;
            int width = (int) (5 * PixelScene.gridNoise(seed, 1)) + 11;
            double markX;
            if (kind != 1) {
                if (kind != 2) {
                    continue;
                }
                markX = screenX - width / 4;
            } else {
                markX = width / 4 + screenX;
            }
            SpriteDraw.drawSparkle(ctx, markX + 1.0d, screenY - height - 10.0d, 5);
        }
        // The backdrop goes last, over all figures, with the sky intensity as its phase.
        drawBackdrop(ctx, t, scrollNow, intensity);
    }

    @Override
    public final void setWidth(double width) {
    }

    @Override
    public final void addArc(double x, double y, double t) {
    }

    @Override
    public final void addCurve(double x, double y, double t) {
    }

    @Override
    public final void setAlpha(double alpha) {
    }

    /**
     * Label anchor of a place in map space without scroll: upright {labelX, labelY − width},
     * flipped {2719 − labelY, labelX − width}; null for an unknown key.
     */
    public final double[] getPlaceBounds(String key) {
        Place place = (Place) this.placesByKey.get(key);
        double[] bounds;
        if (place != null) {
            double x = place.labelX;
            double y = place.labelY;
            bounds = this.flipped ? new double[]{2719 - y, x - labelWidth(key)} : new double[]{x, y - labelWidth(key)};
        } else {
            bounds = null;
        }
        return bounds;
    }

    /**
     * Depth is the plan coordinate that becomes screen y in each view, so ordering by it matches
     * screen rows.
     */
    public final double depthOf(double x, double y) {
        return !this.flipped ? y : x;
    }

    /**
     * Draws one scenery item from a cached sprite: the first draw bakes its shrub, hill or wave
     * into an offscreen buffer, and later draws copy that buffer with a ground shadow and a wind
     * lean.
     */
    public final void drawObject(SceneContext ctx, TradeRowKt item) {
        int cachedDay = this.cachedDayIndex;
        Palette2 palette = ctx.palette;
        int day = palette.getIntensity();
        HashMap cache = this.spriteCacheByKey;
        // Cached sprites hold palette-mapped colors, so any change of palette intensity empties
        // the cache.
        if (cachedDay != day) {
            cache.clear();
            this.cachedDayIndex = palette.getIntensity();
        }
        double planX = item.x;
        double planY = item.y;
        double screenY = toScreenY(planX, planY);
        double screenX = toScreenX(planX, planY);
        int key = item.key;
        IslandEngine sprite = (IslandEngine) cache.get(key);
        double fallbackRadius = 20.0d;
        Shrub shrub = item.shrub;
        Hill hill = item.hill;
        double size = item.size;
        Wave wave = item.wave;
        if (sprite == null) {
            Triple dims;
            if (shrub != null) {
                double pad = 10;
                // Sprite sizes: shrub 2.9 × size + 10 wide by 2.3 × size + crownOffset + 10 high,
                // hill twice its width + 10 by its height + 8, otherwise 64 by wave radius (or 20)
                // + 30. Example: size 10 with crownOffset 3 gives 39 by 36.
                dims = new Triple((int) (2.9d * size + pad), (int) (2.3d * size + shrub.crownOffset + pad), 0);
            } else if (hill != null) {
                dims = new Triple((int) (hill.width * 2 + 10), (int) (hill.height + 8), 0);
            } else {
                dims = new Triple(64, (int) ((wave != null ? wave.radius : 20.0d) + 30), 0);
            }
            int width = ((Number) dims.first).intValue();
            int height = ((Number) dims.second).intValue();
            int lift = ((Number) dims.third).intValue();
            int area = width * height;
            int[] buffer = new int[area];
            for (int i = 0; i < area; i++) {
                // -1 marks an empty sprite pixel, which the copy loop below leaves out.
                buffer[i] = -1;
            }
            PixelCanvas spriteCanvas = new PixelCanvas(buffer, width, height);
            // The origin is the sprite's bottom center, 4 rows above its bottom edge, since lift
            // is 0 in every case here.
            int originX = width / 2;
            int originY = height - 4 + lift;
            SceneContext spriteCtx = new SceneContext(spriteCanvas, palette, 0.0d, 0.0d, 0.0d, this.noiseB);
            if (shrub != null) {
                double oldX = shrub.centerX;
                double oldY = shrub.groundY;
                // Shrub and hill objects keep their world positions, so they are moved to the
                // sprite origin for baking and restored afterwards; without the restore their
                // later drawing would use sprite coordinates.
                shrub.centerX = originX;
                shrub.groundY = originY;
                shrub.drawTrunk(spriteCanvas, palette);
                shrub.drawLeaves(spriteCanvas, palette, this.noiseB, 0.0d);
                shrub.centerX = oldX;
                shrub.groundY = oldY;
            }
            if (hill != null) {
                double oldX = hill.x;
                double oldY = hill.y;
                hill.x = originX;
                hill.y = originY;
                hill.draw(spriteCanvas, palette, this.noiseB, 0.0d);
                hill.x = oldX;
                hill.y = oldY;
            }
            if (wave != null) {
                wave.drawWave(spriteCtx, false, originX, originY);
            }
            sprite = new IslandEngine(width, height, originX, originY, buffer);
            cache.put(key, sprite);
        }
        if (shrub != null) {
            TaskScreenKt.drawShadow(ctx.canvas, size * 0.45d + screenX, size * 0.1d + screenY, size * 0.85d, size * 0.42d, 0.24d);
        } else if (hill != null) {
            TaskScreenKt.drawShadow(ctx.canvas, size * 0.5d + screenX, screenY + 1, size * 0.8d, size * 0.32d, 0.24d);
        } else {
            double shadowX = (wave != null ? wave.radius : 20.0d) * 0.45d + screenX;
            double shadowY = screenY + 1.0d;
            double shadowWidth = (wave != null ? wave.radius : fallbackRadius) * 0.35d;
            TaskScreenKt.drawShadow(ctx.canvas, shadowX, shadowY, shadowWidth, 3.0d, 0.22d);
        }
        double sway = this.noiseA.sample(screenX, screenY, ctx.time);
        // The lean is the wind sample times the wind strength at this time, clamped to ±2.2 px and
        // scaled 1.5× for wave items.
        double bend = PixelScene.clamp(this.noiseA.scaleAt(ctx.time) * sway, -2.2d, 2.2d) * (wave != null ? 1.5d : 1.0d);
        int left = PixelScene.roundToInt(screenX) - sprite.originX;
        int bottom = sprite.originY;
        // Places the sprite so its origin lands on the item's rounded screen point.
        int top = PixelScene.roundToInt(screenY) - bottom;
        PixelCanvas canvas = ctx.canvas;
        int canvasWidth = canvas.width;
        for (int row = 0; row < sprite.height; row++) {
            int y = top + row;
            if (y >= 0 && y < canvas.height) {
                // Rows above 30 % of the origin height shift in proportion: the top row (fraction
                // 1) moves by the full bend, rows below the origin not at all. Example: bend 2 at
                // fraction 0.65 gives round(0.35 × 2 / 0.7) = 1.
                double heightFraction = (double) (bottom - row) / bottom;
                // upper part of the sprite leans with the wind
                int shift = heightFraction > 0.3d ? PixelScene.roundToInt((heightFraction - 0.3d) * bend / 0.7d) : 0;
                int spriteWidth = sprite.width;
                int rowStart = row * spriteWidth;
                int canvasRow = y * canvasWidth;
                for (int col = 0; col < spriteWidth; col++) {
                    int color = sprite.buffer[rowStart + col];
                    if (color != -1) {
                        int x = left + col + shift;
                        if (x >= 0 && x < canvasWidth) {
                            canvas.pixels[x + canvasRow] = color;
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the boat on lane x 122 with wake, shadow, hull, cabin and lit windows, then a jumping
     * fish and five swimmers. When boarded, the walker rides the boat at boatY; otherwise the
     * boat's position depends on station "apply".
     */
    public final void drawVehicle(SceneContext ctx, double t, double stopProgress, boolean boarded, double boatY) {
        SnowStation apply = this.save.findStationByName("apply");
        boolean applyDone;
        // The station counts as done when its status is "done" or its progress reaches 0.999; a
        // missing station reads as status "ahead" with progress 0.
        if (!(apply != null ? apply.status : "ahead").equals("done")) {
            SnowStation applyAgain = this.save.findStationByName("apply");
            applyDone = (applyAgain != null ? applyAgain.p : 0.0d) >= 0.999d;
        } else {
            applyDone = true;
        }
        boolean headingUp;
        boolean sailing;
        if (boarded) {
            headingUp = true;
            sailing = true;
        } else if (applyDone) {
            // ferry shuttles back and forth once the station is done
            double cycle = t * 0.03d % 2.0d;
            // cycle runs from 0 to 2 every 2 / 0.03 ≈ 66.7 time units, and folding the second half
            // back gives a there-and-back path eased at both ends; cycle 1.5 folds to 0.5.
            double eased = PixelScene.smoothstep(!(cycle < 1.0d) ? 2 - cycle : cycle);
            // The boat travels between rows 892 and 748, counts as sailing except within 2 % of
            // either end, and heads up during the first half of the cycle.
            boatY = PixelScene.lerp(892.0d, 748.0d, eased);
            sailing = 0.02d <= eased && eased <= 0.98d;
            headingUp = cycle < 1.0d;
        } else {
            sailing = false;
            boatY = 892.0d;
            headingUp = true;
        }
        double screenX = toScreenX(122.0d, boatY);
        double screenY = toScreenY(122.0d, boatY);
        // The boat is drawn only within 30 px beyond the canvas on every side.
        if (screenX > -30.0d) {
            PixelCanvas bounds = ctx.canvas;
            if (screenX < bounds.width + 30 && screenY > -30.0d && screenY < bounds.height + 30) {
                // Flipped hull: 25 columns facing dir, whose top row starts lower for columns more
                // than 8 px toward the bow, so the bow tapers.
                if (this.flipped) {
                    int x = PixelScene.roundToInt(screenX);
                    int y = PixelScene.roundToInt(screenY);
                    int dir = headingUp ? 1 : -1;
                    PixelCanvas canvas = ctx.canvas;
                    if (sailing) {
                        for (int i = 0; i < 16; i++) {
                            double step = i;
                            double wakeX = screenX - (step * 1.5d + 12) * dir;
                            double wakeY = screenY + 2;
                            int side = i % 2 == 0 ? 1 : -1;
                            canvas.blendPlot(wakeX, wakeY + i / 5 * side, 0.5d - step * 0.03d, 15267583);
                        }
                    }
                    TaskScreenKt.drawShadow(canvas, screenX + 2.0d, screenY + 2.0d, 13.0d, 3.0d, 0.18d);
                    for (int col = -12; col < 13; col++) {
                        int bow = col * dir;
                        if (bow > 8) {
                            bow -= 8;
                        } else {
                            bow = 0;
                        }
                        int row = bow / 2 - 2;
                        while (row < 3) {
                            row = Easing.plotAndStep(ctx, row == 2 ? 2767450 : row < 0 ? 16777215 : 15263972, canvas, x + col, y + row, row, 1);
                        }
                    }
                    canvas.fillRect(x - 7, y - 6, 13, 4, ctx.colorOf(16053488));
                    int lastWindow = ScreenComposables.progressionLast(-6, 4, 2);
                    for (int offset = -6; offset <= lastWindow; offset += 2) {
                        int windowX = x + offset;
                        int windowY = y - 5;
                        // litWindowColorWithDefaults returns either a negative value, whose
                        // negation is used as the color directly, or a color that still goes
                        // through colorOf.
                        int lamp = SpriteDraw.litWindowColorWithDefaults(ctx.temperature, 3824250, 4);
                        canvas.setPixel(windowX, windowY, lamp < 0 ? -lamp : ctx.colorOf(lamp));
                    }
                    int cabinX = x - 2 - dir * 3;
                    int cabinY = y - 9;
                    canvas.fillRect(cabinX, cabinY, 3, 3, ctx.colorOf(14172206));
                    canvas.fillRect(cabinX, cabinY, 3, 1, ctx.colorOf(2763306));
                    if (sailing) {
                        SpriteDraw.drawSparkle(ctx, x - dir * 3.0d - 1, y - 10.0d, 4);
                    }
                } else {
                    int x = PixelScene.roundToInt(screenX);
                    int y = PixelScene.roundToInt(screenY);
                    PixelCanvas canvas = ctx.canvas;
                    if (sailing) {
                        for (int i = 0; i < 16; i++) {
                            double trail;
                            if (headingUp) {
                                trail = i * 1.5d + 10;
                            } else {
                                trail = -i * 1.5d - 10;
                            }
                            double spread = 4;
                            double step = i;
                            double widen = step * 0.3d;
                            double wakeY = screenY + trail;
                            double alpha = 0.5d - step * 0.03d;
                            canvas.blendPlot(screenX - spread - widen, wakeY, alpha, 15267071);
                            canvas.blendPlot(screenX + spread + widen, wakeY, alpha, 15267071);
                        }
                    }
                    TaskScreenKt.drawShadow(canvas, screenX + 2.0d, screenY + 1.0d, 7.0d, 12.0d, 0.18d);
                    // Upright hull: 23 rows with half-width 5 within 7 rows of center, narrowing
                    // about 1.1 px per row beyond; row 10 gives round(5 − 3.3) = 2.
                    for (int row = -11; row < 12; row++) {
                        int halfWidth;
                        if (Math.abs(row) > 7) {
                            halfWidth = PixelScene.roundToInt(5.0d - (Math.abs(row) - 7) * 1.1d);
                        } else {
                            halfWidth = 5;
                        }
                        for (int col = -halfWidth; col <= halfWidth; col++) {
                            canvas.setPixel(x + col, y + row,
                                    ctx.colorOf(Math.abs(col) == halfWidth ? 2767450 : col < -2 ? 16777215 : 15263972));
                        }
                    }
                    int leftWindow = x - 3;
                    canvas.fillRect(leftWindow, y - 5, 7, 11, ctx.colorOf(16053488));
                    int lastWindow = ScreenComposables.progressionLast(-4, 4, 2);
                    for (int offset = -4; offset <= lastWindow; offset += 2) {
                        int windowY = y + offset;
                        int leftLamp = SpriteDraw.litWindowColorWithDefaults(ctx.temperature, 3824250, 4);
                        canvas.setPixel(leftWindow, windowY, leftLamp < 0 ? -leftLamp : ctx.colorOf(leftLamp));
                        int rightLamp = SpriteDraw.litWindowColorWithDefaults(ctx.temperature, 3824250, 4);
                        canvas.setPixel(x + 3, windowY, rightLamp < 0 ? -rightLamp : ctx.colorOf(rightLamp));
                    }
                    int cabinX = x - 1;
                    int cabinY = y - 2;
                    canvas.fillRect(cabinX, cabinY, 3, 3, ctx.colorOf(14172206));
                    canvas.fillRect(cabinX, cabinY, 3, 1, ctx.colorOf(2763306));
                    if (sailing) {
                        SpriteDraw.drawSparkle(ctx, x + 0.0d, y - 4.0d, 4);
                    }
                }
                // A boarded walker is drawn seated on the boat, which also drops its ground
                // shadow.
                if (boarded) {
                    double walkerX = screenX - 1;
                    drawWalker(ctx, walkerX, screenY - (this.flipped ? 3 : 1), t, stopProgress, true);
                }
            }
        }
        // a fish jumps somewhere in the lake every 22 seconds
        double lead = 7;
        // Shifting t by 7 and cutting it into 22-unit periods gives a jump number; arc = ((t + 7)
        // mod 22) / 7 lies in 0..1 during the first 7 units of each period, when the fish shows.
        // Example: t 15 gives jump 1 and arc 0.
        double shifted = t + lead;
        double period = 22;
        int jump = (int) Math.floor(shifted / period);
        double arc = shifted % period / lead;
        // The jump spot comes from per-jump noise, and a spot within 22 px of the boat lane moves
        // 44 px right.
        double fishX = PixelScene.gridNoise(jump, 9) * 150 + 30;
        double boatLane = 122;
        if (Math.abs(fishX - boatLane) < 22.0d) {
            fishX += (double) 44;
        }
        double lakeTop = 780;
        double fishY = PixelScene.gridNoise(jump, 10) * 100 + lakeTop;
        double fishScreenX = toScreenX(fishX, fishY);
        double fishScreenY = toScreenY(fishX, fishY);
        if (fishScreenX > -24.0d) {
            PixelCanvas bounds = ctx.canvas;
            if (fishScreenX < bounds.width + 24 && fishScreenY > -24.0d && fishScreenY < bounds.height + 24 && 0.0d <= arc && arc <= 1.0d) {
                double sin = Math.sin(arc * 3.141592653589793d);
                double reach = 9;
                // Half-length is round(9 sin(π arc)), 0 at both ends of the jump and 9 at its top;
                // the body ellipse is 4 rows tall.
                int half = PixelScene.roundToInt(sin * reach);
                for (int dx = -half; dx <= half; dx++) {
                    for (int dy = -2; dy < 2; dy++) {
                        if (!(Math.hypot(dx / (half + 0.5d), dy / 2.5d) > 1.0d)) {
                            int px = PixelScene.roundToInt(fishScreenX) + dx;
                            int py = PixelScene.roundToInt(fishScreenY) + dy;
                            int color = ctx.colorOf(dy < -1 ? 8032424 : dy < 0 ? 4874360 : 3426398);
                            ctx.canvas.setPixel(px, py, color);
                        }
                    }
                }
                for (int dx = -half - 3; dx <= half + 3; dx++) {
                    ctx.canvas.blendPlot(fishScreenX + dx, fishScreenY + 2, sin * 0.5d, 15267583);
                }
                // Drops appear during the middle 40 % of the jump, fanned out by offsets −3 to 3.
                if (0.3d <= arc && arc <= 0.7d) {
                    double splash = (arc - 0.3d) / 0.4d;
                    for (int drop = 0; drop < 7; drop++) {
                        double lift = Oscillator.sineArc(splash, 3.141592653589793d, reach);
                        double spread = 2;
                        int offset = drop - 3;
                        double dropX = Lerp.mulAdd(offset, splash, 1.4d, fishScreenX - spread);
                        double dropY = Lerp.mulAdd(Math.abs(offset), splash, spread, fishScreenY - 3 - lift);
                        ctx.canvas.plot(dropX, dropY, 15267583);
                    }
                }
            }
        }
        // Three swimmers cross the lake: flipped along plan y between 710 and 940, upright along x
        // on rows 760, 815 and 870. Each is skipped near the boat (within 16 across and 20 along)
        // or off water.
        for (int i = 0; i < 3; i++) {
            double index = i;
            double swim = WaveMath.cyclePhase(index, 0.37d, Easing.phaseShift(index, 0.004d, 0.01d, t), 1.0d);
            double x;
            double y;
            int facing;
            if (this.flipped) {
                x = i * 60 + 40.0d;
                int parity = i % 2;
                if (parity == 0) {
                    y = 940 - swim * 230;
                } else {
                    y = 710 + swim * 230;
                }
                facing = parity == 0 ? 1 : -1;
            } else {
                y = index * 55.0d + 760;
                int parity = i % 2;
                facing = parity == 0 ? 1 : -1;
                x = parity == 0 ? swim * 256 + -20 : 236 - swim * 256;
            }
            if ((!(Math.abs(x - boatLane) < 16.0d) || !(Math.abs(y - boatY) < 20.0d)) && terrainKindAt(x, y) == 1) {
                double swimmerX = toScreenX(x, y);
                double swimmerY = toScreenY(x, y);
                if (swimmerX > -24.0d) {
                    PixelCanvas bounds = ctx.canvas;
                    if (swimmerX < bounds.width + 24 && swimmerY > -24.0d && swimmerY < bounds.height + 24) {
                        SpriteDraw.drawSwimmer(ctx, swimmerX, swimmerY, facing, i == 1 ? 14172206 : 6965808, i != 2);
                    }
                }
            }
        }
        // Two swimmers in the cliff water: upright on rows 2420 and 2560, swinging between x 8 and
        // 16 px short of the cliff edge; drawn only where terrainKindAt reports water, and their
        // facing is reversed in the flipped view.
        for (int i = 0; i < 2; i++) {
            double index = i;
            double bob = WaveMath.bobOffset(t * 1.2d, index, 0.6d);
            double x;
            double y;
            if (this.flipped) {
                x = i * 9 + 10.0d;
                y = Math.sin(t * 0.05d + i * 2) * 60 + (i * 120 + 2440);
            } else {
                y = 2420 + index * 140.0d;
                double swing = WaveMath.sinScaleAdd(t * 0.05d, i * 2, 0.5d, 0.5d);
                x = 8 + Math.max(0.0d, cliffHeight(y) - 16) * swing;
            }
            int facing;
            if (Math.cos(0.05d * t + i * 2) > 0.0d) {
                facing = 1;
            } else {
                facing = -1;
            }
            if (terrainKindAt(x, y) == 1) {
                double swimmerX = toScreenX(x, y);
                double swimmerY = toScreenY(x, y) + bob;
                if (swimmerX > -24.0d) {
                    PixelCanvas bounds = ctx.canvas;
                    if (swimmerX < bounds.width + 24 && swimmerY > -24.0d && swimmerY < bounds.height + 24) {
                        if (this.flipped) {
                            facing = -facing;
                        }
                        SpriteDraw.drawSwimmer(ctx, swimmerX, swimmerY, facing, 3836632, i == 0);
                    }
                }
            }
        }
    }

    /**
     * The stations of the world the scene shows (save's stations); empty until a world is restored
     * into the scene.
     */
    public final List getStations() {
        return this.save.stations;
    }

    /**
     * Key of the station the save marks as here, or "home" when there is none or its key is null;
     * every stop lookup in this class goes through it.
     */
    public final String getCurrentKey() {
        SnowStation here = this.save.findHereStation();
        if (here != null) {
            String key = here.key;
            if (key != null) {
                return key;
            }
        }
        return "home";
    }

    /**
     * Draws the walker as a 9-px-wide sprite built from letter rows, with its last row at y;
     * seated it uses a short body and no shadow. It faces the travel direction while walking and
     * turns at intervals when idle, hops after a tap, bobs, blinks, and shows a heart after a tap
     * and thinking dots when idle.
     */
    public final void drawWalker(SceneContext ctx, double x, double y, double t, double stopProgress, boolean seated) {
        Integer stop = (Integer) this.stopIndexByKey.get(getCurrentKey());
        boolean walking = Math.abs((stop != null ? stop.intValue() : 0) - stopProgress) > 0.5d;
        int index = (int) stopProgress;
        double[] xs = this.routeX;
        // Clamping the index to at least 1 keeps the behind point (index − 1) valid; the ahead
        // point is two further on, capped at the route end.
        int clamped = UiUtilsKt.coerceInt(index, 1, xs.length - 1);
        int ahead = Math.min(xs.length - 1, clamped + 2);
        int facing = -1;
        if (walking) {
            double aheadX = xs[ahead];
            double[] ys = this.routeY;
            double screenAhead = toScreenX(aheadX, ys[ahead]);
            int behind = clamped - 1;
            if (screenAhead >= toScreenX(xs[behind], ys[behind])) {
                facing = 1;
            }
        } else if (Math.sin(0.25d * t) > 0.0d) {
            // Idle facing flips with the sign of sin(0.25t), about every 12.6 time units.
            facing = 1;
        }
        double sinceTap = t - this.markedDistance;
        int hop;
        // The hop is a half sine up to 5 px over the 0.5 time units after a tap; 0.25 after the
        // tap gives 5.
        if (0.0d <= sinceTap && sinceTap <= 0.5d) {
            hop = PixelScene.roundToInt(Math.sin(sinceTap / 0.5d * 3.141592653589793d) * 5);
        } else {
            hop = 0;
        }
        boolean stepUp = walking && Math.sin(12 * t) > 0.0d;
        // While walking the whole figure lifts 1 px on half of each sin(12t) cycle; when idle the
        // 8 head rows drop 1 px while sin(2.2t) is above 0.6.
        boolean breathe = !walking && Math.sin(2.2d * t) > 0.6d;
        int left = PixelScene.roundToInt(x);
        int bottom = PixelScene.roundToInt(y) - hop - (stepUp ? 1 : 0);
        if (!seated) {
            TaskScreenKt.drawShadow(ctx.canvas, x + 1, y + 0.5d, 4.0d - hop * 0.3d, 1.5d, 0.28d);
        }
        // Palette letters for the sprite strings; '.' and any letter not in this map stay
        // transparent.
        Map colors = MapUtil.mapOf(new Pair2[]{
                new Pair2('h', ctx.colorOf(1840144)),
                new Pair2('f', ctx.colorOf(8014382)),
                new Pair2('F', ctx.colorOf(6962726)),
                new Pair2('e', ctx.colorOf(1182728)),
                new Pair2('w', ctx.colorOf(16777215)),
                new Pair2('r', ctx.colorOf(13131866)),
                new Pair2('b', ctx.colorOf(2767454)),
                new Pair2('B', ctx.colorOf(1976902)),
                new Pair2('p', ctx.colorOf(15238202)),
                new Pair2('P', ctx.colorOf(12083242)),
                new Pair2('j', ctx.colorOf(3820138)),
                new Pair2('k', ctx.colorOf(16052454))});
        String[] head = {"..hhhhh..", ".hhhhhhh.", "hhhffffhh", "hfffffffh", "fffefffef", "fffwfffwf", ".frffffrf",
                "..fffff.."};
        String[] body = seated ? new String[]{".pbbbbbp.", ".pbbbbBP.", "..bbbbB.."}
                : new String[]{".pbbbbbp.", "fpbbbbBPf", ".PbbbbBP.", "..jj.jj..", "..kk.kk.."};
        String[] stride = {".pbbbbbp.", "fpbbbbBPf", ".PbbbbBP.", "..jj..jj.", ".kk...kk."};
        // The head has 8 rows; the body adds 3 seated, 5 standing, or the 5-row stride frame while
        // lifted.
        String[] rows = (String[]) ArraysKt.plus(head, stepUp ? stride : body);
        // A blink lasts 0.12 / 0.7 ≈ 0.17 time units in every 4 / 0.7 ≈ 5.7 and turns the 'e' and
        // 'w' pixels into 'F'.
        boolean blink = 0.7d * t % 4.0d < 0.12d;
        int length = rows.length;
        PixelCanvas canvas = ctx.canvas;
        for (int row = 0; row < length; row++) {
            int rowLength = rows[row].length();
            for (int col = 0; col < rowLength; col++) {
                char symbol = rows[row].charAt(col);
                if (blink && (symbol == 'e' || symbol == 'w')) {
                    symbol = 'F';
                }
                Integer color = (Integer) colors.get(symbol);
                if (color != null) {
                    int value = color;
                    // Facing left mirrors columns as 8 − col; rows are placed so the last one sits
                    // at bottom.
                    canvas.setPixel(left - 4 + (facing > 0 ? col : 8 - col), (row < 8 ? 1 : 0) * (breathe ? 1 : 0) + (bottom - rows.length + 1 + row),
                            value);
                }
            }
        }
        // The heart shows for 1.6 time units after a tap, starting 20 rows above the feet.
        double sinceMark = t - this.pathMarks[0];
        if (0.0d <= sinceMark && sinceMark <= 1.6d) {
            int heartX = left + 3;
            int heartY = WaveMath.riseOffset(sinceMark, 6, bottom - 20);
            canvas.setPixel(heartX, heartY, 16743066);
            int nextY = WaveMath.plotRawAndStepY(left, 5, canvas, heartY, 16743066, heartY, 1);
            ctx.canvas.fillRect(heartX, nextY, 3, 1, 16743066);
            canvas.setPixel(left + 4, heartY + 2, 16743066);
        }
        if (!walking && !seated) {
            // Idle dots repeat every 3 / 0.33 ≈ 9.1 time units, appearing one by one at cycle 0,
            // 0.3 and 0.6 and vanishing at 1.2.
            double cycle = 0.33d * t % 3.0d;
            if (cycle < 1.2d) {
                for (int dot = 0; dot < 3; dot++) {
                    if (cycle > dot * 0.3d) {
                        canvas.setPixel(dot * 2 + (left + 5), bottom - 19, ctx.colorOf(16052454));
                    }
                }
            }
        }
    }

    /**
     * Walker position as a route index, easing from the hinted start stop to the current station's
     * stop; before the first frame, or when both are equal, it returns the target, and missing
     * keys count as 0.
     */
    public final double stopProgress(double t) {
        Integer stop = (Integer) this.stopIndexByKey.get(getCurrentKey());
        int fromIndex = 0;
        double target = stop != null ? stop.intValue() : 0;
        String hint = this.hintKey;
        Integer hinted;
        // With hintKey null or unknown it falls back to the current station's stop, which makes
        // from equal the target and suppresses any travel.
        if (hint != null && (hinted = (Integer) this.stopIndexByKey.get(hint)) != null || (hinted = (Integer) this.stopIndexByKey.get(getCurrentKey())) != null) {
            fromIndex = hinted;
        }
        double from = fromIndex;
        if (!Double.isNaN(this.firstFrameTime) && from != target) {
            // Travel begins 0.6 after the first frame at 46 route pixels per time unit, lasting at
            // least 0.1; from 100 to 560 gives span 10, arriving 10.6 after the first frame.
            double span = Math.abs(target - from) / 46.0d;
            return PixelScene.lerp(from, target, PixelScene.clamp01((t - this.firstFrameTime - 0.6d) / Math.max(0.1d, span)));
        }
        return target;
    }

    /**
     * Route y at the walker's integer position, clamped to the route.
     */
    public final double routeYAt(double t) {
        int index = UiUtilsKt.coerceInt((int) stopProgress(t), 0, this.routeX.length - 1);
        return this.routeY[index];
    }

    // signed distance to the nearest island; negative inside
    public final double hazardDistance(double x, double y) {
        // Islands are ellipses: y offsets are scaled by 1.25, so a radius r reaches r across and r
        // / 1.25 along y, and a sine term wobbles the edge by up to 1.2 px.
        double nearest = 1.0E9d;
        for (double[] obstacle : this.obstacles) {
            nearest = Math.min(nearest, Math.hypot(x - obstacle[0], (y - obstacle[1]) * 1.25d) - obstacle[2] - Math.sin(0.3d * y + 0.7d * x) * 1.2d);
        }
        return nearest;
    }

    // maps a screen pixel to an index into the 216x2720 map, or -1 outside it
    public final int pixelIndex(int x, int y, int scrollRow) {
        int row;
        // Flipped, screen x picks a map row counted down from 2719 and screen y the map column;
        // scrollRow 100 with x 10 and y 20 gives row 2609, column 20, index 2609 × 216 + 20.
        if (this.flipped) {
            row = 2719 - (scrollRow + x);
            x = y;
        } else {
            row = scrollRow + y;
        }
        return x >= 0 && x < 216 && row >= 0 && row < 2720 ? row * 216 + x : -1;
    }

    /**
     * Bakes the base map for the current stop: generateScenery once, kinds for plazas, rails, path
     * and fixed rectangles, a color for every map pixel from terrain, zone and kind, crater
     * shading, and in the upright view the edge scenery with shadows. Results land in pixels,
     * tileTypes and tileHeights.
     */
    public final void rebuildFrame() {
        if (!this.layoutDone) {
            generateScenery();
        }
        this.pixels = new int[587520];
        if (this.tileTypes.length != 587520) {
            this.tileTypes = new byte[587520];
            this.tileHeights = new byte[587520];
        }
        byte[] kinds = this.tileKinds;
        // Kinds are cleared on every rebuild because the path kinds depend on the current stop.
        Arrays.fill(kinds, 0, kinds.length, (byte) 0);
        Integer stop = (Integer) this.stopIndexByKey.get(getCurrentKey());
        int currentStop;
        if (stop != null) {
            currentStop = stop;
        } else {
            currentStop = 0;
        }
        boolean flipped = this.flipped;
        for (Place place : (List<Place>) this.places) {
            double radius = place.radius;
            if (radius > 0.0d) {
                // Plaza stamp: an ellipse 1.25 × radius long and 0.55 × radius short, with noise
                // shaving up to 8 % off the edge. The long axis runs along map x upright and map y
                // flipped, so it lies horizontal on screen in both views; radius 26 gives
                // half-axes 32.5 and 14.3.
                double reach = radius * 1.25d;
                double centerY = place.labelY;
                int lastRow = (int) (reach + centerY);
                for (int row = (int) (centerY - reach); row <= lastRow; row++) {
                    double placeRadius = place.radius;
                    double stretch = placeRadius * 1.25d;
                    double centerX = place.labelX;
                    int lastCol = (int) (stretch + centerX);
                    for (int col = (int) (centerX - stretch); col <= lastCol; col++) {
                        if (col >= 0 && col < 216 && row >= 0 && row < 2720) {
                            double dx;
                            double dy;
                            if (flipped) {
                                dx = (row - centerY) / stretch;
                                dy = col - centerX;
                            } else {
                                dx = (col - centerX) / stretch;
                                dy = row - centerY;
                            }
                            if (Math.hypot(dx, dy / (placeRadius * 0.55d)) < 1 - PixelScene.gridNoise(col / 2, row / 2) * 0.08d) {
                                kinds[row * 216 + col] = 4;
                            }
                        }
                    }
                }
            }
        }
        // Rows 1960 to 1964 across the full width become rail (kind 5), written before the path so
        // path pixels replace them where the route crosses.
        for (int col = 0; col < 216; col++) {
            for (int offset = -2; offset < 3; offset++) {
                kinds[(offset + 1962) * 216 + col] = 5;
            }
        }
        double[] xs = this.routeX;
        int length = xs.length;
        for (int i = 0; i < length; i++) {
            double px = xs[i];
            double[] ys = this.routeY;
            // Route points on water (kind 1) are skipped; points on the river still lay path.
            if (terrainKindAt(px, ys[i]) != 1) {
                double cx = xs[i];
                double cy = ys[i];
                // Points up to the current stop give kind 2, later ones kind 3, written within 3.2
                // px of the point but never over plaza pixels, while a ring out to 4.4 px becomes
                // border (kind 1) only where nothing was marked. Later points overwrite earlier
                // ones, so the later kind wins where the route passes close to itself.
                int pathKind = i <= currentStop ? 2 : 3;
                double pad = 1;
                int lastRow = (int) (cy + 3.2d + pad);
                for (int row = (int) Math.floor(cy - 3.2d - pad); row <= lastRow; row++) {
                    int lastCol = (int) (cx + 3.2d + pad);
                    for (int col = (int) Math.floor(cx - 3.2d - pad); col <= lastCol; col++) {
                        if (col >= 0 && row >= 0 && col < 216 && row < 2720) {
                            double distance = Math.hypot(col + 0.5d - cx, row + 0.5d - cy);
                            int index = row * 216 + col;
                            if (distance <= 3.2d) {
                                byte existing = kinds[index];
                                if (existing != 4 && existing != 6) {
                                    kinds[index] = (byte) pathKind;
                                }
                            } else if (distance <= 4.4d && kinds[index] == 0) {
                                kinds[index] = 1;
                            }
                        }
                    }
                }
            }
        }
        // The three kind-6 rectangles are written last, over path and rails: rows 1718–1738 by
        // columns 103–113, and columns 104–112 over rows 880–948 and 692–752.
        for (int row = 1718; row < 1739; row++) {
            double halfWidth = 5;
            int lastCol = (int) (108.0d + halfWidth);
            for (int col = (int) (108.0d - halfWidth); col <= lastCol; col++) {
                kinds[row * 216 + col] = 6;
            }
        }
        for (int row = 880; row < 949; row++) {
            for (int col = 104; col < 113; col++) {
                kinds[row * 216 + col] = 6;
            }
        }
        for (int row = 692; row < 753; row++) {
            for (int col = 104; col < 113; col++) {
                kinds[row * 216 + col] = 6;
            }
        }
        // Color pass over every map pixel, sampling terrain at the pixel center (col + 0.5, row +
        // 0.5).
        for (int row = 0; row < 2720; row++) {
            for (int col = 0; col < 216; col++) {
                int index = row * 216 + col;
                double x = col + 0.5d;
                double y = row + 0.5d;
                int zone = zoneAt(col, row);
                int terrain = terrainKindAt(x, y);
                this.tileTypes[index] = (byte) terrain;
                if (terrain == 1) {
                    // The edge distance is capped at 100 so it fits in a signed byte.
                    this.tileHeights[index] = (byte) (int) Math.min(100.0d, distanceToEdge(x, y));
                }
                byte kind = kinds[index];
                int color;
                // Kind 6 coloring: pixels more than 4.4 from x 108 within rows 1718–1738 get one
                // color, otherwise every third row and then every fifth column get seam colors;
                // columns 104 and 112 over water get their own color.
                if (kind == 6) {
                    if (Math.abs(x - 108.0d) > 4.4d && y > 1718.0d && y < 1738.0d) {
                        color = 5914152;
                    } else if (row % 3 == 0) {
                        color = 8018490;
                    } else if (col % 5 == 0) {
                        color = 9070660;
                    } else {
                        color = 10517070;
                    }
                    if ((col == 104 || col == 112) && terrain == 1) {
                        color = 4862496;
                    }
                } else if (terrain == 1) {
                    // Water shades by edge distance: below 2.2, below 5, a dithered blend up to
                    // 11, another dithered blend up to 26, then the deepest shade, with noise
                    // patches where the distance is 26 or more.
                    double depth = distanceToEdge(x, y);
                    if (depth < 2.2d) {
                        color = 15267064;
                    } else if (depth < 5.0d) {
                        color = 8046808;
                    } else if (depth < 11.0d) {
                        if (!PixelScene.passesDither((depth - 5) / 6, col, row)) {
                            color = 6468816;
                        } else {
                            color = 4890820;
                        }
                    } else if (!(depth < 26.0d) || PixelScene.passesDither((depth - 11) / 15, col, row)) {
                        color = 3046572;
                    } else {
                        color = 4890820;
                    }
                    if (depth >= 26.0d && TaskScreenKt.valueNoise(x / 30, y / 14, 77) > 0.62d) {
                        color = 2781858;
                    }
                    // A dashed line marks the boat lane at x 122: every other block of 3 rows,
                    // where the water is deeper than 7, lightened by 28 %.
                    if (Math.abs(x - 122) < 0.8d && row / 3 % 2 == 0 && depth > 7.0d) {
                        color = PixelScene.blendColor(0.28d, color, 16777215);
                    }
                } else if (terrain == 2) {
                    // fromBank is 6 minus the distance to the river's center line, so 0 at the
                    // bank and 6 at the center; thresholds 1.2 and 2.6 make three bands.
                    double fromBank = 6 - Math.abs(y - riverY(x));
                    if (fromBank < 1.2d) {
                        color = 14216432;
                    } else if (fromBank < 2.6d) {
                        color = 6994124;
                    } else {
                        color = 4889788;
                    }
                } else {
                    // edge measures land distance to water: within 9 rows before the lower shore,
                    // within 12 beyond the upper shore, within 9 right of the cliff, and up to 5
                    // inside an island scaled by 1.6; anything else stays 99.
                    double lower = lowerBound(x);
                    double band = 9;
                    double edge = y > lower - band && y <= lowerBound(x) ? lowerBound(x) - y : 99.0d;
                    if (y >= upperBound(x) && y < upperBound(x) + 12) {
                        edge = Math.min(edge, y - upperBound(x));
                    }
                    double cliff = cliffHeight(y);
                    if (x >= cliff && x < cliff + band) {
                        edge = Math.min(edge, x - cliff);
                    }
                    if (y > lowerBound(x) && y < upperBound(x)) {
                        double inside = -hazardDistance(x, y);
                        if (0.0d <= inside && inside <= 5.0d) {
                            edge = Math.min(edge, inside * 1.6d);
                        }
                    }
                    int[] shades = this.biomeColors[zone];
                    double coarse = TaskScreenKt.valueNoise(x / 19, y / 15, zone + 3) * 0.62d;
                    // level mixes coarse and fine noise scaled by 4.2; its floor, clamped to 0..3,
                    // picks a shade, and dithering on the fraction bumps some pixels one shade up,
                    // capped at 4. Example: level 2.3 gives step 2 and shade 3 where the dither at
                    // 0.3 passes.
                    double level = (TaskScreenKt.valueNoise(x / 6.5d, y / 5.5d, 9) * 0.38d + coarse) * 4.2d;
                    int step = UiUtilsKt.coerceInt((int) Math.floor(level), 0, 3);
                    if (PixelScene.passesDither(level - step, col, row)) {
                        step++;
                        color = shades[Math.min(4, step)];
                    } else {
                        color = shades[step];
                    }
                    // Near water: below 1.5 a fixed edge color, then a noise-widened band of
                    // dithered sand starting at 4 px, then a dithered fade back to land over the
                    // next 5 px.
                    if (edge < 9.0d) {
                        if (edge < 1.5d) {
                            color = 13154444;
                        } else {
                            double sandWidth = 4;
                            double scale = 5;
                            if (edge < TaskScreenKt.valueNoise(x / scale, y / scale, 31) * 3 + sandWidth) {
                                if (PixelScene.passesDither(0.3d, col, row)) {
                                    color = 15390888;
                                } else {
                                    color = 14732440;
                                }
                            } else if (!PixelScene.passesDither((edge - sandWidth) / scale, col, row)) {
                                color = 14207120;
                            }
                        }
                    }
                    int[][] forest = this.forestColors;
                    // Kind overlays on land: 1 blends 55 % toward the zone's first forest color, 2
                    // picks trail shades by noise, 3 blends 35 % toward trail[1] where a dither
                    // passes, 4 uses the zone's stone pattern and 5 draws rails and ties.
                    if (kind != 1) {
                        if (kind != 2) {
                            if (kind != 3) {
                                if (kind != 4) {
                                    if (kind == 5) {
                                        // Ties every 4 columns, rail lines on the rows just above
                                        // and below 1962.
                                        int offset = row - 1962;
                                        if (Math.abs(offset) == 1 && col % 1 == 0) {
                                            color = 9079440;
                                        } else if (col % 4 == 0) {
                                            color = 6965808;
                                        } else {
                                            color = PixelScene.blendColor(0.6d, color, 6972504);
                                        }
                                        if (Math.abs(offset) == 1) {
                                            color = 11053232;
                                        }
                                    }
                                } else {
                                    // Stone patterns: zone 0 dithered lines every third row, zone
                                    // 1 courses 5 rows high laid out by wrapIndex, zones 2 and 3
                                    // speckled by noise.
                                    int[] stones = this.ruinColors[zone];
                                    if (zone != 0) {
                                        if (zone != 1) {
                                            if (PixelScene.gridNoise(col, row) > 0.9d) {
                                                color = stones[2];
                                            } else {
                                                double scale = 5;
                                                if (PixelScene.passesDither(TaskScreenKt.valueNoise(x / scale, y / scale, 53), col, row)) {
                                                    color = stones[1];
                                                } else {
                                                    color = stones[0];
                                                }
                                            }
                                        } else {
                                            int course = row / 5;
                                            if (OverlayUtilsKt.wrapIndex(course, 3, col, 7) != 0 && row % 5 != 0) {
                                                if (PixelScene.gridNoise(col / 7, course) > 0.5d) {
                                                    color = stones[1];
                                                } else {
                                                    color = stones[0];
                                                }
                                            } else {
                                                color = stones[2];
                                            }
                                        }
                                    } else if (row % 3 == 0 && PixelScene.passesDither(0.5d, col, row)) {
                                        color = stones[2];
                                    } else {
                                        color = stones[0];
                                    }
                                }
                            } else {
                                int[] trail = forest[zone];
                                double scale = 5;
                                if (PixelScene.passesDither(TaskScreenKt.valueNoise(x / scale, y / scale, 52) * 0.3d + 0.45d, col, row)) {
                                    color = PixelScene.blendColor(0.35d, trail[1], color);
                                }
                            }
                        } else {
                            int[] trail = forest[zone];
                            if (PixelScene.gridNoise(col, row) > 0.93d) {
                                color = trail[0];
                            } else {
                                double scale = 4;
                                if (PixelScene.passesDither(TaskScreenKt.valueNoise(x / scale, y / scale, 51), col, row)) {
                                    color = trail[2];
                                } else {
                                    color = trail[1];
                                }
                            }
                        }
                    } else {
                        color = PixelScene.blendColor(0.55d, color, forest[zone][0]);
                    }
                    // Plain land away from edges gets rare flower speckles where two noise tests
                    // pass, stricter in zone 3, with colors per zone; otherwise a very rare dark
                    // speck.
                    if (kind == 0 && edge >= 9.0d) {
                        double sparse = PixelScene.gridNoise(col * 7 + 3, row * 5 + 1);
                        double bloom = TaskScreenKt.valueNoise(x / 11, y / band, zone + 61);
                        if (bloom > (zone == 3 ? 0.86d : 0.74d) && PixelScene.gridNoise(col / 2, row / 2) > (zone == 3 ? 0.8d : 0.72d)) {
                            double pick = PixelScene.gridNoise(col / 3, row / 3);
                            if (zone != 0) {
                                if (zone != 1) {
                                    if (zone != 2) {
                                        color = pick > 0.5d ? 15226954 : 15900730;
                                    } else if (pick > 0.6d) {
                                        color = 15912778;
                                    } else if (pick > 0.3d) {
                                        color = 16777215;
                                    } else {
                                        color = 15239848;
                                    }
                                } else {
                                    color = pick > 0.5d ? 14207216 : 15917728;
                                }
                            } else if (pick > 0.5d) {
                                color = 16767208;
                            } else {
                                color = 16777215;
                            }
                            if (col + 1 < 216) {
                                PixelScene.passesDither(0.5d, col, row);
                            }
                        } else if (sparse > 0.97d && bloom < 0.3d) {
                            color = PixelScene.blendColor(0.18d, color, 1980958);
                        }
                    }
                }
                this.pixels[index] = color;
            }
        }
        // shaded crater around the "decahedral" place
        Place crater = (Place) this.placesByKey.get("decahedral");
        // Crater shading within ±48 px of place "decahedral", which must be in placesByKey; across
        // and along swap in the flipped view so both axes stay screen-aligned and the lit side
        // matches on screen.
        for (int dy = -48; dy < 49; dy++) {
            for (int dx = -48; dx < 49; dx++) {
                double offsetX = dx;
                int col = (int) (crater.labelX + offsetX);
                double offsetY = dy;
                int row = (int) (crater.labelY + offsetY);
                if (col >= 0 && col < 216 && row >= 0 && row < 2720) {
                    double across;
                    if (flipped) {
                        across = -offsetY;
                    } else {
                        across = offsetX;
                    }
                    double along = flipped ? offsetX : offsetY;
                    double depth = along / 30.0d;
                    double distance = Math.hypot(across / 46.0d, depth);
                    // Only pixels inside the ellipse of 46 across and 30 along are shaded, and
                    // path pixels are left as they are.
                    if (!(distance > 1.0d) && !(along < -38.0d)) {
                        int index = row * 216 + col;
                        byte kind = kinds[index];
                        if (kind != 2 && kind != 3) {
                            // rings splits the crater into three bands from rim to center; a band
                            // fraction below 0.12 on the side facing away from light forms a dark
                            // rim line, otherwise the tint depends on light's sign and grows for
                            // inner bands. Example: distance 0.5 gives rings 1.5, ring 1, strength
                            // 0.13.
                            double rings = (1 - distance) * 3;
                            int ring = (int) Math.floor(rings);
                            double light = -across / 46.0d - depth;
                            boolean rim = rings % 1.0d < 0.12d;
                            int[] pixels = this.pixels;
                            int shaded;
                            if (rim && light < 0.2d) {
                                shaded = PixelScene.blendColor(0.35d, pixels[index], 1980964);
                            } else {
                                int base = pixels[index];
                                int tint = light > 0.0d ? 14215328 : 2771498;
                                double strength = ring * 0.05d + 0.08d;
                                shaded = PixelScene.blendColor(Math.abs(light) * strength, base, tint);
                            }
                            pixels[index] = shaded;
                        }
                    }
                }
            }
        }
        // The map is baked with the fixed dayTime-12 palette, time 0 and a fresh SignalState, so
        // render's mapColor pass can retint it for the time of day.
        Palette2 noonPalette = new Palette2(PixelScene.skyStateAt(12.0d));
        SignalState still = new SignalState();
        SceneContext mapCtx = new SceneContext(new PixelCanvas(this.pixels, 216, 2720), noonPalette, 0.0d, 0.0d, 0.0d, still);
        // Only upright: edge scenery is painted into the map here, since render draws it live only
        // when flipped.
        if (!flipped) {
            // edge scenery is baked into the map, with its shadows
            TaggedDispatcher shadowMask = new TaggedDispatcher(28);
            // The first pass marks every shadow ellipse into one mask and the second darkens each
            // marked pixel once by 32 %, so overlapping shadows do not stack.
            for (TradeRowKt item : (ArrayList<TradeRowKt>) this.houses) {
                Shrub shrub = item.shrub;
                if (shrub != null) {
                    for (Decoration petal : (List<Decoration>) shrub.petals) {
                        double baseX = shrub.centerX;
                        double petalX = petal.x * 0.95d + baseX;
                        double size = shrub.size;
                        double baseY = shrub.groundY;
                        double petalY = size * 0.16d + (petal.y * 0.5d + baseY);
                        double petalSize = petal.z;
                        shadowMask.markCircle(0.42d * size + petalX, petalY, petalSize, petalSize * 0.6d);
                    }
                }
                if (item.hill != null) {
                    double size = item.size;
                    shadowMask.markCircle(0.4d * size + item.x, item.y + 1, size * 0.8d, size * 0.35d);
                }
            }
            int[] pixels = this.pixels;
            boolean[] shaded = (boolean[]) shadowMask.value;
            int count = shaded.length;
            for (int i = 0; i < count; i++) {
                if (shaded[i]) {
                    pixels[i] = PixelScene.blendColor(0.32d, pixels[i], 267292);
                }
            }
            for (TradeRowKt item : (ArrayList<TradeRowKt>) this.houses) {
                double baseY = item.y;
                double drawY = baseY - 0.0d;
                Palette2 palette = mapCtx.palette;
                double size = item.size;
                double baseX = item.x;
                Shrub shrub = item.shrub;
                if (shrub != null) {
                    // groundY is set for drawing and restored afterwards; drawY equals baseY here.
                    shrub.groundY = drawY;
                    TaskScreenKt.drawShadow(mapCtx.canvas, 0.45d * size + baseX, 0.1d * size + drawY, size * 0.85d, size * 0.42d, 0.24d);
                    shrub.drawTrunk(mapCtx.canvas, palette);
                    shrub.drawLeaves(mapCtx.canvas, palette, mapCtx.wind, mapCtx.time);
                    shrub.groundY = baseY;
                }
                Hill hill = item.hill;
                if (hill != null) {
                    double hillY = hill.y = drawY;
                    TaskScreenKt.drawShadow(mapCtx.canvas, size * 0.5d + baseX, hillY + 1, size * 0.8d, size * 0.32d, 0.24d);
                    hill.draw(mapCtx.canvas, palette, mapCtx.wind, mapCtx.time);
                    hill.y = baseY;
                }
                Wave wave = item.wave;
                if (wave != null) {
                    wave.drawWave(mapCtx, true, wave.originX, wave.originY);
                }
            }
        }
        // Records the stop this map was built for and invalidates the palette key so the next
        // frame recolors.
        this.lastKeyIndex = currentStop;
        this.cachedKey = Integer.MIN_VALUE;
    }

    /**
     * Lays out all scenery once: signposts beside the route, figures around signs plus six free
     * ones, 18 route walkers, vegetation on a jittered 13 px grid and 160 flower or bird spots,
     * all derived from gridNoise seeds.
     */
    public final void generateScenery() {
        // Set first, so rebuildFrame does not call this again.
        this.layoutDone = true;
        int seed = 0;
        double[] xs = this.routeX;
        double[] ys = this.routeY;
        ArrayList signList = this.signs;
        // signposts beside the route, away from places, rails, river and other signs
        for (int index = 20; index < xs.length - 4; index += 11) {
            // Two candidates per route index, every 11 points from 20; seed counts candidates, so
            // each side draws its own noise.
            int[] sides = {-1, 1};
            candidates:
            for (int s = 0; s < 2; s++) {
                int side = sides[s];
                seed++;
                // Only candidates whose noise is at most 0.3 go on.
                if (!(PixelScene.gridNoise(seed, 201) > 0.3d)) {
                    int last = xs.length - 1;
                    int aheadIndex = index + 3;
                    double aheadX = xs[Math.min(last, aheadIndex)];
                    int behindIndex = index - 3;
                    // Tangent from 3 points behind to 3 ahead; its perpendicular unit normal times
                    // side picks left or right, at 21 + 16 × noise px from the route. A near-zero
                    // tangent length is replaced by 1.
                    double dx = aheadX - xs[Math.max(0, behindIndex)];
                    int clamped = Math.min(xs.length - 1, aheadIndex);
                    double dy = ys[clamped] - ys[Math.max(0, behindIndex)];
                    double length = Math.hypot(dx, dy);
                    if (length < 1.0E-6d) {
                        length = 1.0d;
                    }
                    double sideSign = side;
                    double normalX = -dy / length * sideSign;
                    double normalY = dx / length * sideSign;
                    double minDistance = 21;
                    double distance = PixelScene.gridNoise(seed, 202) * 16 + minDistance;
                    double x = normalX * distance + xs[index];
                    double y = normalY * distance + ys[index];
                    // The spot must be inside the map margins and on land, with land also at four
                    // probe points 14 px to either side, 14 above and 12 below.
                    if (!(x < 16.0d) && !(x > 200.0d) && !(y < 60.0d) && !(y > 2700.0d) && terrainKindAt(x, y) == 0) {
                        double clearance = 14;
                        double below = 8 + y;
                        if (terrainKindAt(x - clearance, below) == 0 && terrainKindAt(x + clearance, below) == 0 && terrainKindAt(x, y - clearance) == 0
                                && terrainKindAt(x, 12 + y) == 0) {
                            // Rejected within 58 px of a place label, weighting by 1.4 the axis
                            // that becomes screen y in the current view.
                            List placeList = this.places;
                            if (!placeList.isEmpty()) {
                                for (Place place : (List<Place>) placeList) {
                                    if (this.flipped) {
                                        if (Math.hypot((x - place.labelX) * 1.4d, y - place.labelY) < 58.0d) {
                                            continue candidates;
                                        }
                                    } else if (Math.hypot(x - place.labelX, (y - place.labelY) * 1.4d) < 58.0d) {
                                        continue candidates;
                                    }
                                }
                            }
                            // Also kept 18 px from rail row 1662, 16 from rail row 1962, 18 from
                            // the river line, 40 from plan point (108, 660), and 30 from earlier
                            // signs with y weighted 1.3.
                            if (!(Math.abs(y - 1662) < 18.0d) && !(Math.abs(y - 1962) < 16.0d)
                                    && !(Math.abs(y - riverY(x)) < 18.0d) && !(Math.hypot(x - 108, y - 660) < 40.0d)) {
                                if (!signList.isEmpty()) {
                                    for (Artifact other : (ArrayList<Artifact>) signList) {
                                        if (Math.hypot(x - other.x, (y - other.y) * 1.3d) < 30.0d) {
                                            continue candidates;
                                        }
                                    }
                                }
                                // Finally the spot must be at least 15 px from the route, checked
                                // on every second route point within 40 rows; the stored kind is
                                // the spot's zone.
                                int lastPoint = ScreenComposables.progressionLast(0, xs.length - 1, 2);
                                double nearest = 1.0E9d;
                                if (lastPoint >= 0) {
                                    nearest = 1.0E9d;
                                    for (int i = 0; i <= lastPoint; i += 2) {
                                        if (!(Math.abs(ys[i] - y) > 40.0d)) {
                                            double pointDistance = Math.hypot(xs[i] - x, ys[i] - y);
                                            if (pointDistance < nearest) {
                                                nearest = pointDistance;
                                            }
                                        }
                                    }
                                }
                                if (!(nearest < 15.0d)) {
                                    int zone = zoneAt((int) x, (int) y);
                                    signList.add(new Artifact(x, y, zone, seed));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sorted with QuestComparator so render can range-search the list.
        if (signList.size() > 1) {
            CollectionsKt.sortWith(signList, new QuestComparator(28));
        }
        ArrayList critters = this.decorations;
        int signIndex = 0;
        // Figures per sign by its kind and a noise roll: kind 1 one kind-1 figure at roll below
        // 0.4; kind 2 two kind-0 figures below 0.35 or one kind-3 below 0.55; kind 3 three kind-0
        // figures below 0.5 or one kind-1 below 0.75; any other kind one kind-3 figure below 0.35.
        for (Artifact sign : (ArrayList<Artifact>) signList) {
            int nextIndex = signIndex + 1;
            double roll = PixelScene.gridNoise(signIndex, 301);
            int kind = sign.kind;
            double y = sign.y;
            double x = sign.x;
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (roll < 0.35d) {
                            critters.add(new ChartSection(x + 9, y + 7, 3, signIndex));
                        }
                    } else if (roll < 0.5d) {
                        for (int i = 0; i < 3; i++) {
                            critters.add(new ChartSection(10 + x + i * 3, y + 9, 0, signIndex * 7 + i));
                        }
                    } else if (roll < 0.75d) {
                        critters.add(new ChartSection(x - 14, y + 8, 1, signIndex));
                    }
                } else if (roll < 0.35d) {
                    for (int i = 0; i < 2; i++) {
                        critters.add(new ChartSection(x + 11, y + 9, 0, signIndex * 7 + i));
                    }
                } else if (roll < 0.55d) {
                    critters.add(new ChartSection(x - 10, y + 7, 3, signIndex));
                }
            } else if (roll < 0.4d) {
                critters.add(new ChartSection(x + 13, y + 9, 1, signIndex));
            }
            signIndex = nextIndex;
        }
        // Six free kind-2 figures at noise-placed spots (x = 30 + 150 × noise, y = 230 + 380 ×
        // noise) with seeds 900 to 905.
        for (int i = 0; i < 6; i++) {
            double x = PixelScene.gridNoise(i, 401) * 150 + 30;
            double y = PixelScene.gridNoise(i, 402) * 380 + 230;
            critters.add(new ChartSection(x, y, 2, i + 900));
        }
        for (int i = 0; i < 18; i++) {
            // Walker i starts at (i + noise) / 18 of (length − 60), plus 30, which spreads the 18
            // starts along the route; amplitude is 26 + 40 × noise and speed 5 + 4 × noise.
            double start = (PixelScene.gridNoise(i, 501) + i) / 18.0d * (xs.length - 60) + 30;
            ArrayList walkers = this.ripples;
            double amplitude = PixelScene.gridNoise(i, 502) * 40 + 26;
            double speed = PixelScene.gridNoise(i, 503) * 4 + 5;
            walkers.add(new Constants(start, amplitude, speed, i));
        }
        LambdaDispatcher isClear = new LambdaDispatcher(this, 4);
        int itemSeed = 0;
        ArrayList inner = this.trees;
        ArrayList edge = this.houses;
        // Grid every 13 px with columns up to 221, so jittered items can land right of the map;
        // zoneAt gets x clamped to 0..215.
        for (int row = 24; row < 2720; row += 13) {
            for (int col = 0; col < 224; col += 13) {
                itemSeed++;
                double jitter = PixelScene.gridNoise(itemSeed, 3);
                double cell = 11;
                double x = jitter * cell + col;
                double y = WaveMath.jitter(cell, row, itemSeed, 4);
                int zone = zoneAt(UiUtilsKt.coerceInt((int) x, 0, 215), (int) y);
                boolean atEdge;
                // Items with x below 28 or above 188 are edge items: chance 0.82 and size 9 + 6 ×
                // noise, against inner chances 0.34, 0.36, 0.30 and 0.16 for zones 0 to 3 and size
                // 7 + 5 × noise.
                if (!(x < 28.0d) && !(x > 188.0d)) {
                    atEdge = false;
                } else {
                    atEdge = true;
                }
                double chance = atEdge ? 0.82d : zone != 0 ? zone != 1 ? zone != 2 ? 0.16d : 0.3d : 0.36d : 0.34d;
                if (PixelScene.gridNoise(itemSeed, 5) < chance) {
                    double size;
                    if (atEdge) {
                        size = PixelScene.gridNoise(itemSeed, 6) * 6 + 9;
                    } else {
                        size = PixelScene.gridNoise(itemSeed, 6) * 5 + 7;
                    }
                    // The isClear check decides whether the spot can take an item of radius 0.6 ×
                    // size.
                    if ((Boolean) isClear.invoke(x, y, size * 0.6d)) {
                        double variant = PixelScene.gridNoise(itemSeed, 7);
                        int[] colors = Shrub.DEFAULT_COLORS;
                        TradeRowKt item;
                        // Species by zone and variant noise: zone 1 hills below 0.5 else shrubs
                        // (alternate colors below 0.62); zone 2 shrubs with trailColors below
                        // 0.15, alternate below 0.25, else upland; zone 3 waves below 0.62 else
                        // rare shrubs; zone 0 shrubs, alternate shrubs, hills, rare shrubs at
                        // 0.42, 0.6 and 0.85.
                        if (zone != 1) {
                            if (zone != 2) {
                                int[] rare = Shrub.RARE_COLORS;
                                if (zone != 3) {
                                    if (variant < 0.42d) {
                                        Shrub shrub = new Shrub(x, y, size, itemSeed, Shrub.LOWLAND_COLORS, null, 11, 0.0d, 0.0d, 0.0d, 928);
                                        item = new TradeRowKt(x, y, shrub, null, null, size, itemSeed);
                                    } else if (variant < 0.6d) {
                                        Shrub shrub = new Shrub(x, y, size, itemSeed, Shrub.LOWLAND_ALT_COLORS, null, 10, 0.0d, 0.0d, 0.0d, 928);
                                        item = new TradeRowKt(x, y, shrub, null, null, size, itemSeed);
                                    } else if (variant < 0.85d) {
                                        Hill hill = new Hill(x, y, size * 0.75d, size * 2.2d, itemSeed, colors);
                                        item = new TradeRowKt(x, y, null, hill, null, size, itemSeed);
                                    } else {
                                        Shrub shrub = new Shrub(x, y, size, itemSeed, rare, null, 10, 0.0d, 0.0d, 0.0d, 928);
                                        item = new TradeRowKt(x, y, shrub, null, null, size, itemSeed);
                                    }
                                } else if (variant < 0.62d) {
                                    double radius = PixelScene.gridNoise(itemSeed, 8);
                                    Wave wave = new Wave(x, y, radius * 8 + 16, itemSeed);
                                    item = new TradeRowKt(x, y, null, null, wave, size, itemSeed);
                                } else {
                                    Shrub shrub = new Shrub(x, y, size, itemSeed, rare, null, 9, 0.0d, 0.0d, 0.0d, 928);
                                    item = new TradeRowKt(x, y, shrub, null, null, size, itemSeed);
                                }
                            } else {
                                int[] leaves;
                                if (variant < 0.15d) {
                                    leaves = this.trailColors;
                                } else if (variant < 0.25d) {
                                    leaves = Shrub.UPLAND_ALT_COLORS;
                                } else {
                                    leaves = Shrub.UPLAND_COLORS;
                                }
                                Shrub shrub = new Shrub(x, y, size, itemSeed, leaves, null, 10, 0.0d, 0.0d, 0.0d, 928);
                                item = new TradeRowKt(x, y, shrub, null, null, size, itemSeed);
                            }
                        } else if (variant < 0.5d) {
                            Hill hill = new Hill(x, y, size * 0.75d, size * 2.4d, itemSeed);
                            item = new TradeRowKt(x, y, null, hill, null, size, itemSeed);
                        } else {
                            if (variant < 0.62d) {
                                colors = Shrub.MIDLAND_ALT_COLORS;
                            }
                            Shrub shrub = new Shrub(x, y, size, itemSeed, colors, null, 10, 0.0d, 0.0d, 0.0d, 928);
                            item = new TradeRowKt(x, y, shrub, null, null, size, itemSeed);
                        }
                        if (atEdge) {
                            edge.add(item);
                        } else {
                            inner.add(item);
                        }
                    }
                }
            }
        }
        // Both lists are sorted so render can range-search them with filterByRange.
        if (inner.size() > 1) {
            CollectionsKt.sortWith(inner, new QuestComparator(26));
        }
        if (edge.size() > 1) {
            CollectionsKt.sortWith(edge, new QuestComparator(27));
        }
        // 160 candidate spots; every third clear one becomes a flower and the rest birds, each
        // keeping its index as a seed.
        for (int i = 0; i < 160; i++) {
            double x = PixelScene.gridNoise(i, 41) * 176 + 20;
            double y = PixelScene.gridNoise(i, 42) * 2640 + 40;
            if ((Boolean) isClear.invoke(x, y, 2.0d)) {
                if (i % 3 == 0) {
                    this.flowers.add(new double[]{x, y, WaveMath.jitter(2.5d, 2, i, 43), i});
                } else {
                    this.birds.add(new double[]{x, y, PixelScene.gridNoise(i, 44) * 3 + 4, i});
                }
            }
        }
    }
}
