/*
 * Draws a pixel-art shop front into a PixelCanvas as one frame of an animated scene. The scene
 * layers are sky, background bands, a wall with an awning and a sign, three tiered shelves of item
 * cells, a floor with a reflection, a vending machine, the player figure, passers-by and a short
 * streak. render reads shared state: slots (a List of ItemCell), phase (compared against
 * tierThresholds to close shutters over each shelf), and the start time and origin that moveTo
 * stores for the streak. drawIcon paints the item inside a cell, and every animation is driven by
 * the scrollOffset passed to render.
 */
package app.scene2;

import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import easing.Easing;
import app.ui.components3.WaveMath;
import app.text2.Strings;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.Sky;
import app.code.ui.PixelCanvas;
import util.ListUtils;
import app.scene.ItemCell;
import app.water.WaterBands;
import app.text.Oscillator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Of the DrawOps callbacks, only moveTo and render change what appears on screen; the rest accept
 * their arguments and do nothing.
 */
public final class TitleScreen implements DrawOps {
    public static final ProductClassifier Companion = new ProductClassifier();
    /**
     * Indexed by tier - 1 in render. phase divided by a threshold, clamped to 0..1, is how far
     * that shelf is unlocked. For example, phase 12500 leaves tier 1 fully open, tier 2 half
     * shuttered (locked 0.5) and tier 3 locked 0.75.
     */
    public static final double[] tierThresholds = {10000.0d, 25000.0d, 50000.0d};
    /**
     * render casts this to Iterable, Collection and List and casts each element to ItemCell. It
     * must therefore be a non-null List of ItemCell before render is called, or a cast fails.
     */
    public Object slots;
    /**
     * Progress value that render divides by each tier threshold to size the shutters and choose
     * the label colour.
     */
    public double phase;
    /**
     * Set by moveTo and compared with render's scrollOffset. With no moveTo call it stays 0, so
     * the streak shows while scrollOffset is between 0 and 0.8 at origin (0, 0).
     */
    public double startTime;
    public double originX;
    public double originY;

    /**
     * Paints one item icon with x as its horizontal centre and y as its bottom row; the shapes
     * rise about 9 to 14 pixels above y. icon values 0 to 5 choose a shape, and any other value
     * falls to the crate in the default case. highlight and shade are fixed blends of color, so
     * each icon keeps its item's hue. Cases 0, 3 and 4 animate with time.
     */
    public static void drawIcon(PixelCanvas fb, int icon, int x, int y, int color, double time) {
        Intrinsics.checkNotNullParameter(fb, "fb");
        int highlight = PixelScene.blendColor(0.45d, color, 16777215);
        int shade = PixelScene.blendColor(0.35d, color, 0);
        switch (icon) {
            case 0:
                fb.fillRect(x - 7, y - 10, 14, 9, shade);
                // Case 0 animates its inner rectangle with a colour interpolated from time, so the
                // panel changes shade over time.
                fb.fillRect(x - 6, y - 9, 12, 7, PixelScene.blendColor(AnimationUtil.interpolate(time, 0.1d, 0.3d), 1712688, 5933784));
                fb.fillRect(x - 9, y - 1, 18, 2, color);
                fb.fillRect(x - 9, y - 1, 18, 1, highlight);
                return;
            case 1:
                int top = y - 13;
                fb.fillRect(x - 6, top, 5, 12, shade);
                fb.fillRect(x - 5, y - 12, 3, 10, PixelScene.blendColor(0.35d, 1712688, 10119935));
                int rightX = x + 1;
                fb.fillRect(rightX, top, 5, 12, color);
                fb.fillRect(x + 2, y - 12, 3, 10, PixelScene.blendColor(0.35d, 1712688, 5953736));
                fb.setPixel(rightX, top, highlight);
                return;
            case 2:
                fb.fillRect(x - 7, y - 8, 14, 8, color);
                fb.fillRect(x - 7, y - 8, 14, 1, highlight);
                fb.fillRect(x - 5, y - 10, 4, 2, shade);
                fb.fillCircle(x + 0.5d, y - 4.0d, 3.0d, shade);
                fb.fillCircle(x + 0.5d, y - 4.0d, 1.6d, 2767450);
                fb.setPixel(x, y - 5, 16777215);
                return;
            case 3:
                fb.fillRect(x - 3, y - 12, 7, 5, color);
                fb.setPixel(x - 1, y - 10, 10152191);
                fb.setPixel(x + 2, y - 10, 10152191);
                fb.fillRect(x - 4, y - 7, 9, 4, shade);
                // The sign of sin(4 * time) swaps the two legs. When raised is true the left leg
                // is 2 rows and the right 3; when false it is 3 and 2, so the leg pair always
                // covers 5 rows.
                boolean raised = Math.sin(time * 4.0d) > 0.0d;
                fb.fillRect(x - 3, y - 3, 2, 3 - (raised ? 1 : 0), color);
                fb.fillRect(x + 2, y - 3, 2, (raised ? 1 : 0) + 2, color);
                fb.setPixel(x, y - 13, highlight);
                return;
            case 4:
                int boxTop = y - 14;
                fb.fillRect(x - 4, boxTop, 9, 14, shade);
                fb.fillRect(x - 3, y - 13, 7, 12, PixelScene.blendColor(0.5d, 1712688, 2763322));
                for (int k = 0; k < 4; k++) {
                    // Four pixels stacked 3 rows apart (y-11, y-8, y-5, y-2) each take a palette
                    // entry at ((int)(time*2) + k) % 4. For example, at time 1.3 the base is 2, so
                    // k = 0 uses entry 2 and k = 3 uses entry 1, and the pattern steps twice per
                    // time unit.
                    fb.setPixel(Strings.spacedX(k, 2, 3, x - 1), (k * 3) + (y - 11), new int[]{16734858, 5953791, 9109338, 16767066}[(((int) (time * 2)) + k) % 4]);
                }
                fb.fillRect(x - 4, boxTop, 9, 1, highlight);
                return;
            case 5:
                fb.fillRect(x - 1, y - 11, 3, 11, shade);
                fb.fillCircle(x + 0.5d, y - 6.0d, 3.5d, color);
                fb.fillCircle(x + 0.5d, y - 6.0d, 2.4d, 1712688);
                fb.setPixel(WaveMath.addAfterCall(y, 7, fb, x, highlight, x, 1), y - 6, highlight);
                return;
            default:
                // Default crate is 10 by 9 pixels, with a highlight top row, a shaded right column
                // and a 2-pixel vertical band at its centre.
                int crateTop = y - 9;
                int left = x - 5;
                fb.fillRect(left, crateTop, 10, 9, color);
                fb.fillRect(left, crateTop, 10, 1, highlight);
                fb.fillRect(x + 4, crateTop, 1, 9, shade);
                fb.fillRect(x - 1, crateTop, 2, 9, PixelScene.blendColor(0.5d, color, 16734810));
                return;
        }
    }

    @Override // app.scene.DrawOps
    public final void moveTo(double x, double y, double heightCm) {
        // The third argument becomes the start time that render subtracts from scrollOffset, so
        // the streak plays for 0.8 time units after this call, starting from the given x and y.
        this.startTime = heightCm;
        this.originX = x;
        this.originY = y;
    }

    @Override // app.scene.DrawOps
    public final void addCurve(double startX, double y, double startAngle) {
    }

    @Override // app.scene.DrawOps
    public final void curveTo(double startX, double y, double finishAngle, double endX, double endY) {
    }

    @Override // app.scene.DrawOps
    public final void addArc(double startAngle, double sweepAngle, double sweepAngle2) {
    }

    @Override // app.scene.DrawOps
    public final void quadTo(double baseAngle, double sweepAngle, double sweepAngle2) {
    }

    @Override // app.scene.DrawOps
    public final void setAlpha(double alpha) {
    }

    @Override // app.scene.DrawOps
    public final void setWidth(double width) {
    }

    /**
     * Layers are painted back to front, and later ones overwrite earlier ones. The reflection
     * samples pixels already drawn above y 300, so it must follow the shelves and the floor fill.
     * The machine and figures come after it and are therefore not reflected. scrollOffset is the
     * animation clock, and screenWidth only selects the sky state.
     */
    @Override // app.scene.DrawOps
    public final void render(PixelCanvas targetBuffer, double scrollOffset, double screenWidth, Double screenHeight) {
        // Throws before anything is drawn if the canvas is null.
        Intrinsics.checkNotNullParameter(targetBuffer, "fb");
        Sky sky = PixelScene.skyStateAt(screenWidth);
        PixelScene.drawSkyGradient(targetBuffer, sky, 300, 14);
        PixelScene.drawStars(scrollOffset, 0.01d, 120, 9, targetBuffer, sky);
        double lightness = sky.lightness;
        // dim is 0.55 of the sky lightness and tint equals it. tint is the fraction each
        // blendColor(tint, base, horizon) call below uses to mix scene colours with the horizon
        // colour, so the shop follows the sky. Lightness 0.8 gives tint 0.44.
        double dim = lightness * 0.55d;
        double tint = dim * 1.0d;
        int horizon = sky.horizon;
        int hillColor = PixelScene.blendColor(tint, 4739178, horizon);
        int zenith = sky.zenith;
        // Two WaterBands layers with different parameters and colours form the background behind
        // the wall.
        WaterBands.drawBand(scrollOffset, 0.8d, 150, 30, 80, 61, PixelScene.blendColor(0.45d, hillColor, zenith), targetBuffer, sky);
        WaterBands.drawBand(scrollOffset, 0.9d, 170, 26, 70, 67, PixelScene.blendColor(0.25d, PixelScene.blendColor(tint, 3554386, horizon), zenith), targetBuffer, sky);
        int width = targetBuffer.width;
        int right = width - 8;
        int wallColor = PixelScene.blendColor(tint, 2894388, horizon);
        int frameColor = PixelScene.blendColor(tint, 4078152, horizon);
        int trimColor = PixelScene.blendColor(tint, 14209216, horizon);
        // The wall runs from x 8 to width - 9, leaving an 8-pixel margin on each side; right and
        // innerWidth both follow from that margin.
        int innerWidth = width - 16;
        // Height 152 from y 148 ends the wall at row 299, just above the floor that starts at 300.
        targetBuffer.fillRect(8, 148, innerWidth, 152, wallColor);
        // striped awning along the top of the wall
        for (int x = 8; x < right; x++) {
            int offset = x - 8;
            // The start row comes from a sine that is 0 at both ends of the wall and 1 at its
            // centre, passed to scaledOffset with 12 and 148. Rows from that start down to 147 are
            // painted, so the awning's lower extent varies along the wall.
            for (int row = WaveMath.scaledOffset(Math.sin((double) offset / innerWidth * 3.141592653589793d), 12, 148); row < 148; row++) {
                int color;
                // Offsets 0, 9, 18 and so on get the trim colour, giving a stripe every ninth
                // column.
                if (offset % 9 == 0) {
                    color = trimColor;
                } else {
                    color = PixelScene.blendColor(lightness * 0.45d, PixelScene.blendColor(0.3d, PixelScene.blendColor(tint, 10139864, horizon), zenith), 16771248);
                }
                targetBuffer.setPixel(x, row, color);
            }
        }
        // neon sign
        int textWidth = PixelScene.textWidth("COOL STUFF") * 2;
        // Centres the text, which is drawn at scale 2 and so is twice the measured width. The
        // plate extends 5 pixels past it on each side: with width 320 and textWidth 100, the text
        // starts at 110 and the plate covers x 105 to 214.
        int textX = (width - textWidth) / 2;
        int plateX = textX - 5;
        int plateWidth = textWidth + 10;
        targetBuffer.fillRect(plateX, 114, plateWidth, 18, PixelScene.blendColor(tint, 1381148, horizon));
        targetBuffer.fillRect(plateX, 114, plateWidth, 1, PixelScene.blendColor(tint, 5919848, horizon));
        int neonColor = PixelScene.blendColor(0.15d, 16734858, 16777215);
        double flicker;
        // The noise input changes four times per time unit. A sample above 0.97 dims the sign to
        // 0.4 for that quarter, producing occasional flickers.
        if (PixelScene.gridNoise((int) (4 * scrollOffset), 3) > 0.97d) {
            flicker = 0.4d;
        } else {
            flicker = 1.0d;
        }
        int unlitColor = PixelScene.blendColor(tint, 5913162, horizon);
        PixelScene.drawText(targetBuffer, "COOL STUFF", textX, 118, PixelScene.blendColor(Easing.ease(lightness, 0.38d, 0.62d, flicker), unlitColor, neonColor), 2);
        // The halo is skipped in dark skies; otherwise its strength is 0.25 × lightness × flicker,
        // so it dims along with a flicker.
        if (lightness > 0.2d) {
            targetBuffer.drawSoftCircle(width / 2.0d, 118 + 5.0d, 60.0d, lightness * 0.25d * flicker, 16734858);
        }
        // Two 12-pixel hangers run from the plate's bottom at y 132 down to 143, 6 pixels inside
        // each end of the text.
        targetBuffer.fillRect(textX + 6, 132, 1, 12, PixelScene.blendColor(tint, 5919848, horizon));
        targetBuffer.fillRect(textX + textWidth - 7, 132, 1, 12, PixelScene.blendColor(tint, 5919848, horizon));
        // Scales every glow on the shelves: lightness 0 gives 0.35 and lightness 1 gives 1.0.
        double glow = lightness * 0.65d + 0.35d;
        // one shelf per tier
        for (int tier = 1; tier < 4; tier++) {
            // Tiers 1 to 3 are stacked 46 pixels apart going up, so cells start at y 260, 214 and
            // 168. The highest tier sits on top.
            int shelfOffset = 46 * tier;
            double threshold = tierThresholds[tier - 1];
            double lockedAmount = 1 - PixelScene.clamp01(phase / threshold);
            targetBuffer.fillRect(8, 343 - shelfOffset, innerWidth, 3, trimColor);
            targetBuffer.fillRect(8, 300 - shelfOffset, innerWidth, 2, PixelScene.blendColor(tint, 1973286, horizon));
            Object allSlots = slots;
            // Keeps only this tier's slots in list order; a slot's position in this list becomes
            // its column.
            ArrayList tierSlots = new ArrayList<>();
            Iterator slotIterator = ((Iterable) allSlots).iterator();
            while (slotIterator.hasNext()) {
                Object item = slotIterator.next();
                if (((ItemCell) item).tier == tier) {
                    tierSlots.add(item);
                }
            }
            int shownCount = tierSlots.size();
            // Each shelf shows at least 3 and at most 7 cells across, spread over width - 22
            // pixels. For width 320, 5 items give cells 59 wide, while 1 item gives 99-wide cells
            // plus two empty placeholders.
            if (shownCount < 3) {
                shownCount = 3;
            }
            int cellWidth = (width - 22) / Math.min(shownCount, 7);
            // rows is the item count divided by 7, rounded up, with a minimum of 1. cells is the
            // item count raised to 3 and capped at rows × 7. Ten items give 2 rows and 10 cells; 2
            // items give 1 row and 3 cells.
            int rows = (tierSlots.size() + 6) / 7;
            int cellCount = tierSlots.size();
            if (cellCount < 3) {
                cellCount = 3;
            }
            if (rows < 1) {
                rows = 1;
            }
            int cells = Math.min(cellCount, rows * 7);
            for (int index = 0; index < cells; index++) {
                int column = index % 7;
                // only the first row of each shelf is drawn
                if (index / 7 <= 0) {
                    int cellOffset = column * cellWidth;
                    int cellX = 11 + cellOffset;
                    int innerCellWidth = cellWidth - 3;
                    int cellY = 306 - shelfOffset;
                    // Indices past the end of tierSlots give null; these placeholder cells get the
                    // frame and background but no icon or lights.
                    ItemCell slot = (ItemCell) CollectionsKt.getOrNull(tierSlots, index);
                    int fillColor;
                    // Claimed slots get one fixed fill. Unclaimed and empty cells get a darker mix
                    // whose strength follows glow.
                    if (slot != null && slot.claimed) {
                        fillColor = PixelScene.blendColor(lightness * 0.4d, PixelScene.blendColor(tint, 16770736, horizon), 16774360);
                    } else {
                        fillColor = PixelScene.blendColor(glow * 0.5d, PixelScene.blendColor(tint, 3820128, horizon), PixelScene.blendColor(tint, 10138828, horizon));
                    }
                    targetBuffer.fillRect(cellX, cellY, innerCellWidth, 33, fillColor);
                    int bottomY = 339 - shelfOffset;
                    // baseY is the icon's bottom row, 6 above the cell's lower frame line at
                    // bottomY.
                    int baseY = 333 - shelfOffset;
                    targetBuffer.fillRect(cellX, baseY, innerCellWidth, 1, PixelScene.blendColor(tint, 9075300, horizon));
                    if (slot != null) {
                        int iconColor = PixelScene.blendColor(dim * 0.5d, slot.color, horizon);
                        // widening light cone above the item
                        for (int row = 0; row < 25; row++) {
                            // The cone widens by one pixel per side every third row. Row 0 spans 5
                            // pixels and row 24 spans 21. Each pixel passes a 0.35 dither test
                            // before being lightly blended.
                            int halfWidth = row / 3 + 2;
                            for (int dx = -halfWidth; dx <= halfWidth; dx++) {
                                int px = innerCellWidth / 2 + cellX + dx;
                                int py = 307 - shelfOffset + row;
                                if (PixelScene.passesDither(0.35d, px, py)) {
                                    targetBuffer.blendPixel(0.14d * glow, px, py, 16774360);
                                }
                            }
                        }
                        int iconX = innerCellWidth / 2 + cellX;
                        // Offsetting the icon clock by tier and column puts neighbouring cells out
                        // of step.
                        drawIcon(targetBuffer, slot.icon, iconX, baseY, iconColor, scrollOffset + tier + column);
                        if (slot.claimed) {
                            double cellWidthD = innerCellWidth;
                            // Claimed items get a wide glow over the whole cell and a small 7 by 4
                            // badge near its top-left corner with two single pixels inside.
                            targetBuffer.drawSoftCircle(cellWidthD / 2.0d + cellX, 33 / 2.0d + cellY, cellWidthD * 0.9d, glow * 0.4d, 16767120);
                            targetBuffer.fillRect(cellOffset + 13, 308 - shelfOffset, 7, 4, PixelScene.blendColor(tint, 16734810, horizon));
                            int badgeY = 309 - shelfOffset;
                            targetBuffer.setPixel(cellOffset + 15, badgeY, 16777215);
                            targetBuffer.setPixel(cellOffset + 17, badgeY, 16777215);
                        } else {
                            double cellWidthD = innerCellWidth;
                            // Unclaimed items get a smaller, fainter glow in the item's own
                            // colour, centred 10 rows above the lower frame.
                            targetBuffer.drawSoftCircle(cellWidthD / 2.0d + cellX, bottomY - 10.0d, cellWidthD * 0.6d, glow * 0.18d, slot.color);
                        }
                        // glass glare
                        for (int k = 0; k < 16; k++) {
                            // Sixteen blended pixels form a diagonal that shifts right one pixel
                            // every three rows, from cellOffset + 13 to + 18.
                            targetBuffer.blendPixel(0.12d, k / 3 + (cellOffset + 13), 308 - shelfOffset + k, 16777215);
                        }
                    }
                    int frameTop = 305 - shelfOffset;
                    int frameX = cellOffset + 10;
                    int frameWidth = cellWidth - 1;
                    targetBuffer.fillRect(frameX, frameTop, frameWidth, 1, trimColor);
                    targetBuffer.fillRect(frameX, bottomY, frameWidth, 1, trimColor);
                    // The post spans 35 rows from the top frame line through the bottom one; the
                    // top and bottom lines are one pixel narrower than the cell pitch.
                    targetBuffer.fillRect(cellOffset + 9, frameTop, 1, 35, frameColor);
                    // shutter covering the locked part of the cell
                    if (lockedAmount > 0.01d) {
                        // The shutter is drawn downward from the cell top. Locked 0.5 gives 17 of
                        // 34 rows, and every third row uses a different colour for slats. The
                        // handle is drawn only when more than 4 rows show, near the shutter's
                        // lower edge.
                        int shutterHeight = PixelScene.roundToInt(34 * lockedAmount);
                        for (int row = 0; row < shutterHeight; row++) {
                            targetBuffer.fillRect(cellX, cellY + row, innerCellWidth, 1, PixelScene.blendColor(tint, row % 3 == 2 ? 5921380 : 9079444, horizon));
                        }
                        if (shutterHeight > 4) {
                            targetBuffer.fillRect(innerCellWidth / 2 + cellX - 1, cellY + shutterHeight - 3, 3, 2, PixelScene.blendColor(tint, 13676624, horizon));
                        }
                    }
                }
            }
            // Tier 1, 2 and 3 are labelled SPRINT, CLIMB and EMPIRE. The label is right-aligned 3
            // pixels inside the wall edge and switches colour once phase exceeds 99% of the tier
            // threshold.
            String label = tier != 1 ? tier != 2 ? "EMPIRE" : "CLIMB" : "SPRINT";
            PixelScene.drawText(targetBuffer, label, right - PixelScene.textWidth(label) - 3, 338 - shelfOffset, PixelScene.blendColor(tint, lockedAmount < 0.01d ? 15788248 : 8025224, horizon), 1);
        }
        // floor
        for (int y = 300; y < targetBuffer.height; y++) {
            for (int x = 0; x < width; x++) {
                int rowOffset = y - 300;
                double rowOffsetD = rowOffset;
                int color;
                if (y < 306) {
                    int tile = x / 10;
                    color = PixelScene.blendColor(tint, (rowOffset / 3 + tile) % 2 == 0 ? 11052192 : 9999504, horizon);
                } else {
                    int nearColor = PixelScene.blendColor(tint, 3816002, horizon);
                    int farColor = PixelScene.blendColor(tint, 2763314, horizon);
                    color = PixelScene.blendColor(PixelScene.clamp01(rowOffsetD / 160), nearColor, farColor);
                }
                targetBuffer.pixels[y * width + x] = color;
            }
        }
        // reflection of the shop front on the floor
        for (int x = 8; x < right; x++) {
            // The reflection strength below is scaled to 0.6 when there are no slots at all.
            boolean empty = ((Collection) slots).isEmpty();
            for (int k = 0; k < 6; k++) {
                // Rows 300 to 305 get a dithered light strip along the wall's span.
                int py = 300 + k;
                if (PixelScene.passesDither(glow * 0.5d, x, py)) {
                    targetBuffer.blendPixel(glow * 0.25d, x, py, 16769184);
                }
            }
            for (int k = 8; k < 56; k++) {
                // Mirrors the shop with a 2x stretch: depth k reads row 300 - (k-6)*2, so k = 8
                // samples row 296 and k = 55 samples row 202. Each pixel is shifted sideways by a
                // wobble that moves with scrollOffset and fades with depth.
                int source = targetBuffer.getPixel(x, 300 - (k - 6) * 2);
                double depth = k;
                int wobble = PixelScene.roundToInt(WaveMath.sinShifted(depth * 0.5d, scrollOffset * 1.3d, 1.2d));
                // Pairs of rows where k/2 % 3 equals 2 are skipped (k 10 to 11, 16 to 17, and so
                // on), breaking the reflection into bands.
                if (k / 2 % 3 != 2) {
                    targetBuffer.blendPixel(WaveMath.falloff(depth, 56.0d, 1, 0.22d) * (!empty ? 1.0d : 0.6d), x + wobble, 300 + k, source);
                }
            }
        }
        // vending machine
        int machineX = width - 22;
        targetBuffer.fillRect(machineX, 274, 14, 26, PixelScene.blendColor(tint, 14174794, horizon));
        int screenX = width - 20;
        targetBuffer.fillRect(screenX, 277, 10, 12, PixelScene.blendColor(glow, PixelScene.blendColor(tint, 16777215, horizon), 15267071));
        for (int k = 0; k < 6; k++) {
            targetBuffer.fillRect(Strings.spacedX(k, 3, 3, width - 19), Strings.spacedY(k, 3, 5, 278), 2, 3, new int[]{4885208, 16760906, 8046698, 16743002, 16777215, 10119935}[k]);
        }
        targetBuffer.drawSoftCircle(width - 15.0d, 300 - 17.0d, 16.0d, glow * 0.3d, 15267071);
        // figure on top of the machine
        int bob = PixelScene.roundToInt(Oscillator.oscillate(scrollOffset, 1.4d, 1.5d));
        targetBuffer.fillRect(width - 19, 270, 6, 3, PixelScene.blendColor(tint, 2761760, horizon));
        int headX = width - 14;
        targetBuffer.fillRect(headX, 267, 3, 3, PixelScene.blendColor(tint, 2761760, horizon));
        targetBuffer.setPixel(headX, 266, PixelScene.blendColor(tint, 2761760, horizon));
        targetBuffer.setPixel(width - 12, 266, PixelScene.blendColor(tint, 2761760, horizon));
        targetBuffer.setPixel(screenX, 270 + bob, PixelScene.blendColor(tint, 2761760, horizon));
        targetBuffer.setPixel(width - 21, 269 + bob, PixelScene.blendColor(tint, 2761760, horizon));
        // the player stands at the first unclaimed sprint slot
        Iterator slotIterator = ((List) slots).iterator();
        // firstOpen is the position, in the whole slots list across all tiers, of the first
        // unclaimed tier-1 slot. It becomes -1 when there is none.
        int firstOpen = 0;
        while (true) {
            if (!slotIterator.hasNext()) {
                firstOpen = -1;
                break;
            }
            ItemCell slot = (ItemCell) slotIterator.next();
            if (!slot.claimed && slot.tier == 1) {
                break;
            }
            firstOpen++;
        }
        int standX;
        if (firstOpen >= 0) {
            int column = firstOpen % 7;
            Object allSlots = slots;
            int sprintCount;
            if (((Collection) allSlots).isEmpty()) {
                sprintCount = 0;
            } else {
                Iterator countIterator = ((Iterable) allSlots).iterator();
                sprintCount = 0;
                while (countIterator.hasNext()) {
                    // Counts tier-1 slots, throwing through ListUtils if the count wraps negative.
                    if (((ItemCell) countIterator.next()).tier == 1 && ++sprintCount < 0) {
                        ListUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // Integer division happens before the multiply. For width 320, 4 sprint slots and
            // column 2: 298/4 = 74, times 2 is 148, plus 17 gives 165. Counts below 3 are raised
            // to 3 and above 7 capped at 7, matching the shelf's column count.
            standX = machineX / Math.min(sprintCount < 3 ? 3 : sprintCount, 7) * column + 17;
        } else {
            // With no open sprint slot, the player stands at a fixed x of 70.
            standX = 70;
        }
        // The player figure runs from head at y 288 to legs ending at 301, just past the floor
        // line.
        targetBuffer.fillRect(standX, 288, 3, 3, PixelScene.blendColor(tint, 2759700, horizon));
        int bodyX = standX - 1;
        targetBuffer.fillRect(bodyX, 291, 5, 6, PixelScene.blendColor(tint, 2767450, horizon));
        targetBuffer.fillRect(bodyX, 297, 2, 5, PixelScene.blendColor(tint, 2763312, horizon));
        targetBuffer.fillRect(standX + 2, 297, 2, 5, PixelScene.blendColor(tint, 2763312, horizon));
        targetBuffer.setPixel(standX + 3, 292, PixelScene.blendColor(tint, 2767450, horizon));
        // passers-by walking across the floor
        for (int walker = 0; walker < 3; walker++) {
            double walkerD = walker;
            double progress = WaveMath.wrapModulo(walkerD, 0.37d, Easing.ease(walkerD, 0.012d, 0.03d, scrollOffset), 1.0d);
            // Even walkers cross left to right from x -8 to width + 8; walker 1 goes right to
            // left. For progress 0.5 and width 320, an even walker is at x 160.
            int walkerX = (int) (walker % 2 == 0 ? progress * (width + 16) + -8 : width + 8 - progress * (width + 16));
            int rowOffset = walker * 9;
            int step;
            // The walk step flips with the sign of sin(7·scrollOffset + walker). The two legs
            // trade 3 and 4 rows, so each walker's legs always cover 7 rows.
            if (Math.sin(7 * scrollOffset + walkerD) > 0.0d) {
                step = 1;
            } else {
                step = 0;
            }
            // Walkers are spaced 9 rows apart, with heads at y 302, 311 and 320 in front of the
            // floor.
            int headY = rowOffset + 302;
            targetBuffer.fillRect(walkerX, headY, 3, 3, PixelScene.blendColor(tint, 3811872, horizon));
            int walkerBodyX = walkerX - 1;
            targetBuffer.fillRect(walkerBodyX, rowOffset + 305, 5, 6, PixelScene.blendColor(tint, new int[]{11553354, 4876874, 14207144}[walker], horizon));
            int legY = rowOffset + 311;
            targetBuffer.fillRect(walkerBodyX, legY, 2, step + 3, PixelScene.blendColor(tint, 2763312, horizon));
            targetBuffer.fillRect(walkerX + 2, legY, 2, 4 - step, PixelScene.blendColor(tint, 2763312, horizon));
            // Only walker 1 carries the 11-pixel bar and 4-pixel stick above its head.
            if (walker == 1) {
                targetBuffer.fillRect(walkerX - 4, rowOffset + 298, 11, 2, PixelScene.blendColor(tint, 4872842, horizon));
                targetBuffer.fillRect(walkerX + 1, rowOffset + 300, 1, 4, PixelScene.blendColor(tint, 3815994, horizon));
            }
        }
        // short streak after the last moveTo
        double elapsed = scrollOffset - this.startTime;
        if (0.0d <= elapsed && elapsed <= 0.8d) {
            for (int k = 0; k < 30; k++) {
                double startX = this.originX - 6;
                double kD = k;
                targetBuffer.plotBlend(kD * 0.4d + startX + 30 * elapsed, this.originY - 15 + kD, (0.8d - elapsed) * 0.5d, 16777215);
            }
        }
    }
}
