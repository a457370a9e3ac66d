package app.scene;

import app.code.ui.PixelCanvas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Paints SceneView's cached background: the sky of the hour over the whole frame, the ground below
 * groundY, and the two rooms of the house between marginLeft and marginRight (the left one to
 * centerX in the light of its lamp, palA; the right one in palB's): back wall from topPad down to
 * bottomY, floor to groundY, a wall between the rooms, the rug of the left room (drawBuilding) and
 * the ledge along the roof (drawSign). SceneView keys the cache by the sky's intensity and both
 * lamps, so everything drawn here depends on those only. Used by its caller and the scene's fields.
 */
public final class RenderFills implements Function0 {
    private final SceneView scene;
    private final PixelCanvas canvas;
    private final Palette2 sky;
    private final Palette left;
    private final Palette right;
    private final int width;
    private final int height;
    private final Sky hour;

    public RenderFills(SceneView scene, PixelCanvas canvas, Palette2 sky, Palette left, Palette right, int width, int height, Sky hour) {
        this.scene = scene;
        this.canvas = canvas;
        this.sky = sky;
        this.left = left;
        this.right = right;
        this.width = width;
        this.height = height;
        this.hour = hour;
    }

    @Override
    public Object invoke() {
        SceneView s = scene;
        PixelScene.drawSkyGradient(canvas, hour, s.groundY, 14);
        canvas.fillRect(0, s.groundY, width, height - s.groundY, sky.mapColor(5012562, 1.0d));
        canvas.fillRect(s.marginLeft, s.topPad, s.centerX - s.marginLeft, s.bottomY - s.topPad, left.shade(13215864));
        canvas.fillRect(s.centerX, s.topPad, s.marginRight - s.centerX, s.bottomY - s.topPad, right.shade(12887176));
        canvas.fillRect(s.marginLeft, s.bottomY, s.centerX - s.marginLeft, s.groundY - s.bottomY, left.shade(9068608));
        canvas.fillRect(s.centerX, s.bottomY, s.marginRight - s.centerX, s.groundY - s.bottomY, right.shade(9068608));
        canvas.fillRect(s.centerX - 1, s.topPad, 2, s.groundY - s.topPad, sky.mapColor(6964784, 1.0d));
        s.drawBuilding(canvas, left);
        SceneView.drawSign(canvas, sky, s.marginLeft, s.topPad - 6, s.marginRight - s.marginLeft, left);
        return Unit.INSTANCE;
    }
}
