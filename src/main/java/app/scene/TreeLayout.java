/*
 * Immutable holder for one layout entry. The children list and coat array are stored as passed, so
 * later changes by the caller show through.
 */
package app.scene;

import java.util.ArrayList;

public final class TreeLayout {
    public final int index;
    public final ArrayList children;
    public final double radius;
    public final int[] coat;
    public final double speed;

    public TreeLayout(int index, ArrayList children, double radius, int[] coat, double speed) {
        this.index = index;
        this.children = children;
        this.radius = radius;
        this.coat = coat;
        this.speed = speed;
    }
}
