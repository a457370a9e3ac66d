package app.widget

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The quest room open over the app as a widget or quest names it (RoomItem, as WidgetIntents.widgetFor picks it): the
 * Word ("word", DictateScreenKt.WordPage), the block ("block", BlockRoomKt.BlockPage) and before-and-after ("surface",
 * ThinkingOrbsKt.SurfacePage) pages open on its quest. Holds null while
 * no room is open.
 */
object RoomHost {
    @JvmField
    val open = MutableStateFlow<RoomItem?>(null)
}
