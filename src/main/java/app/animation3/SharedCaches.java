/*
 * Static holders: a shared raw HashMap and a fixed eight-entry vertex order.
 */
package app.animation3;

import java.util.HashMap;

public abstract class SharedCaches {
    public static final HashMap cache = new HashMap();
    public static final int[] vertexOrder = new int[]{0, 1, 4, 5, 3, 2, 7, 6};
}
