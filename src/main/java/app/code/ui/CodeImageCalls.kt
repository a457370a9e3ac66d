package app.code.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * CodeParts.kt's CodeImage as its compiled Kotlin caller (ScreenLambda3, the forge's image card)
 * calls it: with the composer and the change flags. The caller names it
 * graphics.CodeImage.
 */
object CodeImageCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "FunctionName")
    fun CodeImage(url: String, modifier: Modifier, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { app.code.ui.CodeImage(url, modifier) }
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
