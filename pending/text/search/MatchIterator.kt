/*
 * Lazily splits sequence.input into the index ranges between the matches that sequence.finder
 * reports, ending with the tail after the last match. hasNext and next call advance only while
 * state is -1, and next resets it to -1, so each range is computed once.
 */
package text.search

internal class MatchIterator(
    private val sequence: SearchInput
) : Iterator<IntRange> {
    /**
     * -1 means not computed yet, 1 means currentRange holds the next range, and 0 means the
     * iterator is exhausted.
     */
    private var state = -1
    private var nextSearchIndex = sequence.startIndex.coerceIn(0, sequence.input.length)
    private var currentRange: IntRange? = null
    private var matchCount = 0
    private var rangeStart = sequence.startIndex.coerceIn(0, sequence.input.length)

    private fun advance() {
        if (nextSearchIndex < 0) {
            state = 0
            currentRange = null
        } else {
            // With limit 2, the second advance returns the rest of the input whole, so at most
            // limit ranges are produced; matchCount only grows when limit is positive.
            val finished = sequence.limit > 0 && ++matchCount >= sequence.limit ||
                nextSearchIndex > sequence.input.length

            if (finished) {
                currentRange = rangeStart..sequence.input.lastIndex
                state = 1
                nextSearchIndex = -1
            } else {
                val match = sequence.finder(sequence.input, nextSearchIndex)

                if (match == null) {
                    currentRange = rangeStart..sequence.input.lastIndex
                    state = 1
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // For "a,b" with a comma match at 1, this yields 0..0, and the next search
                    // starts at 2.
                    currentRange = rangeStart until index
                    rangeStart = index + length
                    // An empty match must still move the search forward.
                    nextSearchIndex = rangeStart + (if (length == 0) 1 else 0)
                    state = 1
                }
            }
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1) advance()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) advance()
        if (state == 0) throw NoSuchElementException()

        val result = currentRange as IntRange

        currentRange = null
        state = -1

        return result
    }
}
