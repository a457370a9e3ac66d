/*
 * Wraps a deferred draw call as a Kotlin Function0: invoke asks the scene to draw the stored row
 * onto the stored context and returns Unit. Both switch branches do the same thing, so classId
 * does not change the result, and the constructor's double argument is not kept.
 */
package app.scene3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StationAction implements Function0 {
    public final int classId;
    public final OverworldScene scene;
    public final SceneContext canvas;
    public final TradeRowKt state;

    public StationAction(OverworldScene scene, SceneContext canvas, TradeRowKt state, double unused, int classId) {
        this.classId = classId;
        this.scene = scene;
        this.canvas = canvas;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                {
                    SceneContext ctx = canvas;
                    TradeRowKt row = state;
                    scene.drawObject(ctx, row);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SceneContext ctx = canvas;
                    TradeRowKt row = state;
                    scene.drawObject(ctx, row);
                    return Unit.INSTANCE;
                }
        }
    }
}
