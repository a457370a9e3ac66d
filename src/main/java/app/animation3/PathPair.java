/*
 * Pairs a shape path with an int array of indices, each set once.
 */
package app.animation3;

import app.shape.ShapePath;

public final class PathPair {
    public final ShapePath path;
    public final int[] indices;

    public PathPair(ShapePath path, int[] indices) {
        this.path = path;
        this.indices = indices;
    }
}
