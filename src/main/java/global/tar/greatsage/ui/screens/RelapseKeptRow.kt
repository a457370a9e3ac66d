package global.tar.greatsage.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import global.tar.greatsage.ui.theme.SageColors

// Pieces of the curse screen (CurseScreen.kt) used by RelapseDialogContent (the relapse dialog's
// body).

/**
 * The relapse dialog's confirm red ("I RELAPSED"): the palette's red, the colour the screens give a
 * loss (the achievement grid's legendary frame reads the same red).
 */
internal val CurseRed get() = SageColors.red

/**
 * One line of the relapse dialog's "What's kept" list: [text] ("Level 4", "3 kingdoms") after the
 * small drawable [icon]; the same row the running dialog draws (PartnerPanelContent.RelapseKeptRow).
 */
@Composable
internal fun RelapseKeptRow(text: String, icon: Int) {
    app.ui.PartnerPanelContent.RelapseKeptRow(icon, 0, currentComposer, text)
}
