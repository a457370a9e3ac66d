/*
 * Dispatches on kind: 0 to 5 turn the text into a link for openUrl, 6 and any unlisted kind copy
 * it to the clipboard, 7 to 9 pass it to other helpers, 10 to 12 change global look state and
 * persist it, 13 relaunches MainActivity, 14 shares and 15 downloads. Only kinds 14 and 15 catch
 * their own failures.
 */
package app.ui.screens3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

// Runs one of several actions on a piece of text, chosen by kind: opening contact
// links, copying to the clipboard, storing a setting, opening the app, sharing,
// or downloading a file.
class ShareAction(private val kind: Int, private val context: Context, private val text: String) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            // trimStart removes every leading @, so @@sage becomes sage.
            0 -> openUrl(context, "https://t.me/" + text.trimStart('@'))

            // Keeps digits and plus signs, so "+1 (555) 010-2030" dials +15550102030.
            1 ->
                openUrl(
                    context,
                    "tel:" + text.filter { it.isDigit() || it == '+' })

            // Keeps digits only, so the plus is dropped: "+44 20 7946" gives 44207946.
            2 ->
                openUrl(
                    context,
                    "https://wa.me/" + text.filter {
                        it.isDigit()
                    })

            // The address is appended without encoding.
            3 -> openUrl(context, "mailto:" + text)
            4 -> openUrl(context, "https://instagram.com/" + text.trimStart('@'))
            5 -> openUrl(context, text)
            // Copies the contact text when a clipboard service is available.
            6 -> {
                // Unlike the fallback branch, no toast is shown, and the safe cast skips a missing
                // service.
                val c = (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                c?.setPrimaryClip(ClipData.newPlainText("contact", text))
            }
            // Kinds 7 and 8 behave identically.
            7, 8 -> openTarget(context, text)
            9 -> { app.ui.components3.HapticShortcuts.tap(); app.core.tools.io.TextComposables.showText(context, text) }
            // Sets the wallpaper style and saves the look settings.
            10 -> {
                app.code.ui.LookSettings.wallpaperStyle.value = text
                app.code.ui.LookSettings.saveLookSettings(context)
            }
            // Sets the appearance and stores it in preferences.
            11 -> {
                app.code.ui.ThemeColors.appName.value = text
                // apply() writes the preference asynchronously, after the in-memory value is
                // already set.
                context.getSharedPreferences("sage_code", android.content.Context.MODE_PRIVATE)
                    .edit().putString("appearance", text).apply()
            }
            // Sets the theme and stores it in preferences.
            12 -> {
                app.code.ui.ThemeColors.themeName.value = text
                context.getSharedPreferences("sage_code", android.content.Context.MODE_PRIVATE)
                    .edit().putString("theme", app.code.ui.ThemeColors.themeName.value).apply()
            }
            // Opens the main activity, passing the destination to navigate to.
            13 -> {
                // NEW_TASK allows starting from a non-activity context. CLEAR_TOP reuses an
                // existing MainActivity by finishing the activities above it.
                val i = android.content.Intent(context, global.tar.greatsage.ui.MainActivity::class.java)
                    .setFlags(
                        android.content.Intent.FLAG_ACTIVITY_NEW_TASK or
                                android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                if (text != null) i.putExtra("navigate_to", text)
                context.startActivity(i)
            }
            // Shares the text through the system chooser; failures are ignored.
            14 -> runCatching {
                context.startActivity(
                    android.content.Intent.createChooser(
                        android.content.Intent(android.content.Intent.ACTION_SEND)
                            .setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text),
                        "Share image"
                    )
                )
            }
            // Downloads the file at the URL into Pictures/Sage.
            15 -> {
                val saved = runCatching {
                    val ts = System.currentTimeMillis()
                    // The extension comes from the last path segment: a/photo.jpeg?sz=2 yields
                    // jpeg. A segment with no dot, or an extension that is not 3 or 4 characters
                    // long, falls back to png.
                    val ext = text.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
                        .let { if (it.length in 3..4) it else "png" }
                    // The millisecond timestamp gives saves made in different milliseconds
                    // different names.
                    val fn = "sage-$ts.$ext"
                    val req = android.app.DownloadManager.Request(android.net.Uri.parse(text))
                        .setTitle(fn)
                        .setNotificationVisibility(
                            android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        )
                        .setDestinationInExternalPublicDir(
                            android.os.Environment.DIRECTORY_PICTURES, "Sage/$fn"
                        )
                    (context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager)
                        .enqueue(req)
                    // Shown only once the enqueue has returned without throwing.
                    android.widget.Toast.makeText(
                        context, "Saving to Pictures/Sage", android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
                // Any throw above, whether from parsing, the service cast or enqueue, ends in this
                // one toast.
                if (saved.isFailure) android.widget.Toast.makeText(
                    context, "Could not save it", android.widget.Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // Hard cast: a service that is not a ClipboardManager throws here.
                val cm =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("No", text))
                android.widget.Toast.makeText(
                    context,
                    "Copied. Send it once, then stop.",
                    android.widget.Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
