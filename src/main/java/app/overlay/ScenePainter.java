package app.overlay;

/**
 * The Glyph progress pattern GlyphManager lights while a task reports progress: the LED channels in the
 * order they light up. The Glyph animations (ArrayPlayJob, ArrayFlashJob, SequenceAnimJob) read the same
 * pattern by zone: iq, bridge and shipLightSequence are the LED channels of each zone; empty for a
 * progress-only pattern.
 */
public final class ScenePainter {
    public final int[] frames;
    public final int[] iq;
    public final int[] bridge;
    public final int[] shipLightSequence;

    public ScenePainter(int[] frames) {
        this(frames, new int[0], new int[0], new int[0]);
    }

    public ScenePainter(int[] frames, int[] iq, int[] bridge, int[] shipLightSequence) {
        this.frames = frames;
        this.iq = iq;
        this.bridge = bridge;
        this.shipLightSequence = shipLightSequence;
    }
}
