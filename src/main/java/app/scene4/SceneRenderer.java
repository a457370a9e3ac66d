/*
 * Paints one frame of a pixel-art scene on a 216-pixel-wide canvas. The hour gives the sky,
 * palette and a night factor, and every pixel first gets a ground colour picked by region and
 * noise. Asset drawing calls, fixed props and a two-part sprite are then layered over it. Boolean
 * flags from the items list switch optional features, and a monthly tint is blended over every
 * pixel last. The particles, layer and overlay are built once from the assets and reused each
 * frame. Later drawing steps overwrite earlier pixels, so the call order sets what ends up in
 * front.
 */
package app.scene4;

import app.code.ui.PixelCanvas;

import app.util.Pair2;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import app.util.MapUtil;

import app.city.Scene;
import app.city.SceneEffect;
import app.city.SceneLayer;
import app.city.TileKind;

import app.math.UiUtilsKt;

import app.scene.DrawOps;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.SignalState;
import app.scene.Sky;

import app.scene3.SceneContext;
import app.scene3.SpriteDraw;


import app.ui.components3.WaveMath;

import app.ui.screens.TaskScreenKt;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SceneRenderer implements DrawOps {
    public static final SceneRendererCompanion Companion = new SceneRendererCompanion();
    public final Scene assets;
    /**
     * Read once, when the instance is created; the particles, ground colours and tint all use this
     * value for the renderer's lifetime.
     */
    public final int month = LocalDate.now().getMonthValue();
    public final SignalState lightState = new SignalState();
    /**
     * Volatile so a list swapped in from another thread is seen by the next render.
     * Entries are (key, flag) pairs such as ("read", true); a set flag shows that key's feature.
     */
    public volatile List items = EmptyList.INSTANCE;
    public final SceneEffect tree;
    public final SceneLayer tallBack;
    public final SceneLayer overlay;

    /**
     * Maps a flag key to the (x, y) spot where a shadow is drawn when that key is true; the values
     * are Integer pairs and are cast back when drawn.
     */
    public final Object wordSlots = MapUtil.toMap(
            new Pair2<>("rite", new Pair2<>(30, 168)),
            new Pair2<>("body", new Pair2<>(110, 150)),
            new Pair2<>("move", new Pair2<>(108, 206)),
            new Pair2<>("deep", new Pair2<>(82, 96)),
            new Pair2<>("japanese", new Pair2<>(158, 112)),
            new Pair2<>("read", new Pair2<>(64, 96)),
            new Pair2<>("road", new Pair2<>(126, 206)),
            new Pair2<>("money", new Pair2<>(18, 108)),
            new Pair2<>("people", new Pair2<>(200, 196)),
            new Pair2<>("night", new Pair2<>(100, 96)),
            new Pair2<>("sleep", new Pair2<>(150, 70))
    );
    /**
     * Sprite letter to RGB colour; any character missing from this map, such as '.', is skipped by
     * drawSprite and so stays transparent.
     */
    public final Object letterColors = MapUtil.toMap(
            new Pair2<>('h', 0x1C1410),
            new Pair2<>('f', 0x7A4A2E),
            new Pair2<>('F', 0x6A3E26),
            new Pair2<>('e', 0x120C08),
            new Pair2<>('w', 0xFFFFFF),
            new Pair2<>('r', 0xC8605A),
            new Pair2<>('b', 0x2A3A5E),
            new Pair2<>('B', 0x1E2A46),
            new Pair2<>('j', 0x3A4A6A),
            new Pair2<>('k', 0xF4F0E6),
            new Pair2<>('g', 0xE8843A)
    );
    /**
     * Nine columns by eight rows, drawn with its last row on the sway value, 167 or 168.
     */
    public final String[] topSprite = {
            "..hhhhh..",
            ".hhhhhhh.",
            "hhhffffhh",
            "hfffffffh",
            "fffefffef",
            "fffwfffwf",
            ".frffffrf",
            "..fffff.."
    };
    /**
     * Five rows with the last row on y 176, so it covers rows 172 to 176, just below the top
     * sprite.
     */
    public final String[] bottomSprite = {
            ".fbbbbbf.",
            "ffbbbbBFf",
            "..bbbbB..",
            "..jj.jj..",
            "..kk.kk.."
    };

    public SceneRenderer(Scene assets) {
        this.assets = assets;
        // Updated before the sprites are drawn and rendered after them, so its particles can
        // appear on both sides of the figure.
        this.tree = assets.createParticles(this.month);
        this.tallBack = assets.createLayer(196.0, 150.0, 4);
        this.overlay = assets.createOverlay();
    }

    @Override
    public final void curveTo(double x, double y, double dx, double dy, double time) {}

    @Override
    public final void quadTo(double x, double y, double time) {}

    @Override
    public final void addArc(double x, double y, double time) {}

    @Override
    public final void render(PixelCanvas fb, double time, double hour, Double planetSpread) {
        Sky sky = PixelScene.skyStateAt(hour);
        Palette2 palette = new Palette2(sky);
        // For daylight 0.75 the value passed to norm is (0.75 - 0.25) * 1.6 = 0.8.
        double night = PixelScene.norm((sky.daylight - 0.25) * 1.6);
        SceneContext sc = new SceneContext(fb, palette, time, night, sky.daylight, this.lightState);
        int flags = CollectionsKt.collectionSizeOrDefault(this.items, 10);
        int capacity = MapsKt.mapCapacity(flags);
        // Sized from the item count through the Kotlin map-capacity helper, with a floor of 16.
        Map<String, Boolean> active = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // Each entry must be a Pair2 of a String and a Boolean, or the casts throw; a repeated key
        // keeps its last flag, because put replaces the value.
        for (Object item : this.items) {
            Pair2 entry = (Pair2) item;
            active.put((String) entry.first, (Boolean) entry.second);
        }
        for (int y = 0; y < 468; y++) {
            for (int x = 0; x < 216; x++) {
                double n = WaveMath.seededNoise(y, 131, x * 7, 3);
                double micro = TaskScreenKt.valueNoise(x * 0.06, y * 0.06, 11);
                double broad = TaskScreenKt.valueNoise(x * 0.09, y * 0.09, 23);
                TileKind tile;
                // Regions are tested in order, so the first match wins: street from y 214 down;
                // the slab at x 34 to 182 and y 84 to 118, which also takes row 118 ahead of the
                // path; a 13-pixel path centred on x 117; the yard inside the margins except an
                // ellipse around (40, 140); anything else is edge. For example, (117, 150) is path
                // and (40, 140) is edge.
                if (y >= 214) tile = TileKind.Street;
                else if (84 <= y && y < 119 && 34 <= x && x < 183) tile = TileKind.Slab;
                else if (118 <= y && y < 214 && Math.abs(x - 117) < 7) tile = TileKind.Path;
                else if (x >= 14 && x <= 202 && y <= 198 && !(Math.hypot(x - 40, (y - 140) * 1.3) < 34)) tile = TileKind.Yard;
                else tile = TileKind.Edge;
                int color = assets.tileColor(x, y, tile, n, micro, broad, this.month);
                // Indexes with a fixed stride of 216, so the canvas must be 216 wide, as the frame
                // renderer's buffer is.
                fb.pixels[y * 216 + x] = sc.palette.mapColor(color, 1.0);
            }
        }
        assets.drawBackdrop(sc, this.month);
        assets.drawNightSky(sc);
        assets.drawBuildings(sc);
        boolean sleep = Boolean.TRUE.equals(active.get("sleep"));
        // Signage is lit when the temperature is above 0.1, unless the sleep flag is set and the
        // hour is 23 or later or before 5. With sleep set, hour 2 turns it off and hour 22 keeps
        // it on.
        assets.drawSignage(sc, sc.temperature > 0.1 && (!sleep || !(hour >= 23 || hour < 5)));
        assets.drawBushes(sc);
        fb.fillRect(72, 90, 22, 2, palette.mapColor(0x8A5A32, 1.0));
        fb.fillRect(72, 92, 22, 4, palette.mapColor(0x6A4424, 1.0));
        fb.fillRect(73, 96, 1, 4, palette.mapColor(0x4A2E1A, 1.0));
        fb.fillRect(92, 96, 1, 4, palette.mapColor(0x4A2E1A, 1.0));
        // The comparison of null with "deep" is always false, so only the deep flag picks the
        // blended light colour over 0x2A3446, and the next fill always maps the colour through the
        // palette.
        int sign = Boolean.TRUE.equals(active.get("deep")) || Intrinsics.areEqual(null, "deep") ? PixelScene.blendColor(0.3, 0x8AD0FF, 0xFFFFFF) : 0x2A3446;
        fb.fillRect(78, 86, 8, 4, palette.mapColor(0x2A2A30, 1.0));
        fb.fillRect(79, 87, 6, 2, Intrinsics.areEqual(null, "deep") ? sign : palette.mapColor(sign, 1.0));
        int[] pots = new int[]{0x8A2A2A, 0x2A4A8A, 0xD8B04A, 0x3A6A3A};
        for (int i = 0; i < 4; i++) {
            // Four stacked bars, each 2 pixels higher than the last and shifted right by 1 on odd
            // steps: (60,94), (61,92), (60,90), (61,88).
            fb.fillRect(60 + (i % 2), 94 - i * 2, 7, 2, palette.mapColor(pots[i], 1.0));
        }
        if (Boolean.TRUE.equals(active.get("read"))) {
            fb.fillRect(59, 86, 4, 2, palette.mapColor(0xF4F0E6, 1.0));
            fb.fillRect(63, 86, 4, 2, palette.mapColor(0xE8E2D4, 1.0));
            fb.setPixel(63, 86, palette.mapColor(0x8A8478, 1.0));
        }
        fb.fillRect(96, 88, 5, 3, palette.mapColor(0x3A2A4A, 1.0));
        fb.setPixel(96, 88, palette.mapColor(0xD8B04A, 1.0));
        fb.fillRect(103, 86, 1, 3, palette.mapColor(0xF4F0E6, 1.0));
        if (Boolean.TRUE.equals(active.get("night"))) {
            // With the temperature above 0.1 the raw colour is written without palette mapping.
            int steam = sc.temperature > 0.1 ? 0xFFD27A : palette.mapColor(0xFFB04A, 1.0);
            fb.setPixel(103, 85, steam);
            SpriteDraw.drawShadowWithDefaults(sc, 103.0, 90.0, 10.0, 0, 0.0, 48);
        }
        fb.fillRect(88, 82, 1, 8, palette.mapColor(0x2A2A30, 1.0));
        fb.fillRect(86, 81, 4, 2, palette.mapColor(0xD8B04A, 1.0));
        SpriteDraw.drawShadowWithDefaults(sc, 88.0, 92.0, 16.0, 0, 0.0, 48);
        this.tree.update(sc);
        boolean rite = Boolean.TRUE.equals(active.get("rite"));
        int[] bundle = this.assets.getPalette().colors;
        for (int dy = 0; dy < 7; dy++) {
            for (int dx = 0; dx < 12; dx++) {
                // Each lower row of the 12 by 7 block shifts right by dy / 2, which slants the
                // block. The outline uses colour 0, and interior cells where dx + dy is a multiple
                // of 4 use colour 2. The asset palette therefore needs at least three colours.
                int ox = 22 + dx + dy / 2;
                int oy = 160 + dy;
                int tone = (dx == 0 || dx == 11 || dy == 0 || dy == 6) ? bundle[0] : (((dx + dy) % 4 == 0) ? bundle[2] : bundle[1]);
                fb.setPixel(ox, oy, sc.palette.mapColor(tone, 1.0));
            }
        }
        fb.fillRect(36, 154, 1, 8, palette.mapColor(0x6A4424, 1.0));
        // The rite flag brightens the face of the sign.
        fb.fillRect(34, 152, 5, 3, palette.mapColor(rite ? 0xF4F0E6 : 0xD8D0BC, 1.0));
        fb.setPixel(35, 153, palette.mapColor(0x2A2A30, 1.0));
        fb.setPixel(37, 153, palette.mapColor(0x2A2A30, 1.0));
        SpriteDraw.drawSignBanner(sc, 12, 112, Boolean.TRUE.equals(active.get("money")));
        boolean neon = Boolean.TRUE.equals(active.get("japanese"));
        fb.fillRect(154, 112, 8, 4, palette.mapColor(0x5A3A2A, 1.0));
        fb.fillRect(154, 112, 8, 1, palette.mapColor(0x7A5A3A, 1.0));
        for (int i = 0; i < 6; i++) {
            fb.setPixel(157 + (i > 3 ? 1 : 0), 111 - i, palette.mapColor(0x4A2E22, 1.0));
        }
        int[] leaves = neon ? new int[]{0xC06A90, 0xE696B4, 0xF6BCD0, 0xFFE0EA}
                : new int[]{0x2A5E2E, 0x3A6E34, 0x4A7E34, 0x5A8A3A};
        for (int i = 0; i < 26; i++) {
            // Each of the 26 leaves gets a noise-driven angle and a radius of up to 6 times its
            // noise value. Vertical spread is scaled by 0.6 around (158, 104), and the colour
            // index is clamped to 0 to 3.
            double angle = PixelScene.gridNoise(i, 31) * Math.PI * 2;
            double radius = PixelScene.gridNoise(i, 32) * 6;
            int px = 158 + PixelScene.roundToInt(Math.cos(angle) * radius);
            int py = 104 + PixelScene.roundToInt(Math.sin(angle) * radius * 0.6);
            fb.setPixel(px, py, palette.mapColor(leaves[UiUtilsKt.coerceInInt((int) (PixelScene.gridNoise(i, 33) * 4), 0, 3)], 1.0));
        }
        this.assets.drawHorizon(sc);
        for (int dy = 0; dy < 16; dy++) {
            for (int dx = 0; dx < 34; dx++) {
                int col = (dx == 0 || dx == 33 || dy == 0 || dy == 15) ? 0x1A2A4A : ((dy % 4 == 0) ? 0x2A3E66 : 0x30487A);
                fb.setPixel(93 + dx, 140 + dy, palette.mapColor(col, 1.0));
            }
        }
        fb.fillRect(124, 156, 5, 2, palette.mapColor(0xF4F0E6, 1.0));
        fb.fillRect(129, 154, 2, 4, palette.mapColor(0x6AB0E0, 1.0));
        fb.setPixel(129, 153, palette.mapColor(0xF4F0E6, 1.0));
        boolean air = Boolean.TRUE.equals(active.get("people"));
        if (!air) {
            fb.fillRect(198, 203, 4, 2, palette.mapColor(0x8A8A9A, 1.0));
            fb.setPixel(201, 202, palette.mapColor(0x6A6A7A, 1.0));
            fb.setPixel(202, 203, palette.mapColor(0xD8A04A, 1.0));
        } else {
            // The flight phase is the fractional part of time * 0.15, so one pass lasts about 6.67
            // time units. At phase 0.5 the bird is at (228, 122), moving right and up.
            double px = 198 + time * 0.15 % 1.0 * 60;
            double py = 202 - time * 0.15 % 1.0 * 160;
            // Flips the two wing pixels above or below the body line to flap.
            boolean facing = Math.sin(time * 18) > 0;
            fb.fillRect(PixelScene.roundToInt(px), PixelScene.roundToInt(py), 3, 1, palette.mapColor(0x8A8A9A, 1.0));
            fb.setPixel(PixelScene.roundToInt(px) - 1, PixelScene.roundToInt(py) - (facing ? 1 : -1), palette.mapColor(0x9A9AAA, 1.0));
            fb.setPixel(PixelScene.roundToInt(px) + 3, PixelScene.roundToInt(py) - (facing ? 1 : -1), palette.mapColor(0x9A9AAA, 1.0));
        }
        this.assets.drawStars(sc);
        this.assets.drawBlossoms(sc);
        this.assets.drawMoon(sc);
        this.assets.drawHouseAt(sc, 138, 204);
        this.assets.drawFigures(sc);
        this.tallBack.draw(sc);
        // Blinks for the first 0.12 of every 4 units of time * 0.7, about 0.17 of every 5.71 time
        // units. drawSprite then paints eye letters in the 'F' colour.
        boolean blink = time * 0.7 % 4.0 < 0.12;
        Math.sin(time * 4.2);
        // Changes sign every pi / 0.25, about 12.57 time units; drawSprite mirrors the columns
        // when it is -1.
        int facing = Math.sin(time * 0.25) > 0 ? 1 : -1;
        TaskScreenKt.fillCircle(sc.canvas, 104.0, 176.0, 4.0, 1.5, 0.28);
        // Lifts the top sprite's base by one row, from 167 to 168, while the sine is above 0.6.
        int sway = (Math.sin(time * 2.2) > 0.6 ? 1 : 0) + 167;
        drawSprite(sc, this.topSprite, sway, facing, blink);
        drawSprite(sc, this.bottomSprite, 176, facing, blink);
        this.tree.render(sc);
        if (this.overlay != null) {
            this.overlay.draw(sc);
        }
        // Draws a shadow at the slot of each key whose flag is true, in the map's iteration order.
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) this.wordSlots).entrySet()) {
            String key = (String) entry.getKey();
            Pair2 pos = (Pair2) entry.getValue();
            if (Boolean.TRUE.equals(active.get(key))) {
                SpriteDraw.drawShadowWithDefaults(sc, (Integer) pos.first, (Integer) pos.second, 12.0, 0, 0.8, 16);
            }
        }
        this.assets.drawWater(sc);
        int[] px = fb.pixels;
        Pair2<Integer, Double> tint = this.assets.getTintFor(this.month);
        // The tint strength comes from the month's pair combined with the current daylight; a
        // month without a tint skips the blend.
        Pair2<Integer, Double> tintPair = tint != null ? new Pair2<>(tint.first, WaveMath.scaledDifference(sky.daylight, 0.7, 1, tint.second)) : null;
        if (tintPair != null) {
            int color = tintPair.first;
            double amount = tintPair.second;
            // A zero or negative amount skips the pass over every pixel.
            if (!(amount <= 0.0)) {
                for (int i = 0; i < px.length; i++) {
                    px[i] = PixelScene.blendColor(amount, px[i], color);
                }
            }
        }
    }

    @Override
    public final void setWidth(double delta) {}

    @Override
    public final void addCurve(double x, double y, double time) {}

    @Override
    public final void moveTo(double x, double y, double time) {}

    @Override
    public final void setAlpha(double time) {}

    /**
     * Draws a letter-coded sprite with each row centred on x 104 and its last row on baseY,
     * mirrored when dir is not positive; colours go through sc.colorOf before being set.
     */
    public final void drawSprite(SceneContext sc, String[] rows, int baseY, int dir, boolean blink) {
        for (int r = 0; r < rows.length; r++) {
            int rowLength = rows[r].length();
            for (int c = 0; c < rowLength; c++) {
                char ch = rows[r].charAt(c);
                // Blinking paints the 'e' and 'w' eye pixels with the 'F' colour, closing the eyes
                // for that frame.
                if (blink && (ch == 'e' || ch == 'w')) ch = 'F';
                Integer colorOpt = (Integer) ((Map<?, ?>) this.letterColors).get(Character.valueOf(ch));
                if (colorOpt == null) continue;
                int color = colorOpt;
                // mirror the column when facing left
                int x = dir > 0 ? c : rows[r].length() - 1 - c;
                // For a nine-character row, x 0 to 8 maps to columns 100 to 108.
                int px = 104 - (rows[r].length() / 2) + x;
                // For the eight-row top sprite with baseY 167, rows 0 to 7 land on y 160 to 167.
                int py = baseY - rows.length + 1 + r;
                int idx = sc.colorOf(color);
                sc.canvas.setPixel(px, py, idx);
            }
        }
    }

}
