/*
 * Draws one building at (x, y): an isometric tile block drawn with a SkyColorPicker of kind 1,
 * three sign banners at fixed offsets, then a post and a small flag to the upper left, built from
 * filled rectangles.
 */
package app.scene3;

public final class HouseDrawer {
    public static final HouseDrawer INSTANCE = new HouseDrawer();

    public static void drawHouse(SceneContext ctx, int x, int y) {
        SpriteDraw.drawIsoTilesWithDefaults(ctx, x, y, 18, 12, 10, 5, 16052454, 3107496, 0, new SkyColorPicker(ctx, 1), null, 2560);
        SpriteDraw.drawSignBanner(ctx, x + 14, y + 2, false);
        SpriteDraw.drawSignBanner(ctx, x + 18, y + 5, true);
        SpriteDraw.drawSignBanner(ctx, x + 13, y + 6, false);
        ctx.canvas.fillRect(x - 16, y - 8, 1, 8, ctx.colorOf(6964784));
        ctx.canvas.fillRect(x - 19, y - 12, 7, 4, ctx.colorOf(16052454));
        // The two smaller rectangles paint inside the 7 by 4 block, which leaves a border of the
        // block's colour.
        ctx.canvas.fillRect(x - 18, y - 11, 5, 1, ctx.colorOf(3107496));
        ctx.canvas.fillRect(x - 18, y - 9, 3, 1, ctx.colorOf(14172206));
    }
}
