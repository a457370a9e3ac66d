package screens

import androidx.compose.runtime.Composable
import app.ui.kit.PieceUtils

/**
 * The settings' header (used by ComposeLambda's controls page, which emits it before its sections): the settings'
 * page header, the one the settings overview's list opens with (SceneContentLambda2 kind 1).
 */
@Composable
fun SettingsHeader() {
    PieceUtils.PageHeader("Sage's house \u00b7 Great Sage 大賢者", "Settings")
}
