// Stands in for the FontFamily constants of Compose (androidx.compose.ui.text.font.FontFamily.Companion) under the
// short name l1.p_2 that the files use: S is the family of the Japanese lines (the kaiwa and topic-quiz slabs, the
// furigana toggle's ふ), the serif (mincho-style) family, as the app's AppFonts give serif to display lines.
package l1

import androidx.compose.ui.text.font.FontFamily

object p_2 {
    @JvmField val S: FontFamily = FontFamily.Serif
}
