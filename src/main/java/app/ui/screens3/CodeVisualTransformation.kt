package app.ui.screens3

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Lost from the first commit; written from its caller (the coding session's code editor, which
 * remembers one and shows the typed code through it) and the syntax colours CodingColors gives
 * it: keywords, built-ins, numbers, operators and the special tokens (strings and comments) are
 * coloured; the text and its offsets stay as typed.
 */
class CodeVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val styled = AnnotatedString.Builder(text.text)
        for (match in token.findAll(text.text)) {
            val value = match.value
            val color = when {
                value.startsWith("#") || value.startsWith("//") || value.startsWith("\"") || value.startsWith("'") ->
                    CodingColors.colorSpecial
                value[0].isDigit() -> CodingColors.colorNumber
                value in keywords -> CodingColors.colorKeyword
                value in builtins -> CodingColors.colorBuiltin
                value[0].isLetter() || value[0] == '_' -> null
                else -> CodingColors.colorOperator
            } ?: continue
            styled.addStyle(SpanStyle(color = color), match.range.first, match.range.last + 1)
        }
        return TransformedText(styled.toAnnotatedString(), OffsetMapping.Identity)
    }

    private companion object {
        // Comments to the end of the line, quoted strings, numbers, words, and operator characters.
        val token = Regex("""#.*|//.*|"(?:\\.|[^"\\\n])*"?|'(?:\\.|[^'\\\n])*'?|\d[\d_.]*|[A-Za-z_]\w*|[-+*/%=<>!&|^~:]+""")
        val keywords = setOf(
            "def", "class", "return", "if", "elif", "else", "for", "while", "in", "not", "and", "or",
            "import", "from", "as", "pass", "break", "continue", "try", "except", "finally", "raise",
            "with", "lambda", "yield", "None", "True", "False", "is", "global", "function", "const",
            "let", "var", "val", "fun", "new", "null", "true", "false", "public", "private", "static",
            "void", "int", "String", "this", "throw", "catch",
        )
        val builtins = setOf(
            "print", "len", "range", "str", "int", "float", "list", "dict", "set", "tuple", "sorted",
            "sum", "min", "max", "abs", "enumerate", "zip", "map", "filter", "input", "open", "console",
            "println", "Math", "Array", "Object",
        )
    }
}
