// Stand-in for compose-ui-text's TextAlign box (androidx.compose.ui.text.style.TextAlign.box-impl) under
// the short name r1.i_2: the TextAlign whose int is given (Left 1, Right 2, Center 3, Justify 4,
// Start 5, End 6). Java writes it as r1.i_2.a(v) (the boxed value), Kotlin as r1.i_2(v).
@file:Suppress("unused", "ClassName")

package r1

import androidx.compose.ui.text.style.TextAlign

object i_2 {
    @JvmStatic
    @JvmName("a")
    fun a(value: Int): TextAlign? = invoke(value)

    operator fun invoke(value: Int): TextAlign = TextAlign.values().first { it.hashCode() == value }
}
