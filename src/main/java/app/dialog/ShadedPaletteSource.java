package app.dialog;

import app.scene.PixelScene;
import app.scene3.SceneContext;
import kotlin.jvm.functions.Function1;

/**
 * The colour mapper of TempleScene's swimming turtle: a colour goes through the scene's own mapper
 * first, then takes on 35% of the water's colour at the turtle's depth (the colour the frame shows
 * at the left edge of that row, where the scene paints its water first), so the turtle is seen
 * through the water it swims in.
 */
public final class ShadedPaletteSource implements Function1<Object, Object> {
    public final Function1 mapper;
    public final ComplicationBase scene;
    public final SceneContext ctx;
    public final double depthY;

    public ShadedPaletteSource(Function1 mapper, ComplicationBase scene, SceneContext ctx, double depthY) {
        this.mapper = mapper;
        this.scene = scene;
        this.ctx = ctx;
        this.depthY = depthY;
    }

    @Override
    public Object invoke(Object color) {
        int mapped = ((Number) mapper.invoke(color)).intValue();
        int row = Math.max(0, Math.min(ctx.canvas.height - 1, PixelScene.roundToInt(depthY)));
        int water = ctx.canvas.getPixel(0, row);
        return Integer.valueOf(PixelScene.blendColor(0.35d, mapped, water));
    }
}
