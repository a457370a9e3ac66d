// The share / save buttons of ComposeBlocks' full-screen chat image viewer.
package app.ui.screens3

import android.content.Context

/**
 * The chat image viewer's actions on the shown image's path: share sends it through the system
 * chooser, save downloads it into Pictures/Sage (ShareAction kinds 14 and 15).
 */
object ChatImageActions {
    fun share(context: Context, path: String) {
        ShareAction(14, context, path).invoke()
    }

    fun save(context: Context, path: String) {
        ShareAction(15, context, path).invoke()
    }
}
