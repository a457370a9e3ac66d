package app.city;

import app.scene3.SceneContext;

/** A scene effect driven by the scene context. */
public interface SceneEffect {
    /**
     * Advances the effect; render draws its current state.
     */
    void update(SceneContext ctx);
    void render(SceneContext ctx);
}
