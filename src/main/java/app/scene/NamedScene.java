/*
 * Pairs a scene layer with a display name; both fields are set once, at construction.
 */
package app.scene;

public final class NamedScene {
    public final SceneLayer scene;
    public final String name;

    public NamedScene(String name, SceneLayer scene) {
        this.name = name;
        this.scene = scene;
    }
}
