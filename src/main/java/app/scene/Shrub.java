/*
 * Builds one seeded bush and paints it in pixels. The constructor lays out the leaf clumps once,
 * from the seed, size, aspect and gain, and sorts them by radius into petals. Every draw method
 * reads that list relative to centerX and groundY, and passes every colour through
 * Palette2.mapColor. drawLeaves also adds wind sway and a short shake after lastTime. drawCrown
 * marks a flattened copy of the clumps on a PaintMask, and hitsPoint tests a point against the
 * crown ellipse or the trunk strip.
 */
package app.scene;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.comparisons.ComparisonsKt;
import app.ui.components3.WaveMath;
import app.motion.Easing;
import app.code.ui.PixelCanvas;
import util.GridHash;
import kotlin.collections.CollectionsKt;

public final class Shrub {
    public static final Companion Companion = new Companion();
    /**
     * Bark colours are used by index: 0 for the trunk's right side, the branch lines and the root
     * pixels, 1 for the trunk's middle and the branch highlight, 2 for the trunk's left side.
     */
    public static final int[] DEFAULT_BARK = {3021848, 4861474, 6964784};
    /**
     * Each leaf palette needs at least five colours, because drawLeaves reads indexes 0 to 4, from
     * the outline and darkest band up to tone of 1.42 or more.
     */
    public static final int[] LEAVES_GREEN = {1324074, 2050606, 3500596, 5933626, 9087044};
    public static final int[] LEAVES_OLIVE = {2375722, 4152876, 7307826, 10656314, 13482058};
    public static final int[] LEAVES_DARK = {993830, 1588272, 2511930, 3829314, 5605964};
    public static final int[] LEAVES_LIGHT = {3428910, 5601338, 8821830, 11712084, 14077806};
    public static final int[] LEAVES_PINK = {9063018, 12610192, 15111860, 16170192, 16769258};
    public static final int[] LEAVES_ORANGE = {8008728, 11029532, 13661226, 15243836, 16171104};
    public static final int[] LEAVES_FOREST = {1853988, 3041834, 4885552, 7646266, 10931276};
    public static final int[] LEAVES_TEAL = {1191994, 1853008, 2908774, 4227194, 6069386};
    // The palettes under the names the scenes pick them by.
    public static final int[] GREEN_PALETTE = LEAVES_GREEN;
    public static final int[] BASE_PALETTE = LEAVES_GREEN;
    public static final int[] OLIVE_PALETTE = LEAVES_OLIVE;
    public static final int[] MOSS_PALETTE = LEAVES_DARK;
    public static final int[] EARTH_PALETTE = LEAVES_FOREST;
    public static final int[] STONE_PALETTE = LEAVES_TEAL;
    public static final int[] SUNSET_PALETTE = LEAVES_LIGHT;
    public static final int[] AUTUMN_PALETTE = LEAVES_ORANGE;
    public static final int[] BLOSSOM_PALETTE = LEAVES_PINK;
    /** The palette of the flowering shrubs whose petals the clock scene's backdrop scatters (its light-leaved ones). */
    public static final int[] FLOWER_PALETTE = LEAVES_LIGHT;
    /** The overworld's zone palettes (OverworldScene's scattered shrubs and hills by zone and variant). */
    public static final int[] DEFAULT_COLORS = LEAVES_FOREST;
    public static final int[] LOWLAND_COLORS = LEAVES_GREEN;
    public static final int[] LOWLAND_ALT_COLORS = LEAVES_LIGHT;
    public static final int[] MIDLAND_ALT_COLORS = LEAVES_OLIVE;
    public static final int[] UPLAND_COLORS = LEAVES_DARK;
    public static final int[] UPLAND_ALT_COLORS = LEAVES_TEAL;
    public static final int[] RARE_COLORS = LEAVES_PINK;

    /**
     * Scales the clumps' vertical offsets in the constructor, and hitsPoint divides by it, so it
     * must not be zero.
     */
    public final double aspect;
    public final int[] bark;
    /**
     * Not final: the clump offsets are relative to centerX and groundY, so changing these moves
     * the whole shrub without rebuilding petals.
     */
    public double centerX;
    public final double crownOffset;
    public double groundY;
    /**
     * Starts at -99, so at ordinary frame times the gap exceeds 1.2 and no shake plays until
     * lastTime is set near the current time.
     */
    public double lastTime;
    public final int[] palette;
    /**
     * Clumps in ascending radius order, so drawLeaves paints larger clumps over smaller ones.
     */
    public final List<Decoration> petals;
    public final int seed;
    public final double size;

    /**
     * pal must hold five colours, petals is the clump count, and hGain scales every clump's
     * radius.
     */
    public Shrub(double centerX, double groundY, double size, int seed, int[] pal, int[] bark, int petals, double aspect, double crownOffset, double hGain) {
        this.centerX = centerX;
        this.groundY = groundY;
        this.size = size;
        this.seed = seed;
        this.palette = pal;
        this.bark = bark;
        this.aspect = aspect;
        this.crownOffset = crownOffset;
        this.lastTime = -99.0d;
        ArrayList<Decoration> arrayList = new ArrayList<>();
        for (int i = 0; i < petals; i++) {
            double d = i;
            // 2.39996 rad is the golden angle
            double a = WaveMath.noiseOffset(6.28d, 2.39996d * d, this.seed, 1);
            double d2 = d + 0.5d;
            // The radius grows with the square root of (i+0.5)/n, which spreads clumps evenly over
            // the area. With 11 clumps, clump 0 sits 0.16 size out and clump 10 sits 0.72 size
            // out.
            double sqrt = Math.sqrt(d2 / petals) * this.size * 0.74d;
            double x = Math.cos(a) * sqrt;
            double y = Math.sin(a) * sqrt * this.aspect;
            double gridNoise = PixelScene.gridNoise(this.seed + i, 2);
            // The base radius factor is 0.5 at the centre and falls by 0.16 per unit of relative
            // distance, to about 0.38 at the rim. Times size 20, the centre clump gets about 9.5
            // before noise and gain.
            double d3 = 0.5d - ((sqrt / this.size) * 0.16d);
            double d4 = this.size;
            // The fourth value is 1 at the point 0.3 size left of and 0.36 size above the crown
            // centre, and reaches 0 at 1.35 size from it.
            arrayList.add(new Decoration(x, y, ((gridNoise * 0.1d) + d3) * d4 * hGain, PixelScene.clamp01(1 - (Math.hypot((0.3d * d4) + x, (d4 * 0.36d) + y) / (this.size * 1.35d))), i));
        }
        // The sort is stable, so clumps of equal radius keep their index order.
        this.petals = CollectionsKt.sortedWith(arrayList, new Comparator<Decoration>() {
            public final int compare(Decoration t, Decoration t2) {
                return ComparisonsKt.compareValues(Double.valueOf(t.z), Double.valueOf(t2.z));
            }
        });
    }

    // i3 flags which of the trailing parameters take their default values
    public Shrub(double d, double d2, double d3, int i, int[] iArr, int[] iArr2, int i2, double d4, double d5, double d6, int i3) {
        // Bits 32 to 512 select defaults for the last five parameters: bark, 11 clumps, aspect
        // 0.8, crownOffset 0.42 size, gain 1. For example, i3 = 96 defaults only bark and count.
        this(d, d2, d3, i, iArr, (i3 & 32) != 0 ? DEFAULT_BARK : iArr2, (i3 & 64) != 0 ? 11 : i2, (i3 & 128) != 0 ? 0.8d : d4, (i3 & 256) != 0 ? 0.42d * d3 : d5, (i3 & 512) != 0 ? 1.0d : d6);
    }

    /**
     * Marks every clump on the mask relative to groundY, not the trunk base. Each clump is shifted
     * 0.42 size right and 0.16 size down, with its offsets and vertical radius squashed, so the
     * marks fall flat on the ground.
     */
    public final void drawCrown(PaintMask paintMask) {
        for (Decoration decoration : this.petals) {
            double x = decoration.x;
            double y = decoration.y;
            double z = decoration.z;
            paintMask.fillCircle((0.42d * this.size) + ((0.95d * x) + this.centerX), this.groundY + (0.5d * y) + (0.16d * this.size), 1.0d * z, 0.6d * z);
        }
        // Marks the same foot ellipse that drawShadow darkens.
        paintMask.fillCircle(this.centerX + (this.size * 0.15d), this.groundY + 1.0d, this.size * 0.35d, this.size * 0.2d);
    }

    /**
     * The shrub's own shadow on the ground, drawn before its trunk: the ellipse that drawCrown marks at its
     * foot (0.15 size right of centre, one row below the ground line), darkened straight onto the frame.
     */
    public final void drawShadow(PixelCanvas pixelCanvas, Palette2 palette2) {
        PixelScene.fillCircle(pixelCanvas, this.centerX + (this.size * 0.15d), this.groundY + 1.0d, this.size * 0.35d, this.size * 0.2d, 0.25d);
    }

    /** The crown's shadow on a backdrop's mask (drawCrown), under the name the backdrops call, as Hill.addShadow. */
    public final void addShadow(PaintMask paintMask) {
        drawCrown(paintMask);
    }

    /**
     * Draws lines from a root 0.3 size below the trunk base out to 0.9 of each sparse clump's
     * offset, and adds two short twigs at each tip.
     */
    public final void drawBranches(PixelCanvas pixelCanvas, Palette2 palette2) {
        int[] iArr = this.bark;
        int toneDark = palette2.mapColor(iArr[0], 1.0d);
        int toneMid = palette2.mapColor(iArr[1], 1.0d);
        int rootX = PixelScene.roundToInt(this.centerX);
        int rootY = PixelScene.roundToInt((this.size * 0.3d) + getTrunkBase());
        for (Decoration decoration : this.petals) {
            // Branches are only drawn under sparse foliage
            if (decoration.fullness < 0.85d) {
                double x = decoration.x;
                int tipX = PixelScene.roundToInt((x * 0.9d) + this.centerX);
                double y = decoration.y;
                int tipY = PixelScene.roundToInt((0.9d * y) + getTrunkBase());
                pixelCanvas.drawLine(rootX, rootY, tipX, tipY, toneDark);
                // A mid-tone line one pixel right that runs only to the midpoint, giving the lower
                // half of each branch a highlight.
                pixelCanvas.drawLine(rootX + 1, rootY, ((rootX + tipX) / 2) + 1, (rootY + tipY) / 2, toneMid);
                pixelCanvas.drawLine(tipX, tipY, PixelScene.roundToInt(x * 0.25d) + tipX + 2, tipY - 3, toneDark);
                pixelCanvas.drawLine(tipX, tipY, tipX - 3, WaveMath.scaledOffset(y, 0.2d, tipY - 2), toneDark);
            }
        }
    }

    /**
     * d is the current time. The five leaf colours are mapped once per call, then each clump with
     * fullness above 0.02 is rasterised pixel by pixel over a square reaching z+2 from its swayed
     * centre.
     */
    public final void drawLeaves(PixelCanvas pixelCanvas, Palette2 palette2, SignalState signalState, double d) {
        int[] iArr = new int[5];
        for (int i = 0; i < 5; i++) {
            iArr[i] = palette2.mapColor(this.palette[i], 1.0d);
        }
        // A negative gap, meaning lastTime is ahead of d, falls outside the 0 to 1.2 window and
        // gives no shake.
        double d4 = d - this.lastTime;
        for (Decoration decoration : this.petals) {
            if (!(decoration.fullness <= 0.02d)) {
                double x = decoration.x;
                double y = decoration.y;
                double w = Easing.falloff(Math.hypot(x, y) / this.size, 0.9d, 0.55d, signalState.sample(this.centerX + x, this.groundY + y, d));
                // Wind moves the clump 1.5 times baseAt horizontally and 1 times scaleAt
                // vertically, both scaled by the clump's weight w.
                double swayX = signalState.baseAt(d) * w * 1.5d;
                double swayY = signalState.scaleAt(d) * w * 1.0d;
                int e = decoration.index;
                // Short shake that fades out within 1.2 after lastTime
                if (0.0d <= d4 && d4 <= 1.2d) {
                    // The shake decays linearly. At a gap of 0.6 it is at half strength, at most
                    // 1.1 pixels horizontally and 0.6 vertically. The clump index shifts the phase
                    // so clumps shake out of step.
                    double pow = 1 - d4 / 1.2d;
                    double d6 = e;
                    swayX = Math.sin((2.1d * d6) + (34 * d4)) * 2.2d * pow + swayX;
                    swayY = Math.cos((29 * d4) + d6) * 1.2d * pow + swayY;
                }
                // Sway is rounded to whole pixels, so clumps jump in pixel steps while their
                // resting offsets keep the fraction.
                double leafX = this.centerX + x + PixelScene.roundToInt(swayX);
                double leafY = getTrunkBase() + y + PixelScene.roundToInt(swayY);
                double z = decoration.z;
                // Inclusive row range. For positive coordinates the int cast equals floor.
                int floor = (int) Math.floor((leafY - z) - 2);
                int i2 = (int) (leafY + z + 2);
                if (floor <= i2) {
                    while (true) {
                        int floor2 = (int) Math.floor((leafX - z) - 2);
                        int i3 = (int) (leafX + z + 2);
                        if (floor2 <= i3) {
                            while (true) {
                                double d7 = (floor2 + 0.5d) - leafX;
                                double d8 = (floor + 0.5d) - leafY;
                                int seed = this.seed;
                                // Halving the pixel coordinates makes the noise change in 2x2
                                // blocks. The seed and clump index give each clump its own
                                // pattern.
                                double gridNoise = PixelScene.gridNoise((e * 7) + ((seed * 31) + (floor2 >> 1)), (e * 17) + (floor >> 1));
                                double hypot = Math.hypot(d7, d8 * 1.1d);
                                // The edge is z-1.8 plus up to 2.8 times the noise, so outlines
                                // are ragged. The 1.1 factor on the vertical distance flattens
                                // each clump slightly.
                                double edge = (2.8d * gridNoise) + (z - 1.8d);
                                // A pixel is drawn only inside the edge. For clumps with fullness
                                // under 1, a second block noise above fullness also drops the
                                // pixel, so thinner clumps look sparser.
                                if (!(hypot > edge) && (!(decoration.fullness < 1.0d) || !(PixelScene.gridNoise(((floor2 + e) / 3) + seed, (((e * 2) + floor) / 2) + e) > decoration.fullness))) {
                                    // Brighter towards the upper left of the clump
                                    double light = ((-d7) * 0.55d - 0.83d * d8) / z;
                                    double tone = a_2.z(gridNoise, 0.5d, 0.5d, (light * 1.0d) + ((decoration.shade * 0.72d) + 0.28d));
                                    int i5;
                                    // Pixels within 1.7 of the edge on the unlit side take colour
                                    // 0 as an outline. Otherwise tone picks the band: for example,
                                    // 0.7 gives index 2.
                                    if (hypot > edge - 1.7d && light < -0.1d) {
                                        i5 = 0;
                                    } else if (tone < 0.0d) {
                                        i5 = 0;
                                    } else if (tone < 0.5d) {
                                        i5 = 1;
                                    } else if (tone < 1.0d) {
                                        i5 = 2;
                                    } else if (tone < 1.42d) {
                                        i5 = 3;
                                    } else {
                                        i5 = 4;
                                    }
                                    // Rare lit pixels (noise above 0.9) move up one band. Only
                                    // bands 1 to 3 are bumped, so the index never exceeds 4.
                                    if (1 <= i5 && i5 < 4 && light > 0.05d && PixelScene.gridNoise((seed * 3) + floor2, floor + e) > 0.9d) {
                                        i5++;
                                    }
                                    pixelCanvas.setPixel(floor2, floor, iArr[i5]);
                                }
                                if (floor2 == i3) {
                                    break;
                                }
                                floor2++;
                            }
                        }
                        if (floor == i2) {
                            break;
                        }
                        floor++;
                    }
                }
            }
        }
    }

    /**
     * Fills rows from 0.2 size below the trunk base down to groundY. The half-width is the larger
     * of 1.5 and 0.11 size.
     */
    public final void drawTrunk(PixelCanvas pixelCanvas, Palette2 palette2) {
        int[] iArr = this.bark;
        int toneLight = palette2.mapColor(iArr[2], 1.0d);
        int toneMid = palette2.mapColor(iArr[1], 1.0d);
        int toneDark = palette2.mapColor(iArr[0], 1.0d);
        int top = PixelScene.roundToInt((0.2d * this.size) + getTrunkBase());
        int bottom = PixelScene.roundToInt(this.groundY);
        double max = Math.max(1.5d, this.size * 0.11d);
        // If the trunk top lies below the ground line, no rows are filled, but the root pixels
        // below are still set.
        if (top <= bottom) {
            int i = top;
            while (true) {
                // Math.max keeps the divisor at least 1 when top equals bottom.
                double t = (double) (i - top) / Math.max(1, bottom - top);
                // The trunk widens over its lowest fifth
                double width = (t > 0.8d ? (t - 0.8d) * 5 * max * 0.9d : 0.0d) + max;
                int left = PixelScene.roundToInt(this.centerX - width);
                int right = PixelScene.roundToInt(this.centerX + width);
                if (left <= right) {
                    while (true) {
                        // u runs from -1 at the left edge to 1 at the right. Below -0.35 is lit,
                        // above 0.3 is dark, and in between is mid tone, except where GridHash
                        // returns 0, which gives a dark speckle.
                        double u = (left - this.centerX) / width;
                        pixelCanvas.setPixel(left, i, u < -0.35d ? toneLight : !(u > 0.3d) && GridHash.hash(i, 3, left, 7) != 0 ? toneMid : toneDark);
                        if (left == right) {
                            break;
                        }
                        left++;
                    }
                }
                if (i == bottom) {
                    break;
                }
                i++;
            }
        }
        // Root pixels on the ground line just outside the trunk's base half-width, dark at both
        // outer ends and mid tone on the left.
        pixelCanvas.setPixel(PixelScene.roundToInt((this.centerX - max) - 2), bottom, toneDark);
        pixelCanvas.setPixel(PixelScene.roundToInt(this.centerX + max + 2), bottom, toneDark);
        pixelCanvas.setPixel(PixelScene.roundToInt((this.centerX - max) - 1), bottom, toneMid);
    }

    /** The trunk, then the branches over it, as the scenes draw a shrub's base before its crown. */
    public final void drawBase(PixelCanvas pixelCanvas, Palette2 palette2) {
        drawTrunk(pixelCanvas, palette2);
        drawBranches(pixelCanvas, palette2);
    }

    /** The crown's leaf clumps. */
    public final void draw(PixelCanvas pixelCanvas, Palette2 palette2, SignalState signalState, double d) {
        drawLeaves(pixelCanvas, palette2, signalState, d);
    }

    /**
     * A height above the trunk base, not a y coordinate, since groundY is not involved.
     */
    public final double getCrownTop() {
        return this.crownOffset + this.size;
    }

    /**
     * Centre of the crown, which clumps and branches are offset from. For groundY 100, size 20 and
     * the default offset 8.4, this gives 80.6.
     */
    public final double getTrunkBase() {
        return (this.groundY - this.crownOffset) - (this.size * 0.55d);
    }

    public static final class Companion {
        Companion() {
        }
    }

    /**
     * True inside the crown ellipse around the trunk base (1.05 size across, times aspect
     * vertically, so 16.8 for size 20 and aspect 0.8), or within 4 pixels of centerX between the
     * trunk base and the ground.
     */
    public final boolean hitsPoint(double d, double d2) {
        return Math.hypot(d - this.centerX, (d2 - getTrunkBase()) / this.aspect) < this.size * 1.05d || Math.abs(d - this.centerX) < 4.0d && d2 > getTrunkBase() && d2 < this.groundY;
    }

}
