package app.scene;

import app.code.ui.PixelCanvas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * FarmScene's painter for one animal in its depth slot: hands the animal to the scene's drawAnimal
 * with the frame's palette, time and dusk level.
 */
public final class JsonFields implements Function0 {
    private final FarmScene scene;
    private final PixelCanvas canvas;
    private final Palette2 palette;
    private final Animal animal;
    private final double time;
    private final double dusk;

    public JsonFields(FarmScene scene, PixelCanvas canvas, Palette2 palette, Animal animal, double time, double dusk) {
        this.scene = scene;
        this.canvas = canvas;
        this.palette = palette;
        this.animal = animal;
        this.time = time;
        this.dusk = dusk;
    }

    @Override
    public Object invoke() {
        scene.drawAnimal(canvas, palette, animal, time, dusk);
        return Unit.INSTANCE;
    }
}
