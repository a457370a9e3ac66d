// Stands in for Compose's resource font factory (androidx.compose.ui.text.font.Font(resId, weight,
// style, loadingStrategy), the top-level FontKt.Font) under the name
// android.support.v4.media.session.ResourceFonts that AppTheme uses. Java calls its $default form:
// the third argument is the default mask (bit 2 style, bit 3 loading strategy), so a set bit leaves
// that parameter at Font's default (bit 1 the weight: a null weight is FontWeight.Normal).
@file:Suppress("ClassName")
package android.support.v4.media.session

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object ResourceFonts {
    @JvmStatic
    fun font(resId: Int, weight: FontWeight?, defaults: Int): Font =
        Font(resId, if (defaults and 2 != 0 || weight == null) FontWeight.Normal else weight)
}
