package app.scene;

/**
 * One of GameScene's decks: the rectangle from (left, top) to (right, bottom) around a row or shelf of
 * artifacts, which SceneRenderer4's river backdrop lays as planking on the sand.
 */
public final class Contact {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public Contact(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
