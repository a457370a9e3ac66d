/*
 * Holds one immutable int, which appendShapePath reads to choose the bubble tail's side.
 */
package app.ui.overlay;

public final class IndexHolder {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
