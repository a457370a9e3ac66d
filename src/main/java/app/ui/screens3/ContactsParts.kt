package app.ui.screens3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.scene3.worldGlass as glassSurface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

/**
 * The contacts screen's pieces as the Kotlin files written in compiled form call them (ScreenLambda4 kinds 3, 4, 5):
 * linkRow is ContactsScreenKt.kt's ChannelLine (one of a contact's links: its platform, its handle, a divider while
 * more follow; a tap copies the handle, a long press opens the link), pillButton its roundGlyph (the Add contact
 * button) and searchBar its searchPill. Kotlin cannot pass a composer to a composable, so each hands on to the
 * composable.
 */
object ContactsParts {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun linkRow(
        platform: String?, handle: String?, hasMore: Boolean, onOpen: () -> Unit, onCopy: () -> Unit,
        composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = { ChannelLine(platform ?: "", handle ?: "", hasMore, onCopy, onOpen) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Bit 4 of [defaults] leaves the button unsubdued (roundGlyph's default). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun pillButton(
        size: Float, changed: Int, defaults: Int, icon: ImageVector, composer: Composer, description: String,
        onClick: () -> Unit, highlighted: Boolean, subdued: Boolean,
    ) {
        val dim = if (defaults and 16 != 0) false else subdued
        val content: @Composable () -> Unit = { roundGlyph(icon, description, size.dp, highlighted, dim, onClick) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun searchBar(query: String, onQuery: Function1<Any?, Unit>, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { searchPill(query, { onQuery(it) }, modifier) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
    /**
     * The contacts screen's frame (used by its restart, RecomposeForwarder2 kind 0): the [content] in the screen's
     * glass pane (ContactsScreenKt.kt's glassSurface, rounded 18 dp), across the width of [modifier] (the whole width
     * unless given).
     */
    @JvmStatic
    @Composable
    fun contentFrame(modifier: Modifier = Modifier, content: androidx.compose.runtime.internal.ComposableLambda) {
        androidx.compose.foundation.layout.Box(
            modifier.then(Modifier.fillMaxWidth()).glassSurface(androidx.compose.foundation.shape.RoundedCornerShape(18.dp)).padding(16.dp),
        ) {
            content.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
