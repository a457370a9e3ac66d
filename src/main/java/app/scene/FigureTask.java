package app.scene;

import app.code.ui.PixelCanvas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Draws GameScene's figure where the scene's focus stands, in its depth slot among the artifacts: a
 * ground shadow, two legs that step while it walks, a body and a head turned to its facing, and
 * while it holds at a target an arm reaching to the hand point the stream starts from (12 px out
 * along the facing, 7 px up). Used by its caller and the scene's fields.
 */
public final class FigureTask implements Function0 {
    private final GameScene scene;
    private final PixelCanvas canvas;
    private final Palette2 palette;
    private final double time;

    public FigureTask(GameScene scene, PixelCanvas canvas, Palette2 palette, double time) {
        this.scene = scene;
        this.canvas = canvas;
        this.palette = palette;
        this.time = time;
    }

    @Override
    public Object invoke() {
        int x = PixelScene.roundToInt(scene.focusX);
        int y = PixelScene.roundToInt(scene.focusY);
        int face = scene.facing;
        for (int dx = -4; dx <= 4; dx++) {
            canvas.blendPixel(0.3d, x + dx, y, 0);
        }
        // While walking the legs swap every eighth of a time unit and the body bobs a pixel.
        int step = scene.moving ? (int) (time * 8.0d) % 2 : 0;
        int bob = scene.moving ? step : 0;
        int legs = palette.mapColor(3812424, 1.0d);
        canvas.fillRect(x - 2, y - 4 + step, 1, 4 - step, legs);
        canvas.fillRect(x + 1, y - 4 + (1 - step) * (scene.moving ? 1 : 0), 1, 4 - (1 - step) * (scene.moving ? 1 : 0), legs);
        int body = palette.mapColor(5212362, 1.0d);
        canvas.fillRect(x - 3, y - 10 - bob, 6, 6, body);
        int head = palette.mapColor(15255714, 1.0d);
        canvas.fillRect(x - 2, y - 14 - bob, 4, 4, head);
        canvas.setPixel(x + face, y - 13 - bob, palette.mapColor(1840144, 1.0d));
        boolean holding = scene.target != null && scene.holdStart >= 0.0d && time - scene.holdStart >= 0.0d;
        if (holding) {
            for (int i = 1; i <= 12; i++) {
                canvas.setPixel(x + face * i, y - 8 - bob + (i * 1 / 12), head);
            }
        } else {
            canvas.fillRect(face > 0 ? x + 3 : x - 4, y - 9 - bob, 1, 4, body);
        }
        return Unit.INSTANCE;
    }
}
