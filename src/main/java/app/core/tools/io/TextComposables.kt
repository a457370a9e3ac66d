package app.core.tools.io

import android.content.Context
import android.widget.Toast

/**
 * Used by ShareAction, kind 9: a haptic tap, then the text is shown. Shows a piece of text to the
 * user as a long toast.
 */
object TextComposables {
    @JvmStatic
    fun showText(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    /** A string resource as text (used by its compiled restart call). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun textRes(id: Int) {
        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(id))
    }
}
