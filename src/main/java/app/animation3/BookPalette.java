package app.animation3;

/**
 * A line of an orb frame's shell (used by its one reader, ShapeMath2.filterParticles, which keeps
 * the lines whose alpha is at least 0.02 in the frame's shell). Every frame builder
 * passes an empty shell.
 */
public final class BookPalette {
    public final double alpha;

    public BookPalette(double alpha) {
        this.alpha = alpha;
    }
}
