package app.island;

/**
 * One frame of the island's animated geometry, every lane of SheetTransitionState read at the same
 * progress (SheetTransitionState.buildState): edges, height and radius; the bubble span
 * (startCenter..endCenter); the split flag; and the alpha of each part (leading content, scrim,
 * trailing content, bubble, split bubble, expanded card).
 */
public final class IslandInsets {
    public final float left;
    public final float right;
    public final float top;
    public final float height;
    public final float radius;
    public final float startCenter;
    public final float endCenter;
    public final boolean split;
    public final float alphaProgress;
    public final float scrimAlpha;
    public final float trailingAlpha;
    public final float fadeProgress;
    public final float splitAlpha;
    public final float scaleProgress;

    public IslandInsets(float left, float right, float top, float height, float radius, float startCenter, float endCenter, boolean split, float alphaProgress, float scrimAlpha, float trailingAlpha, float fadeProgress, float splitAlpha, float scaleProgress) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.height = height;
        this.radius = radius;
        this.startCenter = startCenter;
        this.endCenter = endCenter;
        this.split = split;
        this.alphaProgress = alphaProgress;
        this.scrimAlpha = scrimAlpha;
        this.trailingAlpha = trailingAlpha;
        this.fadeProgress = fadeProgress;
        this.splitAlpha = splitAlpha;
        this.scaleProgress = scaleProgress;
    }
}
