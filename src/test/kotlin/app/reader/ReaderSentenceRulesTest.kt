package app.reader

import app.state.PlayerStateHolder
import app.ui.screens2.ScreenComposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reader's sentence and highlight rules, through the page model the pager builds (ScreenComposables.parseMarkdown
 * with SentenceSplitter): a stop ends a sentence only before whitespace and a capital, digit, quote or bracket, never
 * after a known abbreviation or a one-letter initial; closing quotes stay with their sentence; a ';' ends one only
 * past 220 characters. A block's highlights (HighlightRangeProvider) are only the picked sentences inside its range,
 * the sentence being read only while it is inside; a picked span's text (PageModel.joinSentences) follows page order
 * and skips unknown indices.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderSentenceRulesTest {
    private fun spoken(page: PageModel) = page.sentences.map { it.spoken }

    @Test
    fun sentencesEndOnlyWhereAStopMeetsANewSentence() {
        val page = ScreenComposables.parseMarkdown(
            null, 0xFF000000,
            "Dr. Smith met J. S. Bach at 3.14 pm. He said \"Stop!\" Then he left… was it e.g. A dream? yes it was.",
        )
        assertEquals(
            listOf(
                "Dr. Smith met J. S. Bach at 3.14 pm.",
                "He said \"Stop!\"",
                "Then he left… was it e.g. A dream? yes it was.",
            ),
            spoken(page),
        )
        val text = (page.blocks.single() as PageBlock).shown.text
        page.sentences.forEach { assertEquals(it.spoken, text.substring(it.start, it.end)) }

        val long = "Word" + " word".repeat(45)
        val semi = ScreenComposables.parseMarkdown(null, 0xFF000000, "Short; not split. $long; then the rest.")
        assertEquals(listOf("Short; not split.", "$long;", "then the rest."), spoken(semi))
    }

    @Test
    fun aBlockHighlightsOnlyItsOwnSentences() {
        val page = ScreenComposables.parseMarkdown("Tides", 0xFF000000, "One. Two.\n\nThree. Four. Five.")
        val body = page.blocks[2] as PageBlock
        assertEquals(3..5, body.sentences)

        val player = PlayerStateHolder()
        player.setSelection(linkedSetOf(5, 1, 3, 9))
        player.setCurrentIndex(4)
        val (current, picked) = HighlightRangeProvider(player, body).invoke() as Pair<*, *>
        assertEquals(4, current)
        assertEquals(listOf(5, 3), picked)

        // The sentence being read marks the block only while it is inside it and a word is picked.
        player.selectedIndex.intValue = 2
        assertEquals(4 to 2, HighlightRangeProvider(body, player).invoke())
        player.setCurrentIndex(2)
        assertNull(HighlightRangeProvider(body, player).invoke())
        player.setCurrentIndex(5)
        player.selectedIndex.intValue = -1
        assertNull(HighlightRangeProvider(body, player).invoke())

        assertEquals("Two. Three. Five.", page.joinSentences(listOf(5, 2, 3, 42)))
    }
}
