/*
 * Renders an animated pixel scene of six floating islands whose bridges fill in as progress grows,
 * with a figure hopping along them toward an airship. drawContent is the per-frame entry point. It
 * picks the sky state from phase and draws, in order: sky, far clouds, each island with its
 * landmark and flag, the bridges, the airship, near clouds, birds, the figure and the completion
 * burst. Nearly every layer goes into the shared offscreen grid `canvas`, which is cleared, given
 * the frame's brush, drawn into and blended onto the screen, so layers must be drawn one after
 * another. waveHeight gives every island its bob, and getProgress maps the share of active items
 * onto the bridge count.
 */
package app.dialog;

import app.island.TaggedAction;

import app.text2.Strings;

import java.util.Iterator;
import java.util.List;

import app.ui.components3.WaveMath;


import app.scene.Brush;
import app.scene.Sky;
import app.scene.SignalState;
import app.scene.Palette2;
import app.scene.PixelScene;

import app.code.ui.PixelCanvas;

import app.scene3.SceneContext;


import app.util.Pair2;


import app.easing.Easing;


import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.collections.CollectionsKt;


public final class SkyIslesLevel extends ComplicationBase {
    private static final app.scene.Constants Companion = new app.scene.Constants();
    /**
     * Fixed palette tables; accentColors is indexed 0 to 3 throughout drawContent, so it must keep
     * at least four entries.
     */
    public static final int[] roofColors = {3045946, 4233278, 6469706, 10147934};
    public static final int[] wallColors = {3810328, 6307882, 8016948};
    public static final int[] trimColors = {13682876, 11313812, 9076850, 6708820, 4472378};
    public static final int[] cloudColors = {11451606, 13819116, 15660026, 16777215};
    public static final int[] shadowColors = {1853994, 2910772, 4624958, 7781970};
    public static final int[] accentColors = {4861470, 8016434, 11040842, 13672552};
    /**
     * Island i is joined to island i+1 by a bridge, giving size() - 1 bridges. The landmark
     * branches, waveHeight calls and the six-entry pennantColors table are all keyed by these
     * indices, so adding a seventh island would overrun pennantColors.
     */
    public static final List<Artifact> platforms = CollectionsKt.listOf(new Artifact[]{new Artifact(46.0d, 216.0d, 30.0d, 10.0d, 36.0d, 1), new Artifact(158.0d, 194.0d, 28.0d, 9.0d, 32.0d, 2), new Artifact(62.0d, 160.0d, 27.0d, 9.0d, 30.0d, 3), new Artifact(164.0d, 128.0d, 24.0d, 8.0d, 28.0d, 4), new Artifact(60.0d, 98.0d, 24.0d, 8.0d, 26.0d, 5), new Artifact(146.0d, 68.0d, 32.0d, 10.0d, 34.0d, 6)});
    /**
     * Passed into the SceneContext built on every frame, so whatever it holds lives across frames.
     */
    public final SignalState renderPool = new SignalState();
    /**
     * Starts at 1x1 and is replaced in drawContent whenever its size differs from the screen, so
     * the first frame on any larger screen allocates a new grid.
     */
    public PixelGrid canvas = new PixelGrid(1, 1);

    @Override // app.dialog.ComplicationBase
    public final String getUnit() {
        return "Build the bridges. Reach the airship.";
    }

    @Override // app.dialog.ComplicationBase
    public final String getDescription() {
        return "The Sky Isles";
    }

    // Start and end points of the bridge between platform index and the next one.
    public static Pair2 bridgeEnds(int index, double time) {
        // index must be at most platforms.size() - 2 because index + 1 is read. Both ends add
        // waveHeight for the same time, so the bridge follows the bobbing islands.
        Artifact artifact = platforms.get(index);
        Artifact artifact2 = platforms.get(index + 1);
        // +1 when the next island lies further right. For example, with directionX = 1 and a
        // next-island span of 28, endX = x - 21.84, pulling the end back toward the current island
        // by 0.78 of that span.
        double directionX = artifact2.x > artifact.x ? 1 : -1;
        double startX = app.text.Oscillator.offset(directionX, artifact.span, 0.78d, artifact.x);
        double startY = waveHeight(index, time) + artifact.y;
        // Added to both end y values, so both ends sit one unit lower than the computed surface.
        double lift = 1;
        double endX = artifact2.x - ((directionX * artifact2.span) * 0.78d);
        double endY = waveHeight(index + 1, time) + artifact2.y + lift;
        return new Pair2(new Pair2(Double.valueOf(startX), Double.valueOf(startY + lift)), new Pair2(Double.valueOf(endX), Double.valueOf(endY)));
    }

    public static double waveHeight(int platformIndex, double time) {
        // Each island gets its own phase argument platformIndex * 1.3, and time enters at half
        // rate. Islands, bridges, airship, figure and burst all call this, so their heights agree
        // within a frame.
        return WaveMath.sinShifted(platformIndex * 1.3d, time * 0.5d, 1.3d);
    }

    @Override // app.dialog.ComplicationBase
    public final void drawContent(PixelCanvas screen, double time, double phase) {
        Sky skyPalette = PixelScene.skyStateAt(phase);
        Palette2 paletteLink = new Palette2(skyPalette);
        double daylight = skyPalette.daylight;
        // Clamp to [0,1] of (daylight - 0.2) * 1.6: it is 0 at daylight 0.2 or below and reaches 1
        // from daylight 0.825 upward. For daylight 0.5 it gives 0.3 * 1.6 = 0.48.
        double warmth = PixelScene.clamp01((daylight - 0.2d) * 1.6d);
        SignalState poolState = this.renderPool;
        double starClarity = skyPalette.daylight;
        SceneContext poolScene = new SceneContext(screen, paletteLink, time, warmth, starClarity, poolState);
        PixelGrid bufferCanvas = this.canvas;
        int caW = bufferCanvas.width;
        int b2 = screen.height;
        int b = screen.width;
        // Reallocate only on a size change, so the grid is reused on every later frame of the same
        // size.
        if (caW != b || bufferCanvas.height != b2) {
            this.canvas = new PixelGrid(b, b2);
        }
        // This one brush becomes colorFn for every offscreen layer drawn in this frame.
        Brush twoPixelBrush = new Brush(paletteLink, 5);
        // Background first: gradient, stars, sun or moon, then the distant clouds. Everything
        // after paints over them.
        PixelScene.drawSkyGradient(screen, skyPalette, b2, 20);
        PixelScene.drawStars(time, 0.014d, 250, 13, screen, skyPalette);
        PixelScene.drawSunOrMoon(screen, skyPalette, 230, 6);
        drawClouds(poolScene, twoPixelBrush, true);
        PixelCanvas target = poolScene.canvas;
        double sceneTime = poolScene.time;
        // Iterated with indices because the landmark branch, flag side and pennant colour are all
        // chosen by position.
        Iterator it = kotlin.collections.CollectionsKt.withIndex(platforms).iterator();
        while (it.hasNext()) {
            kotlin.collections.IndexedValue indexedValue = (kotlin.collections.IndexedValue) it.next();
            int platformIndex = indexedValue.getIndex();
            Artifact platform = (Artifact) indexedValue.getValue();
            // Island top for this frame; the landmark anchors below are taken from it, so
            // buildings move with their island.
            double surfaceY = platform.y + waveHeight(platformIndex, sceneTime);
            Branch island = new Branch(platform.x, surfaceY, platform.span, platform.lift, platform.drift, platform.level + 30);
            PixelGrid islandBuf = this.canvas;
            // Every layer repeats clear, set brush, draw, blend, so shapes from an earlier layer
            // are never blended a second time.
            islandBuf.clear();
            islandBuf.colorFn = twoPixelBrush;
            island.draw(islandBuf, roofColors, wallColors, trimColors);
            PixelGrid.blendInto(islandBuf, target, 0.68d);
            int anchorX = (int) platform.x;
            int anchorY = (int) surfaceY;
            // Values above 0.1 switch on the lit cottage window in branch 0 and the lighthouse
            // lamp in branch 4.
            double glow = poolScene.temperature;
            if (platformIndex == 0) {
                // Cottage with a lit window and chimney smoke.
                int roofX = anchorX - 4;
                int baseY = anchorY + 2;
                PixelGrid buf5 = this.canvas;
                buf5.clear();
                buf5.colorFn = twoPixelBrush;
                // Walls are 17 by 9 starting 12 left of the anchor; the next two fills recolour
                // the left and right edge columns.
                int wallTop = anchorY - 7;
                int wallLeft = anchorX - 12;
                buf5.fillRect(wallLeft, wallTop, 17, 9, 15786692);
                buf5.fillRect(wallLeft, wallTop, 1, 9, 14207142);
                buf5.fillRect(anchorX + 4, wallTop, 1, 9, 13153424);
                buf5.fillRect(anchorX - 6, anchorY - 4, 4, 6, accentColors[1]);
                buf5.setPixel(anchorX - 3, anchorY - 1, 15254362);
                int windowX = anchorX - 1;
                int windowY = anchorY - 5;
                // The buffered window is only blended at 0.68; when lit it is drawn again below,
                // straight onto target, in a colour mixed by glow.
                buf5.fillRect(windowX, windowY, 3, 3, glow > 0.1d ? -1 : 6982320);
                // Roof row r spans halfWidth 10 - r, so it is 21 pixels wide at row 0 and 9 wide
                // at row 6. Row 0 has its own colour, and pixels with cx < -row take the left-side
                // shade.
                for (int row = 0; row < 7; row++) {
                    int halfWidth = 10 - row;
                    for (int cx6 = -halfWidth; cx6 <= halfWidth; cx6++) {
                        buf5.setPixel(roofX + cx6, wallTop - row, row == 0 ? 9054754 : cx6 < (-row) ? 14178882 : 13126202);
                    }
                }
                buf5.fillRect(anchorX, anchorY - 15, 2, 4, 9079440);
                PixelGrid.blendInto(buf5, target, 0.68d);
                // Drawn directly on target after blending so the lit window and its glow are not
                // dimmed by the 0.68 blend.
                if (glow > 0.1d) {
                    int windowColor = PixelScene.mixColor(glow, 6967344, 16765562);
                    target.fillRect(windowX, windowY, 3, 3, windowColor);
                    target.drawGlow(roofX + 4.0d, baseY - 5.0d, 7.0d, glow * 0.4d, 16761962);
                }
                // Each puff's rise is (2.1 * i + 1.6 * time) mod 10, so it climbs 10 pixels and
                // wraps, with puffs staggered by 2.1. Alpha 0.5 - 0.045 * rise fades from 0.5 to
                // 0.05. At time 0, puff 2 has rise 4.2 and alpha 0.311.
                for (int i15 = 0; i15 < 5; i15++) {
                    double puffIndex = i15;
                    double rise = ((2.1d * puffIndex) + (sceneTime * 1.6d)) % 10;
                    double wx = WaveMath.sinShiftedLinear(rise, puffIndex, 0.8d, (rise * 0.5d) + (anchorX + 1));
                    target.plotBlend(wx, anchorY - 16 - rise, 0.5d - (rise * 0.045d), 16777215);
                }
            } else if (platformIndex == 1) {
                // Windmill with turning sails.
                int apexX3 = anchorX + 2;
                int apexY2 = anchorY + 2;
                PixelGrid buf3 = this.canvas;
                buf3.clear();
                buf3.colorFn = twoPixelBrush;
                // halfWidth is 5 - i9/6 in integer division: 5 for rows 0-5, 4 for rows 6-11, 3
                // for rows 12-17 and 2 for rows 18-19. The leftmost and rightmost pixels of each
                // row take edge colours.
                for (int i9 = 0; i9 < 20; i9++) {
                    int y7 = 5 - (i9 / 6);
                    int left = -y7;
                    for (int cx4 = left; cx4 <= y7; cx4++) {
                        buf3.setPixel(apexX3 + cx4, apexY2 - i9, cx4 == left ? 16183524 : cx4 == y7 ? 13155496 : 15261904);
                    }
                }
                buf3.fillRect(anchorX + 1, anchorY - 3, 3, 5, accentColors[1]);
                // Cap rows sit from anchorY - 18 upward, narrowing from halfWidth 4 to 1.
                for (int i10 = 0; i10 < 4; i10++) {
                    int y8 = 4 - i10;
                    for (int cx5 = -y8; cx5 <= y8; cx5++) {
                        buf3.setPixel(apexX3 + cx5, anchorY - 18 - i10, i10 == 0 ? 6961706 : 9062962);
                    }
                }
                PixelGrid.blendInto(buf3, target, 0.68d);
                // Sails go in a separate layer blended after the tower, so they cover it.
                PixelGrid buf4 = this.canvas;
                buf4.clear();
                buf4.colorFn = twoPixelBrush;
                double hubX = apexX3;
                double hubY = apexY2 - 16.0d;
                double spinSpeed = sceneTime * 1.2d;
                for (int i11 = 0; i11 < 4; i11++) {
                    double sailWidth = 2;
                    // Sail i sits at i * pi / 2 plus 1.2 * time, so the four sails stay a quarter
                    // turn apart while rotating together.
                    double angle = (i11 * 3.141592653589793d) / sailWidth + spinSpeed;
                    // Spar pixels run from radius 2 to 13. Beyond radius 4 a cloth pixel is placed
                    // 2 units along (-sin, cos), which is perpendicular to the spar, and every
                    // third radius uses the alternate colour.
                    for (int i12 = 2; i12 < 14; i12++) {
                        double cos = Math.cos(angle);
                        double d10 = i12;
                        double ax2 = cos * d10 + hubX;
                        double ay3 = a_2.a(angle, d10, hubY);
                        buf4.setPixel(PixelScene.roundToInt(ax2), PixelScene.roundToInt(ay3), accentColors[0]);
                        if (i12 > 4) {
                            double offsetX = -Math.sin(angle) * sailWidth;
                            double offsetY = Math.cos(angle) * sailWidth;
                            buf4.setPixel(PixelScene.roundToInt(ax2 + offsetX), PixelScene.roundToInt(ay3 + offsetY), i12 % 3 == 0 ? 13155496 : 16051420);
                        }
                    }
                }
                // apexY2 - 16 equals anchorY - 14, so this pixel sits exactly on the hub the sails
                // turn around.
                buf4.setPixel(apexX3, anchorY - 14, 3811872);
                PixelGrid.blendInto(buf4, target, 0.68d);
            } else if (platformIndex == 2) {
                // Tree beside a well.
                PixelGrid buf = this.canvas;
                buf.clear();
                buf.colorFn = twoPixelBrush;
                int trunkX = anchorX - 8;
                int trunkBase = anchorY + 1;
                // Trunk is two columns wide and seven pixels tall, rising from anchorY + 1.
                for (int i3 = 0; i3 < 7; i3++) {
                    int trunkY = trunkBase - i3;
                    buf.setPixel(trunkX, trunkY, accentColors[0]);
                    buf.setPixel(anchorX - 7, trunkY, accentColors[1]);
                }
                // Canopy blobs are centred above the trunk, nine units higher.
                DialogRenderer.drawBlobs(buf, anchorX - 8.0d, anchorY - 9.0d, 9.0d, shadowColors, 21, 4);
                // Offsets (5i mod 11, 3i mod 8) scatter six pixels deterministically, so they stay
                // put between frames. For i = 3 this gives (4, 1), placing the pixel at anchorX -
                // 9, anchorY - 12.
                for (int i4 = 0; i4 < 6; i4++) {
                    buf.setPixel(((i4 * 5) % 11) + (anchorX - 13), ((i4 * 3) % 8) + (anchorY - 13), 15765546);
                }
                PixelGrid.blendInto(buf, target, 0.68d);
                int wellCenterX = anchorX + 10;
                PixelGrid buf2 = this.canvas;
                buf2.clear();
                buf2.colorFn = twoPixelBrush;
                // The well base spans anchorX + 6 to + 14; posts stand on both edges from anchorY
                // - 8, and the roof below is 13 pixels wide around anchorX + 10, with a top row
                // only where |dx| < 5.
                int wellLeft = anchorX + 6;
                int wellTop = anchorY - 1;
                buf2.fillRect(wellLeft, wellTop, 9, 4, 11051156);
                int wellRight = anchorX + 14;
                buf2.fillColumns(wellLeft, wellRight, wellTop, 13682876);
                buf2.fillRect(anchorX + 8, anchorY, 5, 1, 2767450);
                int postColor = accentColors[1];
                int postTop = anchorY - 8;
                buf2.fillRect(wellLeft, postTop, 1, 7, postColor);
                buf2.fillRect(wellRight, postTop, 1, 7, accentColors[1]);
                for (int dx = -6; dx < 7; dx++) {
                    int roofX = wellCenterX + dx;
                    buf2.setPixel(roofX, anchorY - 9, 9062962);
                    if (Math.abs(dx) < 5) {
                        buf2.setPixel(roofX, anchorY - 10, 11033146);
                    }
                }
                PixelGrid.blendInto(buf2, target, 0.68d);
            } else if (platformIndex == 3) {
                // Pond with a waterfall spilling off the island.
                int pondX = anchorX - 2;
                // Pond is an ellipse with half-axes 10 and 3.5, drawn straight onto target through
                // colorOf without the offscreen grid.
                for (int py = -3; py < 4; py++) {
                    for (int px = -10; px < 11; px++) {
                        double fx = px;
                        double nx = fx / 10.0d;
                        double fy = py;
                        double ny = fy / 3.5d;
                        double dist = ny * ny + nx * nx;
                        // Pixels with normalised distance at most 1 are inside; above 0.7 they get
                        // the rim colour, otherwise a sparkle shows where the sine exceeds 0.82.
                        // For px = 8, py = 2, distance is 0.64 + 0.327 = 0.967, which is rim.
                        if (!(dist > 1.0d)) {
                            target.setPixel(pondX + px, anchorY - 1 + py,
                                    poolScene.colorOf(dist > 0.7d ? 2775690
                                    : Math.sin(app.anim.Easing.offset(fx, 0.6d, sceneTime * 2, fy)) > 0.82d ? 12576511 : 4885192));
                        }
                    }
                }
                int fallX = anchorX + 19;
                // Three columns from the island surface down to y 251. The body only computes
                // ripple; plotting happens in the for-update call to Easing.plotAndStep, whose
                // return value is assigned to col.
                for (int waterY = anchorY; waterY < 252; waterY++) {
                    double ripple;
                    for (int col = 0; col < 3; col = Easing.plotAndStep(poolScene,
                            ripple < 1.2d ? 16777215 : col == 0 ? 9095412 : ripple < 4.0d ? 5939428 : 3832520, target,
                            fallX + col, waterY, col, 1)) {
                        double period = 8;
                        // Adding period and taking mod again keeps ripple in [0,8) even when the
                        // first remainder is negative, and the stripes scroll 34 rows per time
                        // unit. For waterY 100, time 1, col 1: 100 - 34 + 3 = 69, and 69 mod 8 =
                        // 5, which picks the darkest colour.
                        ripple = (((waterY - 34 * sceneTime + col * 3) % period) + period) % period;
                    }
                }
            } else if (platformIndex == 4) {
                // Striped lighthouse with a sweeping beam at night.
                int towerX = anchorX + 2;
                int towerBase = anchorY + 2;
                PixelGrid buf2 = this.canvas;
                buf2.clear();
                buf2.colorFn = twoPixelBrush;
                // halfWidth 3 - row/9 gives 3 for rows 0-8, 2 for rows 9-17 and 1 for rows 18-19.
                // Colour bands switch every four rows via row/4, and the left half is shaded apart
                // from the right.
                for (int row = 0; row < 20; row++) {
                    int halfWidth = 3 - row / 9;
                    for (int dx = -halfWidth; dx <= halfWidth; dx++) {
                        int color;
                        if (row / 4 % 2 == 0) {
                            color = dx < 0 ? 16184042 : 14209220;
                        } else if (dx < 0) {
                            color = 14178890;
                        } else {
                            color = 12075066;
                        }
                        buf2.setPixel(towerX + dx, towerBase - row, color);
                    }
                }
                buf2.fillRect(anchorX - 1, anchorY - 23, 7, 5, 3816004);
                int lampY = anchorY - 22;
                buf2.fillRect(anchorX, lampY, 5, 3, glow > 0.1d ? -1 : 15261888);
                // The gallery row is nine pixels wide at anchorY - 24, and the cap is five wide
                // just above it.
                for (int dx = -4; dx < 5; dx++) {
                    buf2.setPixel(towerX + dx, anchorY - 24, 12075066);
                }
                for (int dx = -2; dx < 3; dx++) {
                    buf2.setPixel(towerX + dx, anchorY - 25, 9054762);
                }
                PixelGrid.blendInto(buf2, target, 0.68d);
                // At night the lamp is refilled on target at full strength, and a halo and
                // sweeping beam are added.
                if (glow > 0.1d) {
                    target.fillRect(anchorX, lampY, 5, 3, 16773296);
                    double lampX = towerX;
                    target.drawGlow(lampX, towerBase - 23.0d, 14.0d, glow * 0.55d, 16765562);
                    double beamAngle = 0.9d * sceneTime;
                    // 55 samples from distance 6 to 60 along angle 0.9 * time; x advances by cos
                    // times distance from the lamp.
                    for (int step = 6; step < 61; step++) {
                        double cos = Math.cos(beamAngle);
                        double dist = step;
                        double beamY = WaveMath.sinScaled(beamAngle, dist, 0.3d, anchorY - 21);
                        double beamAlpha = WaveMath.falloff(dist, 60.0d, 1, glow * 0.25d);
                        target.plotBlend(cos * dist + lampX, beamY, beamAlpha, 16773312);
                    }
                }
            } else if (platformIndex == 5) {
                // Dock house with barrels and a pier.
                PixelGrid buf = this.canvas;
                buf.clear();
                buf.colorFn = twoPixelBrush;
                int houseTop = anchorY - 10;
                int houseLeft = anchorX - 14;
                buf.fillRect(houseLeft, houseTop, 16, 10, 13153430);
                buf.fillRect(houseLeft, houseTop, 1, 10, 14733492);
                for (int row = 0; row < 5; row++) {
                    int halfWidth = 10 - row;
                    for (int dx = -halfWidth; dx <= halfWidth; dx++) {
                        buf.setPixel(anchorX - 6 + dx, houseTop - row, row == 0 ? 2771562 : 3828362);
                    }
                }
                buf.fillRect(anchorX - 9, anchorY - 6, 5, 6, accentColors[0]);
                Pair2[] barrels = new Pair2[3];
                barrels[0] = new Pair2(Integer.valueOf(anchorX + 6), Integer.valueOf(anchorY));
                barrels[1] = new Pair2(Integer.valueOf(anchorX + 11), Integer.valueOf(anchorY + 1));
                barrels[2] = new Pair2(Integer.valueOf(anchorX + 8), Integer.valueOf(anchorY - 4));
                for (Pair2 barrel : (List<Pair2>) CollectionsKt.listOf(barrels)) {
                    int barrelX = ((Number) barrel.first).intValue();
                    int barrelY = ((Number) barrel.second).intValue();
                    int left = barrelX - 2;
                    int top = barrelY - 4;
                    buf.fillRect(left, top, 5, 4, accentColors[2]);
                    int right = barrelX + 2;
                    buf.fillColumns(left, right, top, accentColors[3]);
                    buf.setPixel(right, barrelY - 2, accentColors[0]);
                }
                for (int plank = 0; plank < 26; plank++) {
                    int pierX = anchorX + 26 + plank;
                    buf.setPixel(pierX, anchorY - 2, plank % 3 == 0 ? accentColors[1] : accentColors[2]);
                    buf.setPixel(pierX, anchorY - 1, accentColors[0]);
                    if (plank % 6 == 0) {
                        for (int post = 0; post < 4; post++) {
                            buf.setPixel(pierX, anchorY + post, accentColors[0]);
                        }
                    }
                }
                PixelGrid.blendInto(buf, target, 0.68d);
            }
            // Flag pole on each island; the pennant is raised and waves once progress reaches it.
            int side = platformIndex % 2;
            int span = (int) platform.span;
            int poleX = anchorX + (side == 0 ? -span + 6 : span - 7);
            int poleBase = anchorY + 1;
            // The 0.001 margin keeps a progress that lands a hair below an integer from leaving
            // that island's flag down. At progress 0, island 0's flag is already raised.
            boolean flagLit = getProgress() >= platformIndex - 0.001d;
            PixelGrid flagBuf = this.canvas;
            flagBuf.clear();
            flagBuf.colorFn = twoPixelBrush;
            for (int i16 = 0; i16 < 14; i16++) {
                flagBuf.setPixel(poleX, poleBase - i16, accentColors[1]);
            }
            // Raised pennants start at anchorY - 13 and lowered ones at anchorY - 4; both are four
            // rows tall from there.
            int mastTopY = flagLit ? anchorY - 13 : anchorY - 4;
            // One colour per island, read with platformIndex.
            int[] pennantColors = {14174778, 15910986, 3836632, 4892746, 11553496, 15895098};
            for (int i17 = 0; i17 < 7; i17++) {
                for (int i18 = 0; i18 < 4; i18++) {
                    int wave;
                    // Raised: offset round(column/7 * sin(4t - 0.8 * column) * 1.5), so the pole
                    // side stays fixed and the tip moves at most 6/7 * 1.5 = 1.29. Lowered: a
                    // static droop of column/2, that is 0,0,1,1,2,2,3.
                    if (flagLit) {
                        double column = i17;
                        wave = PixelScene.roundToInt(column / 7.0d * Math.sin(4 * sceneTime - column * 0.8d) * 1.5d);
                    } else {
                        wave = i17 / 2;
                    }
                    int nextX2 = poleX + 1 + i17;
                    int localY2 = mastTopY + i18 + wave;
                    int color;
                    if (flagLit) {
                        if (i18 == 0) {
                            color = PixelScene.mixColor(0.25d, pennantColors[platformIndex], 16777215);
                        } else {
                            color = pennantColors[platformIndex];
                        }
                    } else {
                        color = 9077880;
                    }
                    flagBuf.setPixel(nextX2, localY2, color);
                }
            }
            PixelGrid.blendInto(flagBuf, target, 0.68d);
        }
        // One bridge per adjacent island pair.
        int rowCount = platforms.size() - 1;
        for (int i19 = 0; i19 < rowCount; i19++) {
            // Bridge i is empty until progress passes i and complete from i + 1. At progress 2.4,
            // bridges 0 and 1 are full, bridge 2 is at 0.4, and bridges 3 and 4 show only posts.
            double bridgeFill = PixelScene.clamp01(getProgress() - i19);
            Pair2 ends = bridgeEnds(i19, sceneTime);
            Pair2 start = (Pair2) ends.first;
            Pair2 end = (Pair2) ends.second;
            Pair2[] posts = new Pair2[2];
            posts[0] = start;
            posts[1] = end;
            PixelGrid buf6 = this.canvas;
            buf6.clear();
            buf6.colorFn = twoPixelBrush;
            // Posts are drawn at both ends whatever the fill, as two six-pixel columns four apart.
            for (Pair2 railStart : (List<Pair2>) CollectionsKt.listOf(posts)) {
                double ax3 = ((Number) railStart.first).doubleValue();
                double ay5 = ((Number) railStart.second).doubleValue();
                int[] offsets = {-2, 2};
                for (int k = 0; k < 2; k++) {
                    int dx = offsets[k];
                    for (int i20 = 0; i20 < 6; i20++) {
                        buf6.setPixel(PixelScene.roundToInt(ax3) + dx, PixelScene.roundToInt(ay5) - i20, accentColors[0]);
                    }
                }
            }
            if (!(bridgeFill <= 0.0d)) {
                double stepCount = 60;
                // Truncation gives 24 for a fill of 0.4, so samples 0 to 24 reach t = 0.4.
                int filledSteps = (int) (bridgeFill * stepCount);
                // Using <= includes step 60, so a full bridge ends exactly on its end point.
                for (int i21 = 0; i21 <= filledSteps; i21++) {
                    double stepT2 = i21 / stepCount;
                    double docX = PixelScene.lerp(((Number) start.first).doubleValue(), ((Number) end.first).doubleValue(), stepT2);
                    double docY2 = PixelScene.lerp(((Number) start.second).doubleValue(), ((Number) end.second).doubleValue(), stepT2);
                    // arc runs from 0 to pi along the bridge, so sin(arc) is 0 at both ends and 1
                    // at mid-span for the handrail offset.
                    double arc = stepT2 * 3.141592653589793d;
                    double quarterY = a_2.a(arc, 7.0d, docY2);
                    if (i21 % 2 == 0) {
                        buf6.setPixel(PixelScene.roundToInt(docX), PixelScene.roundToInt(quarterY), accentColors[2]);
                        buf6.setPixel(PixelScene.roundToInt(docX), PixelScene.roundToInt(quarterY) + 1, accentColors[1]);
                        buf6.setPixel(PixelScene.roundToInt(docX), PixelScene.roundToInt(quarterY) - 1, accentColors[3]);
                    }
                    buf6.setPixel(PixelScene.roundToInt(docX), PixelScene.roundToInt(quarterY) - 5 - PixelScene.roundToInt(Math.sin(arc) * -1.5d), 13150328);
                    if (i21 % 6 == 0) {
                        for (int i22 = 1; i22 < 5; i22++) {
                            buf6.setPixel(PixelScene.roundToInt(docX), PixelScene.roundToInt(quarterY) - i22, 11045466);
                        }
                    }
                }
            }
            // Bridges blend at 0.5, fainter than the 0.68 used for island layers.
            PixelGrid.blendInto(buf6, target, 0.5d);
        }
        // Airship hovering beside the last island; it flies off once the level is complete.
        Artifact lastPlatform = (Artifact) CollectionsKt.last(platforms);
        // The airship parks 44 right of the last island's x and 26 above its bobbing surface.
        double dockTop = waveHeight(platforms.size() - 1, sceneTime) + lastPlatform.y;
        double anchorX2 = lastPlatform.x + 44;
        double hoverBase = dockTop - 26;
        double bob = 0.8d * sceneTime;
        double hatY = a_2.a(bob, 1.2d, hoverBase);
        // When complete, riseFrac = (0.035 * time) mod 1 repeats every 1/0.035, about 28.6 time
        // units. x moves toward 60 past the screen width and y climbs by up to 40. At time 10,
        // riseFrac is 0.35, so it has climbed 14.
        if (isComplete()) {
            double riseFrac = 0.035d * sceneTime % 1.0d;
            anchorX2 = PixelScene.lerp(anchorX2, 60.0d + target.width, riseFrac) - 0.0d;
            hatY = Math.sin(bob) * 2 + (hoverBase - riseFrac * 40);
        }
        PixelGrid bufW = this.canvas;
        bufW.clear();
        bufW.colorFn = twoPixelBrush;
        int ax4 = PixelScene.roundToInt(anchorX2);
        int ay6 = PixelScene.roundToInt(hatY);
        // Envelope is the ellipse with half-widths 17 and 9 around the airship centre.
        for (int wy3 = -9; wy3 <= 9; wy3++) {
            for (int wx2 = -17; wx2 <= 17; wx2++) {
                double lightTopR = wx2 / 17.0d;
                double lightTopY = wy3 / 9.0d;
                if (!(lightTopY * lightTopY + lightTopR * lightTopR > 1.0d)) {
                    double lightSideS = -(lightTopY * 0.85d + lightTopR * 0.5d);
                    // The +30 keeps the numerator positive; int division truncates toward zero, so
                    // without it columns -5 to 5 would all give 0 and form one wide stripe instead
                    // of 6-pixel stripes.
                    int color2 = ((wx2 + 30) / 6) % 2 == 0 ? 15913594 : 14174778;
                    int sx6 = ax4 + wx2;
                    int ay7 = ay6 + wy3;
                    // s = -(0.85y + 0.5x) is high toward the upper left: above 0.5 the pixel is
                    // lightened and below -0.45 it is darkened.
                    if (lightSideS > 0.5d) {
                        color2 = PixelScene.mixColor(0.35d, color2, 16777215);
                    } else if (lightSideS < -0.45d) {
                        color2 = PixelScene.mixColor(0.3d, color2, 2759200);
                    }
                    bufW.setPixel(sx6, ay7, color2);
                }
            }
        }
        // Tail fins run left of the envelope and spread one pixel every two columns.
        for (int i23 = 0; i23 < 5; i23++) {
            int finX = ax4 - 18 - i23;
            int hullFlare = i23 / 2;
            bufW.setPixel(finX, ay6 - 3 - hullFlare, 12073518);
            bufW.setPixel(finX, ay6 + 3 + hullFlare, 12073518);
        }
        for (int i24 = 0; i24 < 6; i24++) {
            int ropeY = ay6 + 9 + i24;
            bufW.setPixel(ax4 - 8, ropeY, 6967360);
            bufW.setPixel(ax4 + 8, ropeY, 6967360);
        }
        for (int dx2 = -11; dx2 <= 11; dx2++) {
            int gondolaX = ax4 + dx2;
            bufW.setPixel(gondolaX, ay6 + 15, accentColors[3]);
            bufW.setPixel(gondolaX, ay6 + 16, accentColors[2]);
            if (Math.abs(dx2) < 10) {
                bufW.setPixel(gondolaX, ay6 + 17, accentColors[1]);
            }
        }
        for (int dx3 = -8; dx3 <= 8; dx3++) {
            bufW.setPixel(ax4 + dx3, ay6 + 18, accentColors[0]);
        }
        double flickerRate = 30;
        // The sign of sin(30 * time) toggles between 0 and 1, pushing the two pixels at ax4 - 13
        // one row apart. flickerRate is reused below as the trail length factor.
        int bellSwing = Math.sin(sceneTime * flickerRate) > 0.0d ? 1 : 0;
        int propellerX = ax4 - 13;
        bufW.setPixel(propellerX, ay6 + 15 - bellSwing, 4868690);
        bufW.setPixel(propellerX, ay6 + 17 + bellSwing, 4868690);
        bufW.setPixel(ax4 - 12, ay6 + 16, 2763312);
        PixelGrid.blendInto(bufW, target, 0.68d);
        // A trail of six fading puffs behind the departing airship, stretching up to 30 units back
        // and starting at alpha 0.5.
        if (isComplete()) {
            for (int ci = 0; ci < 6; ci++) {
                double puffIndex = ci;
                double riseClouds = WaveMath.cyclePhase(puffIndex, 0.17d, sceneTime * 0.5d, 1.0d);
                target.plotBlend(anchorX2 - 22 - riseClouds * flickerRate, Math.sin(puffIndex) * 3 + (14 + hatY), (1 - riseClouds) * 0.5d, 16777215);
            }
        }
        DialogRenderer.drawTexture(poolScene, 252, skyPalette.horizonColor, daylight);
        // Near clouds come after the airship and islands, so they pass in front of them.
        drawClouds(poolScene, twoPixelBrush, false);
        // Flock of birds drifting across the sky.
        double sX2;
        double sy4;
        boolean wingUp;
        // As with the waterfall, the body sets sX2, sy4 and wingUp, and the second wing pixel is
        // plotted in the for-update call, which also yields the next i25.
        for (int i25 = 0; i25 < 5; i25 = Easing.plotAndStep(poolScene, 2763316, target, PixelScene.roundToInt(sX2) + 1, PixelScene.roundToInt(sy4) + (wingUp ? -1 : 0),
                i25, 1)) {
            double birdTime = poolScene.time;
            double birdIndex = i25;
            // The fraction (0.05i + 0.025t) mod 1.3 - 0.15 runs from -0.15 to 1.15, so each bird
            // enters and leaves beyond the screen edges. At i = 0, t = 10 it is 0.1, giving x =
            // -20 + 0.1 * (width + 40).
            sX2 = PixelScene.lerp(-20.0d, target.width + 20.0d, (0.05d * birdIndex + 0.025d * birdTime) % 1.3d - 0.15d) - i25 * 6;
            double baseY = Strings.spread(i25, 3, 5, 34);
            sy4 = Math.sin(0.7d * birdTime + birdIndex) * 2 + baseY;
            wingUp = Math.sin(birdTime * 7 + birdIndex) > 0.0d;
            target.setPixel(PixelScene.roundToInt(sX2), PixelScene.roundToInt(sy4), poolScene.colorOf(2763316));
            target.setPixel(PixelScene.roundToInt(sX2) - 1, PixelScene.roundToInt(sy4) + (wingUp ? -1 : 0), poolScene.colorOf(2763316));
        }
        double progress = getProgress();
        boolean complete = isComplete();
        Integer highlight = 16769162;
        if (complete) {
            List<Artifact> platformList = platforms;
            Artifact finalPlatform = (Artifact) CollectionsKt.last(platformList);
            int charX = (int) finalPlatform.x + 22;
            int charY = (int) (waveHeight(platformList.size() - 1, poolScene.time) + finalPlatform.y) - 2;
            FigureSprites.drawFigure(poolScene, charX, charY, this.title, statKey, poolScene.time, highlight, 1);
        } else {
            // Clamping to size() - 2 keeps the figure on the last bridge at progress 5, where hopT
            // clamps to 1 and places it at that bridge's end. At progress 2.4 it is 40% along
            // bridge 2.
            int hopIndex = Math.min(platforms.size() - 2, (int) progress);
            double hopT = PixelScene.clamp01(progress - hopIndex);
            Pair2 ends2 = bridgeEnds(hopIndex, poolScene.time);
            Pair2 from = (Pair2) ends2.first;
            Pair2 to = (Pair2) ends2.second;
            double charX = PixelScene.lerp(((Number) from.first).doubleValue(), ((Number) to.first).doubleValue(), hopT);
            double charY = a_2.b(hopT, 3.141592653589793d, 7.0d,
                    PixelScene.lerp(((Number) from.second).doubleValue(), ((Number) to.second).doubleValue(), hopT));
            int facing = ((Number) to.first).doubleValue() > ((Number) from.first).doubleValue() ? 1 : -1;
            FigureSprites.drawFigure(poolScene, PixelScene.roundToInt(charX), PixelScene.roundToInt(charY) - 1, this.title, statKey, poolScene.time, highlight, facing);
        }
        // Drawn last so the burst covers everything else.
        drawCompletionBurst(poolScene);
    }

    // Short burst of light around the character after a pending entry, lasting 1.6 time units.
    public final void drawCompletionBurst(SceneContext scene) {
        // Nothing is drawn without a pending entry, or outside the 1.6-unit window after the time
        // in its second value. The figure position is recomputed exactly as in drawContent so the
        // glow centres on it, one unit lower in the complete case.
        Pair2 entry = this.pendingEntry;
        if (entry == null) {
            return;
        }
        double burstAge = scene.time - ((Number) entry.second).doubleValue();
        if (0.0d <= burstAge && burstAge <= 1.6d) {
            double progress3 = getProgress();
            int hopIndex2 = Math.min(platforms.size() - 2, (int) progress3);
            double hopT2 = PixelScene.clamp01(progress3 - hopIndex2);
            Pair2 ends3 = bridgeEnds(hopIndex2, scene.time);
            Pair2 from = (Pair2) ends3.first;
            Pair2 to = (Pair2) ends3.second;
            double docX2 = PixelScene.lerp(((Number) from.first).doubleValue(), ((Number) to.first).doubleValue(), hopT2);
            double charY = a_2.b(hopT2, 3.141592653589793d, 7.0d,
                    PixelScene.lerp(((Number) from.second).doubleValue(), ((Number) to.second).doubleValue(), hopT2));
            if (isComplete()) {
                Artifact finalPlatform = (Artifact) CollectionsKt.last(platforms);
                docX2 = (int) finalPlatform.x + 22;
                charY = (int) (waveHeight(platforms.size() - 1, scene.time) + finalPlatform.y) - 1;
            }
            PixelCanvas target = scene.canvas;
            double pad = 4;
            double docY3 = charY - pad;
            // fade drops linearly from 1 to 0; at age 0.8 it is 0.5, giving a glow radius of 12
            // and strength 0.3.
            double fade = 1 - burstAge / 1.6d;
            target.drawGlow(docX2, docY3, 16 * fade + pad, fade * 0.6d, 16769162);
            // Sixteen rays are spaced pi/8 apart. Each moves 20 units per time unit horizontally
            // and 12 vertically while the whole burst shifts by 6 per unit.
            for (int i26 = 0; i26 < 16; i26++) {
                double ray = i26 * 0.39269908169872414d;
                scene.canvas.plotBlend(Math.cos(ray) * burstAge * 20 + docX2, Math.sin(ray) * burstAge * 12 + docY3 - 6 * burstAge, fade,
                        i26 % 3 == 0 ? 16777215 : 16769162);
            }
        }
    }

    public final void drawClouds(SceneContext scene, Brush electrify, boolean distant) {
        // Each row holds x, y, size and a per-cloud number. The four distant clouds are drawn
        // before the islands and the two near ones after the airship.
        List clouds = distant ? CollectionsKt.listOf(new double[][]{new double[]{30.0d, 46.0d, 15.0d, 1.0d}, new double[]{196.0d, 112.0d, 13.0d, 2.0d}, new double[]{110.0d, 170.0d, 11.0d, 3.0d}, new double[]{20.0d, 128.0d, 10.0d, 4.0d}}) : CollectionsKt.listOf(new double[][]{new double[]{-6.0d, 238.0d, 16.0d, 5.0d}, new double[]{214.0d, 226.0d, 14.0d, 6.0d}});
        for (Iterator it = clouds.iterator(); it.hasNext();) {
            double[] puff = (double[]) it.next();
            // Horizontal sway of up to 10 units, offset per cloud by its fourth value.
            double drift = Math.sin((scene.time * 0.05d) + puff[3]) * 10.0d;
            PixelGrid buf = this.canvas;
            buf.clear();
            buf.colorFn = electrify;
            // Three blobs per cloud, the two side ones at 0.9 of the size left and right. The
            // integer argument differs per blob (7k, 7k+3, 7k+5), and the whole cloud blends at
            // 0.25.
            DialogRenderer.drawBlobs(buf, puff[0] + drift, puff[1], puff[2], cloudColors, ((int) puff[3]) * 7, 5);
            DialogRenderer.drawBlobs(buf, puff[0] + drift + (puff[2] * 0.9d), puff[1] + 2.0d, puff[2] * 0.7d, cloudColors, (((int) puff[3]) * 7) + 3, 3);
            DialogRenderer.drawBlobs(buf, (puff[0] + drift) - (puff[2] * 0.9d), puff[1] + 3.0d, puff[2] * 0.6d, cloudColors, (((int) puff[3]) * 7) + 5, 3);
            PixelGrid.blendInto(buf, scene.canvas, 0.25d);
        }
    }

    public final double getProgress() {
        // Returns 0 for an empty list instead of dividing by zero.
        if (((List) this.items).size() == 0) {
            return 0.0d;
        }
        // Scales the share of active items to the bridge count; 3 of 6 active gives 0.5 * 5 = 2.5,
        // halfway along bridge 2.
        return ((double) countActive() / ((List) this.items).size()) * (platforms.size() - 1);
    }
}
