package app.scene2;

/**
 * The companion object of {@link WatchFaceRenderer} (its static Companion): the renderer's callers reach
 * nothing through it, so it holds no members.
 */
public final class BookPalette {
    public BookPalette() {
    }
}
