// Stands in for androidx.compose.ui.text.style.LineHeightStyle's Alignment and Trim under the invented
// name app.textlayout.LineHeightTrim (Java cannot build the value-class pair): DEFAULT is the centred
// alignment (LineHeightStyle.Alignment.Center, boxed), style(trim, alignment) the LineHeightStyle
// of the Trim whose int is given (FirstLineTop 1, LastLineBottom 16, Both 17, None 0) and that alignment.
package app.textlayout

import androidx.compose.ui.text.style.LineHeightStyle

object LineHeightTrim {
    @JvmField val DEFAULT: Any = LineHeightStyle.Alignment.Center

    @JvmStatic fun style(trim: Int, alignment: Any): LineHeightStyle = LineHeightStyle(
        alignment as LineHeightStyle.Alignment,
        listOf(
            LineHeightStyle.Trim.FirstLineTop, LineHeightStyle.Trim.LastLineBottom,
            LineHeightStyle.Trim.Both, LineHeightStyle.Trim.None,
        ).first { it.hashCode() == trim },
    )
}
