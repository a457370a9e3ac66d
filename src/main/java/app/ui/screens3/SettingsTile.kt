package app.ui.screens3

/**
 * One tile of the settings overview (LazyListBuilder4's rows of two, drawn by SettingsParts.tileButton): the page's
 * [key], which a tap hands to the overview's open callback (BoundActions kind 18), and its [title]. Used by
 * ScreenLambda4 kind 16, BoundActions.
 */
data class SettingsTile(@JvmField val key: String, @JvmField val title: String)
