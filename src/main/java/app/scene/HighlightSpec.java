package app.scene;

/**
 * The snow cap of a terrain band: how deep it reaches below the band's top, its colour and the
 * colour of its shaded pixels. Used by SceneRenderer7.drawTerrain and its caller.
 */
public final class HighlightSpec {
    public final double depth;
    public final int color;
    public final int shadeColor;

    public HighlightSpec(double depth, int color, int shadeColor) {
        this.depth = depth;
        this.color = color;
        this.shadeColor = shadeColor;
    }
}
