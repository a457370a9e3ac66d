/*
 * Stores the eleven arguments of a library screen call so the call can be replayed as a
 * two-argument function. invoke passes them to libraryScreenContent, followed by its first
 * argument cast to Composer and its second cast to Int.
 */
package global.tar.greatsage.ui.screens.library

import androidx.compose.runtime.Composer
import global.tar.greatsage.ui.viewmodel.LibraryViewModel

class LibraryScreenExternalLambda12(
    val viewModel: LibraryViewModel,
    val firstText: String,
    val longValue: Long?,
    val intValue: Int?,
    val secondText: String,
    val thirdText: String,
    val fourthText: String,
    val onAction: Function0<*>,
    val content: Function2<*, *, *>,
    val changed: Int,
    val defaults: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * The nullable longValue and intValue are passed on unchanged, and a wrong argument type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any =
        libraryScreenContent(
            viewModel,
            firstText,
            longValue,
            intValue,
            secondText,
            thirdText,
            fourthText,
            onAction,
            content,
            changed,
            defaults,
            p1 as Composer,
            p2 as Int
        )
}
