/*
 * Holds one untyped ArrayList that starts empty; the reference is final, but its contents are open
 * to change.
 */
package app.island;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();
}
