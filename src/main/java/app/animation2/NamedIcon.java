package app.animation2;

import kotlin.jvm.functions.Function3;

/**
 * An icon's lookup name paired with the routine that draws it.
 */
public final class NamedIcon {
    public final String name;
    /**
     * Invoked with the stroke canvas, the time in seconds and the stroke width.
     */
    public final Function3 builder;

    public NamedIcon(String name, Function3 builder) {
        this.name = name;
        this.builder = builder;
    }
}
