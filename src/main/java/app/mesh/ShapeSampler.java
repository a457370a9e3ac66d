/*
 * Wraps a BlobShape as a Kotlin Function2 that takes x and y and returns BlobShape.signedDistance
 * at that point.
 */
package app.mesh;

import kotlin.jvm.functions.Function2;

public final class ShapeSampler implements Function2 {
    // Selects the edge offset used when sampling the shape
    public final int variant;
    public final BlobShape shape;

    public ShapeSampler(BlobShape blobShape, int variant) {
        this.variant = variant;
        this.shape = blobShape;
    }

    @Override
    public final Object invoke(Object x, Object y) {
        int variant = this.variant;
        double xValue = (Double) x;
        double yValue = (Double) y;
        // Variant 0 uses 0.12, 1 uses 0.142 and any other value 0.115. Both arguments must be
        // non-null Doubles, or the cast or unboxing throws.
        switch (variant) {
            case 0:
                return this.shape.signedDistance(xValue, yValue, 0.12);
            case 1:
                return this.shape.signedDistance(xValue, yValue, 0.142);
            default:
                return this.shape.signedDistance(xValue, yValue, 0.11499999999999999);
        }
    }
}
