package app.ui.screens3

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coding editor's highlighting rules (buildHighlight, which the live editor draws): a comment
 * runs to the end of its line only; a string ends at its own quote, skips an escaped one and stops
 * at the line's end when left open; a keyword, literal or self beats the other word colours; a
 * declared name beats a capital; a name before "(" is a call even across spaces; identifiers keep
 * their digits, numbers their "_" and ".", decorators their dots.
 */
@RunWith(RobolectricTestRunner::class)
class CodeHighlightRulesTest {
    /** The span that starts where [from] first occurs in [code]: its text and its style. */
    private fun at(code: String, from: String, skip: Int = 0): Pair<String, SpanStyle> {
        val i = code.indexOf(from) + skip
        val range = buildHighlight(code).spanStyles.first { it.start == i }
        return code.substring(range.start, range.end) to range.item
    }

    private val keyword = SpanStyle(color = CodingColors.colorKeyword, fontStyle = FontStyle.Italic)
    private val declared = SpanStyle(color = CodingColors.colorAccent, fontWeight = FontWeight.SemiBold)
    private val call = SpanStyle(color = CodingColors.colorAccent)
    private val string = SpanStyle(color = CodingColors.colorSuccess)
    private val comment = SpanStyle(color = CodingColors.colorMuted, fontStyle = FontStyle.Italic)

    @Test
    fun commentsAndStringsEndWhereTheyShould() {
        val code = "def area(r):  # r \"half\"\n  return 'open\nx = \"a\\\"b\" + s"
        assertEquals("def" to keyword, at(code, "def"))
        assertEquals("area" to declared, at(code, "area"))
        assertEquals("# r \"half\"" to comment, at(code, "# r"))
        assertEquals("return" to keyword, at(code, "return"))
        // An open quote colours the rest of its line only; the next line is code again.
        assertEquals("'open\n" to string, at(code, "'open"))
        assertEquals("x" to SpanStyle(color = CodingColors.colorPrimary), at(code, "x ="))
        assertEquals("\"a\\\"b\"" to string, at(code, "\"a\\"))
        assertEquals("=" to SpanStyle(color = CodingColors.colorOperator), at(code, "= \"a"))
    }

    @Test
    fun wordsTakeTheirColourByKindBeforePlace() {
        val code = "@app.route\nclass Point:\n  p2 = Point (self, None, len(1_000.5)) // Size\n  q: Size"
        assertEquals("@app.route" to SpanStyle(color = CodingColors.colorSpecial), at(code, "@app"))
        assertEquals("Point" to declared, at(code, "Point:"))
        assertEquals("p2" to SpanStyle(color = CodingColors.colorPrimary), at(code, "p2"))
        assertEquals("Point" to call, at(code, "Point ("))
        assertEquals("self" to SpanStyle(color = CodingColors.colorSpecial), at(code, "self"))
        assertEquals("None" to SpanStyle(color = CodingColors.colorNumber), at(code, "None"))
        assertEquals("len" to SpanStyle(color = CodingColors.colorBuiltin), at(code, "len"))
        assertEquals("1_000.5" to SpanStyle(color = CodingColors.colorNumber), at(code, "1_000"))
        assertEquals("// Size" to comment, at(code, "// Size"))
        assertEquals("Size" to SpanStyle(color = CodingColors.colorWarning), at(code, "q: Size", 3))
    }
}
