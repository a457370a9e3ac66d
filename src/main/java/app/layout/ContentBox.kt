@file:Suppress("unused")

package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Empty boxes and spacers, and the system-bar insets of full-screen content. */
object ContentBox {

    @Composable @JvmStatic fun spacer(modifier: Modifier) = Spacer(modifier)
    @Composable @JvmStatic fun Spacer(modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)
    @Composable @JvmStatic fun emit(modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)

    /** An empty box of [modifier]'s size (Box(modifier)). */
    @Composable @JvmStatic fun box(modifier: Modifier) = androidx.compose.foundation.layout.Box(modifier)
    @Composable @JvmStatic fun Box(modifier: Modifier) = androidx.compose.foundation.layout.Box(modifier)

    @JvmStatic fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    @JvmStatic fun statusBarsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()
    @JvmStatic fun systemBarsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()
    @JvmStatic fun fillBox(modifier: Modifier): Modifier = modifier.fillMaxSize()
    @JvmStatic fun fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()

    private val statusBars: @Composable () -> WindowInsets = { WindowInsets.statusBars }
    private val navigationBars: @Composable () -> WindowInsets = { WindowInsets.navigationBars }
    private val ime: @Composable () -> WindowInsets = { WindowInsets.ime }

    @Suppress("UNCHECKED_CAST")
    private fun read(insets: @Composable () -> WindowInsets, composer: Composer): WindowInsets =
        (insets as Function2<Composer, Int, WindowInsets>).invoke(composer, 0)

    @JvmStatic fun statusBarInsets(composer: Composer): WindowInsets = read(statusBars, composer)
    @JvmStatic fun navigationBarInsets(composer: Composer): WindowInsets = read(navigationBars, composer)
    @JvmStatic fun imeInsets(composer: Composer): WindowInsets = read(ime, composer)

    // the three layers of a full-screen room: status bar, navigation bar, keyboard
    @JvmStatic fun outerInsets(composer: Composer): WindowInsets = read(statusBars, composer)
    @JvmStatic fun middleInsets(composer: Composer): WindowInsets = read(navigationBars, composer)
    @JvmStatic fun innerInsets(composer: Composer): WindowInsets = read(ime, composer)

    @Composable @JvmStatic fun render(modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)
    @Composable @JvmStatic fun EmptyBox(modifier: Modifier) = androidx.compose.foundation.layout.Box(modifier)

    /** A box of [content] (Box with its defaults). */
    @Composable
    @JvmStatic
    fun show(
        modifier: Modifier = Modifier,
        contentAlignment: Alignment? = null,
        propagateMinConstraints: Boolean = false,
        content: @Composable BoxScope.() -> Unit,
    ) = androidx.compose.foundation.layout.Box(modifier, contentAlignment ?: Alignment.TopStart, propagateMinConstraints, content)

    @JvmStatic fun withSafeInsets(modifier: Modifier): Modifier = modifier.safeDrawingPadding()
    @JvmStatic fun withBottomInset(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
