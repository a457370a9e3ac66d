package app.mast

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Used by the Mast journal's "Open in Icarus" button. [journal] names the journal screen of the
 * separate Icarus app; when that app is not installed the start fails and the caller opens [none]
 * instead: the app's store page, so it can be installed.
 */
object IcarusBridge {
    /** Package of the Icarus app (a choice: nothing in the tree names it). */
    const val PACKAGE = "global.tar.icarus"

    /** The Icarus app's journal activity. */
    @JvmField
    val journal: ComponentName = ComponentName(PACKAGE, "$PACKAGE.JournalActivity")

    /** Shown when Icarus is not there: its store page, opened as a new task from any context. */
    @JvmStatic
    fun none(ctx: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$PACKAGE"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
