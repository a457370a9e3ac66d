/*
 * Renders an animated pixel-art street into a PixelCanvas each frame: a row of houses at the top,
 * a road with puddles between two walkways, and rooftops along the bottom, with a passing car, a
 * wandering cat, a player with a flashlight, lamps, lightning and rain. Input arrives through the
 * DrawOps callbacks, which only store positions, times and flags in fields; render reads them on
 * the next frame. render rebuilds the layout when the canvas size changes, and redraws the static
 * scenery into two cached pixel arrays only when the palette key changes. Each frame then paints
 * lights, moving figures and rain over that scenery. The light helpers read this.canvas, width,
 * height and sceneSnapshot, so they rely on render having set those first.
 */
package app.scene;

import app.anim.Lerp;

import app.code.ui.PixelCanvas;

import app.helpers.MathHelpers;

import app.ui.screens3.GaugeFunction;
import lambdas.PaletteColorLambda;

import mapping.ColorMapLambda;

import app.text.Oscillator;

import render.DrawUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import app.scene.SceneMath;

public final class FishingScene implements DrawOps {
    /**
     * Point the player looks at, together with castX and castTime; set by quadTo and moveTo, or by
     * the idle wander in render once 7 seconds pass without input.
     */
    public double castY;
    /**
     * True while the player is more than 1.2 px from its target; drawPlayer uses it to bob the
     * sprite.
     */
    public boolean moving;
    /**
     * Cat position (boatX, boatY) and its destination (goalX, goalY); render moves the cat toward
     * the goal at 62 px per second.
     */
    public double boatX;
    public double boatY;
    public double goalX;
    public double goalY;
    /**
     * True while the resting cat sits inside the flashlight cone; it switches the cat to fixed
     * colors and glowing eyes.
     */
    public boolean biting;
    /**
     * Canvas size from the last frame. A change triggers the layout rebuild in render, and the
     * glow helpers use these values to bound their loops and to index pixels as width * y + x.
     */
    public int width;
    public int height;
    /**
     * Canvas of the current frame, stored by render; blendPixel draws nothing while it is still
     * null.
     */
    public PixelCanvas canvas;
    /**
     * Row boundaries of the layout from top to bottom, all recomputed from the canvas height on
     * resize.
     */
    public int roofTop;
    public int roofBottom;
    public int wallBottom;
    public int upperWalkTop;
    public int roadTop;
    public int roadBottom;
    public int lowerWalkBottom;
    public int lowerHousesTop;
    /**
     * Player position and the point it walks toward at 17 px per second.
     */
    public double playerX;
    public double playerY;
    public double targetX;
    public double targetY;
    public double castX;
    /**
     * Empty until the first render, so the length check there forces the scenery to be drawn.
     * sceneBase holds the scenery in the current palette; sceneSnapshot holds the same scenery in
     * the noon palette, which lights and lightning blend toward.
     */
    public int[] sceneBase = new int[0];
    public int[] sceneSnapshot = new int[0];
    /**
     * MIN_VALUE marks that no palette is cached yet. It is set again on resize so the scenery is
     * redrawn.
     */
    public int paletteKey = Integer.MIN_VALUE;
    /**
     * NaN marks that no frame has run yet, which makes the first frame's time step zero.
     */
    public double lastTime = Double.NaN;
    /**
     * Upper row of houses, each a HillBand with pixel left, right and an index starting at 0.
     */
    public final ArrayList<HillBand> reeds = new ArrayList<>();
    /**
     * Lower row of rooftops; their indexes start at 20.
     */
    public final ArrayList<HillBand> hills = new ArrayList<>();
    /**
     * Puddles on the road, placed on resize and painted into the static scenery.
     */
    public final ArrayList<Bubble> bubbles = new ArrayList<>();
    /**
     * Street lamps stored as {x, y, side}, where side is 1 for the upper walkway and -1 for the
     * lower one.
     */
    public final ArrayList<double[]> lamps = new ArrayList<>();
    /**
     * Road splashes stored as {x, y, start time}; taps on the road and the car crossing puddles
     * add them.
     */
    public final ArrayList<double[]> splashes = new ArrayList<>();
    /**
     * Direction the player faces, in radians, eased toward the look point each frame.
     */
    public double angle = 0.3;
    /**
     * -99 lies far in the past, so the idle wander runs from the first frame.
     */
    public double castTime = -99.0;
    /**
     * Current rain slant, in x pixels per row, eased toward camIntensity; the chimney smoke also
     * passes it into its sway.
     */
    public double waterOffset = 0.22;
    /**
     * Target rain slant set by curveTo; the rain step slowly returns it to 0.22.
     */
    public double camIntensity = 0.22;
    /**
     * Time the cat entered the beam; any negative value means the timer is not running.
     */
    public double biteStart = -99.0;
    /**
     * Facing of the walking cat: 1 for right, -1 for left.
     */
    public int direction = 1;
    /**
     * Three roof palettes of four tones each, picked by house index modulo 3; drawShimmerPixel
     * reads tones 0 to 3.
     */
    public final int[][] greens = {{2898002, 3819622, 5135998, 6978200}, {4862512, 6177340, 7886928, 9729130},
            {3031100, 4084812, 5664356, 7506560}};
    /**
     * Three wall palettes of three tones each. Upper houses pick index plus one modulo 3, so a
     * house's wall and roof palettes differ.
     */
    public final int[][] boats = {{5333630, 6978714, 8820916}, {7223856, 9326142, 11035726},
            {9077340, 11576954, 13287314}};

    // Whether the house's light is on, toggled by a tap on the house.
    public static boolean hasBite(HillBand house, double hour, double night) {
        // Hours before 5.2 or after 23.4 count as late night.
        boolean lateNight = hour < 5.2 || hour > 23.4;
        // The default light needs night above 0.3. In late night only indexes 1, 4, 7 and so on
        // stay lit; earlier, every index is lit except 3, 7, 11 and so on.
        boolean lightOn = night > 0.3 && (lateNight ? house.index % 3 == 1 : house.index % 4 != 3);
        // XOR with the tapped flag inverts the default, so a toggled house is dark when it would
        // be lit and lit when it would be dark; a second tap restores the default.
        return lightOn != house.lit;
    }

    /**
     * Picks one roof pixel from a four-tone palette around the base tone index. Where row * 4 + x
     * + seed is a multiple of 8, it steps one tone down, forming diagonal dashes; in 8-column
     * cells whose hash passes 0.86 it steps one tone up. Both are held to tones 0 to 3. For row 1,
     * x 4 and seed 0 the sum is 8, so colors[index - 1] is used. The mapper converts the chosen
     * color before it is written.
     */
    public static void drawShimmerPixel(PixelCanvas canvas, int x, int y, int row, int[] colors, int index,
            kotlin.jvm.functions.Function1 mapper, int seed) {
        int color = colors[index];
        if ((row * 4 + x + seed) % 8 == 0) {
            color = colors[Math.max(0, index - 1)];
        } else if (PixelScene.hash(row * 31 + x / 8, seed + row) > 0.86) {
            color = colors[Math.min(3, index + 1)];
        }
        canvas.setPixel(x, y, ((Number) mapper.invoke(color)).intValue());
    }

    // Multiplies two RGB colors channel by channel.
    public static int blendColors(int base, int tint) {
        // Each channel is scaled by tint / 255, so a white tint leaves base unchanged and black
        // gives 0. For base 0xFF8040 and tint 0x808080 the channels become 128, 64 and 32, giving
        // 0x804020. No product exceeds 65025, so nothing overflows.
        int redGreen = (base >> 16 & 0xff) * (tint >> 16 & 0xff) / 255 << 16
                | (base >> 8 & 0xff) * (tint >> 8 & 0xff) / 255 << 8;
        return (base & 0xff) * (tint & 0xff) / 255 | redGreen;
    }

    public static final int paletteColor(Palette2 palette, int color) {
        // Mixes the palette-mapped color with the raw color at weight 0.42; drawPlayer builds all
        // its sprite colors this way.
        return PixelScene.blendColor(0.42, palette.mapColor(color, 1.0), color);
    }

    @Override
    public final void curveTo(double ax, double ay, double az, double strength, double time) {
        // az divided by 110 and bounded to -0.7..0.7 becomes the target rain slant; az 55 gives
        // 0.5. The other arguments are ignored.
        camIntensity = PixelScene.clamp(az / 110, -0.7, 0.7);
    }

    @Override
    public final void quadTo(double x, double y, double time) {
        // Setting castTime holds off the idle wander for the next 7 seconds.
        castX = x;
        castY = y;
        castTime = time;
    }

    @Override
    public final void moveTo(double x, double y, double time) {
        // A tap within 10 px of the cat sends it to a new spot and does nothing else.
        if (Math.hypot(x - boatX, y - boatY) < 10.0) {
            pickNewGoal(time);
            return;
        }
        // A tap at or above the wall base looks for an upper house spanning x. The first match
        // toggles its light and becomes the look point, and the player stays where it is.
        if (y < wallBottom + 1) {
            for (HillBand house : reeds) {
                if (x >= house.left && x <= house.right) {
                    house.lit ^= true;
                    castX = x;
                    castY = y;
                    castTime = time;
                    return;
                }
            }
        }
        // Same handling for taps below the top of the lower rooftops.
        if (y > lowerHousesTop) {
            for (HillBand house : hills) {
                if (x >= house.left && x <= house.right) {
                    house.lit ^= true;
                    castX = x;
                    castY = y;
                    castTime = time;
                    return;
                }
            }
        }
        // Any other tap is a walk order, including one above the wall that misses every house. The
        // target stops 14 px short of the tap on the player's side: with the player at x 100, a
        // tap at 200 gives 186 and a tap at 50 gives 64. x stays 6 px inside the canvas; y stays
        // between 12 px below the wall and 6 px above the lower rooftops.
        castX = x;
        castY = y;
        castTime = time;
        targetX = PixelScene.clamp(x - (x > playerX ? 14 : -14), 6.0, width - 6.0);
        targetY = PixelScene.clamp(y + 2, 12.0 + wallBottom, lowerHousesTop - 6.0);
        // Taps strictly inside the road rows also start a splash.
        if (y > roadTop && y < roadBottom) {
            splashes.add(new double[]{x, y, time});
        }
    }

    @Override
    public final void render(PixelCanvas canvas, double time, double hour, Double extra) {
        int canvasWidth = canvas.width;
        int canvasHeight = canvas.height;
        // The layout depends only on the size, so all of it is rebuilt here. Its random placements
        // come from hashes of fixed seeds, so the same size gives the same layout.
        if (canvasWidth != width || canvasHeight != height) {
            width = canvasWidth;
            height = canvasHeight;
            // Forces the scenery cache below to be redrawn for the new size.
            paletteKey = Integer.MIN_VALUE;
            // roofTop of -4 pushes the roof's first rows above the canvas.
            roofTop = -4;
            double heightD = canvasHeight;
            // For height 400: roofBottom 94, wallBottom 108, upperWalkTop 162, roadTop 182,
            // roadBottom 250, lowerWalkBottom 269 and lowerHousesTop 326.
            roofBottom = PixelScene.roundToInt(0.235 * heightD);
            wallBottom = roofBottom + 14;
            upperWalkTop = PixelScene.roundToInt(0.405 * heightD);
            roadTop = PixelScene.roundToInt(0.455 * heightD);
            roadBottom = PixelScene.roundToInt(0.625 * heightD);
            lowerWalkBottom = PixelScene.roundToInt(0.672 * heightD);
            lowerHousesTop = PixelScene.roundToInt(heightD * 0.815);
            reeds.clear();
            hills.clear();
            bubbles.clear();
            lamps.clear();
            int index = 0;
            int x = 7;
            // Upper houses start at x 7. Each is 80 px plus (int)(16 * hash) wide, with a 15 px
            // gap before the next, and the loop stops once a house would start within 20 px of the
            // right edge. Any width above 27 gives at least one house, which reeds.get(0) below
            // needs.
            while (x < canvasWidth - 20) {
                int extraWidth = (int) (16 * PixelScene.hash(index, 11));
                reeds.add(new HillBand(x, extraWidth + 80 + x, index));
                x += extraWidth + 95;
                index++;
            }
            // Lower rooftops start 38 px left of the canvas, so the first one is cut off. Each is
            // 84 px plus a hashed extra wide, with a 13 px gap. Their indexes are offset by 20, so
            // their light pattern differs from the upper row.
            x = -38;
            index = 0;
            while (x < canvasWidth - 10) {
                int extraWidth = (int) (16 * PixelScene.hash(index, 12));
                hills.add(new HillBand(x, extraWidth + 84 + x, index + 20));
                x += extraWidth + 97;
                index++;
            }
            // At least three puddles, otherwise one per 55 px of width, so 330 px gives six. Their
            // centres lie in the road, 6 px in from each edge, and radiusY is 3.5 plus three times
            // a hash.
            int count = Math.max(3, canvasWidth / 55);
            for (int k = 0; k < count; k++) {
                double bubbleX = (SceneMath.scaledNoise(0.7, k, k, 21) / count * 0.9 + 0.08) * canvasWidth;
                double top = roadTop + 6;
                double noise = PixelScene.hash(k, 22);
                int span = roadBottom - roadTop - 12;
                double radiusX = SceneMath.scaledNoise(9.0, 9.0, k, 23);
                double noise1 = PixelScene.hash(k, 24);
                bubbles.add(new Bubble(bubbleX, noise * span + top, radiusX, noise1 * 3 + 3.5, k));
            }
            double widthD = canvasWidth;
            double start = widthD * 0.3;
            double lampX = start;
            int lampIndex = 0;
            // Lamps start at 30% of the width and repeat every max(86, width / 2) px until 40 px
            // past the right edge, alternating between the upper and lower walkway. For width 400
            // that gives lamps at 120 (upper) and 320 (lower).
            while (lampX < canvasWidth + 40) {
                int side = lampIndex % 2;
                double lampY = side == 0 ? upperWalkTop + 3.0 : lowerWalkBottom - 3.0;
                lamps.add(new double[]{lampX, lampY, side == 0 ? 1.0 : -1.0});
                lampX = Math.max(86.0, widthD * 0.5) + lampX;
                lampIndex++;
            }
            // The player starts at the first lamp's x, midway between the upper walkway and the
            // road, looking 40 px right and 10 px up.
            playerX = start;
            double restY = (upperWalkTop + roadTop) / 2.0 - 1;
            playerY = restY;
            targetX = start;
            targetY = restY;
            castX = start + 40;
            castY = restY - 10;
            HillBand first = reeds.get(0);
            double firstLeft = first.left;
            // The cat starts 64% across the first upper house plus 12 px, 9 rows below the wall
            // base.
            boatX = (first.right - first.left) * 0.64 + firstLeft + 12;
            boatY = wallBottom + 9.0;
            goalX = boatX;
            goalY = boatY;
        }
        Sky sky = PixelScene.skyAt(hour);
        Palette2 palette = new Palette2(sky);
        double delta;
        // The time step is zero on the first frame, when time goes backwards, or after a gap over
        // 0.5 s, so a pause does not make the figures jump.
        if (!Double.isNaN(lastTime)) {
            double previous = lastTime;
            double diff;
            if (!(time < previous) && !((diff = time - previous) > 0.5)) {
                delta = diff;
            } else {
                delta = 0.0;
            }
        } else {
            delta = 0.0;
        }
        lastTime = time;
        this.canvas = canvas;
        int key = palette.key();
        int[] pixels = canvas.pixels;
        double night = sky.night;
        // Scenery is drawn twice into the live canvas: first with the current palette and daylight
        // factor 1 - night, then with the noon palette. Each result is copied out before the next
        // draw overwrites it. This happens only when the palette key or the pixel count changes.
        if (key != paletteKey || sceneBase.length != canvasWidth * canvasHeight) {
            drawScenery(canvas, canvasWidth, canvasHeight, new PaletteColorLambda(palette, 1 - night, 2));
            sceneBase = Arrays.copyOf(pixels, pixels.length);
            Palette2 noonPalette = new Palette2(PixelScene.skyAt(12.5));
            drawScenery(canvas, canvasWidth, canvasHeight, new PaletteMapLambda(noonPalette, 0));
            sceneSnapshot = Arrays.copyOf(pixels, pixels.length);
            paletteKey = palette.key();
        }
        j7.p_2.m0(0, 0, 14, sceneBase, canvas.pixels);
        // glow is night times 1.25, held to 0..1, so night 0.6 gives 0.75 and any night from 0.8
        // up gives full glow.
        double glow = PixelScene.clamp01(1.25 * night);
        for (HillBand house : reeds) {
            boolean lit = hasBite(house, hour, night);
            int left = house.left;
            double span = house.right - left;
            // Door and window offsets match the frames drawScenery draws, so the lights land
            // inside them.
            int doorX = SceneMath.scaledOffset(span, 0.64, left);
            double[] windowSpots = {0.14, 0.38, 0.86};
            for (int w = 0; w < 3; w++) {
                int houseIndex = house.index;
                int windowX = SceneMath.scaledOffset(span, windowSpots[w], left);
                int windowLeft = windowX - 5;
                int windowTop = roofBottom + 4;
                // In a lit house the window where (w + index) % 3 == 2 stays dark, so one of the
                // three windows is unlit.
                boolean on = lit && (w + houseIndex) % 3 != 2;
                // A lit window may show a flickering screen instead of a lamp.
                boolean screen = on && (houseIndex + w) % 4 == 1;
                if (on) {
                    int color;
                    if (screen) {
                        // The screen's brightness drops to 0.3 whenever the hash of 5 * time for
                        // this window is 0.5 or less, so it can change every 0.2 s.
                        color = PixelScene.blendColor(com.google.mediapipe.tasks.components.containers.a_2.b(time, 7, 0.5, 0.5)
                                * (PixelScene.hash((int) (5 * time), w) > 0.5 ? 1.0 : 0.3), 9090303, 14214911);
                    } else {
                        color = 16758862;
                    }
                    canvas.fillRect(windowLeft, windowTop, 10, 8, color);
                    // Lamp windows get a brighter top strip and two side panels. The frame bars
                    // are then redrawn over the light so the mullions stay visible.
                    canvas.fillRect(windowLeft, windowTop, 10, 2, screen ? color : 16767370);
                    if (!screen) {
                        canvas.fillRect(windowLeft, windowTop, 3, 8, 15243834);
                        canvas.fillRect(windowX + 2, windowTop, 3, 8, 15243834);
                    }
                    canvas.fillRect(windowX - 1, windowTop, 1, 8, 5913122);
                    canvas.fillRect(windowLeft, roofBottom + 8, 10, 1, 5913122);
                    // Light spilling onto the ground in front of the house, in a different color
                    // for a screen.
                    drawGlowSpot(windowLeft + 5.0, wallBottom + 9.0, 15.0, 13.0, glow * 0.62,
                            screen ? 13163775 : 16766106);
                }
            }
            // A porch lamp beside the door appears once glow passes 0.25, for lit houses and for
            // every even-indexed house.
            if (glow > 0.25 && (lit || house.index % 2 == 0)) {
                int lampX = doorX - 3;
                canvas.setPixel(lampX, roofBottom + 4, 16774876);
                canvas.setPixel(lampX, roofBottom + 3, 2763312);
                drawGlowSpot(doorX + 1.0, wallBottom + 4.0, 13.0, 12.0, glow * 0.7, 16768170);
            }
        }
        // Each lower rooftop has one window at 30% of its width, lit whenever hasBite says so.
        for (HillBand house : hills) {
            if (hasBite(house, hour, night)) {
                int left = house.left;
                double lightX = (house.right - left) * 0.3 + left;
                double lightY = lowerHousesTop + 13.0;
                canvas.fillRect(PixelScene.roundToInt(lightX), PixelScene.roundToInt(lightY), 9, 6, 16761960);
                canvas.fillRect(PixelScene.roundToInt(lightX) + 4, PixelScene.roundToInt(lightY), 1, 6, 9067050);
                canvas.fillRect(PixelScene.roundToInt(lightX), PixelScene.roundToInt(lightY), 9, 1, 16773312);
                drawGlowSpot(lightX + 4.5, lightY + 3, 17.0, 11.0, glow * 0.45, 16767392);
            }
        }
        for (double[] lamp : lamps) {
            double five = 5;
            // Lamp brightness wavers with time and dips by 0.3 during any 1/9 s slice whose hash
            // passes 0.985. The glow sits 15 px, and the soft pool 5 px, from the lamp point
            // toward the side given by lamp[2].
            double flicker = SceneMath.waveAt(time * five, lamp[0], 0.03, 0.9)
                    + (PixelScene.hash((int) (9 * time), (int) lamp[0]) > 0.985 ? -0.3 : 0.0);
            drawGlowSpot(lamp[0], lamp[2] * 15 + lamp[1], 40.0, 30.0, glow * 0.86 * flicker, 16770748);
            DrawUtils.drawSoftEllipse(lamp[0], lamp[2] * five + lamp[1], 13.0, 10.0, glow * 0.5 * flicker, 16764810,
                    canvas);
        }
        // Occasional lightning flash.
        double flashPhase = (time + 31) % 53.0;
        // The cycle is 53 s, offset by 31, so flashes start at time 22 and every 53 s after. Phase
        // 0 to 0.1 gives 0.6, 0.1 to 0.2 gives nothing, 0.2 to 0.27 gives 0.42, and 0.27 to 0.8
        // fades from 0.12 to zero; phase 0.535, for example, gives 0.06.
        double flash;
        if (flashPhase < 0.1) {
            flash = 0.6;
        } else if (0.2 <= flashPhase && flashPhase <= 0.27) {
            flash = 0.42;
        } else if (0.27 <= flashPhase && flashPhase <= 0.8) {
            flash = 0.12 * (1 - (flashPhase - 0.27) / 0.53);
        } else {
            flash = 0.0;
        }
        if (flash > 0.0) {
            // Lightning blends every pixel toward its noon snapshot color multiplied by a fixed
            // tint.
            int length = pixels.length;
            for (int p = 0; p < length; p++) {
                pixels[p] = PixelScene.blendColor(flash, pixels[p], blendColors(sceneSnapshot[p], 14214399));
            }
        }
        // The car runs in 41 s periods, alternating direction each period, at 120 px per second
        // starting 70 px outside one edge. It counts as visible for (width + 160) / 120 seconds,
        // about 4.67 s for width 400. Rightward runs use the lane 12 px above the road's bottom;
        // leftward runs use the lane 12 px below its top.
        double carClock = time + 14;
        double carPhase = carClock % 41.0;
        int carDir;
        if ((int) Math.floor(carClock / 41.0) % 2 == 0) {
            carDir = 1;
        } else {
            carDir = -1;
        }
        boolean carVisible = carPhase < (canvasWidth + 160) / 120.0;
        double carX;
        if (carDir > 0) {
            carX = carPhase * 120 + -70;
        } else {
            carX = canvasWidth + 70 - carPhase * 120;
        }
        double carY = carDir > 0 ? roadBottom - 12.0 : roadTop + 12.0;
        if (carVisible) {
            // Two headlight beams, 4 px above and below the car's centre and 15 px ahead, point
            // along the travel direction. Their strength never drops below 0.27, so they show by
            // day.
            int[] beamOffsets = {-4, 4};
            for (int b = 0; b < 2; b++) {
                drawGlowCircle(carX + carDir * 15, carY + beamOffsets[b], carDir > 0 ? 0.0 : Math.PI, 74.0, 0.3,
                        Math.max(glow, 0.3) * 0.9, 16774360);
            }
        }
        // The player steps 17 px per second toward its target without overshooting, and counts as
        // arrived within 1.2 px.
        double distance = Math.hypot(targetX - playerX, targetY - playerY);
        moving = distance > 1.2;
        if (moving) {
            double step = Math.min(distance, 17 * delta);
            double oldX = playerX;
            double toX = targetX;
            playerX = (toX - oldX) / distance * step + oldX;
            double oldY = playerY;
            playerY = (targetY - oldY) / distance * step + oldY;
            Math.abs(toX - playerX);
        }
        // Without recent input the player wanders and looks around on its own.
        if (!(time - castTime < 7.0)) {
            double one = 1;
            double restY = (upperWalkTop + roadTop) / 2.0 - one;
            // A new target is set only once the player has arrived. Its range uses fraction 0.72
            // on the left half and 0.08 on the right half, and its seed changes every half second,
            // so the target holds steady between changes.
            if (!moving) {
                double widthD = canvasWidth;
                double fraction;
                int seed;
                int salt;
                if (playerX < widthD * 0.5) {
                    fraction = 0.72;
                    seed = (int) (2 * time);
                    salt = 61;
                } else {
                    seed = (int) (2 * time);
                    salt = 62;
                    fraction = 0.08;
                }
                targetX = SceneMath.noiseRange(0.2, fraction, widthD, seed, salt);
                targetY = restY;
            }
            double sway = SceneMath.waveAt(time * 0.17, one, 0.5, Oscillator.wave(time, 0.45, 0.5));
            // While idle, the look point sits 44 px ahead in the walking direction and sways up
            // and down.
            castX = (targetX > playerX ? 1 : -1) * 44.0 + playerX;
            castY = sway * 34 + (playerY - 6) - 8;
        }
        double six = 6;
        // The turn is wrapped to -π..π so the player turns the short way: from angle 3.0 toward
        // -3.0, the raw difference of -6.0 becomes about 0.28. Each frame closes min(1, 6 * delta)
        // of the gap, about a tenth at 60 fps.
        double lookDelta = Math.atan2(castY - (playerY - six), castX - playerX) - angle;
        double wrapped = Math.atan2(Math.sin(lookDelta), Math.cos(lookDelta));
        angle = Math.min(1.0, delta * six) * wrapped + angle;
        double five = 5;
        // The beam starts on an ellipse 5 px wide and 3 px tall around the head, 6 px above the
        // feet; drawPlayer puts the lamp pixel at the same point.
        double beamX = Math.cos(angle) * five + playerX;
        double three = 3;
        double beamY = Math.sin(angle) * three + (playerY - six);
        // The beam keeps a strength of at least 0.22 by day and shimmers by 0.02.
        double beamLight = Math.max(glow, 0.22);
        double beamAlpha = (Math.sin(23 * time) * 0.02 + 0.94) * beamLight;
        drawGlowCircle(beamX, beamY, angle, 62.0, 0.36, beamAlpha, 16773324);
        // Each puddle shows three ripples. cycle counts how many 1.1-long lifetimes have passed,
        // so each new ripple gets a hashed position within 0.7 radiusX and 0.6 radiusY of the
        // centre. Its ring grows from 0.8 to 5.2 px as life runs to 1.1, and its color comes from
        // the pixel under the ring's centre.
        for (Bubble bubble : bubbles) {
            for (int p = 0; p < 3; p++) {
                int seed = bubble.seed;
                double rise = SceneMath.noiseRange(0.5, 0.8, time, seed, p);
                double offset = p * 0.37;
                double seedD = seed;
                double life = (rise + offset + seedD) % 1.1;
                int cycle = (int) Math.floor(((PixelScene.hash(seed, p) * 0.5 + 0.8) * time + offset + seedD) / 1.1);
                double bubbleX = (PixelScene.hash(cycle, seed * 7 + p) - 0.5) * bubble.radiusX * 1.4 + bubble.x;
                double bubbleY = (PixelScene.hash(cycle, seed * 9 + p) - 0.5) * bubble.radiusY * 1.2 + bubble.y;
                int color = PixelScene.blendColor(0.5,
                        canvas.getPixel(PixelScene.roundToInt(bubbleX), PixelScene.roundToInt(bubbleY)), 14674175);
                DrawUtils.drawRing(bubbleX, bubbleY, 4 * life + 0.8, MathHelpers.fade(life, 1.1, 1, 0.5), 0.55, color,
                        canvas);
            }
        }
        // Before drawing, splashes are pruned with the GaugeFunction predicate built from the
        // current time.
        kotlin.collections.CollectionsKt.removeAll(splashes, new GaugeFunction(9, time));
        for (double[] splash : splashes) {
            // Each splash draws two rings, of radius 1 + 12 * age and 1 + 6 * age, whose strength
            // falls linearly to zero at 1.4 s.
            double age = time - splash[2];
            double one = 1;
            double fade = one - age / 1.4;
            DrawUtils.drawRing(splash[0], splash[1], 12 * age + one, 0.6 * fade, 0.55, 14674175, canvas);
            DrawUtils.drawRing(splash[0], splash[1], age * six + one, fade * 0.4, 0.55, 14674175, canvas);
        }
        // One sparkle per 3 px of width across the walkway and road band. Each moves to a new
        // hashed spot every 0.34 s on its own phase, and once fraction reaches 0.5 it shows as two
        // pixels one row higher.
        int sparkleCount = canvasWidth / 3;
        for (int k = 0; k < sparkleCount; k++) {
            double scaledTime = time / 0.34;
            double noise = PixelScene.hash(k, 51);
            double seven = 7;
            int cycle = (int) Math.floor(noise * seven + scaledTime);
            double fraction = SceneMath.scaledNoise(seven, scaledTime, k, 51) - cycle;
            double sparkleX = canvasWidth * SceneMath.hashPair(cycle, 5, k, 52);
            double top = upperWalkTop;
            double noiseY = SceneMath.hashPair(cycle, 3, k, 53);
            int range = lowerWalkBottom - upperWalkTop;
            double sparkleY = noiseY * range + top;
            int color = PixelScene.blendColor(0.55, canvas.getPixel((int) sparkleX, (int) sparkleY), 15134463);
            double drawX;
            if (fraction < 0.5) {
                drawX = sparkleX;
            } else {
                double one = 1;
                sparkleY -= one;
                canvas.plotPixel(sparkleX - one, sparkleY, color);
                drawX = sparkleX + one;
            }
            canvas.plotPixel(drawX, sparkleY, color);
        }
        // Smoke from the first house's chimney.
        HillBand firstHouse = (HillBand) kotlin.collections.CollectionsKt.getOrNull(reeds, 0);
        // Seven puffs start 13 px left of the house's right edge, which is the chimney's centre
        // column, and 12 px above the roof's middle row. Each rises 20 px over a 2 s life, grows
        // from 1.5 to 6 px and fades from 0.3. A checkerboard test leaves half the pixels
        // untouched, and waterOffset is passed into the sway.
        if (firstHouse != null) {
            double smokeX = firstHouse.right - 13.0;
            double smokeY = (roofTop + roofBottom) / 2.0 - 12;
            for (int p = 0; p < 7; p++) {
                double pd = p;
                double life = (pd / 7.0 + time * 0.5) % 1.0;
                double puffX = SceneMath.waveAt(life * five, pd, three,
                        MathHelpers.drift(waterOffset, 2.2, 0.4, life * 30, smokeX));
                double puffY = smokeY - 20 * life;
                double radius = life * 4.5 + 1.5;
                int reach = (int) radius;
                for (int dy = -reach; dy <= reach; dy++) {
                    for (int dx = -reach; dx <= reach; dx++) {
                        double dxD = dx;
                        double dyD = dy;
                        if (Math.hypot(dxD, dyD) < radius && (dx + dy & 1) == 0) {
                            canvas.plot(puffX + dxD, puffY + dyD, (1 - life) * 0.3 * 1.0, 10134708);
                        }
                    }
                }
            }
        }
        double goalDistance = Math.hypot(goalX - boatX, goalY - boatY);
        // The cat walks at 62 px per second and faces its travel direction; while moving, the beam
        // timer and the biting flag are reset.
        if (goalDistance > 1.5) {
            double step = Math.min(goalDistance, 62 * delta);
            double oldX = boatX;
            double toX = goalX;
            boatX = oldX + (toX - oldX) / goalDistance * step;
            double oldY = boatY;
            boatY = (goalY - oldY) / goalDistance * step + oldY;
            direction = toX > oldX ? 1 : -1;
            biteStart = -99.0;
            biting = false;
        } else {
            // Check whether the resting cat sits inside the flashlight beam.
            double relX = boatX - beamX;
            // The test point is 3 px above the cat's feet, taken relative to the beam origin. It
            // uses the same cone shape as drawGlowCircle, with spread 0.36 and 1.5 px at the apex,
            // but only up to 58 px of the 62 px beam.
            double relY = boatY - three - beamY;
            double cosPart = Math.cos(angle) * relX;
            double along = com.google.mediapipe.tasks.components.containers.a_2.a(angle, relY, cosPart);
            boolean inBeam;
            if (along > 0.0 && along < 58.0) {
                double sinPart = Math.sin(angle) * -relX;
                inBeam = Math.abs(SceneMath.cosOffset(angle, relY, sinPart)) < along * 0.36 + 1.5;
            } else {
                inBeam = false;
            }
            biting = inBeam;
            if (inBeam) {
                // Staying in the beam for over 2.6 s sends the cat to a new spot; leaving the beam
                // stops the timer.
                if (biteStart < 0.0) {
                    biteStart = time;
                }
                if (time - biteStart > 2.6) {
                    pickNewGoal(time);
                }
            } else {
                biteStart = -99.0;
            }
        }
        int catX = PixelScene.roundToInt(boatX);
        int catY = PixelScene.roundToInt(boatY);
        int facing = direction;
        // walking is checked again after this frame's step, so the sitting pose appears on the
        // frame the cat arrives.
        boolean walking = Math.hypot(goalX - boatX, goalY - boatY) > 1.5;
        int bodyColor;
        if (biting) {
            bodyColor = 2763316;
        } else {
            bodyColor = PixelScene.blendColor(0.2, palette.mapColor(1841698, 1.0), 0);
        }
        int stripeColor = biting ? 4868696 : palette.mapColor(3420734, 1.0);
        int shadowY = catY + 1;
        canvas.shadePixel(0.3, catX, shadowY, 266266);
        canvas.shadePixel(0.3, catX + facing, shadowY, 266266);
        if (walking) {
            // The stride flips about every 0.1 s and shifts the legs one pixel. The head goes 4 px
            // ahead and the tail trails behind.
            boolean stride = Math.sin(30 * time) > 0.0;
            canvas.fillRect(catX - 4, catY - 3, 9, 3, bodyColor);
            int headX = facing * 4 + catX;
            int headLeft = headX - 1;
            int headTop = catY - 5;
            canvas.fillRect(headLeft, headTop, 3, 3, bodyColor);
            int earY = catY - 6;
            canvas.setPixel(headLeft, earY, bodyColor);
            canvas.setPixel(headX + 1, earY, bodyColor);
            canvas.setPixel(SceneMath.plotStep(catX - 3, stride ? -1 : 1, canvas, catY, bodyColor, catX, 3)
                    + (stride ? 1 : -1), catY, bodyColor);
            int tailY = catY - 4;
            canvas.setPixel(catX - facing * 5, tailY, bodyColor);
            canvas.setPixel(catX - facing * 6, headTop, bodyColor);
        } else {
            int left = catX - 2;
            int top = catY - 5;
            canvas.fillRect(left, top, 5, 5, bodyColor);
            canvas.fillRect(left, catY - 9, 5, 4, bodyColor);
            int earY = catY - 10;
            canvas.setPixel(left, earY, bodyColor);
            int right = catX + 2;
            canvas.setPixel(right, earY, bodyColor);
            canvas.fillRect(left, top, 1, 4, stripeColor);
            int tailUp;
            // The tail lifts while sin(1.6 * time) exceeds 0.4.
            if (Math.sin(1.6 * time) > 0.4) {
                tailUp = 1;
            } else {
                tailUp = 0;
            }
            canvas.setPixel(SceneMath.plotStepShifted(catY, tailUp, canvas,
                    SceneMath.plotStep(catX, 3, canvas, catY, bodyColor, catX, 4), bodyColor, catX, 5),
                    catY - (tailUp != 0 ? 2 : 0), stripeColor);
            // A biting cat's eyes use a fixed color with a shaded pixel beside each. At night with
            // glow above 0.4 the eyes shine, except while sin(0.7 * time) is -0.8 or less.
            int eyeColor;
            if (biting) {
                eyeColor = 16187274;
            } else if (glow > 0.4 && Math.sin(time * 0.7) > -0.8) {
                eyeColor = 10135626;
            } else {
                eyeColor = 3815978;
            }
            int eyeY = catY - 7;
            canvas.setPixel(catX - 1, eyeY, eyeColor);
            canvas.setPixel(catX + 1, eyeY, eyeColor);
            if (biting) {
                canvas.shadePixel(0.4, left, eyeY, 16187274);
                canvas.shadePixel(0.4, right, eyeY, 16187274);
            }
        }
        // The car is drawn after the cat and before the player, so it covers the cat and the
        // player covers the car.
        if (carVisible) {
            ColorMapLambda carMapper = new ColorMapLambda(29);
            drawFish(canvas, carX, carY, carDir, time, glow, true, 10107444, carMapper);
        }
        drawPlayer(canvas, palette, time, glow);
        // Lamp posts are drawn over the figures. The head sits at the lamp point, the pole runs 6
        // px down for side 1 and up for side -1, and the bulb end turns bright once glow passes
        // 0.2.
        for (double[] lamp : lamps) {
            int lampX = PixelScene.roundToInt(lamp[0]);
            int lampY = PixelScene.roundToInt(lamp[1]);
            int left = lampX - 1;
            canvas.fillRect(left, lampY - 1, 3, 3, 1843240);
            canvas.fillRect(lampX, lampY + (lamp[2] > 0.0 ? 1 : -6), 1, 6, 2764856);
            canvas.fillRect(left, lampY + (lamp[2] > 0.0 ? 6 : -8), 3, 2, glow > 0.2 ? 16774876 : 12107976);
        }
        // Rain goes last so it falls over everything else.
        drawRain(time, delta, canvasWidth, canvasHeight, canvas);
    }

    /**
     * DrawOps events that this scene ignores.
     */
    @Override
    public final void setWidth(double time) {}

    @Override
    public final void addArc(double x, double y, double time) {}

    @Override
    public final void addCurve(double x, double y, double time) {}

    @Override
    public final void setAlpha(double time) {}

    // Light cone from (x, y) along the angle, fading with distance and off-axis.
    public final void drawGlowCircle(double x, double y, double angle, double length, double spread, double alpha,
            int color) {
        // Strength of 0.02 or less is skipped.
        if (alpha <= 0.02) {
            return;
        }
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double endX = cos * length + x;
        double minEnd = Math.min(x, endX);
        double half = length * 0.5;
        // The loop covers the box around the beam segment, padded by half its length and held to
        // the canvas.
        int minX = Math.max(0, (int) Math.floor(minEnd - half));
        int maxX = Math.min(width - 1, (int) (Math.max(x, endX) + half));
        double endY = sin * length + y;
        int minY = Math.max(0, (int) Math.floor(Math.min(y, endY) - half));
        int maxY = Math.min(height - 1, (int) (Math.max(y, endY) + half));
        for (int py = minY; py <= maxY; py++) {
            for (int px = minX; px <= maxX; px++) {
                double dx = px + 0.5 - x;
                double dy = py + 0.5 - y;
                // For each pixel centre, along is the distance along the beam axis and across is
                // the distance from it. A pixel counts when 0 < along ≤ length and across ≤ along
                // * spread + 1.5.
                double along = dy * sin + dx * cos;
                if (!(along <= 0.0) && !(along > length)) {
                    double across = Math.abs(dy * cos + -dx * sin);
                    double limit = along * spread + 1.5;
                    if (!(across > limit)) {
                        double alongFraction = along / length;
                        double acrossFraction = across / limit;
                        int index = width * py + px;
                        double one = 1;
                        // Strength falls with the cube of the sideways fraction and the square of
                        // the forward fraction, so the cone stays full in the middle and softens
                        // at the edges. Halfway out and halfway to the edge gives 0.875 * 0.75 *
                        // 1.05, about 0.69 of alpha.
                        blendPixel((one - acrossFraction * acrossFraction * acrossFraction)
                                * (one - alongFraction * alongFraction) * alpha * 1.05, index, color);
                    }
                }
            }
        }
        // A small glow spot marks the source itself.
        drawGlowSpot(x, y, 9.0, 7.0, alpha * 0.7, color);
    }

    public final void drawFish(PixelCanvas canvas, double x, double y, int dir, double time, double glow,
            boolean lit, int color, kotlin.jvm.functions.Function1 mapper) {
        // Draws a car body 31 by 15 px centred on (x, y) and facing dir. A lit car shades its
        // colors by glow; an unlit one takes every color through mapper.
        int centerX = PixelScene.roundToInt(x);
        int centerY = PixelScene.roundToInt(y);
        int body;
        if (lit) {
            body = PixelScene.blendColor(0.45 * glow, color, 660016);
        } else {
            body = ((Number) mapper.invoke(color)).intValue();
        }
        int light = PixelScene.blendColor(0.25, body, 16777215);
        int dark = PixelScene.blendColor(0.4, body, 0);
        int glass;
        if (lit) {
            glass = PixelScene.blendColor(glow * 0.55, 10139864, 660016);
        } else {
            glass = ((Number) mapper.invoke(6981288)).intValue();
        }
        for (int py = -7; py < 8; py++) {
            for (int px = -15; px < 16; px++) {
                // The two tests trim the corners: rows ±6 and ±7 stop 12 px from the centre,
                // columns ±13 and ±14 only reach rows within 5, and column ±15 only rows within 3.
                if ((Math.abs(px) <= 12 || Math.abs(py) <= 5) && (Math.abs(px) <= 14 || Math.abs(py) <= 3)) {
                    // Rows ±7 and columns ±15 are dark, rows above -4 are light, and the rest take
                    // the body color.
                    int pixel = Math.abs(py) != 7 && Math.abs(px) != 15 ? py < -4 ? light : body : dark;
                    // along is measured in the facing direction, so the windscreen (3 to 7 ahead),
                    // the darker rear window (6 to 9 behind) and the roof between them mirror with
                    // dir.
                    int along = px * dir;
                    if (3 <= along && along < 8 && Math.abs(py) < 6) {
                        pixel = glass;
                    } else if (-9 <= along && (along < -5 && Math.abs(py) < 6)) {
                        pixel = PixelScene.blendColor(0.25, glass, 0);
                    } else if (-5 <= along && along < 3 && Math.abs(py) < 6) {
                        pixel = py < -2 ? light : PixelScene.blendColor(0.1, body, 16777215);
                    }
                    canvas.setPixel(centerX + px, centerY + py, pixel);
                }
            }
        }
        canvas.fillRect(centerX + (dir > 0 ? 2 : -5), centerY - 3, 3, 1, PixelScene.blendColor(0.5, glass, 16777215));
        if (lit) {
            int[] rows = {-5, 4};
            for (int r = 0; r < 2; r++) {
                int rowY = rows[r] + centerY;
                // A lit car gets front lamps 14 px ahead and rear lamps 15 px behind, on rows -5
                // and 4. For dir -1 the 2 px blocks shift one pixel left so they land on the
                // mirrored columns.
                canvas.fillRect(dir * 14 + centerX - (dir > 0 ? 0 : 1), rowY, 2, 2, 16776166);
                canvas.fillRect(centerX - dir * 15 - (dir > 0 ? 0 : 1), rowY, 2, 2, 16726570);
            }
            double dirD = dir;
            // A soft glow sits 18 px behind the car. Nine exhaust particles drift from 16 to 32 px
            // behind over a third of a second, alternating 7 px above and below the centre.
            DrawUtils.drawSoftEllipse(centerX - 18.0 * dirD, centerY + 0.0, 12.0, 9.0, glow * 0.5, 16724000, canvas);
            for (int p = 0; p < 9; p++) {
                double pd = p;
                double life = (pd / 9.0 + time * 3) % 1.0;
                double sixteen = 16;
                double particleX = x - (life * sixteen + sixteen) * dirD;
                double particleY = y + (p % 2 == 0 ? -7 : 7);
                canvas.plot(particleX, Lerp.lerp(Math.sin(pd * 2.1), 2, life, particleY), (1 - life) * 0.6, 14674175);
            }
            // Driving through a puddle throws up a splash.
            for (Bubble bubble : bubbles) {
                // A lit car within 6 px horizontally of a puddle, and within radiusY + 7
                // vertically, adds a splash on every frame it overlaps, up to 12 entries in the
                // list.
                if (Math.abs(bubble.x - x) < 6.0 && Math.abs(bubble.y - y) < bubble.radiusY + 7) {
                    ArrayList<double[]> list = splashes;
                    if (list.size() < 12) {
                        list.add(new double[]{bubble.x, bubble.y, time});
                    }
                }
            }
        } else {
            // An unlit car gets front lamps only, in mapped colors.
            int frontX = 14 * dir + centerX;
            canvas.fillRect(frontX - (dir > 0 ? 0 : 1), centerY - 5, 2, 2, ((Number) mapper.invoke(14211272)).intValue());
            int lightX = frontX - (dir > 0 ? 0 : 1);
            int lightY = centerY + 4;
            canvas.fillRect(lightX, lightY, 2, 2, ((Number) mapper.invoke(14211272)).intValue());
        }
    }

    public final void pickNewGoal(double time) {
        int bottom = wallBottom;
        // Five fixed rest spots, each a width fraction and a row: three just below the upper
        // houses and two just below the lower walkway.
        double[][] spots = new double[5][];
        spots[0] = new double[]{0.2, bottom + 10.0};
        int walkBottom = lowerWalkBottom;
        spots[1] = new double[]{0.78, walkBottom + 12.0};
        spots[2] = new double[]{0.55, bottom + 16.0};
        spots[3] = new double[]{0.3, walkBottom + 16.0};
        spots[4] = new double[]{0.86, bottom + 9.0};
        // The index is the hash of 13 * time times 5, so it can change every 1/13 s and stays
        // within 0..4 while the hash is below 1; it can pick the spot the cat already holds.
        // Resetting the beam timer makes the next stay start from zero.
        double[] spot = spots[(int) (PixelScene.hash((int) (13 * time), 31) * 5)];
        goalX = width * spot[0];
        goalY = spot[1];
        biteStart = -99.0;
    }

    /**
     * Writes rows into canvas.pixels using sceneWidth as the stride, so sceneWidth must equal the
     * canvas width. Every source color goes through mapper, which render sets to either the
     * current palette or the noon palette.
     */
    public final void drawScenery(PixelCanvas canvas, int sceneWidth, int sceneHeight, kotlin.jvm.functions.Function1 mapper) {
        int[][] roofPalettes = greens;
        int[] grass = new int[4];
        for (int k = 0; k < 4; k++) {
            grass[k] = ((Number) mapper.invoke((new int[]{3111488, 3836486, 4758604, 5942868})[k])).intValue();
        }
        int[] asphalt = new int[4];
        for (int k = 0; k < 4; k++) {
            asphalt[k] = ((Number) mapper.invoke((new int[]{3554892, 4212823, 4871010, 5660526})[k])).intValue();
        }
        int paving = ((Number) mapper.invoke(10134184)).intValue();
        int pavingDark = ((Number) mapper.invoke(8160652)).intValue();
        int pavingLight = ((Number) mapper.invoke(11844800)).intValue();
        int curb = ((Number) mapper.invoke(12896972)).intValue();
        int roadEdge = ((Number) mapper.invoke(2501688)).intValue();
        for (int py = 0; py < sceneHeight; py++) {
            for (int px = 0; px < sceneWidth; px++) {
                double xD = px;
                double yD = py;
                // Ground shade: two value-noise octaves give a level from 0 to 3. Its floor is
                // held to 0..2 and raised by one where the dither test passes on the fractional
                // part, so shade runs 0..3.
                double coarse = DrawUtils.valueNoise(xD * 0.05, yD * 0.05, 1) * 0.6;
                double level = PixelScene.clamp01((DrawUtils.valueNoise(xD * 0.15, yD * 0.15, 2) * 0.4 + coarse) * 1.3
                        - 0.15) * 3;
                int shade = kotlin.ranges.RangesKt.coerceIn((int) Math.floor(level), 0, 2);
                if (PixelScene.dither(level - shade, px, py)) {
                    shade++;
                }
                int top = roadTop;
                int bottom = roadBottom;
                int color;
                // Road rows: the top and bottom rows take the edge color, the centre row has 10 px
                // dashes on alternate blocks, and pixels whose hash passes 0.975 take the lightest
                // asphalt tone.
                if (py < bottom && top <= py) {
                    color = py != top && py != bottom - 1
                            ? Math.abs(py - (top + bottom) / 2) < 1 && px / 10 % 2 == 0
                            ? ((Number) mapper.invoke(Integer.valueOf(14209704))).intValue()
                            : PixelScene.hash(px, py) > 0.975 ? asphalt[3] : asphalt[shade] : roadEdge;
                } else {
                    int walkTop = upperWalkTop;
                    // Walkways: the two rows next to the road form the curb. Every 13th column
                    // (offset by 6 on the lower walk) and the outer row are dark joints. On 13 px
                    // slabs whose hash passes 0.7, about half the pixels are lighter, and pixels
                    // whose hash passes 0.95 are dark specks.
                    if (py < top && walkTop <= py || py < lowerWalkBottom && bottom <= py) {
                        boolean upper = py < top && walkTop <= py;
                        if (upper ? py >= top - 2 : py <= bottom + 1) {
                            color = curb;
                        } else if (((upper ? 0 : 6) + px) % 13 != 0 && py != walkTop && py != lowerWalkBottom - 1) {
                            if (PixelScene.hash(px / 13 + (upper ? 0 : 40), 5) > 0.7 && PixelScene.hash(px, py) > 0.5) {
                                color = pavingLight;
                            } else if (!(PixelScene.hash(px, py) > 0.95)) {
                                color = paving;
                            } else {
                                color = pavingDark;
                            }
                        } else {
                            color = pavingDark;
                        }
                    } else {
                        // Grass gains one shade on diagonal stripes 9 px wide.
                        color = grass[Math.min(3, shade + ((py / 2 + px) / 9 % 2 == 0 ? 1 : 0))];
                    }
                }
                canvas.pixels[py * sceneWidth + px] = color;
            }
        }
        // Puddles: an ellipse whose edge is roughened by value noise, kept inside the road's
        // interior rows. The rim beyond 0.9 and a thin band on the upper left take other colors.
        for (Bubble bubble : bubbles) {
            double radiusY = bubble.radiusY;
            int reachY = (int) radiusY;
            for (int dy = -reachY - 2; dy <= reachY + 2; dy++) {
                double radiusX = bubble.radiusX;
                int reachX = (int) radiusX;
                for (int dx = -reachX - 2; dx <= reachX + 2; dx++) {
                    double dxD = dx;
                    double dyD = dy;
                    double distance = Math.hypot(dxD / radiusX, dyD / radiusY);
                    double centerX = bubble.x;
                    double centerY = bubble.y;
                    double edge = (DrawUtils.valueNoise((dxD + centerX) * 0.22, (dyD + centerY) * 0.3, bubble.seed + 8)
                            - 0.5) * 0.7 + distance;
                    int rowY = PixelScene.roundToInt(centerY) + dy;
                    if (!(edge > 1.0) && rowY > roadTop && rowY < roadBottom - 1) {
                        canvas.setPixel(PixelScene.roundToInt(centerX) + dx, rowY,
                                ((Number) mapper.invoke(edge > 0.9 ? 5661564
                                : dy < 0 && edge > 0.5 && edge < 0.6 && dx < 0 ? 8030886 : 2568255)).intValue());
                    }
                }
            }
        }
        // Lane marks every 97 px; each bottom mark sits 30 px right of its top mark.
        for (int markX = 22; markX < sceneWidth; markX += 97) {
            canvas.fillRect(markX, roadTop + 1, 7, 2, ((Number) mapper.invoke(1316895)).intValue());
            canvas.fillRect(markX + 30, roadBottom - 3, 7, 2, ((Number) mapper.invoke(1316895)).intValue());
        }
        double widthD = sceneWidth;
        // A round cover at 56% of the width, 6 px below the road's centre, drawn as a two-color
        // checkerboard.
        int coverX = PixelScene.roundToInt(0.56 * widthD);
        int coverY = (roadTop + roadBottom) / 2 + 6;
        for (int dy = -3; dy < 4; dy++) {
            for (int dx = -4; dx < 5; dx++) {
                if (Math.hypot(dx / 4.5, dy / 3.4) < 1.0) {
                    canvas.setPixel(coverX + dx, coverY + dy,
                            ((Number) mapper.invoke((dx + dy) % 2 == 0 ? 2896445 : 4870752)).intValue());
                }
            }
        }
        // Colored specks across the walk and road band, one per 4 px of width; every third speck
        // is two pixels wide.
        int speckCount = sceneWidth / 4;
        for (int k = 0; k < speckCount; k++) {
            double speckX = PixelScene.hash(k, 131) * widthD;
            double top = upperWalkTop;
            double speckY = PixelScene.hash(k, 132) * (lowerWalkBottom - upperWalkTop) + top;
            int speckColor = ((Number) mapper.invoke((new int[]{14185514, 15245370, 11029532, 13152320})[k % 4]))
                    .intValue();
            canvas.plotPixel(speckX, speckY, speckColor);
            if (k % 3 == 0) {
                canvas.plotPixel(speckX + 1, speckY, speckColor);
            }
        }
        for (HillBand house : reeds) {
            int houseIndex = house.index;
            // Roof palette index % 3 and wall palette (index + 1) % 3 are chosen per house.
            int[] roof = roofPalettes[houseIndex % 3];
            int[] wall = boats[(houseIndex + 1) % 3];
            int middle = (roofTop + roofBottom) / 2;
            int ridge = middle - 3;
            int left = house.left;
            int right = house.right;
            for (int py = roofBottom; py <= wallBottom; py++) {
                for (int px = left; px <= right; px++) {
                    // Houses where (index + 1) % 3 == 1 get patterned siding; the others get plain
                    // 3 px stripes. The three rows under the roof and the right edge take wall[0],
                    // and the left edge takes wall[2].
                    boolean striped = (houseIndex + 1) % 3 == 1;
                    int color;
                    if (py < roofBottom + 3) {
                        color = wall[0];
                    } else if (striped) {
                        if (py % 3 != 0) {
                            int band = py / 3;
                            if (MathHelpers.patternIndex(band, 3, px, 7) != 0) {
                                color = PixelScene.hash(px / 3, band) > 0.8 ? wall[2] : wall[1];
                            } else {
                                color = wall[0];
                            }
                        } else {
                            color = wall[0];
                        }
                    } else {
                        color = py % 3 == 0 ? wall[0] : wall[1];
                    }
                    if (px == left) {
                        color = wall[2];
                    }
                    if (px == right) {
                        color = wall[0];
                    }
                    canvas.setPixel(px, py, ((Number) mapper.invoke(color)).intValue());
                }
            }
            int span = right - left;
            canvas.fillRect(left - 1, wallBottom + 1, span + 3, 1, ((Number) mapper.invoke(3817544)).intValue());
            // Roof rows, with 3 px overhang on each side: two ridge rows at middle - 3 and middle
            // - 2, the bottom two rows as eave, every third row from roofTop as a dark line, and
            // shimmer tone 1 above the ridge and tone 2 below.
            for (int py = roofTop; py <= roofBottom; py++) {
                for (int px = left - 3; px <= right + 3; px++) {
                    int fromTop = py - roofTop;
                    int band = fromTop / 3;
                    if (py != ridge && py != middle - 2) {
                        int bottom = roofBottom;
                        if (py >= bottom - 1) {
                            canvas.setPixel(px, py, ((Number) mapper.invoke(py == bottom ? 1843756 : 12107976)).intValue());
                        } else if (fromTop % 3 != 0) {
                            int tone = py < ridge ? 1 : 2;
                            drawShimmerPixel(canvas, px, py, band, roof, tone, mapper, house.index);
                        } else {
                            canvas.setPixel(px, py, ((Number) mapper.invoke(roof[0])).intValue());
                        }
                    } else {
                        canvas.setPixel(px, py, ((Number) mapper.invoke(roof[3])).intValue());
                    }
                }
            }
            double spanD = span;
            int gableX = SceneMath.scaledOffset(spanD, 0.26, left);
            int gableTop = middle + 1;
            int gableBottom = roofBottom + 3;
            // The gable's half-width grows from 6 px at middle + 1 by 11 px over gableHeight rows.
            // With roofTop -4 and roofBottom 94, middle is 45 and gableHeight is 51, so the bottom
            // row at 97 reaches 17 px. Columns 0 and -1 form its ridge, and pixels at 5 + widen or
            // beyond are trim.
            for (int py = gableTop; py <= gableBottom; py++) {
                for (int dx = -17; dx <= 17; dx++) {
                    double row = py - gableTop;
                    int gableHeight = roofBottom + 3 - ridge - 4;
                    double distance = Math.abs(dx);
                    double widen = row / gableHeight * 11;
                    if (!(distance > 6 + widen)) {
                        int gx = gableX + dx;
                        if (dx != 0 && dx != -1) {
                            if (py >= roofBottom + 2) {
                                canvas.setPixel(gx, py, ((Number) mapper.invoke(12107976)).intValue());
                            } else if (Math.abs(dx) >= 5 + widen) {
                                canvas.setPixel(gx, py, ((Number) mapper.invoke(dx < 0 ? 12107976 : 1843756)).intValue());
                            } else if ((py - roofTop) % 3 == 0) {
                                canvas.setPixel(gx, py, ((Number) mapper.invoke(dx < 0 ? roof[1] : roof[0])).intValue());
                            } else {
                                canvas.setPixel(gx, py,
                                        ((Number) mapper.invoke(dx < 0
                                        ? PixelScene.hash(gx / 6, py / 3 + houseIndex) > 0.8
                                        ? PixelScene.blendColor(0.12, roof[3], 16777215) : roof[3]
                                        : (py / 3 * 4 + gx) % 8 == 0 ? roof[0] : roof[1])).intValue());
                            }
                        } else {
                            canvas.setPixel(gx, py, ((Number) mapper.invoke(roof[3])).intValue());
                        }
                    }
                }
            }
            // Chimney 16 px left of the right edge and 10 rows above the roof's middle, with a
            // diagonal shadow to its right; the smoke in render starts at its centre column.
            int chimneyX = right - 16;
            int chimneyY = middle - 10;
            for (int k = 0; k < 9; k++) {
                canvas.shadePixel(0.35, right - 9 + k, k / 2 + (middle - 2), 266266);
            }
            canvas.fillRect(chimneyX, chimneyY, 7, 9, ((Number) mapper.invoke(9326142)).intValue());
            canvas.fillRect(chimneyX, chimneyY, 2, 9, ((Number) mapper.invoke(11035726)).intValue());
            canvas.fillRect(chimneyX, chimneyY, 7, 1, ((Number) mapper.invoke(12896456)).intValue());
            canvas.fillRect(right - 14, middle - 8, 3, 3, ((Number) mapper.invoke(1316895)).intValue());
            // Moss patches, one per 5 px of width, start 6 px below roofTop.
            int mossCount = span / 5;
            for (int k = 0; k < mossCount; k++) {
                double mossX = PixelScene.hash(k, houseIndex + 151) * spanD + left;
                double top = roofTop + 6;
                double mossY = PixelScene.hash(k, houseIndex + 152) * (roofBottom - roofTop - 10) + top;
                canvas.plotPixel(mossX, mossY, ((Number) mapper.invoke(roof[3])).intValue());
                canvas.plotPixel(mossX + 1, mossY, ((Number) mapper.invoke(roof[3])).intValue());
                if (k % 3 == 0) {
                    canvas.plotPixel(mossX + 2, mossY, ((Number) mapper.invoke(11056328)).intValue());
                }
            }
            double[] windowSpots = {0.14, 0.38, 0.86};
            // Window frames sit at the same offsets render uses for lit windows.
            for (int k = 0; k < 3; k++) {
                int windowX = SceneMath.scaledOffset(spanD, windowSpots[k], left);
                int windowLeft = windowX - 5;
                int bottom = roofBottom;
                canvas.fillRect(windowX - 6, bottom + 3, 12, 10, ((Number) mapper.invoke(15131350)).intValue());
                int glassColor = ((Number) mapper.invoke(1845828)).intValue();
                int windowTop = bottom + 4;
                canvas.fillRect(windowLeft, windowTop, 10, 8, glassColor);
                canvas.fillRect(windowX - 1, windowTop, 1, 8, ((Number) mapper.invoke(15131350)).intValue());
                canvas.fillRect(windowLeft, bottom + 8, 10, 1, ((Number) mapper.invoke(15131350)).intValue());
                canvas.fillRect(windowX - 4, bottom + 5, 2, 1, ((Number) mapper.invoke(5929128)).intValue());
            }
            // Door at 64% of the width, with a color picked by index % 3, a light edge and a knob.
            int doorX = SceneMath.scaledOffset(spanD, 0.64, left);
            int doorColor = (new int[]{11022890, 2779722, 3030634})[houseIndex % 3];
            canvas.fillRect(doorX - 1, roofBottom + 3, 8, 12, ((Number) mapper.invoke(15131350)).intValue());
            canvas.fillRect(doorX, roofBottom + 4, 6, 11, ((Number) mapper.invoke(doorColor)).intValue());
            canvas.fillRect(doorX, roofBottom + 4, 1, 11,
                    ((Number) mapper.invoke(PixelScene.blendColor(0.25, doorColor, 16777215))).intValue());
            canvas.setPixel(doorX + 4, roofBottom + 10, ((Number) mapper.invoke(15255648)).intValue());
            int stepX = doorX - 2;
            canvas.fillRect(stepX, wallBottom + 1, 10, 3, ((Number) mapper.invoke(11844800)).intValue());
            canvas.fillRect(stepX, wallBottom + 3, 10, 1, ((Number) mapper.invoke(8160652)).intValue());
            // Bushes every 9 px along the wall base, skipped within 8 px of the door so the
            // doorway stays clear; bushes whose hash passes 0.4 carry flowers.
            for (int bushX = left + 2; bushX < right - 3; bushX += 9) {
                int bushCenter = bushX + 3;
                if (Math.abs(bushCenter - (doorX + 3)) > 8) {
                    double size = SceneMath.scaledNoise(1.4, 3.4, bushX, houseIndex);
                    for (int dy = -4; dy < 4; dy++) {
                        for (int dx = -5; dx < 6; dx++) {
                            if (Math.hypot(dx / (1 + size), dy / size) < 1.0) {
                                int py = wallBottom + 5 + dy;
                                int diagonal = dx + dy;
                                canvas.setPixel(bushCenter + dx, py,
                                        ((Number) mapper.invoke(diagonal < -2 ? 5020234 : diagonal > 2 ? 1989172 : 3045948))
                                        .intValue());
                            }
                        }
                    }
                    if (PixelScene.hash(bushX, houseIndex + 3) > 0.4) {
                        int flowerY = wallBottom + 3;
                        canvas.setPixel(SceneMath.plotColored((Number) mapper.invoke(15902408), canvas, bushX + 2, flowerY,
                                bushX, 5), wallBottom + 5, ((Number) mapper.invoke(16052448)).intValue());
                    }
                }
            }
            // Stones run from the wall base to the walkway, shifting 2 px on every other step so
            // they zigzag.
            for (int py = wallBottom + 6; py < upperWalkTop - 2; py += 6) {
                int stoneX = doorX + (py / 6 % 2 == 0 ? 0 : 2);
                canvas.fillRect(stoneX, py, 6, 3, ((Number) mapper.invoke(10134184)).intValue());
                canvas.fillRect(stoneX, py, 6, 1, ((Number) mapper.invoke(12633800)).intValue());
                canvas.fillRect(stoneX, py + 3, 6, 1, ((Number) mapper.invoke(1989172)).intValue());
            }
            int walkTop = upperWalkTop;
            // A mailbox on a post beside the door.
            canvas.fillRect(doorX + 12, walkTop - 8, 1, 7, ((Number) mapper.invoke(4864560)).intValue());
            int mailboxX = doorX + 10;
            canvas.fillRect(mailboxX, upperWalkTop - 11, 5, 4, ((Number) mapper.invoke(3824266)).intValue());
            canvas.fillRect(mailboxX, upperWalkTop - 11, 5, 1, ((Number) mapper.invoke(6982328)).intValue());
            canvas.setPixel(doorX + 15, upperWalkTop - 10, ((Number) mapper.invoke(14174266)).intValue());
            int fenceEnd = upperWalkTop - 1;
            // Fence pixels near right + 8, from 4 rows above the roof's bottom down to the
            // walkway, with a different color on every fourth row and a shaded pixel from the
            // second plot.
            for (int py = roofBottom - 4; py < fenceEnd; py++) {
                int fenceX = SceneMath.plotColored((Number) mapper.invoke(py % 4 == 0 ? 4861984 : 9067578), canvas,
                        right + 8, py, right, 9);
                canvas.shadePixel(0.25, SceneMath.plotColored((Number) mapper.invoke(6964784), canvas, fenceX, py, right, 10),
                        py, 266266);
            }
        }
        for (HillBand house : hills) {
            // Lower rooftops use roof palette (index + 1) % 3 and run from lowerHousesTop to the
            // canvas bottom with 3 px overhang. They have a dark 3-row band above, two ridge rows
            // 62% of the way down, and the top two rows as eave.
            int[] roof = roofPalettes[(house.index + 1) % 3];
            int top = lowerHousesTop;
            int ridge = SceneMath.scaledOffset(sceneHeight - top, 0.62, top);
            for (int k = 0; k < 3; k++) {
                canvas.fillRect(house.left - 3, lowerHousesTop - 3 + k, house.right - house.left + 7, 1,
                        ((Number) mapper.invoke(1989172)).intValue());
            }
            int right = house.right;
            int left = house.left;
            for (int py = lowerHousesTop; py < sceneHeight; py++) {
                for (int px = left - 3; px <= right + 3; px++) {
                    int roofStart = lowerHousesTop;
                    int fromTop = py - roofStart;
                    int band = fromTop / 3;
                    if (py != ridge && py != ridge + 1) {
                        if (py <= roofStart + 1) {
                            canvas.setPixel(px, py, ((Number) mapper.invoke(py == roofStart ? 12107976 : 1843756)).intValue());
                        } else if (fromTop % 3 != 0) {
                            int tone = py < ridge ? 1 : 2;
                            drawShimmerPixel(canvas, px, py, band, roof, tone, mapper, house.index);
                        } else {
                            canvas.setPixel(px, py, ((Number) mapper.invoke(roof[0])).intValue());
                        }
                    } else {
                        canvas.setPixel(px, py, ((Number) mapper.invoke(roof[3])).intValue());
                    }
                }
            }
            double spanD = right - left;
            // Window at 30% of the width, matching the lit window that render draws, and a chimney
            // at 80%.
            int windowX = SceneMath.scaledOffset(spanD, 0.3, left);
            int roofStart = lowerHousesTop;
            canvas.fillRect(windowX - 1, roofStart + 12, 11, 8, ((Number) mapper.invoke(12107976)).intValue());
            canvas.fillRect(windowX, roofStart + 13, 9, 6, ((Number) mapper.invoke(1845828)).intValue());
            canvas.fillRect(windowX + 1, roofStart + 14, 3, 1, ((Number) mapper.invoke(5929128)).intValue());
            int chimneyX = SceneMath.scaledOffset(spanD, 0.8, left);
            canvas.fillRect(chimneyX, lowerHousesTop + 8, 7, 8, ((Number) mapper.invoke(9326142)).intValue());
            canvas.fillRect(chimneyX, lowerHousesTop + 8, 7, 1, ((Number) mapper.invoke(12896456)).intValue());
            canvas.fillRect(chimneyX + 2, lowerHousesTop + 10, 3, 3, ((Number) mapper.invoke(1316895)).intValue());
        }
        // Parked car drawn into the static background.
        drawFish(canvas, widthD * 0.7, 10.0 + roadTop, -1, 0.0, 0.0, false, 3828362, mapper);
        // One pebble or tuft per 5 px of width in the grass between the lower walkway and the
        // lower rooftops. Two of every five are a colored pixel over the darkest grass; the rest
        // are a two-row tuft.
        int pebbleCount = sceneWidth / 5;
        for (int k = 0; k < pebbleCount; k++) {
            double pebbleX = PixelScene.hash(k, 141) * widthD;
            double top = lowerWalkBottom + 3;
            double pebbleY = PixelScene.hash(k, 142) * (lowerHousesTop - lowerWalkBottom - 8) + top;
            int kind = k % 5;
            if (kind < 2) {
                canvas.plotPixel(pebbleX, pebbleY, ((Number) mapper.invoke(kind == 0 ? 15912778 : 16052448)).intValue());
                canvas.plotPixel(pebbleX, pebbleY + 1, grass[0]);
            } else {
                canvas.plotPixel(pebbleX, pebbleY, grass[3]);
                canvas.plotPixel(pebbleX, pebbleY - 1, grass[3]);
            }
        }
        for (HillBand house : hills) {
            int right = house.right;
            int left = house.left;
            // Stepping-stone paths to each lower rooftop at 62% of its width, zigzagging by 2 px.
            int pathX = SceneMath.scaledOffset(right - left, 0.62, left);
            for (int py = lowerWalkBottom + 3; py < lowerHousesTop - 2; py += 6) {
                int shift = py / 6 % 2;
                canvas.fillRect((shift == 0 ? 0 : 2) + pathX, py, 6, 3, ((Number) mapper.invoke(10134184)).intValue());
                canvas.fillRect((shift == 0 ? 0 : 2) + pathX, py, 6, 1, ((Number) mapper.invoke(12633800)).intValue());
            }
        }
    }

    // Blends a light color into one pixel, in six steps of strength.
    public final void blendPixel(double alpha, int index, int color) {
        PixelCanvas canvas = this.canvas;
        if (canvas == null) {
            return;
        }
        // Strength is rounded up to sixths, so 0.3 becomes 1/3 and any positive strength gives at
        // least 1/6. The result, scaled by 0.94, blends toward the noon color multiplied by the
        // light color. index must lie inside both the canvas pixels and sceneSnapshot, which
        // render keeps the same size.
        double stepped = Math.ceil(PixelScene.clamp01(alpha) * 6) / 6.0;
        if (stepped > 0.0) {
            int[] pixels = canvas.pixels;
            pixels[index] = PixelScene.blendColor(stepped * 0.94, pixels[index], blendColors(sceneSnapshot[index], color));
        }
    }

    public final void drawRain(double time, double delta, int sceneWidth, int sceneHeight, PixelCanvas canvas) {
        double slant = waterOffset;
        double diff = camIntensity - slant;
        // The slant eases toward camIntensity at 2.5 per second. Once camIntensity is more than
        // 0.01 from 0.22, it drifts back toward 0.22 at 0.12 per second.
        waterOffset = Math.min(1.0, 2.5 * delta) * diff + slant;
        if (Math.abs(camIntensity - 0.22) > 0.01) {
            double current = camIntensity;
            camIntensity = Math.min(1.0, 0.12 * delta) * (0.22 - current) + current;
        }
        // One drop per 300 pixels, so 400 by 300 gives 400 drops. Each falls at 250 px per second
        // plus up to 110, wrapping over height + 40 rows and starting 20 rows above the top. cycle
        // counts the wraps, so each pass gets a new hashed x spanning 40 px beyond either side.
        int dropCount = sceneWidth * sceneHeight / 300;
        for (int k = 0; k < dropCount; k++) {
            double speed = PixelScene.hash(k, 71) * 110 + 250;
            double range = sceneHeight + 40.0;
            double travel = speed * time;
            double position = (PixelScene.hash(k, 72) * range + travel) % range;
            int cycle = (int) Math.floor((PixelScene.hash(k, 72) * range + travel) / range);
            double dropY = position - 20;
            double startX = SceneMath.hashPair(cycle, 13, k, 73) * (sceneWidth + 80) - 40;
            // The x offset grows by waterOffset per row, so drops slant, and the 4 to 7 pixel
            // streak steps back along the same slant.
            double dropX = waterOffset * dropY + startX;
            int length = (int) (PixelScene.hash(k, 74) * 4) + 4;
            for (int s = 0; s < length; s++) {
                double sD = s;
                int px = (int) (dropX - waterOffset * sD);
                int py = (int) (dropY - sD);
                if (px >= 0 && py >= 0 && px < sceneWidth && py < sceneHeight) {
                    int[] pixels = canvas.pixels;
                    int index = py * sceneWidth + px;
                    int under = pixels[index];
                    // Strength follows the pixel's brightness: weighted channels divided by 300,
                    // capped at 0.5, plus 0.1, then reduced toward 40% along the streak. At the
                    // head a white pixel gets 0.6 and a black one 0.1.
                    int color = PixelScene.blendColor((1 - sD / length * 0.6) * (Math.min(0.5,
                            ((under & 0xff) * 2 + ((under >> 8 & 0xff) * 5 + (under >> 16 & 0xff) * 3)) / 10 / 300.0) + 0.1),
                            under, 13622516);
                    canvas.pixels[index] = color;
                }
            }
        }
    }

    public final void drawGlowSpot(double x, double y, double radiusX, double radiusY, double alpha, int color) {
        // Strength of 0.02 or less is skipped.
        if (alpha <= 0.02) {
            return;
        }
        // The loop covers the ellipse's bounds, held to the canvas. Pixels inside the unit ellipse
        // around (x, y) get a strength from falloff of their normalized distance.
        int minY = Math.max(0, (int) Math.floor(y - radiusY));
        int maxY = Math.min(height - 1, (int) (y + radiusY));
        for (int py = minY; py <= maxY; py++) {
            int minX = Math.max(0, (int) Math.floor(x - radiusX));
            int maxX = Math.min(width - 1, (int) (x + radiusX));
            for (int px = minX; px <= maxX; px++) {
                double distance = Math.hypot(SceneMath.normalized(px, 0.5, x, radiusX),
                        SceneMath.normalized(py, 0.5, y, radiusY));
                if (distance < 1.0) {
                    int index = width * py + px;
                    blendPixel(SceneMath.falloff(distance, distance, 1, alpha), index, color);
                }
            }
        }
    }

    public final void drawPlayer(PixelCanvas canvas, Palette2 palette, double time, double glow) {
        int centerX = PixelScene.roundToInt(playerX);
        // While walking, the sprite lifts one pixel half the time, switching about every quarter
        // second.
        boolean bob = moving && Math.sin(12 * time) > 0.0;
        int baseY = PixelScene.roundToInt(playerY) - (bob ? 1 : 0);
        int shadowY = baseY + 1;
        canvas.shadePixel(0.3, centerX, shadowY, 266266);
        canvas.shadePixel(0.3, centerX - 1, shadowY, 266266);
        canvas.shadePixel(0.3, centerX + 1, shadowY, 266266);
        canvas.shadePixel(0.3, centerX + 2, shadowY, 266266);
        // Sprite letters map to palette-adjusted colors. Any other character, such as '.', has no
        // map entry and stays transparent. The keys are boxed Characters, so lookups with charAt
        // match them.
        kotlin.Pair[] pairs = new kotlin.Pair[8];
        pairs[0] = new kotlin.Pair('y', paletteColor(palette, 15909424));
        pairs[1] = new kotlin.Pair('Y', paletteColor(palette, 13211178));
        pairs[2] = new kotlin.Pair('l', paletteColor(palette, 16769658));
        pairs[3] = new kotlin.Pair('f', paletteColor(palette, 15911328));
        pairs[4] = new kotlin.Pair('e', paletteColor(palette, 1840144));
        pairs[5] = new kotlin.Pair('b', paletteColor(palette, 2898522));
        pairs[6] = new kotlin.Pair('r', paletteColor(palette, 14174266));
        pairs[7] = new kotlin.Pair('R', paletteColor(palette, 11022890));
        Map map = kotlin.collections.MapsKt.mapOf(pairs);
        String[] body = {"...lyyy...", "..lyyyyY..", ".lyyfffYY.", ".yyfefeYY.", ".yyyfffYY.", "..yyyyyY..", ".lyyyyyYY.",
                "lyyyyyyyYY", "fyyyyyyYYf", ".yyyyyyYY.", ".lyyyyyYY."};
        String[] legsStanding = {"..bb..bb..", "..rr..RR.."};
        String[] legsStepping = {"..bb.bb...", ".rr...RR.."};
        // 11 body rows plus two leg rows, using the stepping legs while bobbing. The last row
        // lands on baseY, and the 10 columns start 5 px left of centre.
        String[] sprite = (String[]) kotlin.collections.ArraysKt.plus(body, bob ? legsStepping : legsStanding);
        // Facing left (cos(angle) < 0) mirrors the sprite: column c is drawn at 9 - c.
        boolean flip = Math.cos(angle) < 0.0;
        int rows = sprite.length;
        for (int row = 0; row < rows; row++) {
            int columns = sprite[row].length();
            for (int column = 0; column < columns; column++) {
                Integer color = (Integer) map.get(sprite[row].charAt(column));
                if (color != null) {
                    int value = color;
                    canvas.setPixel((flip ? 9 - column : column) + centerX - 5, baseY + row - sprite.length + 1, value);
                }
            }
        }
        double x = playerX;
        // The lamp pixel sits on the same 5 by 3 ellipse as the beam origin in render. A second
        // pixel beyond it turns bright once glow passes 0.1.
        double headX = Math.cos(angle) * 5 + x;
        double headY = playerY - 6 + Math.sin(angle) * 3;
        canvas.plotPixel(headX, headY, 2764342);
        canvas.plotPixel(SceneMath.cosOffset(angle, 1.5, headX),
                com.google.mediapipe.tasks.components.containers.a_2.a(angle, 1.5, headY),
                glow > 0.1 ? 16776166 : 9080984);
    }
}
