// Stands in for Compose's fling deceleration rate (the private DecelerationRate of
// androidx.compose.animation.FlingCalculator, ln(0.78) / ln(0.9)) under the name fling.Constants.ratio.
package fling;

public final class Constants {
    public static final float ratio = (float) (Math.log(0.78d) / Math.log(0.9d));

    private Constants() {
    }
}
