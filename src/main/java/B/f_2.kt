@file:Suppress("unused", "ClassName")

package B

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import app.ui.screens2.ScreenComposables
import java.io.Closeable

/**
 * Stand-in holder (short name of a merged class): closing resources, scroll state and scrolling,
 * progression bounds, sets, alpha and a Glance image background.
 */
object f_2 {

    /** Closes [resource], adding a close failure to [cause] (kotlin.io.closeFinally). */
    @JvmStatic fun W(resource: Closeable?, cause: Throwable?) = ScreenComposables.closeWithSuppressed(resource, cause)

    /** rememberScrollState(initial) with its compiled flags before the composer. */
    @JvmStatic fun H0(initial: Int, changed: Int, defaults: Int, composer: Composer): ScrollState =
        ScreenComposables.rememberScrollState(initial, changed, defaults, composer)

    @JvmStatic fun O0(modifier: Modifier, state: ScrollState, defaults: Int): Modifier = modifier.verticalScroll(state)
    @JvmStatic fun n0(modifier: Modifier, state: ScrollState): Modifier = modifier.horizontalScroll(state)

    /** Last element of start..end stepping by [step]. */
    @JvmStatic fun k0(start: Int, end: Int, step: Int): Int = ScreenComposables.alignDownToStep(start, end, step)

    @JvmStatic fun <T> J0(element: T): Set<T> = setOf(element)

    @JvmStatic fun O(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** GlanceModifier.background(imageProvider) (androidx.glance.BackgroundKt). */
    @JvmStatic fun R(modifier: GlanceModifier, image: ImageProvider): GlanceModifier = modifier.background(image)
}
