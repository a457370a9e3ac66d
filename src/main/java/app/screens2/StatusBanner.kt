package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.components.DictateScreenKt

/**
 * Sage's turn of the permissive session's thread under the name SceneContentLambda (kind 3, the live row
 * while Sage thinks) calls it, with Sage's [title], not speaking, thinking, and "Thinking" label
 * (app.coach.ComposableSingletons.bannerContent, ThinkingLabel) as [content]. Used by that caller: it
 * hands on to the session's Sage turn, DictateScreenKt.permissiveSageTurn.
 */
@Composable
fun StatusBanner(title: String?, speaking: Boolean, thinking: Boolean, content: ColumnScope.(Composer, Int) -> Any?) {
    DictateScreenKt.permissiveSageTurn(title.orEmpty(), speaking, thinking, content)
}
