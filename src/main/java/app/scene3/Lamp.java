package app.scene3;

import app.ui.components3.WaveMath;

public final class Lamp {
    public static final Lamp INSTANCE = new Lamp();

    public static void drawLamp(SceneContext sceneContext, int i, int i2) {
        // Positions use the same 26x16 footprint that drawLampRow passes to drawIsoTiles.
        int alignX = SpriteDraw.alignX(18.0d, i, 26, 16);
        int alignY = SpriteDraw.alignY(18.0d, i2, 26, 16);
        sceneContext.canvas.fillRect(alignX, alignY - 1, 2, 2, sceneContext.colorOf(6986362));
        SpriteDraw.drawSnowfall(sceneContext, alignX + 0.5d, alignY - 2.0d, 3);
        int alignX2 = SpriteDraw.alignX(7.0d, i, 26, 16);
        int alignY2 = SpriteDraw.alignY(7.0d, i2, 26, 16);
        sceneContext.canvas.fillRect(alignX2, alignY2 - 1, 4, 2, sceneContext.colorOf(15245402));
        sceneContext.canvas.setPixel(alignX2 + 4, alignY2 - 1, sceneContext.colorOf(15245402));
        sceneContext.canvas.setPixel(alignX2 + 4, alignY2 - 2, sceneContext.colorOf(15245402));
        // This single pixel bobs vertically with time above the shape.
        sceneContext.canvas.setPixel(alignX2, WaveMath.sinScaledIndex(sceneContext.time, 0.6d, alignY2 - 2), sceneContext.colorOf(13138490));
        SpriteDraw.drawShadowWithDefaults(sceneContext, i - 26.0d, i2 + 4.0d, 12.0d, 0, 0.0d, 48);
        SpriteDraw.drawShadowWithDefaults(sceneContext, i + 0.0d, i2 + 8.0d, 18.0d, 0, 0.0d, 48);
    }

    public static void drawLampRow(SceneContext sceneContext, int i, int i2) {
        SpriteDraw.drawIsoTiles(sceneContext, i, i2, 26, 16, 11, 7, 15789024, 3687512, 2, new SkyColorPicker(sceneContext, 6), null, 2048);
        // 27 dots at positions 0 to 26. Every third dot is darker.
        for (int i3 = 0; i3 < 27; i3++) {
            sceneContext.canvas.fillRect(SpriteDraw.alignX(i3, i, 26, 16), SpriteDraw.alignY(i3, i2, 26, 16) + 1, 2, 2, sceneContext.colorOf(i3 % 3 == 0 ? 10122320 : 12094046));
        }
        // The mailbox is drawn after the tiles and dots so it sits over them.
        SpriteDraw.drawMailbox(sceneContext, i - 26, i2 + 6);
    }

    /**
     * The street lamp of the 26x16 footprint (drawLamp's post at 18) lit at night: a warm pool of
     * light on the ground under it and a glow round its head (both scale with the scene's night
     * amount and vanish by day). Used by MapTileRenderer's night layer.
     */
    public static void drawLampLight(SceneContext sceneContext, int i, int i2) {
        int alignX = SpriteDraw.alignX(18.0d, i, 26, 16);
        int alignY = SpriteDraw.alignY(18.0d, i2, 26, 16);
        SpriteDraw.drawLightPool(sceneContext, alignX + 0.5d, alignY + 1.0d, 8.0d, 16769184, 0.8d);
        SpriteDraw.drawGlow(sceneContext, alignX + 0.5d, alignY - 2.0d, 4.0d, 16763002, 1.0d);
    }
}
