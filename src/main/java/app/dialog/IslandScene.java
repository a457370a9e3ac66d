package app.dialog;

/**
 * The ascent island of the evolution screen: the hero's stage and level progress as the level check
 * left them (LevelProgressCoroutine: stage, targetLevel, peakLevel, and the pending "up" or "fail"
 * command the scene plays next), the sheet's scroll position (EventCollector), and the colours its
 * cell rules paint stone, crest, flower, cloud and shadow cells and note ink with.
 */
public final class IslandScene {
    /** Light face, shaded face, mortar. */
    public static final int[] STONE_PALETTE = {0x9A948A, 0x7A746A, 0x4E4A44};
    /** The crest of the tower: light, mid, dark. */
    public static final int[] CREST_PALETTE = {0xE8C872, 0xC89A48, 0x8A6430};
    /** Flower beds: petals, leaves, deep leaves. */
    public static final int[] FLOWER_PALETTE = {0xF2A2B8, 0x6AA858, 0x3E7A3A};
    /** Clouds: lit top, body, underside. */
    public static final int[] CLOUD_PALETTE = {0xFFFFFF, 0xE2E8F0, 0xB8C2D2};
    /** Cast shadows: soft, deep. */
    public static final int[] SHADOW_PALETTE = {0x3A3848, 0x242232};
    /** The ink of notes and cloud strokes. */
    public static final int[] inkColors = {0x2A2A3A, 0x4A4A5E, 0x8A3A3A};

    public final int[] speckShades = {0xC8C0B0, 0xA8A090};
    public final int[] stripeShades = {0x7A5A3A, 0x8A6A48, 0x9A7A56, 0xB89A70};
    public final int[] checkerShades = {0x6A8A4A, 0x5A7A3E, 0x3E5A2A};
    public final int[] bandShades = {0x5A6A8A, 0x4A5A7A, 0x3A4A6A};

    /** The hero's level. */
    public int stage;
    /** Progress through the level, 0 to 1. */
    public float targetLevel;
    /** The progress the last run had reached, when this one fell below it. */
    public float peakLevel;
    /** "up" after a level gained, "fail" after progress lost, null when nothing is to be played. */
    public String pendingCommand;
    /** The sheet's scroll position, 0 at the top to 1 at the last entry. */
    public double scrollProgress;
}
