package app.mast

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle

/**
 * Copies Mast's codes and addresses to the clipboard. A [sensitive] text (an access code) is marked
 * so, which keeps Android from showing it in the copy preview. Used by the Mast access code and
 * withdraw address copy buttons.
 */
object ClipboardHelper {
    @JvmStatic
    fun copyToClipboard(context: Context, text: String, sensitive: Boolean) {
        val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
        val clip = ClipData.newPlainText("Mast", text)
        if (sensitive) {
            val key = if (Build.VERSION.SDK_INT >= 33) ClipDescription.EXTRA_IS_SENSITIVE else "android.content.extra.IS_SENSITIVE"
            clip.description.extras = PersistableBundle().apply { putBoolean(key, true) }
        }
        clipboard.setPrimaryClip(clip)
    }
}
