/*
 * Draws an animated farm scene into a PixelCanvas on each render call and reacts to pointer-style
 * callbacks that tap, pick up, drag and release the animals. When the canvas size changes, render
 * first rebuilds the layout: the pond ellipse, eight Shrub objects and eleven Animal objects
 * placed at fractions of the canvas. It then advances each animal's hop and wander state by the
 * frame's time step. Next it gathers painter objects keyed by a depth value, sorts them with a
 * comparator and invokes them in that order. Pointer sparks, landing effects, the held animal and
 * small fliers are drawn after the sorted painters. The callbacks share selectedAnimal and the
 * per-animal timestamps with render: quadTo picks an animal, addCurve moves it and setAlpha drops
 * it and starts its hop.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import app.pledge.ShapeTask;
import app.quest.alarm.QuestComparator;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import app.ui.screens3.GaugeFunction;
import app.anim.Lerp;
import motion.Curves;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * All fields are public and mutable, and the painter objects built in render receive this
 * instance, so field changes made here are seen by those painters within the same frame.
 */
public final class FarmScene implements DrawOps {
    public static final Constants Companion = new Constants();
    public static final double[][] spriteLayouts = {
            new double[]{0.36, 0.035, 46.0, 32.0, 0.0}, new double[]{0.05, 0.125, 24.0, 30.0, 2.0},
            new double[]{0.25, 0.235, 30.0, 20.0, 1.0}, new double[]{0.66, 0.8, 26.0, 16.0, 2.0},
            new double[]{0.62, 0.5, 16.0, 9.0, 3.0}, new double[]{0.55, 0.535, 16.0, 9.0, 1.0},
            new double[]{0.84, 0.86, 18.0, 12.0, 3.0}};
    /**
     * Twelve triples. For each one, render uses index 1 times the canvas height as the depth key
     * and passes the whole triple, with its index, to its painter; the loop there is hard-coded to
     * 12, matching this length.
     */
    public static final double[][] cloudSpecs = {
            new double[]{0.03, 0.02, 10.0}, new double[]{0.2, 0.05, 8.0}, new double[]{0.64, 0.13, 7.0},
            new double[]{0.97, 0.32, 9.0}, new double[]{0.3, 0.4, 6.0}, new double[]{0.02, 0.6, 8.0},
            new double[]{0.5, 0.66, 6.0}, new double[]{0.98, 0.76, 9.0}, new double[]{0.16, 0.985, 10.0},
            new double[]{0.8, 0.99, 9.0}, new double[]{0.46, 0.8, 6.0}, new double[]{0.6, 0.22, 6.0}};
    /**
     * One sprite per animal kind 0 to 5, indexed by Animal.kind in drawAnimal. Each string is one
     * pixel row; a '.' is transparent, and any other character is looked up in the glyphMaps entry
     * of the same kind. Width comes from the first row and mirroring uses that width, so every row
     * of a sprite must have the same length. The last one or two rows are treated as feet (two for
     * kinds 0 to 3, one for kinds 4 and 5).
     */
    public static final String[][] spriteRows = {
            {"..............h.", "...........wwww.", "..wwwwwwwwwwkwe.", ".wwkkwwwwkkwwwpp",
                    "twkkkkwwwkkkwwpp", "twwkkwwwwwkwww..", ".wwwwwwwwwwww...",
                    ".wwuwwwwwwww....", ".ww.ww...ww.ww..", ".dd.dd...dd.dd.."},
            {"..............h.", "...........wwww.", "..kkkwwwwkkwkwe.", ".kkkkkwwkkkkwwpp",
                    "tkkkkkwwwkkkwwpp", "twkkkwwwwwkwww..", ".wwwwwwwwwwww...",
                    ".wwuwwwwwwww....", ".ww.ww...ww.ww..", ".dd.dd...dd.dd.."},
            {".............nn.", "............nbbb", "...........nbbbe",
                    "..bbbbbbbbbnbbb.", "nbbbbbbbbbbbb...", "nbbbbbbbbbbbb...",
                    "n.bbbbbbbbbb....", "..bbbbbbbbbb....", "..bb.bb..bb.bb..",
                    "..dd.dd..dd.dd.."},
            {"...wwwwww....", "..wwwwwwwwkk.", ".wwwwwwwwwkek",
                    ".wwwwwwwwwkk.", ".wwwwwwwww...", "..wwwwwww....",
                    "..k.k..k.k...", "..k.k..k.k..."},
            {"....r.", "...wwy", ".wwwe.", "wwwww.", ".www..", ".y.y.."},
            {"....ww.", "....wey", "wwwwww.", "wwwww..", "......."}
    };
    /**
     * Passed as the colour list of several shrubs in render, beside the palette constants that
     * Shrub itself provides.
     */
    public static final int[] palettes = {
            3824186, 5933642, 9089114, 13158568, 15786734
    };
    /**
     * Indexed by kind when drawAnimal draws the speech bubble; the six entries match the six
     * kinds, and kinds 0 and 1 show the same word.
     */
    public static final String[] animalSounds = {
            "MOO", "MOO", "NEIGH", "BAA", "CLUCK", "QUACK"
    };
    /**
     * Filled by the static initializer in the same order as spriteRows, so that glyphMaps[kind]
     * colours spriteRows[kind].
     */
    public static final Map[] glyphMaps;

    /**
     * Receives the values passed to curveTo, but only while no animal is held.
     */
    public final SignalState renderer = new SignalState();
    /**
     * Draws the background layer at the start of each frame through renderLayer.
     */
    public final PixelCanvas sceneLayer = new PixelCanvas();
    /**
     * NaN makes the first frame's time step zero, because dt is computed only when lastTime is a
     * number.
     */
    public double lastTime = Double.NaN;
    /**
     * Both start at 0, so the first render with a non-empty canvas sees a size mismatch and builds
     * the layout.
     */
    public int canvasWidth, canvasHeight;
    /**
     * Rebuilt on every size change. Each Shrub adds one painter keyed on its groundY.
     */
    public List sprites = kotlin.collections.EmptyList.INSTANCE;
    /**
     * Each entry is a double[4] holding x, y, start time, and 1.0 for a pond splash or 0.0 for a
     * land puff. Entries are added when a dropped animal lands.
     */
    public final ArrayList effects = new ArrayList<>();
    /**
     * Starts far in the past so that time - pointerTime is large at startup. At time 0 that
     * difference is 99, which turns off the sparks (shown below 6) and the fast chicken speed
     * (used below 3).
     */
    public double pointerTime = -99.0;
    /**
     * Position of the last tap that did not hit an animal; the sparks are drawn around it.
     */
    public double pointerX, pointerY;
    /**
     * Centre and radii of the pond ellipse, set from the canvas size. On a 320x180 canvas the
     * centre is (236.8, 126.9) and the radii are 60.8 and 8.1.
     */
    public double ellipseCenterX, ellipseCenterY;
    public double ellipseRadiusX;
    /**
     * Filled in spec order, so each animal's position in this list equals its index field.
     */
    public final ArrayList animals = new ArrayList<>();
    /**
     * The animal being carried, or null. While it is set, curveTo is ignored, render skips the
     * animal's movement and depth painter, and the animal is drawn last, on top of everything.
     */
    public Animal selectedAnimal;
    public double ellipseRadiusY;

    static {
        // Builds six maps from sprite character to colour, one per sprite kind, in the same order
        // as spriteRows. The keys are given as character codes. A character missing from a kind's
        // map is simply not drawn by drawAnimal.
        kotlin.Pair[] firstPairs = new kotlin.Pair[8];
        Character keyW0 = (char) 119;
        Integer valueW0 = 15920610;
        firstPairs[0] = new kotlin.Pair(keyW0, valueW0);
        Character keyK0 = (char) 107;
        Integer valueK0 = 2762288;
        kotlin.Pair pairK0 = new kotlin.Pair(keyK0, valueK0);
        firstPairs[1] = pairK0;
        Character keyP0 = (char) 112;
        Integer valueP0 = 15773864;
        kotlin.Pair pairP0 = new kotlin.Pair(keyP0, valueP0);
        firstPairs[2] = pairP0;
        Character keyE0 = (char) 101;
        Integer valueE0 = 1314842;
        kotlin.Pair pairE0 = new kotlin.Pair(keyE0, valueE0);
        firstPairs[3] = pairE0;
        Character keyH0 = (char) 104;
        Integer valueH0 = 14208944;
        kotlin.Pair pairH0 = new kotlin.Pair(keyH0, valueH0);
        firstPairs[4] = pairH0;
        Character keyD0 = (char) 100;
        Integer valueD0 = 3813432;
        kotlin.Pair pairD0 = new kotlin.Pair(keyD0, valueD0);
        firstPairs[5] = pairD0;
        Character keyT0 = (char) 116;
        Integer valueT0 = 2762288;
        kotlin.Pair pairT0 = new kotlin.Pair(keyT0, valueT0);
        firstPairs[6] = pairT0;
        Character keyU0 = (char) 117;
        Integer valueU0 = 15773864;
        kotlin.Pair pairU0 = new kotlin.Pair(keyU0, valueU0);
        firstPairs[7] = pairU0;
        // The first two maps use the same eight keys but give some of them different colours, so
        // sprites of kinds 0 and 1 are coloured differently.
        Map firstMap = kotlin.collections.MapsKt.mapOf(firstPairs);
        kotlin.Pair[] secondPairs = new kotlin.Pair[8];
        Character keyW1 = (char) 119;
        Integer valueW1 = 15918802;
        kotlin.Pair pairW1 = new kotlin.Pair(keyW1, valueW1);
        secondPairs[0] = pairW1;
        Character keyK1 = (char) 107;
        Integer valueK1 = 11035706;
        kotlin.Pair pairK1 = new kotlin.Pair(keyK1, valueK1);
        secondPairs[1] = pairK1;
        Character keyP1 = (char) 112;
        Integer valueP1 = 15773864;
        kotlin.Pair pairP1 = new kotlin.Pair(keyP1, valueP1);
        secondPairs[2] = pairP1;
        Character keyE1 = (char) 101;
        Integer valueE1 = 1314842;
        kotlin.Pair pairE1 = new kotlin.Pair(keyE1, valueE1);
        secondPairs[3] = pairE1;
        Character keyH1 = (char) 104;
        Integer valueH1 = 14208944;
        kotlin.Pair pairH1 = new kotlin.Pair(keyH1, valueH1);
        secondPairs[4] = pairH1;
        Character keyD1 = (char) 100;
        Integer valueD1 = 4861984;
        kotlin.Pair pairD1 = new kotlin.Pair(keyD1, valueD1);
        secondPairs[5] = pairD1;
        Character keyT1 = (char) 116;
        Integer valueT1 = 11035706;
        kotlin.Pair pairT1 = new kotlin.Pair(keyT1, valueT1);
        secondPairs[6] = pairT1;
        Character keyU1 = (char) 117;
        Integer valueU1 = 15773864;
        kotlin.Pair pairU1 = new kotlin.Pair(keyU1, valueU1);
        secondPairs[7] = pairU1;
        Map secondMap = kotlin.collections.MapsKt.mapOf(secondPairs);
        kotlin.Pair[] thirdPairs = new kotlin.Pair[4];
        Character keyB = (char) 98;
        Integer valueB = 9065008;
        thirdPairs[0] = new kotlin.Pair(keyB, valueB);
        Character keyN = (char) 110;
        Integer valueN = 3809816;
        thirdPairs[1] = new kotlin.Pair(keyN, valueN);
        Character keyE2 = (char) 101;
        Integer valueE2 = 1314842;
        thirdPairs[2] = new kotlin.Pair(keyE2, valueE2);
        Character keyD2 = (char) 100;
        Integer valueD2 = 2759702;
        thirdPairs[3] = new kotlin.Pair(keyD2, valueD2);
        Map thirdMap = kotlin.collections.MapsKt.mapOf(thirdPairs);
        kotlin.Pair[] fourthPairs = new kotlin.Pair[3];
        Character keyW3 = (char) 119;
        Integer valueW3 = 16052456;
        fourthPairs[0] = new kotlin.Pair(keyW3, valueW3);
        Character keyK3 = (char) 107;
        Integer valueK3 = 3813432;
        fourthPairs[1] = new kotlin.Pair(keyK3, valueK3);
        Character keyE3 = (char) 101;
        Integer valueE3 = 16052456;
        fourthPairs[2] = new kotlin.Pair(keyE3, valueE3);
        Map fourthMap = kotlin.collections.MapsKt.mapOf(fourthPairs);
        kotlin.Pair[] fifthPairs = new kotlin.Pair[4];
        Character keyW4 = (char) 119;
        Integer valueW4 = 16184040;
        fifthPairs[0] = new kotlin.Pair(keyW4, valueW4);
        Character keyR4 = (char) 114;
        Integer valueR4 = 15222842;
        fifthPairs[1] = new kotlin.Pair(keyR4, valueR4);
        Character keyY4 = (char) 121;
        Integer valueY4 = 15902778;
        fifthPairs[2] = new kotlin.Pair(keyY4, valueY4);
        Character keyE4 = (char) 101;
        Integer valueE4 = 1314842;
        fifthPairs[3] = new kotlin.Pair(keyE4, valueE4);
        Map fifthMap = kotlin.collections.MapsKt.mapOf(fifthPairs);
        kotlin.Pair[] sixthPairs = new kotlin.Pair[3];
        Character keyW5 = (char) 119;
        Integer valueW5 = 16184040;
        sixthPairs[0] = new kotlin.Pair(keyW5, valueW5);
        Character keyY5 = (char) 121;
        Integer valueY5 = 15896634;
        sixthPairs[1] = new kotlin.Pair(keyY5, valueY5);
        Character keyE5 = (char) 101;
        Integer valueE5 = 1314842;
        sixthPairs[2] = new kotlin.Pair(keyE5, valueE5);
        Map sixthMap = kotlin.collections.MapsKt.mapOf(sixthPairs);
        // The order here must stay aligned with spriteRows and animalSounds, because all three are
        // indexed by the same kind value.
        glyphMaps = new Map[]{
                firstMap, secondMap, thirdMap, fourthMap, fifthMap, sixthMap
        };
    }

    /**
     * Draws an isometric block in three passes: a left face swept along u at the far edge y = h, a
     * right face swept along w2 at x = w whose height follows a tent profile, and a top surface
     * scanned over a slightly larger grid. Each face pass asks its callback (colAt or rightColAt)
     * for a colour with the sample position and row. A null result uses the default shading; a
     * negative result is used as a raw colour, without the palette. A non-null result must be an
     * Integer, or the cast fails. An h of zero makes half zero, so the tent values become NaN.
     */
    public static void drawHills(PixelCanvas g, Palette2 pal, int cx, int cy, int w, int h, int maxHeight, int rise, int colorLeft, int colorRight, kotlin.jvm.functions.Function2 colAt, kotlin.jvm.functions.Function2 rightColAt) {
        // All shades are derived once from the two input colours and mapped through the palette
        // before any pixel is drawn.
        int leftBase = pal.mapColor(colorLeft, 1.0);
        int leftShade = pal.mapColor(PixelScene.blendColor(0.35, colorLeft, 0x10182A), 1.0);
        int rightBase = pal.mapColor(colorRight, 1.0);
        int rightShade = pal.mapColor(PixelScene.blendColor(0.3, colorRight, 0x10182A), 1.0);
        int highlight = pal.mapColor(PixelScene.blendColor(0.22, colorRight, 0xFFFFFF), 1.0);
        int edge = pal.mapColor(PixelScene.blendColor(0.55, colorLeft, 0x10182A), 1.0);

        double u = 0.0;
        // Samples at half-unit steps, so each unit of u is sampled twice before its position is
        // rounded to a pixel.
        while (u <= (double) w) {
            int baseX = isoX(u, h, cx);
            int baseY = isoY(u, h, cy);
            // A negative maxHeight draws no left face. Otherwise the column has maxHeight + 1
            // pixels, with v running from 0 up to maxHeight inclusive.
            if (maxHeight >= 0) {
                int v = 0;
                while (true) {
                    int colorIndex;
                    int py = baseY - v;
                    Number custom = (Integer) colAt.invoke(u, v);
                    if (custom != null) {
                        int col = custom.intValue();
                        // negative values are raw colours that bypass the palette
                        colorIndex = col < 0 ? -col : pal.mapColor(col, 1.0);
                    } else {
                        // By default the bottom pixel uses the edge colour, every fourth row above
                        // it is a blend of base and edge, and all other rows use the base colour.
                        colorIndex = v == 0 ? edge :
                                (v % 4 == 0 ? PixelScene.blendColor(0.25, leftBase, edge) : leftBase);
                    }

                    g.setPixel(baseX, py, colorIndex);
                    if (v != maxHeight) {
                        ++v;
                        continue;
                    }
                    break;
                }
            }
            u += 0.5;
        }

        double w2 = 0.0;
        while (w2 <= (double) h) {
            int x = isoX(w, w2, cx);
            int y = isoY(w, w2, cy);
            double half = h / 2.0;
            // The tent value is 1 at the middle of h and 0 at both ends; with h = 10 it is 1 at w2
            // = 5 and 0 at w2 = 0 or 10. This value and rise pass through WaveMath to give the
            // column height.
            int hy = WaveMath.scaledIndexOffset(1 - Math.abs(w2 - half) / half, rise, maxHeight);
            // A negative column height skips the column.
            if (hy >= 0) {
                int v = 0;
                while (true) {
                    int colorIndex;
                    int py = y - v;
                    Number custom = (Integer) rightColAt.invoke(w2, v);
                    if (custom != null) {
                        int col2 = custom.intValue();
                        colorIndex = col2 < 0 ? -col2 : pal.mapColor(col2, 1.0);
                    } else {
                        colorIndex = v == 0 ? edge :
                                (v % 4 == 0 ? PixelScene.blendColor(0.3, leftShade, edge) : leftShade);
                    }

                    g.setPixel(x, py, colorIndex);
                    if (v != hy) {
                        ++v;
                        continue;
                    }
                    break;
                }
            }
            w2 += 0.5;
        }

        // Scans a border around the top face: v2 from -1 to h + 1.5 and hu from -1.5 to w + 1.5.
        // Each unit moves a point one pixel in x but only half a pixel in y, so both axes are
        // sampled every half unit to reach more pixels after rounding.
        double v2 = -1.0;
        while (v2 <= (double) h + 1.5) {
            double hu = -1.5;
            while (hu <= (double) w + 1.5) {
                int px = isoX(hu, v2, cx);
                // Clamping v2 keeps the border samples at the same height as the nearest edge of
                // the face.
                double clampedV = kotlin.ranges.RangesKt.coerceIn(v2, 0.0, h);
                double half = h / 2.0;
                // The surface sits above the base by maxHeight plus the tent profile times rise,
                // with one more pixel of lift.
                int py = PixelScene.roundToInt((hu + v2) / 2.0 + cy - maxHeight - (1.0 - Math.abs(clampedV - half) / half) * rise - 1.0);
                boolean far = v2 > half;
                int color;
                if (Math.abs(v2 - half) < 0.6) {
                    // ridge line
                    color = highlight;
                } else if (!(hu > (double) w + 0.9) && !(v2 > (double) h + 0.9)
                        && ((int) (0.7 * v2) % 2 != 0 || !far)) {
                    // Picks a sparse highlight pattern from cells 3 units wide along hu and 2
                    // along v2. The half of the surface past the ridge uses the base colour and
                    // the near half uses the shaded one.
                    if (((int) (hu / 3) + (int) (v2 / 2)) % 5 == 0) color = highlight;
                    else if (far) color = rightBase;
                    else color = rightShade;
                } else {
                    // Samples beyond w + 0.9 or h + 0.9, and the skipped stripes on the far half,
                    // all use the shaded colour.
                    color = rightShade;
                }

                g.setPixel(px, py, color);
                hu += 0.5;
            }
            v2 += 0.5;
        }
    }

    /**
     * Draws a fence along the u axis at y = 0. Each half step places a rail pixel 3 above the
     * ground and a top pixel 5 above it.
     */
    public static void drawGroundMarks(PixelCanvas g, Palette2 pal, int cx, int cy, int w) {
        int postColor = pal.mapColor(6964784, 1.0);
        int railColor = pal.mapColor(9728330, 1.0);
        int topColor = pal.mapColor(12096618, 1.0);

        double u = 0.0;
        while (u <= (double) w) {
            int baseX = isoX(u, 0.0, cx);
            int baseY = isoY(u, 0.0, cy);
            g.setPixel(baseX, baseY - 3, railColor);
            g.setPixel(baseX, baseY - 5, topColor);
            // a post at every seventh whole step
            if ((int) u % 7 == 0 && u % 1.0 == 0.0) {
                g.fillRect(baseX, baseY - 6, 2, 7, postColor);
                g.setPixel(baseX, baseY - 7, topColor);
            }
            u += 0.5;
        }
    }

    /**
     * Draws a soft shadow, then fills the grid cells inside an ellipse with radii 4.6 and 4
     * centred 3.5 pixels above (x, y). That shape covers dx from -4 to 4 and dy from -7 to 0.
     */
    public static void drawBarn(int x, int y, PixelCanvas g, Palette2 pal) {
        TaskScreenKt.fillCircle(g, x + 5.0, y + 1.0, 6.0, 2.0, 0.28);

        for (int dy = -7; dy < 1; ++dy) {
            for (int dx = -4; dx < 5; ++dx) {
                double d = Math.hypot(dx / 4.6, (dy + 3.5) / 4.0);
                if (d < 1.0) {
                    int c;
                    // The upper-left corner, the right edge and bottom rows, and the remaining
                    // middle each get their own colour. The middle alternates on (dx + dy) % 3,
                    // and that test still finds multiples of three when the sum is negative.
                    if (dx < -1 && dy < -3) {
                        c = 15782522;
                    } else if (dx > 2 || dy > -2) {
                        c = 11044920;
                    } else {
                        c = (dx + dy) % 3 == 0 ? 12622404 : 14201944;
                    }

                    g.setPixel(x + dx, y + dy, pal.mapColor(c, 1.0));
                }
            }
        }
    }

    /**
     * Uses a 2:1 isometric projection together with isoY. For example, x = 4, y = 2, cx = 100, cy
     * = 50 gives the pixel (102, 53).
     */
    public static int isoX(double x, double y, int cx) {
        return PixelScene.roundToInt(cx + x - y);
    }

    public static int isoY(double x, double y, int cy) {
        return PixelScene.roundToInt((x + y) / 2 + cy);
    }

    /**
     * Places count bales at evenly spaced points on the segment from (x, y) to (toX, toY), each at
     * the centre of its share of the segment. With count = 4, t is 0.125, 0.375, 0.625 and 0.875.
     * A count of zero or less draws nothing.
     */
    public static void drawHayBales(
            PixelCanvas g,
            Palette2 pal,
            double x,
            double y,
            double toX,
            double toY,
            int count
    ) {
        int i = 0;
        while (i < count) {
            double t = (i + 0.5) / count;
            double wx = PixelScene.lerp(x, toX, t);
            // Shifts each bale's x by a gridNoise value keyed on its index and the count, so the
            // same count always gives the same layout.
            int cx = PixelScene.roundToInt((PixelScene.gridNoise(i, count) - 0.5) * 2 + wx);
            int cy = PixelScene.roundToInt(PixelScene.lerp(y, toY, t));
            int left = cx - 2;
            g.fillRect(left, cy, 6, 3, pal.mapColor(9080700, 1.0));
            g.fillRect(cx - 3, cy + 1, 8, 1, pal.mapColor(9080700, 1.0));
            g.fillRect(left, cy, 5, 1, pal.mapColor(11843746, 1.0));
            g.fillRect(left, cy + 3, 6, 1, pal.mapColor(2771500, 1.0));
            ++i;
        }
    }

    @Override
    public final void curveTo(double sea, double syn, double ego, double cap, double busyLoad) {
        if (this.selectedAnimal == null) {
            double f = PixelScene.clamp(Math.hypot(ego, cap) / 90, 0.6, 1.4);
            this.renderer.setup(sea, syn, ego, cap, busyLoad, f);
        }
    }

    @Override
    public final void addArc(double x, double y, double t) {
    }

    @Override
    public final void moveTo(double x, double y, double t) {
        Iterator iterator = this.animals.iterator();
        while (iterator.hasNext()) {
            Animal a = (Animal) iterator.next();
            if (Math.hypot(a.x - x, a.y - 4 - y) < 10.0) {
                a.callTime = t;
                return;
            }
        }

        this.pointerTime = t;
        this.pointerX = x;
        this.pointerY = y;
        Iterator iterator1 = this.animals.iterator();
        while (iterator1.hasNext()) {
            Animal animal = (Animal) iterator1.next();
            // chickens run toward the tapped spot
            if (animal.kind == 4) {
                // The jitter seed changes every tenth of a time unit, so taps close together in
                // time give the same scatter, while each animal's index keeps the animals apart.
                int bucket = (int) (10 * t);
                int salt = animal.index;
                animal.targetX = (PixelScene.gridNoise(salt, bucket) - 0.5) * 12 + x;
                animal.targetY = (PixelScene.gridNoise(salt + 3, bucket) - 0.5) * 8 + y;
                animal.nextMoveTime = t;
            }
        }
    }

    @Override
    public final void render(PixelCanvas fb, double time, double sea, Double stability) {
        // Changing the size throws away all animal state, including a held animal's position, and
        // respawns the animals at their spec positions.
        if (fb.width != this.canvasWidth || fb.height != this.canvasHeight) {
            this.canvasWidth = fb.width;
            this.canvasHeight = fb.height;
            this.ellipseCenterX = (double) this.canvasWidth * 0.74;
            this.ellipseCenterY = (double) this.canvasHeight * 0.705;
            this.ellipseRadiusX = 0.19 * this.canvasWidth;
            this.ellipseRadiusY = 0.045 * this.canvasHeight;
            this.sprites = kotlin.collections.CollectionsKt.listOf(new Shrub[]{
                    new Shrub((double) this.canvasWidth * 0.9,
                            (double) this.canvasHeight * 0.115,
                            22.0, 71, palettes,
                            null, 12, 0.0, 0.0, 0.0, 928),
                    new Shrub((double) this.canvasWidth * 0.06,
                            (double) this.canvasHeight * 0.4,
                            17.0, 72, Shrub.STONE_PALETTE,
                            null, 10, 0.0, 0.0, 0.0, 928),
                    new Shrub((double) this.canvasWidth * 0.21,
                            (double) this.canvasHeight * 0.455,
                            14.0, 73, palettes,
                            null, 9, 0.0, 0.0, 0.0, 928),
                    new Shrub((double) this.canvasWidth * 0.97,
                            (double) this.canvasHeight * 0.5,
                            19.0, 74, Shrub.STONE_PALETTE,
                            null, 0, 0.0, 0.0, 0.0, 992),
                    new Shrub((double) this.canvasWidth * 0.08,
                            (double) this.canvasHeight * 0.8,
                            24.0, 75, Shrub.STONE_PALETTE,
                            null, 13, 0.0, 0.0, 0.0, 928),
                    new Shrub((double) this.canvasWidth * 0.34,
                            (double) this.canvasHeight * 0.93,
                            22.0, 76, palettes,
                            null, 12, 0.0, 0.0, 0.0, 928),
                    new Shrub((double) this.canvasWidth * 0.6,
                            (double) this.canvasHeight * 1.0,
                            24.0, 77, Shrub.STONE_PALETTE,
                            null, 13, 0.0, 0.0, 0.0, 928),
                    new Shrub((double) this.canvasWidth * 0.95,
                            (double) this.canvasHeight * 0.9,
                            22.0, 78, Shrub.GREEN_PALETTE,
                            null, 12, 0.0, 0.0, 0.0, 928)});
            // kind, x percent, y percent
            int[][] animalSpecs = {
                    new int[]{0, 50, 59},
                    new int[]{1, 36, 64},
                    new int[]{2, 64, 55},
                    new int[]{3, 28, 57},
                    new int[]{3, 44, 68},
                    new int[]{4, 70, 44},
                    new int[]{4, 78, 48},
                    new int[]{4, 62, 47},
                    new int[]{4, 84, 42},
                    new int[]{5, 72, 70},
                    new int[]{5, 79, 71}
            };
            this.animals.clear();
            for (int i = 0; i < 11; i++) {
                int[] spec = animalSpecs[i];
                int kind = spec[0];
                // Positions are whole-number percentages of the canvas. On a 320x180 canvas,
                // animal 0 at (50, 59) lands at (160.0, 106.2).
                double ax = this.canvasWidth * spec[1] / 100.0;
                double ay = spec[2] * this.canvasHeight / 100.0;
                this.animals.add(new Animal(ax, ay, kind, i));
            }
        }

        Sky sky = PixelScene.skyStateAt(sea);
        Palette2 pal = new Palette2(sky);
        // The step is 0 on the first frame, when time goes backwards, or after a gap of more than
        // 0.5, so animals do not jump after a pause. For example, frames at 10.0 and 10.016 give
        // 0.016, but 10.0 and 11.0 give 0.
        double dt = !Double.isNaN(this.lastTime) && !(time < this.lastTime) && !((time - this.lastTime) > 0.5) ? time - this.lastTime : 0.0;
        this.lastTime = time;
        double dusk = sky.nightLevel;
        // Climbs from 0 when dusk is 0.2 to 1 when dusk is 0.7: a dusk of 0.45 gives 0.5.
        double warmGlow = PixelScene.clamp01((dusk - 0.2) * 2.0);
        int baseColor = pal.baseColor();
        SceneDrawer background = new SceneDrawer(this, fb, pal, this.canvasWidth, this.canvasHeight, 0);
        this.sceneLayer.renderLayer(fb, baseColor, background);

        // ripples drifting across the pond
        for (int i = 0; i < 7; ++i) {
            double tw = WaveMath.wrapModulo(i, 1.7, time * 0.6, 4.0);
            double vx = tw * 2.0 + Lerp.offset(PixelScene.gridNoise(i, 91) - 0.5, this.ellipseRadiusX, 1.3, this.ellipseCenterX);
            double dustY = Lerp.offset(PixelScene.gridNoise(i, 92) - 0.5, this.ellipseRadiusY, 1.1, this.ellipseCenterY);
            // Both ends of the four-dot streak must lie in the pond; otherwise that ripple is
            // skipped for this frame.
            if (this.inPond(vx, dustY) && this.inPond(vx + 4.0, dustY)) {
                for (int c = 0; c < 4; ++c) {
                    fb.blendDot(c + vx, dustY, Oscillator.wave(tw / 4.0, Math.PI, 0.4), 13625588);
                }
            }
        }

        Iterator animalIterator = this.animals.iterator();
        while (animalIterator.hasNext()) {
            Animal animal = (Animal) animalIterator.next();
            double speed = 6.0;
            // A carried animal is marked as walking so that drawAnimal animates its feet. None of
            // its movement state changes while held.
            if (animal.held) {
                animal.walking = true;
                continue;
            }

            // a dropped animal hops down; on landing it leaves a puff or a splash
            double dipAge = time - animal.dropTime;
            // The hop height falls as 9 - 90·age², reaching 0 at an age of about 0.316. At an age
            // of 0.2 it is 5.4. Once hop reaches 0 this branch is no longer entered, so each drop
            // lands only once.
            if (0.0 <= dipAge && animal.hop > 0.0) {
                if ((animal.hop = Math.max(0.0, 9 - dipAge * dipAge * 90)) <= 0.0) {
                    double ax = animal.x;
                    double ay = animal.y;
                    this.effects.add(new double[]{ax, ay, time, this.inPond(ax, ay) ? 1.0 : 0.0});
                    // The bubble appears a quarter unit after landing, because drawAnimal shows it
                    // only while time - callTime is between 0 and 1.3.
                    animal.callTime = time + 0.25;
                }
                animal.walking = false;
                continue;
            }

            int kind = animal.kind;
            // Kind 5 picks its targets inside the pond, so only the other kinds count as stranded
            // there.
            boolean onPath = this.inPond(animal.x, animal.y) && kind != 5;
            if (onPath && Math.hypot(animal.targetX - animal.x, animal.targetY - animal.y) < 1.5) {
                // head for the nearest point just outside the pond
                double dx = animal.x - this.ellipseCenterX;
                double dy = animal.y - this.ellipseCenterY;
                double scaledY = this.ellipseRadiusX / this.ellipseRadiusY * dy;
                double tdir = Math.hypot(dx, scaledY);
                // Guards against dividing by zero when the animal sits on the pond centre.
                if (tdir < 0.01) {
                    tdir = 1.0;
                }

                double ex = Oscillator.orbit(this.ellipseRadiusX, 9, dx / tdir, this.ellipseCenterX);
                animal.targetX = ex;
                double ey = animal.targetY = (this.ellipseRadiusY + 6) * (scaledY / tdir) * 1.0 + this.ellipseCenterY;
                animal.anchorX = ex;
                animal.anchorY = ey;
                animal.nextMoveTime = time;
            }

            // This test must stay in step with the sleeping test in drawAnimal, which adds the
            // conditions of not held and not walking.
            boolean dozing = dusk > 0.75
                    && kind != 5
                    && time - animal.dropTime > 8.0
                    && time - animal.callTime > 6.0
                    && !onPath;

            if (!dozing && time >= animal.nextMoveTime
                    && Math.hypot(animal.targetX - animal.x, animal.targetY - animal.y) < 1.5) {
                // The seed changes seven times per time unit and differs for each animal by 31
                // times its index.
                int s = animal.index * 31 + (int) (time * 7);
                if (kind == 5) {
                    animal.targetX = Lerp.offset(PixelScene.gridNoise(s, 1) - 0.5, this.ellipseRadiusX, 1.3, this.ellipseCenterX);
                    animal.targetY = Lerp.offset(PixelScene.gridNoise(s, 2) - 0.5, this.ellipseRadiusY, 1.1, this.ellipseCenterY);
                } else {
                    // Kind 4 roams 44 by 26 pixels around its anchor, and the other land kinds 34
                    // by 18. The target is kept 8 pixels from the sides and between 8% and 97% of
                    // the height.
                    animal.targetX = kotlin.ranges.RangesKt.coerceIn((PixelScene.gridNoise(s, 1) - 0.5) * (kind == 4 ? 44 : 34) + animal.anchorX,
                            8.0, this.canvasWidth - 8.0);
                    double h = this.canvasHeight;
                    animal.targetY = kotlin.ranges.RangesKt.coerceIn((PixelScene.gridNoise(s, 2) - 0.5) * (kind == 4 ? 26 : 18) + animal.anchorY,
                            h * 0.08, h * 0.97);
                }

                // A land animal whose new target falls in the pond stays where it is until the
                // next scheduled move.
                if (kind != 5 && this.inPond(animal.targetX, animal.targetY)) {
                    animal.targetX = animal.x;
                    animal.targetY = animal.y;
                }

                // The next move comes 3 units later, plus gridNoise times 4 for kind 4 or times 9
                // for the others.
                animal.nextMoveTime = PixelScene.gridNoise(s, 3) * (kind == 4 ? 4 : 9) + (time + 3);
            }

            double distzz = Math.hypot(animal.targetX - animal.x, animal.targetY - animal.y);
            // Movement needs the target to be at least 1.5 pixels away, the animal to be awake,
            // and time to be no more than 30 units before nextMoveTime.
            boolean moving = distzz >= 1.5 && !dozing && time >= animal.nextMoveTime - 30;
            animal.walking = moving;
            if (moving && time >= animal.nextMoveTime - 30) {
                // The base speed is 6. Kind 2 moves at 9, kind 5 at 5, and kind 4 at 30 for 3
                // units after a tap, otherwise 11. Any stranded animal moves 1.4 times faster.
                if (kind == 2) {
                    speed = 9.0;
                } else if (kind == 4) {
                    speed = time - this.pointerTime < 3.0 ? 30.0 : 11.0;
                } else if (kind == 5) {
                    speed = 5.0;
                }

                // Clamping the step to the remaining distance stops the animal from overshooting
                // its target. A speed of 6 with dt = 0.02 moves 0.12 pixels.
                double step = Math.min(distzz, speed * (onPath ? 1.4 : 1.0) * dt);
                double oldX = animal.x;
                double tx = animal.targetX;
                double nx = animal.x = (tx - oldX) / distzz * step + oldX;
                double oldY = animal.y;
                animal.y = (animal.targetY - oldY) / distzz * step + oldY;
                // Facing only updates while more than a pixel of horizontal distance remains, so
                // nearly vertical moves do not flip the sprite.
                if (Math.abs(tx - nx) > 1.0) {
                    animal.facing = animal.targetX > animal.x ? 1 : -1;
                }
            }
        }

        // painters sorted by depth before drawing
        ArrayList sorted = new ArrayList<>();
        // Each entry pairs a depth value with a Function0 painter. Scenery sits at fixed fractions
        // of the height, clouds at their spec y, shrubs at groundY and animals at their y, so all
        // of them are drawn in one order that mixes every kind.
        double h = this.canvasHeight;
        sorted.add(new kotlin.Pair(h * 0.2, new Branch(this, fb, pal, this.canvasWidth, this.canvasHeight, time, 3)));
        sorted.add(new kotlin.Pair(h * 0.305, new Branch(this, fb, pal, this.canvasWidth, this.canvasHeight, warmGlow, 0)));
        sorted.add(new kotlin.Pair(h * 0.385, new PartnerAvailableEffect(this, fb, pal, this.canvasWidth, this.canvasHeight, warmGlow, time)));
        kotlin.jvm.functions.Function0[] painters = new kotlin.jvm.functions.Function0[]{
                new SceneDrawer(this, fb, pal, this.canvasWidth, this.canvasHeight, 1),
                new SceneDrawer(this, fb, pal, this.canvasWidth, this.canvasHeight, warmGlow),
                new Branch(this, fb, pal, this.canvasWidth, this.canvasHeight, warmGlow, 1),
                new SceneDrawer(this, fb, pal, this.canvasWidth, this.canvasHeight, 3),
                new SceneDrawer(this, fb, pal, this.canvasWidth, this.canvasHeight, 4),
                new SceneDrawer(this, fb, pal, this.canvasWidth, this.canvasHeight, 5),
                new SceneDrawer(this, fb, pal, this.canvasWidth, this.canvasHeight, 6),
                new SceneDrawer(this, fb, pal, this.canvasWidth, this.canvasHeight, 7),
                new Branch(this, fb, pal, this.canvasWidth, this.canvasHeight, time, 2),
                new SceneDrawer(this, fb, pal, this.canvasWidth, this.canvasHeight, 8)
        };
        // Read in step with painters by the loop below, which assumes both arrays hold 10 items.
        double[] hills = new double[]{
                h * 0.46,
                h * 0.52,
                h * 0.9,
                h * 0.62,
                h * 0.645,
                h * 0.555,
                h * 0.33,
                h * 0.44,
                h * 0.12,
                h * 0.62
        };

        for (int i = 0; i < 10; ++i) {
            sorted.add(new kotlin.Pair(hills[i], painters[i]));
        }

        for (int i = 0; i < 12; ++i) {
            double[] spec = cloudSpecs[i];
            sorted.add(new kotlin.Pair(spec[1] * h, new Animations(fb, pal, this, time, this.canvasWidth, spec, this.canvasHeight, i)));
        }

        for (Shrub spr : (List<Shrub>) this.sprites) {
            sorted.add(new kotlin.Pair(spr.groundY, new ShapeTask(spr, fb, pal, this, time, 1)));
        }

        Iterator depthIterator = this.animals.iterator();
        while (depthIterator.hasNext()) {
            Animal animalx = (Animal) depthIterator.next();
            // The held animal is left out here because it is drawn separately after all the
            // effects.
            if (!animalx.held) {
                sorted.add(new kotlin.Pair(animalx.y, new JsonFields(this, fb, pal, animalx, time, dusk)));
            }
        }

        // Sorting is skipped when there is nothing to order.
        if (sorted.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(sorted, new QuestComparator(7));
        }

        Iterator drawIterator = sorted.iterator();
        while (drawIterator.hasNext()) {
            ((kotlin.jvm.functions.Function0) ((kotlin.Pair) drawIterator.next()).getSecond()).invoke();
        }

        // Each of the 7 sparks disappears after 2 + 0.5n units, so the last one goes at age 5. For
        // the first 0.3 units each spark is lifted by (0.3 - age) × 20 pixels; at age 0.1 that is
        // 4.
        if (time - this.pointerTime < 6.0) {
            for (int n = 0; n < 7; ++n) {
                double age = time - this.pointerTime;
                if (!(age > n * 0.5 + 2.0)) {
                    fb.plot(
                            this.pointerX + (PixelScene.gridNoise(n, 95) - 0.5) * 12,
                            (PixelScene.gridNoise(n, 96) - 0.5) * 8 + this.pointerY - Math.max(0.0, 0.3 - age) * 20,
                            pal.mapColor(15913594, 1.0));
                }
            }
        }

        // Finished effects are removed by a predicate built from the current time before any
        // drawing. pf is the effect's age measured in units of 0.9.
        kotlin.collections.CollectionsKt.removeAll(this.effects, new GaugeFunction(4, time));
        Iterator effectIterator = this.effects.iterator();
        while (effectIterator.hasNext()) {
            double[] fx = (double[]) effectIterator.next();
            double pf = (time - fx[2]) / 0.9;
            if (fx[3] == 0.0) {
                // dust puff on land
                for (int j = 0; j < 8; ++j) {
                    // Uses eight directions about 45 degrees apart. Each direction gets two dots
                    // that move outward, rise and fade as 1 - pf.
                    double ang = 0.785 * j;
                    double px = Curves.spread(pf, 9, 3.0, Math.cos(ang), fx[0]);
                    double rise = 4 * pf;
                    double py = Oscillator.orbit(rise, 1.5, Math.sin(ang), fx[1]);
                    double lift = pf * 3.0;
                    int dustColor = pal.mapColor(14208942, 1.0);
                    double alpha = 1.0 - pf;
                    fb.blendDot(px, py - lift, alpha * 0.8, dustColor);
                    double px2 = (7 * pf + 2.0) * Math.cos(ang) + fx[0] + 1.0;
                    fb.blendDot(px2, (1.0 + lift) * Math.sin(ang) + fx[1] - rise, alpha * 0.6,
                            pal.mapColor(14208942, 1.0));
                }
            } else {
                // splash in water
                for (int j = 0; j < 9; ++j) {
                    // Nine droplets are spaced 2.2 pixels apart. Each follows an arc of height (12
                    // - 2.2|off|) × sin(pf·π), so at pf 0.5 the centre drop is 12 pixels up and
                    // the outer ones are 3.2 up. The ring grows from radius 3 to 15 as pf goes
                    // from 0 to 1.
                    int off = j - 4;
                    double sin = Math.sin(pf * Math.PI);
                    fb.blendDot(fx[0] + off * 2.2, fx[1] - (12 - Math.abs(off) * 2.2) * sin,
                            (1 - pf) * 0.95, 14676735);
                }

                TaskScreenKt.drawRing(fx[0], fx[1], 12 * pf + 3, (1 - pf) * 0.7, 0.5, 14676735, fb);
            }
        }

        Animal held = this.selectedAnimal;
        if (held != null) {
            this.drawAnimal(fb, pal, held, time, dusk);
        }

        // Draws 10 fireflies when dusk is above 0.5, otherwise 4 butterflies. The butterfly branch
        // indexes starColors, which has only 4 entries, so its count must not exceed 4.
        int n = dusk > 0.5 ? 10 : 4;
        for (int i = 0; i < n; ++i) {
            if (dusk > 0.5) {
                // fireflies
                double sx2 = WaveMath.wobbleOffset(i * 7.1, time * 0.12,
                        (double) this.canvasWidth, 0.9, this.canvasWidth * 0.05, 51);
                double sxx = WaveMath.wobbleOffset(i * 3.7, time * 0.1, h, 0.8,
                        h * 0.1, 52);
                // Each firefly blinks on while a sine of its own frequency is above 0.1.
                if (Math.sin(i * 2.4 + (PixelScene.gridNoise(i, 53) + 1.2) * time) > 0.1) {
                    fb.glow(sx2, sxx, 4.0, dusk * 0.5, 14221178);
                    fb.plot(sx2, sxx, 16056240);
                }
            } else {
                // butterflies
                double sx3 = WaveMath.wobbleOffset(i * 9.3, time * 0.1, (double) this.canvasWidth, 0.6,
                        this.canvasWidth * 0.2, 61);
                double sy = WaveMath.wobbleOffset(i * 4.1, time * 0.08, h, 0.5,
                        h * 0.25, 62);
                int[] starColors = {16777215, 16175690, 15900872, 16777215};
                int colorIndex = starColors[i];
                double wingY;
                double wingX;
                // The wing pose flips with the sign of the sine: either one pixel on each side of
                // the body row, or a single pixel just above the body.
                if (Math.sin(16 * time + i * 2) > 0.0) {
                    wingY = sy;
                    fb.plot(sx3 - 1, wingY, colorIndex);
                    wingX = sx3 + 1;
                } else {
                    wingY = sy - 1;
                    wingX = sx3;
                }

                fb.plot(wingX, wingY, colorIndex);
                fb.plot(sx3, sy, 2763316);
            }
        }
    }

    @Override
    public final void setWidth(double sea) {
    }

    @Override
    public final void quadTo(double x, double y, double sea) {
        Iterator iterator = this.animals.iterator();
        Animal best = null;
        double bd = 15.0;

        while (iterator.hasNext()) {
            Animal a = (Animal) iterator.next();
            double dd = Math.hypot(a.x - x, a.y - 4 - y);
            if (dd < bd) {
                best = a;
                bd = dd;
            }
        }

        this.selectedAnimal = best;
        if (best != null) {
            best.held = true;
            best.callTime = sea;
        }
    }

    @Override
    public final void addCurve(double x, double y, double sea) {
        Animal held = this.selectedAnimal;
        if (held != null) {
            held.x = kotlin.ranges.RangesKt.coerceIn(x, 4.0, this.canvasWidth - 4.0);
            held.y = kotlin.ranges.RangesKt.coerceIn(6 + y, 10.0, this.canvasHeight - 2.0);
        }
    }

    @Override
    public final void setAlpha(double sea) {
        Animal dropped = this.selectedAnimal;
        if (dropped == null) return;
        this.selectedAnimal = null;
        dropped.held = false;
        dropped.dropTime = sea;
        dropped.hop = 9.0;
        dropped.anchorX = dropped.x;
        dropped.anchorY = dropped.y;
        dropped.targetX = dropped.anchorX;
        dropped.targetY = dropped.anchorY;
        dropped.nextMoveTime = sea + 1.6;
    }

    /**
     * Picks the sprite rows and colour map by kind, decides the pose flags, and then draws in this
     * order: ground shadow or pond ring, sprite pixels, wading ring, sleep marker and sound
     * bubble. sea carries the dusk level from render and is compared against 0.75 for sleep.
     */
    public final void drawAnimal(PixelCanvas fb, Palette2 pal, Animal a, double time, double sea) {
        int au = a.kind;
        String[] rows = spriteRows[au];
        Map glyphs = glyphMaps[au];
        boolean onPath = this.inPond(a.x, a.y);
        // A land animal standing in the pond is drawn cut short, as if wading, unless it is held
        // or still hopping.
        boolean skip = onPath && a.kind != 5;
        if (a.held || a.hop > 0.0) {
            skip = false;
        }

        boolean sleeping =
                sea > 0.75 && a.kind != 5 && !a.held && !a.walking && time - a.dropTime > 8.0
                        && time - a.callTime > 6.0 && !skip;
        // A held animal is drawn 8 pixels up; otherwise the current hop height lifts it.
        double dipNow = a.held ? 8.0 : a.hop;
        boolean wag =
                a.walking && (int) ((a.kind == 4 ? 9 : 5) * time + a.index) % 2 == 0;
        boolean pop = false;
        if (!a.held) {
            double wash = time - a.dropTime;
            // Nudges the sprite down one pixel between 0.3 and 0.55 after the drop, a window that
            // covers the landing at about 0.316.
            if (0.3 <= wash && wash <= 0.55) {
                pop = true;
            }
        }

        // When true, for kinds below 4, the pixels in the last five columns of the first six rows
        // are drawn 3 rows lower.
        boolean shadow = !a.walking && !a.held && !sleeping && a.kind < 4 && Math.sin(a.index * 2.1 + time * 0.5) > 0.2;
        int sw = rows[0].length();
        int sh = rows.length;
        // Wading removes the foot rows plus 3 more rows, and sleeping removes only the foot rows.
        int footInset = a.kind != 4 && a.kind != 5 ? 2 : 1;
        int drawH;
        if (skip) {
            drawH = sh - footInset - 3;
        } else if (sleeping) {
            drawH = sh - footInset;
        } else {
            drawH = sh;
        }

        int ox = PixelScene.roundToInt(a.x) - sw / 2;
        // The sprite's bottom row sits on a.y minus the lift. With sh = 10, y = 100 and no lift,
        // rows 91 to 100 are drawn. A shortened sprite uses drawH instead, so it still ends on the
        // ground line.
        int oy = PixelScene.roundToInt(a.y - dipNow) - (!sleeping && !skip ? sh : drawH) + 1 + (pop ? 1 : 0);
        int va = a.kind;
        if (va != 5 || a.held) {
            TaskScreenKt.fillCircle(fb, a.x + 1.0, a.y + 0.5,
                    Curves.fade(dipNow, 30, 1.0, sw * 0.42), 2.0,
                    skip ? 0.0 : 0.3);
        }

        if (va == 5 && !a.held) {
            // A repeating ring with a period of 1.6 units, whose radius grows from 2 to 8.4,
            // offset per animal.
            double q = (time * 1.3 + a.index) % 1.6;
            TaskScreenKt.drawRing(a.x, a.y, 2 + 4 * q, Curves.fade(q, 1.6, 1, 0.45), 0.5, 13625588, fb);
        }

        for (int r = 0; r < drawH; ++r) {
            String row = rows[r];
            int cols = row.length();
            for (int c = 0; c < cols; ++c) {
                char ch = row.charAt(c);
                int footRow = sh - footInset;
                // foot rows alternate while walking or carried
                if (r < footRow || ch == '.' || !wag && !a.held || (c / 3 + (a.held ? (int) (12 * time) : 0)) % 2 != 0) {
                    if (ch == '.') {
                        // The row just above the feet then draws the held-back pixel one row
                        // higher. For kind 0, column 12 is '.' in row 7 and 'w' in row 8; with the
                        // phase at 0 (not held), group 4 is even, so the pixel appears in row 7
                        // instead of row 8. Here r is above the last row, so rows[r + 1] exists.
                        if (r != --footRow || !wag && !a.held) {
                            continue;
                        }

                        ch = rows[r + 1].charAt(c);
                        if (ch == '.' || (c / 3 + (a.held ? (int) (12 * time) : 0)) % 2 != 0) {
                            continue;
                        }
                    }

                    Integer glyphColor = (Integer) glyphs.get(ch);
                    if (glyphColor != null) {
                        int col = glyphColor;
                        boolean eye = va < 4 && c >= sw - 5 && r < 6;
                        int blank = shadow && eye ? 3 : 0;
                        // A negative facing mirrors the column across the first row's width.
                        int sx = a.facing < 0 ? sw - 1 - c : c;
                        fb.setPixel(ox + sx, oy + r + blank, pal.mapColor(col, 1.0));
                    }
                }
            }
        }

        if (skip) {
            TaskScreenKt.drawRing(a.x, a.y - 1.0,
                    com.google.mediapipe.tasks.components.containers.a_2.b(time, 4, 1.0, sw * 0.5),
                    0.6, 0.4, 14676735, fb);
        }

        if (sleeping) {
            double bob = (0.6 * time + a.index) % 2.0;
            PixelScene.drawText(fb, "Z",
                    WaveMath.scaledIndexOffset(bob, 2, PixelScene.roundToInt(a.x) + 5),
                    WaveMath.subtractScaledIndex(bob, 4, PixelScene.roundToInt(a.y) - sh - 2),
                    PixelScene.blendColor(0.3, 0xFFFFFF, 9414376), 1);
        }

        double talk = time - a.callTime;
        // The bubble shows for 1.3 units after callTime, but not while sleeping.
        if (0.0 <= talk && talk <= 1.3 && !sleeping) {
            String sound = animalSounds[va];
            int textW = PixelScene.textWidth(sound);
            int cx = PixelScene.roundToInt(a.x);
            int halfW = textW / 2;
            // Keeps the bubble on the canvas between x = 1 and width - textW - 5. The canvas must
            // be wider than textW + 5, or coerceIn throws.
            int bx = kotlin.ranges.RangesKt.coerceIn(cx - halfW - 2, 1, fb.width - textW - 5);
            int by = WaveMath.subtractScaledIndex(talk, 3, PixelScene.roundToInt(a.y - dipNow) - sh - 10);
            // A box textW + 4 wide and 9 tall, with one-pixel strips inset above and below, plus a
            // tail pixel under it.
            fb.fillRect(bx, by, textW + 4, 9, 16447210);
            int innerX = bx + 1;
            int innerW = textW + 2;
            fb.fillRect(innerX, by - 1, innerW, 1, 16447210);
            fb.fillRect(innerX, by + 9, innerW, 1, 16447210);
            int tailX = bx + halfW;
            int tailY = by + 10;
            fb.setPixel(tailX + 1, tailY, 16447210);
            PixelScene.drawText(fb, sound, WaveMath.addFirstAndCall(tailX, 2,
                            fb, tailY, 16447210, bx, 2), by + 2,
                    2761776, 1);
        }
    }

    /**
     * Normalises the point against the radii and treats it as in the pond below 0.95, slightly
     * inside the ellipse edge. On a 320x180 canvas, x = 290 at centre height gives 0.875 (inside)
     * and x = 295 gives about 0.957 (outside). Before the first render sets the radii, the
     * divisions by zero make the result false.
     */
    public final boolean inPond(double x, double y) {
        double dx = (x - this.ellipseCenterX) / this.ellipseRadiusX;
        double dy = (y - this.ellipseCenterY) / this.ellipseRadiusY;
        return Math.hypot(dx, dy) < 0.95;
    }
}
