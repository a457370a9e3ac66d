/*
 * Captures four strings and two ints, and on invoke passes them with the given composer and flags
 * to restartGroupLambda.
 */
package global.tar.greatsage.ui

import androidx.compose.runtime.Composer

class GreatSageAppKtExternalSyntheticLambda3(
    val text1: String,
    val text2: String,
    val text3: String,
    val text4: String,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int): Unit =
        restartGroupLambda(text1, text2, text3, text4, changed, defaults, composer, changedFlags)
}
