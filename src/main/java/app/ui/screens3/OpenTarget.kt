package app.ui.screens3

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Used by ShareAction, kinds 7 and 8. Opens a target given as text: a link with a scheme opens as
 * written, a bare address ("site.example/page") as an https link. A launch with no app to take it
 * is ignored.
 */
fun openTarget(context: Context, target: String) {
    val uri = Uri.parse(target.trim())
    val link = if (uri.scheme.isNullOrEmpty()) Uri.parse("https://" + target.trim()) else uri
    runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
