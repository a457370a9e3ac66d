package app.chart;

/**
 * The spacing scale of the system screens (reliquary, world board, workout, pledge rooms), in dp.
 * Callers read the fields as raw Dp floats: paddings (a_2.n / a_2.m / a_2.p), spacer heights
 * (c_2.h / SizeKt.height) and Arrangement.spacedBy gaps.
 *
 * The values follow the sizes the sibling screens write as literal dp for the same roles: a
 * screen's side padding is 16 (padding(horizontal = 16.dp) is the most frequent side padding in
 * the tree), chip and row gaps are 8 (spacedBy(8)), and the ladder tiny / small / medium / large /
 * x-large is 4 / 8 / 12 / 16 / 24. RiteOpening spaces its column by 5 when compact and by
 * spaceMedium otherwise, and puts spaceMedium or spaceLarge above it, so medium lies between 5
 * and large.
 */
public final class Dimens {
    public static final Dimens INSTANCE = new Dimens();

    // Side paddings of a whole screen or page.
    public static final float screenPadding = 16;
    public static final float pagePadding = 16;
    public static final float horizontalPadding = 16;
    public static final float gutter = 16;
    public static final float padding = 16;
    public static final float verticalPadding = 12;
    public static final float paddingTop = 12;
    // The reliquary title's side inset (its vertical inset is 64).
    public static final float titleInset = 24;

    // The spacing ladder.
    public static final float spaceTiny = 4;
    public static final float spaceSmall = 8;
    public static final float spaceMedium = 12;
    public static final float spaceLarge = 16;
    public static final float spaceXLarge = 24;

    // Gaps between blocks of a column.
    public static final float sectionGap = 16;
    public static final float spacerSize = 16;
    public static final float gap = 12;
    public static final float notesGap = 12;
    public static final float headerGap = 8;
    public static final float itemGap = 8;
    public static final float rowGap = 8;
    public static final float rowSpacing = 8;
    public static final float spacing = 8;
    public static final float small = 8;
    public static final float descriptionGap = 4;
    public static final float lineGap = 4;

    private Dimens() {
    }
}
