package app.ui.components3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/**
 * ToolCards.kt's pieces as their compiled restart lambdas call them (ComposableRecomposeLambda's last kind,
 * ComposeSlotB's last kind): siteMark is SiteMark (the square site badge; Java cannot spell its mangled name, as
 * its size is a Dp), delivered is delivered in the restart's order (flags, defaults, composer, text). Kotlin cannot
 * pass a composer to a composable, so each hands on to it.
 */
object ToolCardsCalls {
    /** Bit 1 of [defaults] leaves the badge at its default size (18 dp). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun siteMark(host: String, size: Float, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = { if (defaults and 2 != 0) SiteMark(host) else SiteMark(host, size.dp) }
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /** Bit 0 of [defaults] leaves the text at its default ("Sent"). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun delivered(changed: Int, defaults: Int, composer: Composer, text: String?) {
        val body: @Composable () -> Unit = { if (defaults and 1 != 0 || text == null) delivered() else delivered(text) }
        (body as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
