/*
 * Holds a name array, an untyped options map and an integer size in public final fields, stored as
 * passed.
 */
package app.scene2;

import java.util.Map;

public final class SceneConfig {
    public final String[] names;
    public final Map options;
    public final int size;

    public SceneConfig(String[] names, Map options, int size) {
        this.names = names;
        this.options = options;
        this.size = size;
    }
}
