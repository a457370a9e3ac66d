/*
 * Stores the twelve arguments of a voice screen call so the call can be replayed later as a
 * two-argument function. invoke passes them to voiceScreenContent, followed by its first argument
 * cast to Composer and its second cast to Int.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.runtime.Composer

class VoiceScreenExternalLambda4(
    val firstText: String,
    val secondText: String,
    val thirdText: String,
    val fourthText: String,
    val fifthText: String,
    val sixthText: String,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val seventhText: String,
    val items: List<*>,
    val changed: Int,
    val defaults: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * If the first argument is not a Composer or the second is not an Int, this throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any =
        voiceScreenContent(
            firstText,
            secondText,
            thirdText,
            fourthText,
            fifthText,
            sixthText,
            firstFlag,
            secondFlag,
            seventhText,
            items,
            changed,
            defaults,
            p1 as Composer,
            p2 as Int
        )
}
