package app.text2

/**
 * Small placement and text helpers of the pixel scenes and the quest summary, each named as its callers
 * call it: spreading items evenly over a span, stepping through repeating rows, joining two texts.
 */
object EntryResolver {
    /** The two texts one after the other: the summary's appendix, then what the user wrote. */
    @JvmStatic
    fun combine(first: String, second: String): String = first + second

    /**
     * The position of item [index] when [divisions] gaps spread the items evenly over [span] from [start]:
     * three doorways over 156 px from 30 stand at 30, 108 and 186.
     */
    @JvmStatic
    fun distribute(span: Int, divisions: Int, index: Int, start: Int): Int = start + span * index / divisions

    /** A row's start when each row moves in by [step] / [divisor] per [row]: a pyramid's rows from [base]. */
    @JvmStatic
    fun layoutOffset(row: Int, step: Int, divisor: Int, base: Int): Int = base + row * step / divisor

    /** The place of item [index] in groups of [perGroup], [step] apart within a group, from [base]. */
    @JvmStatic
    fun rowOffset(index: Int, perGroup: Int, step: Int, base: Int): Int = base + (index % perGroup) * step

    /** The height of item [index] when [count] heights repeat [step] apart from [base] (a flock's rows). */
    @JvmStatic
    fun resolve(index: Int, count: Int, step: Int, base: Int): Int = base + (index % count) * step
}
