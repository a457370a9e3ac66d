// Stand-in for compose-ui-text's TextDecoration.Companion under the short name r1.j_2 (d = LineThrough).
@file:Suppress("unused", "ClassName")

package r1

import androidx.compose.ui.text.style.TextDecoration

object j_2 {
    @JvmField
    val d: TextDecoration = TextDecoration.LineThrough
}
