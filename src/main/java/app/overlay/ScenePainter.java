package app.overlay;

/**
 * The Glyph progress pattern GlyphManager lights while a task reports progress: the LED channels in the
 * order they light up. Lost from the first commit and written from its callers.
 */
public final class ScenePainter {
    public final int[] frames;

    public ScenePainter(int[] frames) {
        this.frames = frames;
    }
}
