/*
 * Describes one selectable wallpaper scene with these parts: a name and label, a factory that
 * builds the scene, a selection callback, an integer limit and a strength value. The second
 * constructor fills in default values selected by a bit mask.
 */
package app.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScenePlace {
    public final String name;
    public final String label;
    /**
     * SceneWallpaperKt.createScene calls this on every build and casts its result to DrawOps.
     */
    public final Function0 factory;
    public final Function1 onSelect;
    public final int limit;
    public final double strength;

    public ScenePlace(String name, String label, Function0 factory, Function1 onSelect, int limit, double strength) {
        this.name = name;
        this.label = label;
        this.factory = factory;
        this.onSelect = onSelect;
        this.limit = limit;
        this.strength = strength;
    }

    // Default-argument form: limit falls back to 200 when bit 0x10 of mask is set, strength is 0.18
    public ScenePlace(String name, String label, Function0 factory, Function1 onSelect, int limit, int mask) {
        this(name, label, factory, onSelect, (mask & 0x10) != 0 ? 200 : limit, 0.18);
    }
}
