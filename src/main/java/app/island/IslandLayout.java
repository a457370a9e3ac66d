package app.island;

/**
 * Resting geometry of the island for one state, centred on x = 0 (SheetTransitionState.computeLayout):
 * the island's left and right edges, its top, its height (bottom lane), its corner radius, and the
 * span beside it that the label lanes follow (labelOffset..labelAlpha; in Split, the bubble's span).
 */
public final class IslandLayout {
    public final float leftEdge;
    public final float rightEdge;
    public final float topEdge;
    public final float bottomEdge;
    public final float cornerRadius;
    public final float labelOffset;
    public final float labelAlpha;

    public IslandLayout(float leftEdge, float rightEdge, float topEdge, float bottomEdge, float cornerRadius, float labelOffset, float labelAlpha) {
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
        this.topEdge = topEdge;
        this.bottomEdge = bottomEdge;
        this.cornerRadius = cornerRadius;
        this.labelOffset = labelOffset;
        this.labelAlpha = labelAlpha;
    }
}
