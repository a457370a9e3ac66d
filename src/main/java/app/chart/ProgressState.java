/*
 * Mutable start and end coordinates plus an offset, paired with min and max values and an enabled
 * flag that stay fixed once constructed.
 */
package app.chart;

public final class ProgressState {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /**
     * The only field the constructor does not set; it starts at zero.
     */
    public float offset = 0.0f;
    public final float minValue;
    public final float maxValue;
    public final boolean enabled;

    public ProgressState(float startX, float startY, float endX, float endY, float minValue, float maxValue, boolean enabled) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.enabled = enabled;
    }
}
