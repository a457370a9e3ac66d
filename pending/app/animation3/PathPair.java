package app.animation3;

import app.base.Buffers;

public final class PathPair {
    public final Buffers path;
    public final int[] indices;

    /**
     * Stores both references as given. Neither the path nor the array is copied here.
     */
    public PathPair(Buffers path, int[] indices) {
        this.path = path;
        this.indices = indices;
    }
}
